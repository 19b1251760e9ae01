/*
 * Declares no methods of its own and only groups the phone login, register and agreement
 * contracts, each extending BaseView; AgreementView adds nothing to BaseView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.login.UserResisterBean;

public interface LoginContract {

    //电话登陆的页面
    interface PhoneLoginView extends BaseView {
        void onGetCode();  //获取验证码

        void onVerify();//验证手机号

        void onSubmit();//验证码提交

        void onCancelClicked();  //点击取消

        void showError(String info);  //显示报错

        /**
         * Receives the account and the password as two Strings, account first.
         */
        void showCredentials(String account, String pwd);

        void showLoginState(int state, boolean isSelected);

        void onLoginSuccess();

    }

    //立即注册页面
    interface RegisterView extends BaseView {

        void onAgree();

        void onSendCode();  //获取验证码

        void onRegisterSuccess();  //注册

        void onCountdown();  //倒计时

        void onLogin();  //已有账号点登陆

        void showError(String info);  //显示错误

        /**
         * Pairs a countdown int with an enabled flag in a single call.
         */
        void showCodeResult(int countDown, boolean enabled);

        void showRegisterResult(UserResisterBean bean);

    }

    //用户服务协议界面  AgreementView
    interface AgreementView extends BaseView {

    }
}
