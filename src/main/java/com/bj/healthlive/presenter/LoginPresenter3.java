/*
 * Presenter for phone-based account flows: sending SMS codes, registering, resetting a password,
 * updating the profile, logging in and binding a phone to the account. Each request method
 * subscribes to a HealthApiClient observable on the main thread, passes the reply to the attached
 * view, and appends its Subscription to a list that detachView cancels. A successful loginByPhone
 * writes a Session, the user's ResultObjectBean and a LoginStatus to Realm. pelvadorLogin and
 * updateAccount read those stored records back, so they depend on an earlier successful login.
 * attachView must come before any request, because the reply handlers call the view.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.LoginBean;
import com.bj.healthlive.bean.login.NotifyUserInfoBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.login.SmsCodeBean;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.utils.DeviceUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 登录的Presenter
 */

@ActivityScope
public class LoginPresenter3 implements BasePresenter<LoginContract.RegisterView> {

    /**
     * Set by attachView and cleared by detachView; the reply handlers call it to show results.
     */
    private LoginContract.RegisterView view;
    /**
     * Holds the Subscription of every request made by this presenter, so detachView can cancel any
     * that are still running.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient dataManager;
    /**
     * Used to look up string resources and to show toasts.
     */
    private Context context;
    /**
     * Local Realm store for the login session, the user record and the login status.
     */
    private RealmManager realmHelper;

    /**
     * Built by LoginPresenterFactory2 from its three providers.
     */
    @Inject
    public LoginPresenter3(HealthApiClient dataManager, Context context, RealmManager realmHelper) {
        this.dataManager = dataManager;
        this.context = context;
        this.realmHelper = realmHelper;
    }

    @Override
    public void attachView(LoginContract.RegisterView view) {
        this.view = view;
    }

    /**
     * The view reference is dropped first, and then each live subscription is unsubscribed so that
     * pending replies are no longer delivered to handlers that call the view.
     */
    @Override
    public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) subscription.unsubscribe();
        }
    }

    // 发送短信验证码
    public void sendSmsCode(String phone, String type) {
        // Replies are handled on the main thread because the handlers call the view and show
        // toasts. onError shows a loading-failed message.
        Subscription subscription = dataManager.getSmsCode(phone, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsCodeBean>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onNext(SmsCodeBean smsCodeBean) {
                        handleSmsCode(smsCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(context.getResources().getString(R.string.http_loading_fail));
                    }

                    // On success the view is told the code was sent; otherwise the server's error
                    // message is shown as a toast.
                    public void handleSmsCode(final SmsCodeBean smsCodeBean) {
                        if (smsCodeBean.isSuccess()) {
                            view.onSendCode();
                        } else {
                            ToastUtils.showToast(context, smsCodeBean.getErrorMessage().toString());
                        }
                    }
                });
        // Kept so detachView can cancel the request if the screen goes away first.
        subscriptions.add(subscription);
    }



    //注册
    public void register(String reqRegMobile, String regPassword, String identifyingCode){
        // The reply goes to the view whether it succeeded or not, and the view decides what to
        // show. Network errors are logged and shown as a message.
        Subscription subscription = dataManager.registerUser(reqRegMobile,identifyingCode, regPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResisterBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onNext(UserResisterBean userResisterBean) {
                        handleRegister(userResisterBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's onAgree is called before the message, as the password-reset
                        // error path also does.
                        LogUtils.log("=======注册失败",e.toString());
                        view.onAgree();
                        showMessage(context.getResources().getString(R.string.http_loading_fail));
                    }
                    public void handleRegister(final UserResisterBean registerRequest){
                       view.showRegisterResult(registerRequest);
                    }

                });
        subscriptions.add(subscription);
    }


    /**
     * A null message is ignored; any other text is shown as a toast.
     */
    private void showMessage(String error) {
        if (error != null) ToastUtils.showToast(context, error);
    }


    /**
     * Calls resetPassword with the phone, the code and the new password. onAgree is called
     * whenever a reply or an error arrives while a view is attached; a successful reply then
     * starts the view's countdown, and a failed one shows the server's message.
     */
    public void updateFocus(String mobile, String identifyingCode, String newPassword) {
        Subscription subscription = dataManager.resetPassword(mobile, identifyingCode, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UpdateFocusBean updateFocusBean) {
                        handleUpdateFocus(updateFocusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("e", e.toString());
                        // The timeout toast and onAgree happen only while a view is attached.
                        if (view != null) {
                            view.onAgree();
                            ToastUtils.showToast(context, "网络连接超时");
                        }
                    }

                    public void handleUpdateFocus(UpdateFocusBean bean) {
                        if (view != null)
                            view.onAgree();
                        if (bean.isSuccess()) { // 成功
                            view.onCountdown();
                        } else {
                            showMessage(bean.getErrorMessage().toString());
                        }
                    }

                });
        subscriptions.add(subscription);
    }
    // 发送用户信息
    public void updateUserInfo(String userImage, String nickName, String realName, String gender) {
        // The device token from DeviceUtils is sent together with the image, nick name, real name
        // and gender.
        Subscription subscription = dataManager.notifyUserInfo(DeviceUtils.getToken(HealthApplication.getAppContext()), userImage, nickName, realName, gender)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NotifyUserInfoBean>() {
                    @Override
                    public void onCompleted() {
                        Log.e("===测试修改信息","开始");
                    }

                    @Override
                    public void onNext(NotifyUserInfoBean notifyUserInfoBean) {
                        handleNotifyUserInfo(notifyUserInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(context.getResources().getString(R.string.http_loading_fail));
                        Log.e("===测试修改信息",e.toString());
                    }

                    // A success reply starts the view's countdown; a failure passes the error
                    // message to showError as it is, without calling toString on it first.
                    public void handleNotifyUserInfo(NotifyUserInfoBean bean) {
                        Log.e("===测试修改信息成功",bean.toString());
                        if (bean.isSuccess()) {
                            view.onCountdown();
                        } else {
                            view.showError(bean.getErrorMessage());
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    //手机号登录
    public void loginByPhone(String reqUserName,String password) {
        // On success the session, the user info and the login status are written to Realm, in that
        // order, before pelvadorLogin or updateAccount can read them.
        Subscription subscription = dataManager.login(reqUserName,password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onNext(LoginBean loginBean) {
                        handleLogin(loginBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }
                    public void handleLogin(final LoginBean bean) {
                        if (bean.isSuccess()) {
                            Log.e("===手机号登录=",bean.toString());
                            String token = bean.getResultObject().getTicket();                              // 获取Token
                            if(realmHelper.findFirst(Session.class) != null) {                                         // 如果有保存的老Token,则删除

                                // Only a stored Session whose liveUid differs from the fixed key
                                // is deleted; a Session that already uses the fixed key stays and
                                // is written over by copyToRealmOrUpdate below.
                                if(!"PanDaLive".equals(realmHelper.findFirst(Session.class).getLiveUid()))
                                    realmHelper.deleteByField(Session.class, "liveUid", realmHelper.findFirst(Session.class).getLiveUid());
                            }
                            // The new Session always uses the same fixed liveUid, so later
                            // findFirst(Session.class) calls in pelvadorLogin and updateAccount
                            // read this login's token.
                            final Session session = new Session();                                                      // 保存Token
                            session.setLiveToken(token);
                            session.setLiveUid("PanDaLive");
                            session.setmPelvadorId(bean.getResultObject().getPelvadorId());
                            session.setName(bean.getResultObject().getName());                                      //设置姓名
                            session.setmRegMobile(bean.getResultObject().getMobile());                              //手机号

                            realmHelper.getRealm().executeTransaction(new Realm.Transaction() {                      // 在UI线程中开启一个写事务  保存用户Token
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(session);
                                }
                            });
                            if(realmHelper.findFirst(ResultObjectBean.class) != null) {                                         // 如果有保存的旧用户信息,则删除
                                // The first stored user record is deleted only when its id differs
                                // from the new login's id; a record with the same id stays and is
                                // updated by the write below.
                                if(!bean.getResultObject().getId().equals(realmHelper.findFirst(ResultObjectBean.class).getId()))
                                    realmHelper.deleteByField(ResultObjectBean.class, "id", realmHelper.findFirst(ResultObjectBean.class).getId());
                            }
                            realmHelper.getRealm().executeTransaction(new Realm.Transaction() {                      // 在UI线程中开启一个写事务  保存用户信息
                                @Override
                                public void execute(Realm realm) {
                                    // The whole result object from the reply, which carries the
                                    // user id and the SDK password read later by pelvadorLogin, is
                                    // stored as the current user record.
                                    realm.copyToRealmOrUpdate(bean.getResultObject());
                                }
                            });
                            // This read-back runs after the transaction above, so a
                            // ResultObjectBean is present at this point.
                            Log.e("tag", "login,pelvadorId=" + realmHelper.findFirst(ResultObjectBean.class).getPelvadorId());
                            // The view gets the account status from the reply before the login
                            // status is saved on the next line.
                            view.showCodeResult(bean.getResultObject().getStatus(),true);
                                saveLoginStatus(true); //保存登录状态
                        } else {
                            // Failed logins show the server's error message and write nothing to
                            // Realm.
                            view.showMessage(bean.getErrorMessage().toString());
                        }
                    }

                });
        subscriptions.add(subscription);
    }
    /**
     *
     * @param loginstatus  true 已经登陆  false未登陆
     */
    public synchronized void saveLoginStatus(boolean loginstatus) {

        if (realmHelper.findFirst(LoginStatus.class) != null) {                               // 如果有保存的旧登录状态,则删除
            // The old record is removed only when the first stored LoginStatus uses the fixed app
            // key; records with any other key are left as they are.
            if ((realmHelper.findFirst(LoginStatus.class)).getAppkey().equals("PanDaLive"))
                realmHelper.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
        }
        final LoginStatus loginStatus = new LoginStatus();                                        // 保存登录状态
        loginStatus.setAppkey("PanDaLive");
        // The flag is stored as the text "true" or "false", not as a boolean, so readers must
        // compare strings.
        if (loginstatus)
            loginStatus.setLoginstatus("true");
        else
            loginStatus.setLoginstatus("false");

        // copyToRealmOrUpdate writes the new record with the fixed app key inside a Realm write
        // transaction.
        realmHelper.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(loginStatus);
            }
        });                  // 在UI线程中开启一个写事务  保存登录状态
    }

    /**
     * Logs in to PelvadorSDK with the userId and password from the stored user record saved by
     * loginByPhone; both callbacks only log the outcome.
     */
    public void pelvadorLogin() {
        PelvadorSDK.login(realmHelper.findFirst(ResultObjectBean.class).getUserId(), realmHelper.findFirst(ResultObjectBean.class).getPelvadorPass(), new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d("zhu","login success "+userInfo.user_id );
            }

            @Override
            public void onError(int code, String msg) {
                Log.d("zhu","login errort "+code + "="+msg );
            }
        });
    }

    /**
     * Binds the given phone to the account using the token from the stored Session written by
     * loginByPhone. The view's onLogin runs on success, and the server message is shown on
     * failure.
     */
    public void updateAccount(String phone) {
        String token = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = dataManager.bindUsername(token, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UpdateFocusBean updateFocusBean) {
                        handleBindUsername(updateFocusBean);
                    }

                    // Errors show a loading-failed message.
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(context.getResources().getString(R.string.http_loading_fail));
                    }

                    // On success the view moves on through onLogin; otherwise the error message is
                    // passed to showMessage as it is.
                    public void handleBindUsername(UpdateFocusBean bean) {
                        if (bean.isSuccess()) { // 成功
                            view.onLogin();
                        } else {
                            view.showMessage(bean.getErrorMessage());
                        }
                    }

                });
        // Kept so detachView can cancel the bind request.
        subscriptions.add(subscription);
    }
}
