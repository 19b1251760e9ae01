/*
 * Attaches and detaches the view references of one course-tile holder. ButterKnife.bind in the
 * holder's constructor builds this binding: the constructor looks up each of the eleven views by
 * id in the item view and stores it on the matching holder field. findRequiredViewAsType fails if
 * a view is missing or has another type. unbind nulls every one of those fields and then the
 * stored target, so it can succeed only once.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorLiveTileAdapter$ViewHolder_ViewBinding<T extends AnchorLiveTileAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder whose fields were filled in; it stays non-null until unbind clears it, and that
     * null is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public AnchorLiveTileAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup passes a field description that ButterKnife uses in its error message when
        // the id is absent from the inflated layout or the view is of a different class.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextTitle'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextTime'", TextView.class);
        target.mLectorName = Utils.findRequiredViewAsType(source, R.id.tv_lector_name, "field 'mLectorName'", TextView.class);
        target.mLivebutton = Utils.findRequiredViewAsType(source, R.id.livebutton, "field 'mLivebutton'", RelativeLayout.class);
        target.mIconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'mIconImage'", ImageView.class);
        target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", LinearLayout.class);
        target.mLiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_live_btn, "field 'mLiveBtn'", TextView.class);
        target.mStopLiveBtn = Utils.findRequiredViewAsType(source, R.id.stop_livebutton, "field 'mStopLiveBtn'", RelativeLayout.class);
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'mLabel'", TextView.class);
        target.icCourseType = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'icCourseType'", ImageView.class);
        target.mLivestatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mLivestatus'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than nulling fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextTitle = null;
        target.mTextTime = null;
        target.mLectorName = null;
        target.mLivebutton = null;
        target.mIconImage = null;
        target.mRlCourse = null;
        target.mLiveBtn = null;
        target.mStopLiveBtn = null;
        target.mLabel = null;
        target.icCourseType = null;
        target.mLivestatus = null;

        // Cleared last, after the holder's fields, so the binding no longer refers to the holder.
        this.target = null;
    }
}
