/*
 * A registration screen variant that sets its own click listeners and calls an injected
 * loginPresenter rather than mPresenter. The code countdown is saved as an expiry time in epoch
 * seconds under "countdown", so reopening the screen before it runs out resumes the remaining
 * seconds. initData first restores the phone field and enables sending, and only then resumes any
 * countdown, which disables sending again. The current Timer is kept in a field so that starting a
 * new countdown or destroying the screen cancels the old one.
 */
package com.bj.healthlive.ui.login.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.widget.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ResisterBaseActivity extends BaseActivity<LoginPresenter3> implements LoginContract.RegisterView {
    private TextView titleView;

    @BindView(R.id.pl_et_tel)
    EditText pl_et_tel;
    @BindView(R.id.pl_et_code)
    EditText pl_et_code;
    @BindView(R.id.pl_et_set_pasword)
    EditText pl_et_set_pasword;
    @BindView(R.id.pl_btn_send)
    Button pl_btn_send;
    @BindView(R.id.btn_resister)
    Button btn_resister;
    //总的倒计时
    private final int totalSeconds = 60;
    //剩余的时间
    private int countdownSeconds;
    //未使用的时间
    private int unusedCount;
    //timer task.
    private TimerTask countdownTask;
    /**
     * Holds the running timer so a new startCountdown, or onDestroy, can cancel it.
     */
    private Timer countdownTimer;
    //是否在倒计时中
    private Boolean isCounting = false;
    private String mobileNumber;
    /**
     * Filled in by inject(this) in initViews, and used by both click listeners.
     */
    @Inject
    LoginPresenter3 loginPresenter;
    private LoadingDialog loadingDialog;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        initEditListeners();
        initCountdownState();

    }

    @Override
    protected void initListeners() {
    }

    /**
     * 初始化倒计时
     */
    private void initCountdownState() {
        int defaultCountdown = 60;
        // Worked example: a countdown started at second T saves T+60. Reopening at T+25 gives 35
        // remaining, and the countdown resumes from 35.
        Long ttl = PreferenceUtil.getDefaultLong(this, "countdown");
        if (ttl != null && ttl > System.currentTimeMillis() / 1000) {
            final int remainingSeconds = (int) (ttl - System.currentTimeMillis() / 1000);
            // A remainder of exactly 60, meaning a reopen within the same second, or any
            // non-positive remainder does not resume.
            if (remainingSeconds > 0 && remainingSeconds < defaultCountdown) {
                unusedCount = remainingSeconds;
                startCountdown(unusedCount > 0 ? unusedCount : defaultCountdown);
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown(int unusedCount) {
        if (pl_et_set_pasword != null) {
            pl_et_set_pasword.requestFocus();

        }
        if (pl_et_tel != null) {
            pl_et_tel.clearFocus();
        }
        pl_btn_send.setEnabled(false);
        isCounting = true;
        countdownSeconds = unusedCount > 0 ? unusedCount : totalSeconds;
        // The expiry is based on the argument, not on countdownSeconds. On resume with 35 it
        // rewrites now+35, which is the same instant as before.
        PreferenceUtil.putDefaultLong(this, "countdown", System.currentTimeMillis() / 1000 + (unusedCount));
        if (mobileNumber != null) {
            PreferenceUtil.putDefaultString(ResisterBaseActivity.this, "mobileNumber", mobileNumber);
        }

        // Cancelling the previous timer keeps a single countdown ticking at a time.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        final Timer timer = new Timer();
        countdownTimer = timer;

        countdownTask = new TimerTask() {
            @Override
            public void run() {
                if (ResisterBaseActivity.this == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownSeconds <= 0) {
                            if (isPhoneValid(pl_et_tel.getText().toString()))
                                pl_btn_send.setEnabled(true);
                            pl_btn_send.setText(R.string.btn_txt_obtain_vercode);
                            isCounting = false;

                            // Cancelling the Timer also discards its scheduled task, so nothing
                            // ticks again.
                            timer.cancel();

                        } else {
                            pl_btn_send.setText(countdownSeconds + "s");
                        }
                        countdownSeconds--;
                    }

                });


            }

        };

        timer.schedule(countdownTask, 0, 1000);

    }

    @Override
    public void showMessage(String message) {

    }

    protected String getPageTag() {
        return "";
    }

    @Override
    public void onSendCode() {
        startCountdown(60);
    }

    @Override
    public void showRegisterResult(UserResisterBean userResisterBean) {

    }

    private boolean isPhoneValid(String phone) {
        return true;

    }

    @Override
    protected void onDestroy() {
        // onAgree closes any loading dialog. Both the task and the timer are then cancelled so no
        // tick posts after destruction.
        onAgree();
        {
            if (countdownTask != null) {
                countdownTask.cancel();
            }
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            super.onDestroy();

        }

    }

    @Override
    public void onCountdown() {

    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void onLogin() {


    }

    @Override
    public void showCodeResult(int code, boolean success) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onAgree() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void initEditListeners() {

        String mPhoneNumber = PreferenceUtil.getDefaultString(ResisterBaseActivity.this, "mobileNumber");
        if (mPhoneNumber != null && pl_et_tel.getText() != null) {
            pl_et_tel.setText(mPhoneNumber);

            // Both branches set the send button's state explicitly, so it does not depend on the
            // layout's default.
            if ((mPhoneNumber.length() >= 1 && isPhoneValid(mPhoneNumber.toString().trim()))) {
                pl_btn_send.setEnabled(true);
            } else {
                pl_btn_send.setEnabled(false);
            }
        } else {
            pl_btn_send.setEnabled(false);
            pl_et_tel.requestFocus();
            pl_et_set_pasword.clearFocus();
        }
        if (pl_et_tel.getText() instanceof Spannable) {
            Spannable spanText = (Spannable) pl_et_tel.getText();
            Selection.setSelection(spanText, pl_et_tel.getText().length());

        }
        pl_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sends whatever is in the phone field. Only the enabled state, set by
                // the watcher and the countdown, limits when it can fire.
                loginPresenter.sendSmsCode(pl_et_tel.getText().toString(), "1");
                mobileNumber = pl_et_tel.getText().toString();

            }

        });
        btn_resister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration needs non-empty phone, code and password.
                if (!TextUtils.isEmpty(pl_et_tel.getText()) && !TextUtils.isEmpty(pl_et_code.getText().toString())
                        && !TextUtils.isEmpty(pl_et_set_pasword.getText().toString())) {

                    hideSoftInput(ResisterBaseActivity.this);
                    showRegisterLoading();
                    loginPresenter.register(pl_et_tel.getText().toString(), pl_et_set_pasword.getText().toString(), pl_et_code.getText().toString());

                }
            }

        });
        pl_et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 11 characters enables sending unless a countdown runs. Any other
                // length disables it, even mid-countdown, and the countdown's end re-enables it
                // only if the phone passes isPhoneValid.
                if (s.length() == 11 && isPhoneValid(s.toString())) {
                    if (!isCounting)//如果不是在倒计时中，则可以发送验证码
                        pl_btn_send.setEnabled(true);
                } else {
                    pl_btn_send.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * The dialog can't be cancelled by the user. onAgree, also called from onDestroy, closes it.
     */
    public void showRegisterLoading() {
        loadingDialog = new LoadingDialog(ResisterBaseActivity.this,
                R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }


}
