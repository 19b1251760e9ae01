/*
 * Collects a disciple application form and submits it through the injected presenter. Six text
 * inputs get watchers that re-run refreshApplyButton on every edit. The gender, education and
 * native-place pickers call it after each choice, so the apply button is enabled only while all
 * nine fields hold non-blank text. Tapping the native-place row asks the presenter for province
 * data, and showProvinces then opens the address picker. On submit the phone number is checked,
 * the gender and education labels become codes, and the presenter's success callback posts a bus
 * event and opens the result screen.
 */
package com.bj.healthlive.ui.physician.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.DiscipleApplyPresenter;
import com.bj.healthlive.presenter.view.MyProvinceView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ChoiceDialogFragment;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.healthlive.widget.SelectAddressDialog;

import javax.inject.Inject;

public class DiscipleApplyActivity extends BaseActivity<DiscipleApplyPresenter> implements MyProvinceView {

    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @Inject
    DiscipleApplyPresenter presenter;
    @BindView(R.id.et_disciple_name)
    EditText etDiscipleName;
    @BindView(R.id.et_disciple_phone)
    EditText etDisciplePhone;
    @BindView(R.id.et_disciple_year)
    EditText etDiscipleYear;
    @BindView(R.id.tv_disciple_gender)
    TextView tvDiscipleGender;
    @BindView(R.id.tv_disciple_native_place)
    TextView tvDiscipleNativePlace;
    @BindView(R.id.tv_disciple_education)
    TextView tvDiscipleEducation;
    @BindView(R.id.et_disciple_study_experience)
    EditText etDiscipleStudyExperience;
    @BindView(R.id.et_disciple_practise_experience)
    EditText etDisciplePractiseExperience;
    @BindView(R.id.et_disciple_study_objective)
    EditText etDiscipleStudyObjective;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    /**
     * One address picker reused for every native-place selection; its confirm and cancel listener
     * is registered in bindInputWatchers, and its preselected address is set from the three
     * selected fields before each show.
     */
    final SelectAddressDialog cityPicker = new SelectAddressDialog();
    private MyProvinceBean province;
    private LoadingDialog loadingDialog;
    /**
     * These three start empty and are only read, in showProvinces, where they are handed to the
     * picker as the preselected address.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedDistrict = "";
    /**
     * Read from the launching intent; passed both to submitApply and to the result screen opened
     * after success.
     */
    private String discipleId;   //医生的ID

    @Override
    protected void initInject() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disciple_apply;
    }

    @Override
    protected void initData() {
        readIntentExtras();
    }

    private void readIntentExtras() {
        // getStringExtra returns null when the launcher put no "id" extra, and that null is then
        // passed on unchanged.
        discipleId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        dialogEditRight.setVisibility(View.GONE);
        dialogEditTitle.setText("成为弟子申请");
        // Starts disabled because every field is still empty; only refreshApplyButton turns it
        // back on.
        btnApply.setEnabled(false);
        etDiscipleName.setFocusable(true);
        etDiscipleName.setFocusableInTouchMode(true);
        etDiscipleName.requestFocus();
        // Every edit in any of these six inputs re-evaluates the button, so clearing a field after
        // filling it disables the button again.
        bindInputWatchers(etDiscipleName);
        bindInputWatchers(etDisciplePhone);
        bindInputWatchers(etDiscipleYear);
        bindInputWatchers(etDiscipleStudyExperience);
        bindInputWatchers(etDisciplePractiseExperience);
        bindInputWatchers(etDiscipleStudyObjective);
    }

    /**
     * Adds a text watcher that refreshes the apply button to the given input, and on each call
     * also registers the picker's address listener.
     */
    private void bindInputWatchers(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshApplyButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The buffer is shared by every confirm of this listener, so it is emptied first to stop a
        // previous address from being kept in front of the new one.
        final StringBuffer addressBuffer = new StringBuffer();
        cityPicker.setAddressListener(new SelectAddressDialog.AddressSelectListener() {
            @Override
            public void onConfirm(int provincePosition, int cityPosition, int districtPosition, String _province, String _city, String _district) {
                addressBuffer.delete(0, addressBuffer.length());
                addressBuffer.append(_province);
                addressBuffer.append(_city);
                addressBuffer.append(_district);
                // The three parts are joined with no separator, so a province "A", city "B" and
                // empty district show as "AB".
                tvDiscipleNativePlace.setText(addressBuffer.toString());
                // The native-place view is a TextView with no watcher, so the button state must be
                // refreshed by hand after a pick.
                refreshApplyButton();
                cityPicker.dismiss();
            }

            @Override
            public void onCancel(int type) {
                cityPicker.dismiss();
            }
        });
    }


    /**
     * Enables the button only when all nine fields are non-empty after trimming; a field holding
     * only spaces counts as empty.
     */
    private void refreshApplyButton() {
        // 所有输入项都有值时才能点击申请按钮
        int applyName = etDiscipleName.getText().toString().trim().length();
        int iphone = etDisciplePhone.getText().toString().trim().length();
        int etIntro = etDiscipleYear.getText().toString().trim().length();
        int nativePlace = tvDiscipleNativePlace.getText().toString().trim().length();
        int education = etDiscipleStudyExperience.getText().toString().trim().length();
        int professionally = etDisciplePractiseExperience.getText().toString().trim().length();
        int target = etDiscipleStudyObjective.getText().toString().trim().length();
        int gender = tvDiscipleGender.getText().toString().trim().length();
        int etEducation = tvDiscipleEducation.getText().toString().trim().length();

        if (applyName > 0 && iphone > 0 && etIntro > 0 && nativePlace > 0 && education > 0 && professionally > 0 && target > 0 && gender > 0 && etEducation > 0) {
            btnApply.setEnabled(true);
        } else {
            btnApply.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_apply, R.id.ll_disciple_gender, R.id.ll_disciple_education, R.id.ll_disciple_native_place, R.id.dialog_edit_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.btn_apply:
                submitApplication();
                break;
            case R.id.ll_disciple_gender:
                // The number tells showOptionDialog which field to fill: 2 fills gender, any other
                // value fills education.
                showOptionDialog(2);
                break;
            case R.id.ll_disciple_native_place:
                // The picker itself is opened later, from showProvinces, once the presenter
                // delivers the province data.
                presenter.loadProvinces(this);
                break;
            case R.id.ll_disciple_education:
                showOptionDialog(4);
                break;
            default:
                break;
        }
    }

    //提交弟子申请
    private void submitApplication() {
        String name = etDiscipleName.getText().toString().trim();
        String age = etDiscipleYear.getText().toString().trim();
        String sex = tvDiscipleGender.getText().toString().trim();
        String area = tvDiscipleNativePlace.getText().toString().trim();
        String education = tvDiscipleEducation.getText().toString().trim();
        String studyExperience = etDiscipleStudyExperience.getText().toString().trim();
        String practiseExperience = etDisciplePractiseExperience.getText().toString().trim();
        String goal = etDiscipleStudyObjective.getText().toString().trim();
        String mobile = etDisciplePhone.getText().toString().trim();
        // The enabled button only proves the phone field is non-blank, so its format is checked
        // here; on failure a warning toast is shown and nothing is submitted.
        if (!StringUtils.isPhoneNumber(mobile)) {
            ToastUtils.show(DiscipleApplyActivity.this, getResources().getString(R.string.user_detail_info_warning3));
            return;
        }
        // Gender labels map to codes: "男" gives "1", "女" gives "0", and any other text gives "2".
        if (sex.equals("男")) {
            sex = "1";
        } else if (sex.equals("女")) {
            sex = "0";
        } else {
            sex = "2";
        }
        // Only these four education labels are turned into codes; any other chosen label is sent
        // unchanged as its text.
        if (education.equals("无")) {
            education = "0";
        } else if (education.equals("本科")) {
            education = "5";
        } else if (education.equals("硕士")) {
            education = "6";
        } else if (education.equals("博士")) {
            education = "7";
        }
        presenter.submitApply(name, age, sex, area, education, studyExperience, practiseExperience, goal, mobile, discipleId);
    }

    public void showWaitingDialog() {
        // A new dialog is created on each call and stored in loadingDialog. The back key and
        // outside touches cannot close it, so only hideLoading dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void hideLoading() {
        // The check is needed because hideLoading also runs from showProvinces, which can happen
        // before any waiting dialog was ever shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String s) {
        // Any error the presenter reports here sends the user to the register screen; the message
        // text is not used.
        ActivityNavigator.openResister(this);
    }

    //申请信息提交成功，跳转页面到弟子申请结果页面
    @Override
    public void showLoading() {
        // The presenter calls this as its success callback. It logs, posts the apply event, opens
        // the result screen for discipleId, and finishes so Back does not return to the filled
        // form.
        LogUtils.log("info", "discipleApplySuccess.............................");
        MainThreadBus.getInstance().post("event_apply_disciple", "success");
        ActivityNavigator.openDiscipleResult(this, discipleId);
        finish();
    }


    //显示出生地省份数据时，跳转到省份数据选择弹框
    @Override
    public void showProvinces(MyProvinceBean province) {
        hideLoading();
        if (province.isSuccess()) {
            this.province = province;
            Bundle bundle = new Bundle();
            // The province data reaches the picker through its fragment arguments under the
            // "province" key.
            bundle.putParcelable("province", this.province);
            cityPicker.setSelectedAddress(selectedProvince, selectedCity, selectedDistrict);
            cityPicker.setLevel(SelectAddressDialog.AddressLevel.PROVINCE_CITY);
            cityPicker.setArguments(bundle);
            cityPicker.showDialog(getSupportFragmentManager());
        } else {
            // On failure the picker is not shown; only the bean's error message appears.
            ToastUtils.show(this, province.getErrorMessage());
        }
    }

    //性别选择弹框  和 学历选择弹框
    private void showOptionDialog(final int type) {

        // Each tap builds a new choice dialog. Its "number" argument is the same type that later
        // decides which field the selected item fills.
        ChoiceDialogFragment choiceDialogFlagment = new ChoiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("number", type);
        choiceDialogFlagment.setArguments(bundle);
        // With cancelling turned off, Back cannot close the dialog.
        choiceDialogFlagment.setCancelable(false);
        choiceDialogFlagment.showDialog(getSupportFragmentManager());
        choiceDialogFlagment.setSelectListener(new ChoiceDialogFragment.OnItemSelectListener() {
            @Override
            public void onItemSelected(String item) {
                // type is captured as final, so the listener of a gender dialog always writes to
                // gender even if another dialog was opened since.
                if (type == 2) {
                    tvDiscipleGender.setText(item);
                } else {
                    tvDiscipleEducation.setText(item);
                }
                // Both fields are TextViews with no watcher, so the button is refreshed explicitly
                // after a choice.
                refreshApplyButton();
            }
        });


    }
}
