/*
 * Second step of password recovery: the user enters the SMS code and a new password for the phone
 * number passed in the intent. Tapping send asks the presenter for a code, and onSendCode starts a
 * 60-second resend countdown whose end time is saved in preferences, so reopening the screen
 * resumes it. Tapping OK shows a loading dialog and passes phone, code and password to
 * updateFocus; onCountdown then closes the dialog, stores the number, opens login and finishes,
 * while onAgree only closes the dialog. Timer ticks run off the main thread and post every UI
 * change back to it.
 */
package com.bj.healthlive.ui.registration;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

/*忘记密码二*/
public class SettingPasswordActivity extends BaseActivity<LoginPresenter3> implements LoginContract.RegisterView {
    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.pl_et_code)
    EditText pl_et_code;
    @BindView(R.id.pl_et_set_pasword)
    EditText pl_et_set_pasword;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.pl_btn_send)
    Button pl_btn_send;
    private String phoneNumber;
    /**
     * Full countdown length in seconds, and the upper bound for resuming a saved countdown.
     */
    private final int countdownTotal = 60;
    private int countdownSeconds;
    /**
     * Seconds shown on the send button; changed only on the main thread, in startCountdown and in
     * the runnable each tick posts.
     */
    private int remainingSeconds;
    private Boolean countingDown = false;
    private TimerTask countdownTask;
    private Timer countdownTimer;
    private LoadingDialog loadingDialog;
    /**
     * Starts true while the field starts masked, so the first eye tap reveals the text.
     */
    private Boolean passwordVisible = true;
    @BindView(R.id.iv_showPassword)
    ImageView iv_showPassword;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSendCode() {
        // 已经获取到验证码，开始60秒倒计时
        startCountdown(countdownTotal);
    }

    @Override
    public void showRegisterResult(UserResisterBean registerResult) {

    }

    @Override
    public void onCountdown() {
        dismissLoading();
        ActivityNavigator.openLogin(this);
        // Saves the number under the same key startCountdown writes.
        PreferenceUtil.putDefaultString(SettingPasswordActivity.this, "mobileNumber", phoneNumber);
        finish();
    }

    @Override
    public void onAgree() {
        dismissLoading();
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

    @Override
    public void onLogin() {

    }


    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_setting_password;
    }

    @Override
    protected void initData() {
        initEditListeners();
        pl_et_set_pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The saved value is the countdown's end time in epoch seconds, written by startCountdown.
        Long counttime = PreferenceUtil.getDefaultLong(SettingPasswordActivity.this, "settingpwdcountdown");
        Long nowTime = System.currentTimeMillis() / 1000;
        // Resumes only a countdown with 1 to 59 seconds left: a saved end of 1030 with now at 1000
        // gives 30, and the button counts down from 30s; an end in the past, or exactly 60 seconds
        // away, leaves the send button as initEditListeners set it.
        if (counttime > nowTime) {
            int reset = (int) (counttime - nowTime);
            if (reset > 0 && reset < countdownTotal) {
                countdownSeconds = reset;
                startCountdown(countdownSeconds > 0 ? countdownSeconds : countdownTotal);
            }
        }
    }

    private void startCountdown(int resetTime) {
        if (pl_et_code != null) {
            pl_et_code.requestFocus();
        }
        pl_btn_send.setEnabled(false);
        countingDown = true;
        // A non-positive input falls back to the full 60 seconds.
        remainingSeconds = resetTime > 0 ? resetTime : countdownTotal;

        // Persists the end time as now plus resetTime in seconds, e.g. now 1000 and 60 stores
        // 1060, which initData reads back when the screen is reopened.
        PreferenceUtil.putDefaultLong(SettingPasswordActivity.this, "settingpwdcountdown", (System.currentTimeMillis() / 1000) + resetTime);
        if (phoneNumber != null) {
            PreferenceUtil.putDefaultString(SettingPasswordActivity.this, "mobileNumber", phoneNumber);
        }

        final Timer timer = new Timer();
        countdownTimer = timer;
        // TimerTask.run executes on the timer's own thread, so each tick posts its view work to
        // the UI thread.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                if (this != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Trace for resetTime 3: ticks at 0, 1 and 2 seconds show 3s, 2s and
                            // 1s; the tick at 3 seconds finds 0, restores the button's label and
                            // enabled state, and cancels both task and timer.
                            if (remainingSeconds <= 0) {
                                pl_btn_send.setEnabled(true);
                                pl_btn_send.setText(R.string.btn_txt_obtain_vercode);
                                countingDown = false;
                                countdownTask.cancel();
                                timer.cancel();
                            } else {
                                pl_btn_send.setText(SettingPasswordActivity.this.remainingSeconds + "s");
                            }
                            remainingSeconds--;
                        }
                    });
                }
            }
        };
        // The first run has no delay, so the first value appears at once, then one tick per
        // second.
        timer.schedule(countdownTask, 0, 1000);
    }

    private void initEditListeners() {
        // The send button is usable only when a phone number was passed in; later code and
        // password edits do not change it.
        phoneNumber = getIntent().getStringExtra("phonenumber");
        showSoftInputDelayed(pl_et_code);

        if (phoneNumber != null) {
            pl_btn_send.setEnabled(true);
        } else {
            pl_btn_send.setEnabled(false);
        }
        pl_et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // OK is enabled when the code being typed has at least 2 characters and the
                // password is non-empty; with password a, typing code 12 enables OK, but then
                // typing the password again disables it, since each watcher checks only its own
                // field's length.
                if (s.length() > 1 && !TextUtils.isEmpty(pl_et_set_pasword.getText().toString())) {
                    btn_ok.setEnabled(true);
                } else {
                    btn_ok.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pl_et_set_pasword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror rule: the password must reach 2 characters and the code must be
                // non-empty.
                if (s.length() > 1 && !TextUtils.isEmpty(pl_et_code.getText().toString())) {
                    btn_ok.setEnabled(true);
                } else {
                    btn_ok.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initListeners() {
        dialog_edit_title.setText(getString(R.string.tv_set_pwd));
    }

    @OnClick({R.id.dialog_edit_left, R.id.btn_ok, R.id.pl_btn_send, R.id.iv_showPassword})
    public void showView(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                showLoading();
                hideSoftInput(this);
                // Fields are sent untrimmed; the loading dialog is dismissed only by onCountdown
                // or onAgree.
                presenter.updateFocus(phoneNumber, pl_et_code.getText().toString(), pl_et_set_pasword.getText().toString());
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.iv_showPassword:
                // Toggles between visible and masked password and swaps the eye icon; setSelection
                // keeps the cursor at the end of the text after the swap.
                if (passwordVisible) {
                    //密码可见
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_open));
                    //设置EditText文本为可见的
                    pl_et_set_pasword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    pl_et_set_pasword.setSelection(pl_et_set_pasword.getText().toString().length());
                } else {
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_close));
                    pl_et_set_pasword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    pl_et_set_pasword.setSelection(pl_et_set_pasword.getText().toString().length());
                }
                passwordVisible = !passwordVisible;
                pl_et_set_pasword.postInvalidate();
                break;
            case R.id.pl_btn_send:
                // Requests a new SMS code for the passed-in number; the countdown starts only when
                // the presenter calls onSendCode.
                presenter.sendSmsCode(phoneNumber, "2");
                hideSoftInput(this);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftInput(this);
        // Stops the ticks so no runnable posts to a destroyed screen; the saved end time stays, so
        // a reopened screen can resume.
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // A new dialog is made on each call, and dismissLoading closes only the latest one.
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

}
