/*
 * Connects a live-course row holder to the views its bind method fills and clicks on, and releases
 * them again. The constructor sets every field from source in one pass, so either the holder is
 * fully bound or the constructor has thrown. unbind nulls each field and then target.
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

/**
 * Fills seven view fields from the live course row. livebutton must be a RelativeLayout,
 * rl_course a LinearLayout and iconImage an ImageView, the rest TextViews, or the lookup throws.
 */
public class AnchorLiveCouresAdapter$ViewHolder_ViewBinding<T extends AnchorLiveCouresAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AnchorLiveCouresAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTextTitle'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTextTime'", TextView.class);
    target.mCouresStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mCouresStatus'", TextView.class);
    // mLivebutton and mRlCourse receive the holder's click listeners and course-id tags, so both
    // ids must stay on those container views in the row layout.
    target.mLivebutton = Utils.findRequiredViewAsType(source, R.id.livebutton, "field 'mLivebutton'", RelativeLayout.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'mIconImage'", ImageView.class);
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", LinearLayout.class);
    target.mLiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_live_btn, "field 'mLiveBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTitle = null;
    target.mTextTime = null;
    target.mCouresStatus = null;
    target.mLivebutton = null;
    target.mIconImage = null;
    target.mRlCourse = null;
    target.mLiveBtn = null;

    this.target = null;
  }
}
