/*
 * Connects the OrederCourseAdapter.ViewHolder fields to the views of an inflated course row. The
 * constructor finds four views by id and assigns them, and unbind later clears them.
 * ButterKnife.bind in the holder's constructor is what creates this binding.
 */
package com.bj.healthlive.ui.payInfo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class OrederCourseAdapter$ViewHolder_ViewBinding<T extends OrederCourseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrederCourseAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
    // different type, so a layout that drops one of these ids fails when the holder is created.
    target.ivCourseMap = Utils.findRequiredViewAsType(source, R.id.iv_course_map, "field 'ivCourseMap'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCourseMap = null;
    target.tvCourseName = null;
    target.tvTeacherName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
