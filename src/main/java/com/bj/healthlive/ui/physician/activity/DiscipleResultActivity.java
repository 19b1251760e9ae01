/*
 * Shows the outcome of an application to become a disciple. The id from the launching Intent is
 * sent through the injected presenter, which answers through showApplyResult, and that method
 * fills the labels. initListeners needs two earlier steps to have run: the injection in initViews,
 * which supplies the presenter, and initData, which supplies the id. Without them it has no
 * presenter to call, or it sends a null id.
 */
package com.bj.healthlive.ui.physician.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.DiscipleApplyResultBean;
import com.bj.healthlive.presenter.DiscipleApplyPresenter2;
import com.bj.healthlive.presenter.view.DiscipleApplyView;

import javax.inject.Inject;

public class DiscipleResultActivity extends BaseActivity<DiscipleApplyPresenter2> implements DiscipleApplyView {
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @BindView(R.id.tv_disciple_name)
    TextView tvDiscipleName;
    @BindView(R.id.tv_disciple_phone)
    TextView tvDisciplePhone;
    @BindView(R.id.tv_disciple_year)
    TextView tvDiscipleYear;
    @BindView(R.id.tv_disciple_gender)
    TextView tvDiscipleGender;
    @BindView(R.id.tv_disciple_native_place)
    TextView tvDiscipleNativePlace;
    @BindView(R.id.tv_disciple_education)
    TextView tvDiscipleEducation;
    @BindView(R.id.tv_disciple_study_experience)
    TextView tvDiscipleStudyExperience;
    @BindView(R.id.tv_disciple_practise_experience)
    TextView tvDisciplePractiseExperience;
    @BindView(R.id.tv_disciple_study_objective)
    TextView tvDiscipleStudyObjective;
    @BindView(R.id.tv_disciple_apply_result_tip)
    TextView tvDiscipleApplyResultTip;

    /**
     * Filled by the inject call in initViews and null until then.
     */
    @Inject
    DiscipleApplyPresenter2 discipleApplyPresenter;
    /**
     * Value of the Intent extra "id". It is null when the extra is absent and is passed to
     * applyDisciple unchanged.
     */
    private String discipleId;

    @Override
    protected void initViews() {
        // Injection has to happen here, because initListeners calls the presenter right away.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disciple_result;
    }

    @Override
    protected void initData() {
        readDiscipleIdFromIntent();
    }

    private void readDiscipleIdFromIntent() {
        discipleId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListeners() {
        dialogEditRight.setVisibility(View.GONE);
        // The right-hand header icon is hidden, so this screen shows only a title and the back
        // control.
        dialogEditTitle.setText("成为弟子申请");

        // Starts the request as soon as the screen is wired. The reply comes back later through
        // showApplyResult, not as a return value.
        discipleApplyPresenter.applyDisciple(discipleId);
    }

    /**
     * Messages from the presenter are not shown on this screen.
     */
    @Override
    public void showMessage(String msg) {

    }

    @OnClick(R.id.dialog_edit_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showApplyResult(DiscipleApplyResultBean.ResultData data) {
        tvDiscipleApplyResultTip.setText(data.getMessage());

        DiscipleApplyResultBean.DiscipleInfo entryInformation = data.getEntryInformation();
        tvDiscipleName.setText(entryInformation.getName());
        tvDisciplePhone.setText(entryInformation.getTel());
        tvDiscipleYear.setText(entryInformation.getAge());

        String sex = entryInformation.getSex();
        // A null or empty sex leaves the gender label as it was. "0" and "1" choose the two
        // labels, and any other non-empty code clears the label.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("0")) {
                tvDiscipleGender.setText("女");
            } else if (sex.equals("1")) {
                tvDiscipleGender.setText("男");
            } else {
                tvDiscipleGender.setText("");
            }
        }

        tvDiscipleNativePlace.setText(entryInformation.getNativePlace());

        String education = entryInformation.getEducation();
        // Only codes 0, 5, 6 and 7 have labels. For example, "6" sets the master's-degree text.
        // Any other code, such as "3", and a null or empty value all leave the previous text in
        // place.
        if (!TextUtils.isEmpty(education)) {
            if (education.equals("0")) {
                tvDiscipleEducation.setText("无");
            } else if (education.equals("5")) {
                tvDiscipleEducation.setText("本科");
            } else if (education.equals("6")) {
                tvDiscipleEducation.setText("硕士");
            } else if (education.equals("7")) {
                tvDiscipleEducation.setText("博士");
            }
        }

        tvDiscipleStudyExperience.setText(entryInformation.getEducationExperience());
        tvDisciplePractiseExperience.setText(entryInformation.getMedicalExperience());
        tvDiscipleStudyObjective.setText(entryInformation.getGoal());
    }
}
