/*
 * Wires the ten view fields of a HostCourseAdapter row holder to the views inside its row layout,
 * and later clears them again. The constructor looks up each view by id under the given source
 * view and stores it on the target. unbind sets the same fields back to null and drops the target,
 * so it can succeed only once per binding.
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

public class HostCourseAdapter$ViewHolder_ViewBinding<T extends HostCourseAdapter.ViewHolder> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public HostCourseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view found is not of the given class.
    target.ivCoursePhoto = Utils.findRequiredViewAsType(source, R.id.iv_course_photo, "field 'ivCoursePhoto'", ImageView.class);
    target.ivCourseType = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'ivCourseType'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    // ivPersonNum is looked up as a TextView, the type its holder field declares.
    target.ivPersonNum = Utils.findRequiredViewAsType(source, R.id.iv_person_num, "field 'ivPersonNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvXiongMao = Utils.findRequiredViewAsType(source, R.id.tv_xiong_mao, "field 'tvXiongMao'", TextView.class);
    target.tvCourseLive = Utils.findRequiredViewAsType(source, R.id.tv_course_live, "field 'tvCourseLive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCoursePhoto = null;
    target.ivCourseType = null;
    target.tvCourseName = null;
    target.tvAnchorName = null;
    target.tvCoursePrice = null;
    target.ivPersonNum = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.tvXiongMao = null;
    target.tvCourseLive = null;

    this.target = null;
  }
}
