/*
 * A registration screen where the user enters a phone number, an SMS code and a password. The send
 * button asks the presenter for a code; when the presenter calls onSendCode, a Timer runs a
 * 60-second countdown and relabels the button once per second on the UI thread. The register
 * button checks the password and the agreement toggle, shows a blocking loading dialog and calls
 * the presenter. showRegisterResult closes the dialog and either opens the next screen or shows a
 * toast. The last phone number a code was sent to is saved to preferences and put back into the
 * phone field the next time the screen opens.
 */
package com.bj.healthlive.ui.login.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ResisterActivity extends BaseActivity<LoginPresenter3> implements LoginContract.RegisterView {

    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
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

    /**
     * Bound to button_true; its background drawable is the only visible sign of agreementChecked,
     * swapped on each rl_agress_btn click.
     */
    @BindView(R.id.button_true)
    TextView mTvResister;
    //总的倒计时
    private final int totalSeconds = 60;
    //剩余的时间
    private int countdownSeconds;
    //未使用的时间
    private int unusedCount;
    //timer task.
    private TimerTask countdownTask;
    //是否在倒计时中
    private Boolean isCounting = false;
    /**
     * Set only by the send click, so the number saved in startCountdown is the one the last code
     * request went to.
     */
    private String mobileNumber;
    private LoadingDialog loadingDialog;
    private String intentTag;
    @BindView(R.id.iv_showPassword)
    ImageView iv_showPassword;
    /**
     * Starts true to match the PasswordTransformationMethod applied in initEditListeners; each
     * eye-icon click flips it.
     */
    private Boolean passwordHidden = true;
    /**
     * 勾选协议标记
     */
    private boolean agreementChecked = false;

    @Override
    protected void initViews() {
        // Dependency injection has to run here, before initData and the click handlers use
        // mPresenter.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resister;
    }


    @Override
    protected void initData() {
        intentTag = getIntent().getStringExtra("tag");

        initEditListeners();
    }

    private void initEditListeners() {
        pl_et_set_pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Restores the number saved by startCountdown. A non-empty saved number enables the send
        // button straight away, without typing.
        String mPhoneNumber = PreferenceUtil.getDefaultString(ResisterActivity.this, "mobileNumber");
        if (mPhoneNumber != null && pl_et_tel.getText() != null) {
            pl_et_tel.setText(mPhoneNumber);
            if ((mPhoneNumber.length() >= 1 && isPhoneValid(mPhoneNumber.toString().trim()))) {
                pl_btn_send.setEnabled(true);
            }
        } else {
            pl_et_tel.requestFocus();
            pl_et_set_pasword.clearFocus();
        }
        // Moves the cursor to the end of the restored number so typing continues after it.
        if (pl_et_tel.getText() instanceof Spannable) {
            Spannable spanText = (Spannable) pl_et_tel.getText();
            Selection.setSelection(spanText, pl_et_tel.getText().length());
        }

        pl_et_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the other two watchers, which only need the other fields to be non-empty,
                // this one needs both code and password to be longer than one character. For
                // example, phone "1", code "12" and password "a" leave register disabled.
                btn_resister.setEnabled(s.length() > 0 && pl_et_code.getText().length() > 1
                        && pl_et_set_pasword.getText().length() > 1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        pl_et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Register is enabled only when the code has at least two characters and phone and
                // password are both non-empty. The password watcher mirrors this with the roles
                // swapped, and the phone watcher disables the button while the phone is empty.
                if (s.length() > 1 && !TextUtils.isEmpty(pl_et_tel.getText().toString())
                        && !TextUtils.isEmpty(pl_et_set_pasword.getText().toString())) {
                    btn_resister.setEnabled(true);
                } else {
                    btn_resister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        pl_et_set_pasword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 1 && !TextUtils.isEmpty(pl_et_tel.getText().toString())
                        && !TextUtils.isEmpty(pl_et_code.getText().toString())) {
                    btn_resister.setEnabled(true);
                } else {
                    btn_resister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSendCode() {
        // Presenter callback after a code has been requested. A full 60 seconds is used because
        // startCountdown only falls back to totalSeconds for non-positive values.
        startCountdown(60);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown(int unusedCount) {
        if (pl_et_code != null) {
            // Focus moves to the code field so the user can type the SMS code that was just
            // requested.
            pl_et_code.requestFocus();

        }
        if (pl_et_tel != null) {
            pl_et_tel.clearFocus();
        }
        pl_btn_send.setEnabled(false);
        isCounting = true;
        // For example, 60 gives 60, and 0 or a negative value falls back to totalSeconds (60).
        countdownSeconds = unusedCount > 0 ? unusedCount : totalSeconds;
        if (mobileNumber != null) {
            PreferenceUtil.putDefaultString(ResisterActivity.this, "mobileNumber", mobileNumber);
        }

        // The Timer is local. Only countdownTask is kept, so onDestroy can stop further ticks by
        // cancelling the task.
        Timer timer = new Timer();

        countdownTask = new TimerTask() {
            @Override
            public void run() {
                if (ResisterActivity.this == null) {
                    return;
                }
                // The timer thread only posts work. Every read and change of countdownSeconds and
                // of the button happens on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a start of 60, the first tick at delay 0 shows "60s", tick k shows
                        // 60-k, and tick 59 shows "1s" and leaves 0. Tick 60, about 60 s after
                        // start, restores the label and stops the timer.
                        if (countdownSeconds <= 0) {
                            if (isPhoneValid(pl_et_tel.getText().toString())) {
                                pl_btn_send.setEnabled(true);
                            }
                            pl_btn_send.setText(R.string.btn_txt_obtain_vercode);
                            isCounting = false;

                            // Cancelling the timer as well ends its background thread, not just
                            // this task.
                            countdownTask.cancel();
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
    public void showRegisterResult(UserResisterBean userResisterBean) {
        // The loading dialog from showRegisterLoading is dismissed whether registration succeeded
        // or not.
        dismissRegisterLoading();
        if (userResisterBean.isSuccess()) {
            // The server's result object and the password as entered go to the next screen. finish
            // removes registration from the back stack.
            ActivityNavigator.openSettingResistIcon(this, userResisterBean.getResultObject(), pl_et_set_pasword.getText().toString());
            finish();
        } else {
            // The message is the failure title followed directly by the server's error message,
            // with no separator.
            Toast.makeText(this, getResources().getString(R.string.resister_fail_title)+ userResisterBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    private boolean isPhoneValid(String phone) {
        return true;

    }

    @Override
    protected void onDestroy() {
        // The dialog is closed first so it does not outlive the window. The task is cancelled so
        // no tick posts view updates after destruction.
        dismissRegisterLoading();
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        super.onDestroy();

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
        // This callback only closes the loading dialog opened by the register click.
        dismissRegisterLoading();
    }

    @Override
    public void onExit() {
        finish();
        super.onExit();
    }

    private void dismissRegisterLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initListeners() {
        // The title text view is shared with a dialog-style header, so this screen sets its own
        // title here.
        dialog_edit_title.setText(R.string.txt_btn_resister);

    }

    /**
     * The binding class forwards clicks on all seven ids here, and the switch dispatches on the
     * view id.
     */
    @OnClick({R.id.dialog_edit_left, R.id.pl_btn_send, R.id.btn_resister, R.id.iv_showPassword, R.id.rl_agress_btn, R.id.tv_login, R.id.tv_xieyi})
    void ViewClick(View v) {

        switch (v.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.pl_btn_send:
                // Only a number that is 11 characters after trimming is sent, with type "1". It is
                // kept in mobileNumber so startCountdown can save it once the presenter confirms.
                if (pl_et_tel.getText().toString().trim().length() == 11) {
                    mPresenter.sendSmsCode(pl_et_tel.getText().toString(), "1");
                    mobileNumber = pl_et_tel.getText().toString();
                } else {
                    ToastUtils.showToast(this, getResources().getString(R.string.user_detail_info_warning3));
                }
                // The keyboard is hidden whether or not the number passed the check.
                hideSoftInput(this);
                break;
            case R.id.btn_resister:
                // The password rule is checked first. A failure breaks out before the agreement
                // check, so the user sees only the password toast.
                if (!StringUtils.isValidPassword(pl_et_set_pasword.getText().toString().trim())) {
                    ToastUtils.showToast(this, getResources().getString(R.string.tips_input_pwd_fail));
                    break;
                }
                hideSoftInput(this);
                if (!this.agreementChecked) {
                    ToastUtils.showToast(this, "请勾选《青禾健康用户注册协议》!");
                } else {
                    // The dialog can't be dismissed by the user. showRegisterResult, onAgree or
                    // onDestroy close it.
                    showRegisterLoading();
                    mPresenter.register(pl_et_tel.getText().toString(), pl_et_set_pasword.getText().toString(), pl_et_code.getText().toString());
                }
                break;
            case R.id.tv_xieyi:
                ActivityNavigator.openWebView(ResisterActivity.this, "青禾健康用户注册协议", "http://m.qinghe.example/xcview/html/user_agrees.html");
                break;
            case R.id.iv_showPassword:
                // The eye icon and the transformation method change together. setSelection puts
                // the cursor back at the end after the transformation switches.
                if (passwordHidden) {
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_open));
                    pl_et_set_pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pl_et_set_pasword.setSelection(pl_et_set_pasword.getText().toString().length());
                } else {
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_close));
                    pl_et_set_pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pl_et_set_pasword.setSelection(pl_et_set_pasword.getText().toString().length());
                }

                passwordHidden = !passwordHidden;
                // The field is redrawn so the new transformation shows at once.
                pl_et_set_pasword.postInvalidate();
                break;
            case R.id.tv_login:
                ActivityNavigator.openLogin(ResisterActivity.this);
                finish();
                break;
            case R.id.rl_agress_btn:
                // Each click flips the flag and swaps the background between two drawables.
                if (this.agreementChecked) {
                    this.agreementChecked = false;
                    mTvResister.setBackground(getResources().getDrawable(R.drawable.iv_resister_agree));
                } else {
                    this.agreementChecked = true;
                    mTvResister.setBackground(getResources().getDrawable(R.drawable.iv_resister_code));
                }
                break;
        }
    }

    public void showRegisterLoading() {
        // Each call makes a new dialog and replaces the reference, so dismissRegisterLoading only
        // reaches the most recent one.
        loadingDialog = new LoadingDialog(ResisterActivity.this,
                R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

}
