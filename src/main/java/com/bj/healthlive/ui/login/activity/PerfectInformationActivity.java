/*
 * Lets a user finish setting up an account by entering a phone number, an SMS code and, in one
 * case, a password; the union id and type come from the launching intent and are passed on with
 * every request. Tapping send asks infoPresenter for the number's binding status, which arrives in
 * showBindStatus as 400, 401 or another value. For 400 or 401 it stores that value in bindStatus
 * and requests the code. The view callback hideLoading then starts a countdown on the send button.
 * The text watchers read bindStatus to enable submit, and submit chooses between binding and login
 * by the same value.
 */
package com.bj.healthlive.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.LoginPresenter2;
import com.bj.healthlive.presenter.view.PlayerView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.healthlive.preference.PreferenceUtil;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PerfectInformationActivity extends BaseActivity<LoginPresenter2> implements PlayerView {


    /**
     * Title view in the shared dialog header; its text is set in initListeners.
     */
    @BindView(R.id.dialog_edit_title)
    TextView tv_perfect_information;
    @BindView(R.id.pl_et_tel)
    EditText pi_et_tel;
    @BindView(R.id.pl_et_code)
    EditText pi_et_code;

    /**
     * 设置密码布局
     */
    @BindView(R.id.ll_set_password)
    LinearLayout ll_pi_set_password;
    @BindView(R.id.view_set_password)
    View view_set_password;

    /**
     * 输入设置密码
     */
    @BindView(R.id.pl_et_set_pasword)
    EditText pi_et_set_pasword;
    /**
     * 发送验证码
     */
    @BindView(R.id.pl_btn_send)
    Button pi_btn_send;
    /**
     * 完善按钮
     */
    @BindView(R.id.btn_summit_pi)
    Button btn_summit_pi;
    /**
     * 密码可见点击按钮
     */
    @BindView(R.id.iv_showPassword)
    ImageView iv_showPassword;


    /**
     * All presenter calls in this class go through infoPresenter, which is detached in setState
     * only after a successful result.
     */
    @Inject LoginPresenter2 infoPresenter;

    @Inject LoginPresenter2 accountPresenter;
    /**
     * 密码是否可见
     */
    private Boolean passwordVisible = true;

    private TimerTask countdownTask;
    private int countdown;
    /**
     * Countdown length in seconds, also used when startCountdown gets zero or a negative time.
     */
    private final int maxCountdown = 60;

    /**
     * Captured when send is tapped and saved to preferences by startCountdown, from where
     * initEditListeners prefills the field next time.
     */
    private String mobileNumber;

    /**
     * 判断是否正在发送验证码
     */
    private Boolean sending = false;

    /**
     * unionId
     */
    private String unionId;

    /**
     * 手机号绑定状态
     */
    private int bindStatus;

    /**
     * 类型
     */
    private String type;

    /**
     * Replaced by a new dialog on each showLoading call; dismissLoading acts only on the latest
     * one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onResume(){
        super.onResume();
    }

    @Override
    public void showMessage(String message) {
        // Only closes the loading dialog; the message text is not displayed.
        dismissLoading();
    }

    //获取完善信息的验证码后开始倒计时
    @Override
    public void hideLoading() {
        startCountdown(maxCountdown);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_information;
    }

    @Override
    protected void initViews() {
        // Fills the @Inject presenter fields from the activity component.
        buildActivityComponent().inject(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both extras are null when absent and are passed unchanged to the presenter.
        unionId = intent.getStringExtra("unionId");
        type = intent.getStringExtra("type");
        initEditListeners();
    }

    @Override
    protected void initListeners() {
        tv_perfect_information.setText("完善信息");

    }


    /**
     * 完善手机密码
     */
    private void initEditListeners() {

        pi_et_set_pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Reads the number stored by a previous startCountdown, so a returning user sees it
        // prefilled and can resend right away.
        String phone = PreferenceUtil.getDefaultString(this,"mobileNumber");
        if(phone==null || pi_et_tel.getText()==null)
        {
            pi_btn_send.setEnabled(false);
            pi_et_tel.requestFocus();
            pi_et_set_pasword.clearFocus();
        }else{
            pi_et_tel.setText(phone);
            // isPhoneValid accepts every string, so any non-empty stored number enables send here,
            // without the 11-character rule the watcher applies.
            if(phone.length()<1 || !isPhoneValid(phone.toString().trim())){
                pi_btn_send.setEnabled(false);
            }else{
                pi_btn_send.setEnabled(true);
            }
        }
        // Puts the cursor after the prefilled number so typing continues at its end.
        if(pi_et_tel.getText() instanceof Spannable){
            Selection.setSelection(pi_et_tel.getText(),pi_et_tel.getText().length());
        }
        pi_et_tel.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                // Exactly 11 characters are needed: typing the 11th enables send unless a
                // countdown is running, while a 10th or 12th disables both buttons.
                if (charSequence.length()==11 && isPhoneValid(charSequence.toString())) {
                    // Submit can turn on here only after a bind status of 400 or 401 has arrived.
                    if(bindStatus == 400 || bindStatus == 401){
                        btn_summit_pi.setEnabled(true);
                    }
                    if (!sending) {
                        pi_btn_send.setEnabled(true);
                    }
                } else {
                    pi_btn_send.setEnabled(false);
                    btn_summit_pi.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        pi_et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                // With 400 the code must be over one character and the phone and password fields
                // non-empty; for example code "1" keeps submit off and "12" turns it on. With 401
                // the password row is hidden, so the password is not checked.
                if(bindStatus == 400){
                    if (charSequence.length() > 1  && !TextUtils.isEmpty(pi_et_tel.getText().toString())
                            && !TextUtils.isEmpty(pi_et_set_pasword.getText().toString())){
                        btn_summit_pi.setEnabled(true);
                    }else {
                        btn_summit_pi.setEnabled(false);
                    }
                }else if(bindStatus == 401){
                    if (charSequence.length() > 1  && !TextUtils.isEmpty(pi_et_tel.getText().toString())){
                        btn_summit_pi.setEnabled(true);
                    }else {
                        btn_summit_pi.setEnabled(false);
                    }
                }else {
                    btn_summit_pi.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        pi_et_set_pasword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                    CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                // Both statuses require a password longer than one character here, plus a
                // non-empty phone and code.
                if(bindStatus == 400 || bindStatus == 401){
                    if (charSequence.length() > 1  && !TextUtils.isEmpty(pi_et_tel.getText().toString())
                            && !TextUtils.isEmpty(pi_et_code.getText().toString())){
                        btn_summit_pi.setEnabled(true);
                    }else {
                        btn_summit_pi.setEnabled(false);
                    }
                }else {
                    btn_summit_pi.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Runs a per-second countdown on the send button, starting with no delay. A new Timer is
     * created on each call and updated views through runOnUiThread, since TimerTask runs on the
     * timer's own thread. With time 60 the button shows "60s" at once, "1s" after 59 seconds, and
     * at 60 seconds countdown is 0, so the button is restored and both task and timer are
     * cancelled.
     */
    private void startCountdown(int time) {
        if (pi_et_tel != null) {
            pi_et_tel.clearFocus();
        }
        pi_btn_send.setEnabled(false);
        sending = true;
        countdown = (time <= 0) ? maxCountdown : time;

        // Saves the number that was sent so the next launch can prefill it.
        if (mobileNumber != null) {
            PreferenceUtil.putDefaultString(this, "mobileNumber", mobileNumber);
        }

        Timer timer = new Timer();
        countdownTask = new TimerTask() {

            @Override
            public void run() {
                if (PerfectInformationActivity.this != null) {
                    PerfectInformationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (countdown <= 0) {
                                if (isPhoneValid( pi_et_tel.getText().toString())) {
                                    pi_btn_send.setEnabled(true);
                                }

                                pi_btn_send.setText(R.string.btn_txt_obtain_vercode);
                                sending = false;
                                countdownTask.cancel();
                                // Cancelling the timer ends its background thread along with the
                                // task.
                                timer.cancel();
                            } else {
                                pi_btn_send.setText(countdown + "s");
                            }
                            countdown--;
                        }
                    });
                }
            }
        };

        timer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Returns true for every input.
     */
    private boolean isPhoneValid(String phone) {
      return true;
    }

    /**
     * Single click handler for the back arrow, send, submit and eye icon, wired by the binding
     * class.
     */
    @OnClick({R.id.dialog_edit_left, R.id.pl_btn_send, R.id.btn_summit_pi, R.id.iv_showPassword})
    void ViewClick(View  view){
        switch (view.getId()) {
            case R.id.dialog_edit_left:
                showExitDialog();
                break;
            case R.id.iv_showPassword:
                if (passwordVisible) {
                    //密码可见
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_open));
                    pi_et_set_pasword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end after the transformation method changes.
                    pi_et_set_pasword.setSelection(pi_et_set_pasword.getText().toString().length());
                } else {
                    //密码不可见
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_close));
                    pi_et_set_pasword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pi_et_set_pasword.setSelection(pi_et_set_pasword.getText().toString().length());
                }
                passwordVisible = !passwordVisible;
                pi_et_set_pasword.postInvalidate();

                break;

            case R.id.pl_btn_send:
                Log.e("===发送验证码","发送验证码！！");
                // Taken from the field now; startCountdown saves this value once the code request
                // succeeds.
                String phone = pi_et_tel.getText().toString();
                mobileNumber = phone;
                // This only asks for the binding status; the code itself is requested in
                // showBindStatus once the status arrives.
                infoPresenter.checkPhoneBound(phone,unionId,type);
                hideSoftInput(this);


                break;

            case R.id.btn_summit_pi:

                // The watchers enable submit only with status 400 or 401, so one of the two
                // branches below normally runs; the dialog is closed in setState or showMessage.
                showLoading();

                if(bindStatus == 400){
                    infoPresenter.bindUnregisteredMobile(type,pi_et_tel.getText().toString(),pi_et_set_pasword.getText().toString(),pi_et_code.getText().toString(),unionId);
                }else if(bindStatus == 401){
                    infoPresenter.loginRegisteredMobile(type,pi_et_tel.getText().toString(),unionId,pi_et_code.getText().toString());
                }


                break;
            default:
                break;

        }
    }


    /**
     * 对话框
     */
    private void showExitDialog() {
         // The negative button, labelled as exit, finishes the activity, while the positive cancel
         // button has an empty listener.
         new CustomAlertDialog(this)
                .build()
                .setTitle("").setCancelable(false)
                .setMessage(getResources().getString(R.string.go_to_exit))
                .showCenteredMessage()
                .setNegativeButton(getResources().getString(R.string.go_exit),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                .setPositiveButton(getResources().getString(R.string.ysf_cancel),
                        new View.OnClickListener() {
                            public void onClick(View v) {
                            }
                        }).show();
    }



    /**
     * 设置手机验证码
     *
     * @param bindingUser 绑定手机号状态，400 或 401
     */
    @Override
    public void showBindStatus(int bindingUser) {

        // 400 keeps the password row and requests a code with type "1"; 401 hides the password row
        // and its divider and uses "2"; any other value shows a toast and leaves bindStatus
        // unchanged.
        if (bindingUser == 400) {
            bindStatus = 400;
            // Reads the phone field again rather than mobileNumber, so an edit made after tapping
            // send is the number used.
            infoPresenter.sendSmsCode(pi_et_tel.getText().toString(), "1");


        } else if (bindingUser == 401) {
            bindStatus = 401;
            ll_pi_set_password.setVisibility(View.GONE);
            view_set_password.setVisibility(View.GONE);

            infoPresenter.sendSmsCode(pi_et_tel.getText().toString(), "2");

        } else {
            ToastUtils.showToast(this,"此手机号已被绑定");
        }
    }

    /**
     * 完成信息
     * @param state 结果状态，0 为成功
     */
    @Override
    public void setState(int state,boolean login) {

        // The presenter is released only on success. The screen moves to main and finishes only
        // when state is 0; otherwise the user stays here.
        dismissLoading();
        if(state==0){
            infoPresenter.detachView();
            ActivityNavigator.openMain(this);
            finish();
        }
    }

    @Override
    public void onBackClick() {

        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so it does not touch views after the activity is destroyed.
        if (countdownTask != null) {
            countdownTask.cancel();
        }

        super.onDestroy();
    }

    /**
     * Not cancelable by back or outside touch, so it stays until dismissLoading is called.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
