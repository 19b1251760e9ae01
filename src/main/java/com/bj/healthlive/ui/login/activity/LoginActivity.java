/*
 * Lets a user sign in with a phone number and password, or through WeChat, Weibo or QQ, and shows
 * a blocking loading dialog while a request is pending. Taps reach onClickAction through the
 * generated binding. Phone login and each third-party authorization pass their results to the
 * injected LoginPresenter, which answers through PhoneLoginView callbacks such as showLoginState,
 * showCredentials, showMessage and showError. showMessage, showError, showCredentials,
 * showLoginState and the authorization error and cancel handlers call dismissLoading, because the
 * user cannot cancel the dialog. The last phone number entered is stored in preferences under
 * "mobileNumber" and written back into the field during setup and on each resume.
 */
package com.bj.healthlive.ui.login.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.common.XgPushHelper;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.PhoneLoginView {

    @Inject
    LoginPresenter presenter;

    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.username)
    EditText et_phone_number;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_showPassword)
    ImageView iv_showPassword;
    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    /**
     * The eye icon flips this after applying the mode, so true means the next tap reveals the
     * password.
     */
    private Boolean passwordVisible = true;
    /**
     * showLoading replaces this with a new dialog each time, and dismissLoading closes only the
     * most recent one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListeners() {
        ll_other.setVisibility(View.VISIBLE);
        ll_third_login.setVisibility(View.VISIBLE);
        dialog_edit_title.setText(R.string.login_button_login);

        // Prefills the number saved by the last login attempt. A null value means nothing was ever
        // saved, and focus moves to the empty field instead.
        String username = PreferenceUtil.getDefaultString(this, "mobileNumber");
        if (null != username) {
            et_phone_number.setText(username);
        } else {
            et_phone_number.requestFocus();
        }

        // The password starts masked. The eye icon switches between this method and
        // HideReturnsTransformationMethod.
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // The prefill above runs before these watchers are attached, so it leaves the button as it
        // is. The setText in onResume runs after they are attached, so it does re-evaluate the
        // button.
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only when the phone field has at least two characters and
                // the password is not empty. For example, "1" keeps it disabled, while "13" with
                // password "x" enables it.
                if (s.length() > 1 && !TextUtils.isEmpty(et_password.getText())) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone check with the roles swapped: a one-character password keeps
                // the button disabled even when a phone number is present.
                if (s.length() > 1 && !TextUtils.isEmpty(et_phone_number.getText())) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Marks the user as logged out whenever this screen is set up. showLoginState sets it back
        // to true on success.
        presenter.saveLoginStatus(false);
    }

    @OnClick({R.id.dialog_edit_left, R.id.iv_showPassword, R.id.btn_login, R.id.tv_resister, R.id.findpassword, R.id.iv_qq, R.id.iv_weibo, R.id.iv_wechat})
    public void onClickAction(View v) {
        switch (v.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.iv_showPassword:

                if (passwordVisible) {
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_open));
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the transformation method
                    // is swapped.
                    et_password.setSelection(et_password.getText().toString().length());
                } else {
                    iv_showPassword.setImageDrawable(getResources().getDrawable(R.drawable.login_eye_close));
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_password.setSelection(et_password.getText().toString().length());
                }
                passwordVisible = !passwordVisible;
                et_password.postInvalidate();
                break;
            case R.id.btn_login:
                // A tap is ignored when isWithinClickInterval reports true.
                if (!DateUtils.isWithinClickInterval()) {
                    showLoading();
                    // The number is saved before the request is sent, so it is refilled next time
                    // even if this login fails.
                    PreferenceUtil.putDefaultString(LoginActivity.this, "mobileNumber", et_phone_number.getText().toString());
                    presenter.loginByPhone(et_phone_number.getText().toString(), et_password.getText().toString());
                }
                break;
            case R.id.tv_resister:
                ActivityNavigator.openResister(this);
                break;
            case R.id.findpassword:
                ActivityNavigator.openForgetPassword(this, et_phone_number.getText().toString());
                break;
            case R.id.iv_qq:
                if (!DateUtils.isWithinClickInterval()) {
                    // QQ login does not start here. It starts from onRequestPermissionsResult once
                    // the permission request with code 123 returns.
                    requestAppPermissions();
                }
                break;
            case R.id.iv_weibo:
                if (!DateUtils.isWithinClickInterval()) {
                    // Weibo and WeChat start authorization first and show the dialog afterwards.
                    // QQ shows the dialog only after the permission result arrives.
                    loginWithWeibo();
                    showLoading();
                }
                break;
            case R.id.iv_wechat:
                if (!DateUtils.isWithinClickInterval()) {
                    loginWithWechat();
                    showLoading();
                }
                break;
        }
    }

    private void requestAppPermissions() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] perimissionArr = new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CALL_PHONE",
                    "android.permission.READ_LOGS",
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.SET_DEBUG_APP",
                    "android.permission.SYSTEM_ALERT_WINDOW",
                    "android.permission.GET_ACCOUNTS",
                    "android.permission.WRITE_APN_SETTINGS"};

            // The request code 123 must match the check in onRequestPermissionsResult, or QQ login
            // will not start.
            ActivityCompat.requestPermissions(LoginActivity.this, perimissionArr, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // QQ login starts for this request code whatever grantResults contains.
        if (requestCode == 123) {
            loginWithQq();
            showLoading();
        }
    }

    /**
     * 微信登录
     */
    private void loginWithWechat() {
        UMShareConfig umShareConfig = new UMShareConfig();
        // Each provider sets this config on the shared UMShareAPI instance just before calling
        // getPlatformInfo.
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

                LogUtils.logWithTag("===微信登录开始", share_media.toString());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                LogUtils.logWithTag("===微信登录授权成功", share_media.toString());
                // WeChat's result goes to checkPhone rather than to a login call, together with
                // the token, the openid and the device model.
                String accessToken = map.get("accessToken");
                String openId = map.get("openid");
                presenter.checkPhone(accessToken, openId, Build.MODEL);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.logWithTag("===微信登录错误", throwable.toString());
                dismissLoading();
                // The not-installed toast appears only when the error text contains "2008". Any
                // other error just closes the dialog.
                if (throwable.toString().contains("2008"))
                    ToastUtils.showShortToast(LoginActivity.this, "还没有安装该应用");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.logWithTag("====微信登录取消", String.valueOf(i));
                dismissLoading();
                ToastUtils.showShortToast(LoginActivity.this, "授权失败");
            }
        });
    }

    /**
     * 微博登录
     */
    private void loginWithWeibo() {
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(umShareConfig);
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.logWithTag("===微博登录开始", share_media.toString());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.logWithTag("===微博授权成功", share_media.toString());
                String accessToken = map.get("accessToken");
                // Weibo's id is read from "uid", not "openid", and its result goes to
                // loginByThirdParty.
                String openId = map.get("uid");
                presenter.loginByThirdParty(accessToken, openId, Build.MODEL);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.logWithTag("===微博登录错误", throwable.toString());
                dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.logWithTag("===微博登录取消", String.valueOf(i));
                dismissLoading();
                ToastUtils.showShortToast(LoginActivity.this, "授权失败");
            }
        });
    }

    /**
     * QQ登陆
     */
    private void loginWithQq() {
        UMShareConfig umShareConfig = new UMShareConfig();
        umShareConfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(umShareConfig);
        umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.logWithTag("===QQ登录开始", share_media.toString());

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.logWithTag("===QQ登录成功", share_media.toString());
                // QQ reads the same "accessToken" and "openid" keys as WeChat but calls loginByQq
                // instead.
                String accessToken = map.get("accessToken");
                String openId = map.get("openid");
                presenter.loginByQq(accessToken, openId, Build.MODEL);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                LogUtils.logWithTag("===QQ登录错误", throwable.toString());
                dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.logWithTag("===QQ登录取消", String.valueOf(i));
                dismissLoading();
                ToastUtils.showShortToast(LoginActivity.this, "授权失败");
            }
        });
    }


    /**
     * 将第三方授权结果交给友盟处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(String msg) {
        // The dialog is closed before the toast, so showError, which routes here, also ends the
        // loading state.
        dismissLoading();
        ToastUtils.showShortToast(LoginActivity.this, msg);
    }

    @Override
    public void onGetCode() {

    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onVerify() {

    }

    @Override
    public void showError(String errorMsg) {
        showMessage(errorMsg);
    }

    @Override
    public void onSubmit() {

    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void showCredentials(String phone, String password) {
        // Passes the phone and password from the presenter on to the next screen. This activity
        // stays open.
        dismissLoading();

        ActivityNavigator.openPerfectInformation(this, phone, password);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so any number the user typed is replaced by the
        // saved one. Because the watchers are attached by now, this also re-evaluates the login
        // button.
        String phone = PreferenceUtil.getDefaultString(this, "mobileNumber");
        if (null != phone) {
            et_phone_number.setText(phone);
        } else {
            et_phone_number.requestFocus();
        }
    }

    /**
     * loginPelvador and dismissLoading run for every state. The success work (toast, "loginsucced"
     * bus event, saved status, push registration, finish) runs only for state 0, and any other
     * state leaves this screen open.
     */
    @Override
    public void showLoginState(int state, boolean isCusService) {

        presenter.loginPelvador();
        dismissLoading();
        if (state == 0) {
            ToastUtils.showShortToast(LoginActivity.this, "登录成功");
            MainThreadBus.getInstance().post("loginsucced", "");
            presenter.saveLoginStatus(true);

            // Push registration happens only when the presenter returns user info with a non-empty
            // id.
            ResultObjectBean data = presenter.getUserInfo();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getId()))
                    XgPushHelper.registerXgPush(this, data.getId(), true);
            }
            finish();
        }
    }

    public void showLoading() {
        // The dialog cannot be cancelled with back or by touching outside it, so only
        // dismissLoading closes it.
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoading() {
        // loadingDialog stays null until the first showLoading call.
        if (null != loadingDialog)
            loadingDialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }


}
