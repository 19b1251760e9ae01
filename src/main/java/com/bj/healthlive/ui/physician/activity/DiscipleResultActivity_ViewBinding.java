/*
 * Connects DiscipleResultActivity's annotated fields to views inside a root view and routes clicks
 * on the back control to onViewClicked. Construction has to finish before the activity uses any
 * bound field. unbind reverses every step and can run only once, since it clears target and a
 * second call finds it null.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class DiscipleResultActivity_ViewBinding<T extends DiscipleResultActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings are gone.
   */
  protected T target;

  /**
   * The back control is held only here, not in the activity, so unbind can remove its listener
   * later.
   */
  private View backView;

  @UiThread
  public DiscipleResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // layout or the view has the wrong type. A mismatched layout therefore fails here rather than
    // later.
    target.dialogEditRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    target.tvDiscipleName = Utils.findRequiredViewAsType(source, R.id.tv_disciple_name, "field 'tvDiscipleName'", TextView.class);
    target.tvDisciplePhone = Utils.findRequiredViewAsType(source, R.id.tv_disciple_phone, "field 'tvDisciplePhone'", TextView.class);
    target.tvDiscipleYear = Utils.findRequiredViewAsType(source, R.id.tv_disciple_year, "field 'tvDiscipleYear'", TextView.class);
    target.tvDiscipleGender = Utils.findRequiredViewAsType(source, R.id.tv_disciple_gender, "field 'tvDiscipleGender'", TextView.class);
    target.tvDiscipleNativePlace = Utils.findRequiredViewAsType(source, R.id.tv_disciple_native_place, "field 'tvDiscipleNativePlace'", TextView.class);
    target.tvDiscipleEducation = Utils.findRequiredViewAsType(source, R.id.tv_disciple_education, "field 'tvDiscipleEducation'", TextView.class);
    target.tvDiscipleStudyExperience = Utils.findRequiredViewAsType(source, R.id.tv_disciple_study_experience, "field 'tvDiscipleStudyExperience'", TextView.class);
    target.tvDisciplePractiseExperience = Utils.findRequiredViewAsType(source, R.id.tv_disciple_practise_experience, "field 'tvDisciplePractiseExperience'", TextView.class);
    target.tvDiscipleStudyObjective = Utils.findRequiredViewAsType(source, R.id.tv_disciple_study_objective, "field 'tvDiscipleStudyObjective'", TextView.class);
    target.tvDiscipleApplyResultTip = Utils.findRequiredViewAsType(source, R.id.tv_disciple_apply_result_tip, "field 'tvDiscipleApplyResultTip'", TextView.class);
    // Looked up only for its click handler, so no activity field receives it.
    View view = Utils.findRequiredView(source, R.id.dialog_edit_left, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores clicks that come quickly after an accepted one, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or unbind before construction has completed, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogEditRight = null;
    target.dialogEditTitle = null;
    target.tvDiscipleName = null;
    target.tvDisciplePhone = null;
    target.tvDiscipleYear = null;
    target.tvDiscipleGender = null;
    target.tvDiscipleNativePlace = null;
    target.tvDiscipleEducation = null;
    target.tvDiscipleStudyExperience = null;
    target.tvDisciplePractiseExperience = null;
    target.tvDiscipleStudyObjective = null;
    target.tvDiscipleApplyResultTip = null;

    // Removing the listener drops the anonymous handler's reference to target, so the view no
    // longer keeps the activity alive.
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
