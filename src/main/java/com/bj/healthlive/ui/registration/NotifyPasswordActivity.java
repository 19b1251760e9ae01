/*
 * Screen that inflates the notify-password layout and injects its dependencies in initViews; it
 * binds no views, sets no listeners, and every RegisterView callback has an empty body, so
 * presenter results leave the screen unchanged.
 */
package com.bj.healthlive.ui.registration;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.view.LoginContract;

public class NotifyPasswordActivity extends BaseActivity<LoginPresenter3> implements LoginContract.RegisterView {
    @Override
    protected void initViews() {
        // Injects dependencies through the activity component, the same first step each
        // registration screen takes.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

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

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onLogin() {

    }
}
