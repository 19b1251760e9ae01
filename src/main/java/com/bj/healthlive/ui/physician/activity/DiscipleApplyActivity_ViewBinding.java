/*
 * Binds DiscipleApplyActivity's views and click handlers to a layout root and later releases them.
 * The constructor looks up each required view by id, casts it into the matching field of the
 * target, and gives five views debouncing click listeners that all forward to onViewClicked. It
 * keeps those five View references so unbind can detach their listeners. unbind then nulls every
 * field it set and refuses to run a second time.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

/**
 * 弟子申请活动的 绑定视图界面
 */
public class DiscipleApplyActivity_ViewBinding<T extends DiscipleApplyActivity>
        implements Unbinder {
    /**
     * Cleared to null at the end of unbind; a null value marks the binding as already released.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the click listeners; the close, gender, education and
     * native-place views have no field on the target.
     */
    private View applyButtonView;
    private View closeView;
    private View genderView;
    private View educationView;
    private View nativePlaceView;

    @UiThread
    public DiscipleApplyActivity_ViewBinding(final T target, View source) {
        // Each findRequiredViewAsType call throws when the id is missing from the layout or the
        // view has the wrong type, so a layout change breaks here at bind time.
        this.target = target;
        // dialog_edit_right
        target.dialogEditRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right,
                "field 'dialogEditRight'", ImageView.class);
        // dialog_edit_title
        target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title,
                "field 'dialogEditTitle'", TextView.class);
        // et_disciple_name
        target.etDiscipleName = Utils.findRequiredViewAsType(source, R.id.et_disciple_name,
                "field 'etDiscipleName'", EditText.class);
        // et_disciple_phone
        target.etDisciplePhone = Utils.findRequiredViewAsType(source, R.id.et_disciple_phone,
                "field 'etDisciplePhone'", EditText.class);
        // et_disciple_year
        target.etDiscipleYear = Utils.findRequiredViewAsType(source, R.id.et_disciple_year,
                "field 'etDiscipleYear'", EditText.class);
        // tv_disciple_gender
        target.tvDiscipleGender = Utils.findRequiredViewAsType(source, R.id.tv_disciple_gender,
                "field 'tvDiscipleGender'", TextView.class);
        // tv_disciple_native_place
        target.tvDiscipleNativePlace = Utils.findRequiredViewAsType(source, R.id.tv_disciple_native_place,
                "field 'tvDiscipleNativePlace'", TextView.class);
        // tv_disciple_education
        target.tvDiscipleEducation = Utils.findRequiredViewAsType(source, R.id.tv_disciple_education,
                "field 'tvDiscipleEducation'", TextView.class);
        // et_disciple_study_experience
        target.etDiscipleStudyExperience = Utils.findRequiredViewAsType(source, R.id.et_disciple_study_experience,
                "field 'etDiscipleStudyExperience'", EditText.class);
        // et_disciple_practise_experience
        target.etDisciplePractiseExperience = Utils.findRequiredViewAsType(source, R.id.et_disciple_practise_experience,
                "field 'etDisciplePractiseExperience'", EditText.class);
        // et_disciple_study_objective
        target.etDiscipleStudyObjective = Utils.findRequiredViewAsType(source, R.id.et_disciple_study_objective,
                "field 'etDiscipleStudyObjective'", EditText.class);
        // btn_apply
        View viewbtnApply = Utils.findRequiredView(source, R.id.btn_apply,
                "field 'btnApply' and method 'onViewClicked'");
        // btn_apply
        target.btnApply = Utils.castView(viewbtnApply, R.id.btn_apply,
                "field 'btnApply'", TextView.class);
        // The same View both fills btnApply and takes a click listener, so a single lookup serves
        // both uses.
        applyButtonView = viewbtnApply;
        // The debouncing listener suppresses rapid repeat taps, which keeps a double tap from
        // submitting twice through onViewClicked.
        viewbtnApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // dialog_edit_left
        View viewdialogEditLeft = Utils.findRequiredView(source, R.id.dialog_edit_left,
                "method 'onViewClicked'");
        // The back arrow is bound only for its click; onViewClicked recognises it by its id and
        // finishes the activity.
        closeView = viewdialogEditLeft;
        viewdialogEditLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_disciple_gender
        View viewllDiscipleGender = Utils.findRequiredView(source, R.id.ll_disciple_gender,
                "method 'onViewClicked'");
        // ll_disciple_gender
        genderView = viewllDiscipleGender;
        // Gender, education and native-place rows all share onViewClicked, which tells them apart
        // by view id.
        viewllDiscipleGender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_disciple_education
        View viewllDiscipleEducation = Utils.findRequiredView(source, R.id.ll_disciple_education,
                "method 'onViewClicked'");
        // ll_disciple_education
        educationView = viewllDiscipleEducation;
        viewllDiscipleEducation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // ll_disciple_native_place
        View viewllDiscipleNativePlace = Utils.findRequiredView(source, R.id.ll_disciple_native_place,
                "method 'onViewClicked'");
        // ll_disciple_native_place
        nativePlaceView = viewllDiscipleNativePlace;
        viewllDiscipleNativePlace.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local so the null check and all the clearing below work on
        // one reference.
        T target = this.target;
        // A second unbind would find target already null and throws instead of dereferencing the
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.dialogEditRight = null;
        target.dialogEditTitle = null;
        target.etDiscipleName = null;
        target.etDisciplePhone = null;
        target.etDiscipleYear = null;
        target.tvDiscipleGender = null;
        target.tvDiscipleNativePlace = null;
        target.tvDiscipleEducation = null;
        target.etDiscipleStudyExperience = null;
        target.etDisciplePractiseExperience = null;
        target.etDiscipleStudyObjective = null;
        target.btnApply = null;
        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks into the finished activity.
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        educationView.setOnClickListener(null);
        educationView = null;
        nativePlaceView.setOnClickListener(null);
        nativePlaceView = null;
        // Nulling target last makes any further unbind call hit the exception above.
        this.target = null;
    }
}
