/*
 * Connects a ResearchCourseAdapter row holder to the ten views of its row layout and lets them be
 * released again. The constructor resolves each id under source and assigns the result to the
 * matching holder field. unbind nulls all of those fields and the stored target, after which any
 * further unbind is refused.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class ResearchCourseAdapter$ViewHolder_ViewBinding<T extends ResearchCourseAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for the null value.
   */
  protected T target;

  @UiThread
  public ResearchCourseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing under source, or the view found is not the given class, the lookup
    // throws and names the quoted field in its message.
    target.ivCoursePhoto = Utils.findRequiredViewAsType(source, R.id.iv_course_photo, "field 'ivCoursePhoto'", ImageView.class);
    target.ivCourseType = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'ivCourseType'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvXiongMao = Utils.findRequiredViewAsType(source, R.id.tv_xiong_mao, "field 'tvXiongMao'", TextView.class);
    // ivPersonNum is resolved as a TextView, the same type the holder declares for it.
    target.ivPersonNum = Utils.findRequiredViewAsType(source, R.id.iv_person_num, "field 'ivPersonNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvCourseLive = Utils.findRequiredViewAsType(source, R.id.tv_course_live, "field 'tvCourseLive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCoursePhoto = null;
    target.ivCourseType = null;
    target.tvCourseName = null;
    target.tvAnchorName = null;
    target.tvCoursePrice = null;
    target.tvXiongMao = null;
    target.ivPersonNum = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.tvCourseLive = null;

    this.target = null;
  }
}
