/*
 * Wires the four views a FraeeLessonAdapter.ViewHolder uses to the ids in its row: course name,
 * duration, round progress bar and progress text. Each lookup throws if the view is missing or not
 * of the expected type. A layout that drops or retypes one of these ids therefore fails as soon as
 * a holder is created. unbind clears the same four fields, and it can do so only once.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.RoundProgressBar;

public class FraeeLessonAdapter$ViewHolder_ViewBinding<T extends FraeeLessonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FraeeLessonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mRpImageview = Utils.findRequiredViewAsType(source, R.id.rpb_audition, "field 'mRpImageview'", RoundProgressBar.class);
    target.mTvposition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvposition'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourseName = null;
    target.tvTime = null;
    target.mRpImageview = null;
    target.mTvposition = null;

    this.target = null;
  }
}
