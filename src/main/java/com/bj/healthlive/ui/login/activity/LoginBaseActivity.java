/*
 * Provides a LoginPresenter-backed activity that implements LoginContract.PhoneLoginView with no
 * behaviour. initViews, initData, initListeners and all nine view callbacks are empty, and
 * getLayoutId returns 0 instead of a layout resource. A subclass that needs a layout or relies on
 * any callback has to override it.
 */
package com.bj.healthlive.ui.login.activity;

import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.presenter.view.LoginContract;

public class LoginBaseActivity extends BaseActivity<LoginPresenter> implements LoginContract.PhoneLoginView {
    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showCredentials(String phone, String password) {

    }

    @Override
    public void onGetCode() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onVerify() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onSubmit() {

    }

    @Override
    public void onCancelClicked() {

    }

    @Override
    public void showLoginState(int state, boolean isCusService) {

    }
}
