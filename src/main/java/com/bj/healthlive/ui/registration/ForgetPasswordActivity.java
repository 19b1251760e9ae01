/*
 * First step of password recovery: the user enters a phone number or email, Next hands the trimmed
 * text to the presenter's updateAccount, and the presenter answers through the RegisterView
 * callbacks. onLogin is the callback that acts, either showing an email tip dialog or opening the
 * set-password screen and closing this one, and showMessage shows presenter messages as toasts.
 * Next's enabled state is set by initData from any prefilled number and then kept by a text
 * watcher. Views and clicks are wired by the matching view-binding class.
 */
package com.bj.healthlive.ui.registration;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomAlertDialog;

/**
 * 忘记密码一(input phone number)
 */
public class ForgetPasswordActivity extends BaseActivity<LoginPresenter3> implements LoginContract.RegisterView {
    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.pl_et_tel)
    EditText pl_et_tel;
    @BindView(R.id.btn_next)
    TextView btn_next;
    /**
     * Holds the most recent email tip dialog; each showEmailTipDialog call replaces it.
     */
    private CustomAlertDialog dialog;


    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {
        // Requests the keyboard for the phone field through the base-class helper; onDestroy hides
        // it again.
        showSoftInputDelayed(pl_et_tel);
        String phone_number = getIntent().getStringExtra("phone_number");
        // A number passed in by the caller is prefilled and enables Next whatever its length,
        // because the watcher below is added only after setText and so never judges this text.
        if (!TextUtils.isEmpty(phone_number)) {
            pl_et_tel.setText(phone_number);
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
        pl_et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Later edits enable Next only at exactly 11 characters; 10 or 12 digits disable
                // it, and so does an email address of any other length.
                if (s.length() == 11) {
                    btn_next.setEnabled(true);
                } else {
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initListeners() {
        dialog_edit_title.setText("忘记密码");
    }
    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onSendCode() {

    }

    @Override
    public void showRegisterResult(UserResisterBean registerResult) {

    }

    @Override
    public void onCountdown() {

    }

    @Override
    public void onAgree() {

    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void showCodeResult(int countryCode, boolean success) {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Text containing '@' is treated as an email and shows the tip dialog over this screen.
     * Otherwise the untrimmed text goes to the set-password screen and this one closes.
     */
    @Override
    public void onLogin() {
        //发送修改密码都邮箱
        if (pl_et_tel.getText().toString().contains("@")){
            showEmailTipDialog();
        }else {
            ActivityNavigator.openSettingPassword(this,pl_et_tel.getText().toString());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the showSoftInputDelayed call in initData so the keyboard does not stay up after the
        // screen closes.
        hideSoftInput(this);
    }

    @OnClick({R.id.dialog_edit_left,R.id.btn_next})
    public void showClickAction(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.btn_next:
                // The text is trimmed before it is sent, so leading or trailing spaces do not
                // reach the presenter; the keyboard is hidden afterwards.
                presenter.updateAccount(pl_et_tel.getText().toString().trim());
                hideSoftInput(this);

                break;
        }
    }


    /*是否要到修改密码界面tip*/
    private void showEmailTipDialog() {
        // A new dialog with a title and two labelled buttons is built on every call, marked not
        // cancelable and shown at once.
        dialog = new CustomAlertDialog(this);
        dialog.build()
                .setTitle(getString(R.string.tv_tips_send_email))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ysf_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setNegativeButton(getString(R.string.ysf_to_reset), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }
}
