/*
 * Attaches the eleven widget fields of a course tile's view holder to views looked up by id in the
 * inflated item layout, and detaches them again. The constructor runs a required, type-checked
 * lookup for each field. If a view is missing or of another class, ButterKnife fails with the
 * quoted field name in its message. unbind nulls every field and then the target reference, so the
 * binding can be cleared only once.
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

public class AnchorMyCourseTileAdapter$ViewHolder_ViewBinding<T extends AnchorMyCourseTileAdapter.ViewHolder> implements Unbinder {
   /**
    * Non-null only between construction and unbind; unbind uses null here to detect that it
    * already ran.
    */
   protected T target;

   @UiThread
   public AnchorMyCourseTileAdapter$ViewHolder_ViewBinding(final T target, View source) {
      this.target = target;
      target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.title, "field \'mTextTitle\'", TextView.class);
      target.mTextTime = Utils.findRequiredViewAsType(source, R.id.time, "field \'mTextTime\'", TextView.class);
      target.mLectorName = Utils.findRequiredViewAsType(source, R.id.tv_lector_name, "field \'mLectorName\'", TextView.class);
      // The declared class must match the layout element: livebutton and stop_livebutton are
      // RelativeLayouts, while rl_label is taken as a TextView despite its id prefix.
      target.mLivebutton = Utils.findRequiredViewAsType(source, R.id.livebutton, "field \'mLivebutton\'", RelativeLayout.class);
      target.mIconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field \'mIconImage\'", ImageView.class);
      target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field \'mRlCourse\'", LinearLayout.class);
      target.mStopLiveBtn = Utils.findRequiredViewAsType(source, R.id.stop_livebutton, "field \'mStopLiveBtn\'", RelativeLayout.class);
      target.mLiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_live_btn, "field \'mLiveBtn\'", TextView.class);
      target.mLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field \'mLabel\'", TextView.class);
      target.icCourseType = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field \'icCourseType\'", ImageView.class);
      target.mLivestatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field \'mLivestatus\'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // A second unbind call lands here and throws instead of silently doing nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mTextTitle = null;
         target.mTextTime = null;
         target.mLectorName = null;
         target.mLivebutton = null;
         target.mIconImage = null;
         target.mRlCourse = null;
         target.mStopLiveBtn = null;
         target.mLiveBtn = null;
         target.mLabel = null;
         target.icCourseType = null;
         target.mLivestatus = null;
         // Cleared last, after the fields, so this binding no longer holds the holder.
         this.target = null;
      }
   }
}
