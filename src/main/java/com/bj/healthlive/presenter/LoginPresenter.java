/*
 * Handles the app's login routes: password, SMS code, QQ, a generic third-party login and a phone
 * check. On success it records the user locally. Each route sends one API request and receives the
 * result on the main thread. When the server reports success, the route writes a Session row with
 * the fixed liveUid "PanDaLive" and the ticket as its token, then the user's ResultObjectBean and
 * a LoginStatus of "true", and tells the view. The QQ, third-party and phone-check routes may
 * instead get code 201, which makes the view ask for credentials by unionId and type.
 * Subscriptions are collected so detachView can cancel them.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.LoginBean;
import com.bj.healthlive.bean.login.MessageCodeBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.SDKSession;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.LoginContract;
import com.bj.healthlive.utils.LogUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class LoginPresenter implements BasePresenter<LoginContract.PhoneLoginView> {
    private LoginContract.PhoneLoginView view;
    private RealmManager store;
    /**
     * Every request subscription started here. detachView cancels the ones still active, and the
     * list is never emptied.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    private Context context;
    private HealthApiClient api;

    @Inject
    public LoginPresenter(HealthApiClient api, Context context, RealmManager store) {
        this.api = api;
        this.context = context;
        this.store = store;
    }


    @Override
    public void attachView(LoginContract.PhoneLoginView view) {
        // Must be called before any login method, since every callback calls the view without a
        // null check.
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        final List<Subscription> subscriptions = this.subscriptions;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 登录
     */
    public void loginByPhone(String loginName, String password) {
        // The result arrives on the main thread, so the view calls and the Realm writes in
        // handleLoginResult run there.
        Subscription subscription = api
                .login(loginName, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes login emits a LoginBean.
                        handleLoginResult((LoginBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows the http_loading_fail string resource. A
                        // refusal by the server arrives through onNext and is handled in
                        // handleLoginResult.
                        view.showError(context.getResources().getString(R.string.http_loading_fail));
                    }


                    public void handleLoginResult(final LoginBean bean) {
                        if (bean.isSuccess()) {
                            Log.e("===手机号登录=", bean.toString());
                            // The ticket from the response becomes the token that other presenters
                            // later read from the stored Session, for example for the bank-card
                            // and version requests.
                            final String token = bean.getResultObject().getTicket();
                            //session信息存入数据库
                            if (store.findFirst(Session.class) != null && !"PanDaLive".equals(store.findFirst(Session.class).getLiveUid())) {
                                store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
                            }
                            // Every successful login writes the fixed liveUid "PanDaLive",
                            // together with the token, pelvador id, name and mobile from the
                            // response.
                            final Session session = new Session();
                            session.setLiveToken(token);
                            session.setLiveUid("PanDaLive");
                            session.setmPelvadorId(bean.getResultObject().getPelvadorId());
                            session.setName(bean.getResultObject().getName());
                            session.setmRegMobile(bean.getResultObject().getMobile());
                            // copyToRealmOrUpdate inserts the row or, if a row with the same
                            // primary key exists, overwrites its fields. The whole write runs
                            // inside one transaction.
                            store.getRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(session);
                                }
                            });

                            //用户信息存入数据库
                            if (store.findFirst(ResultObjectBean.class) != null && !bean.getResultObject().getId().equals(store.findFirst(ResultObjectBean.class).getId())) {
                                store.deleteByField(ResultObjectBean.class, "id", store.findFirst(ResultObjectBean.class).getId());
                            }
                            store.getRealm().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The response's own ResultObjectBean is copied into Realm as
                                    // the stored user, which getUserInfo later returns.
                                    realm.copyToRealmOrUpdate(bean.getResultObject());
                                }
                            });

                            // The view receives the user's status from the response and true. In
                            // this route the view call comes before the login status is saved.
                            view.showLoginState(bean.getResultObject().getStatus(), true);
                            //保存登录状态
                            saveLoginStatus(true);
                        } else {


                            // toString is called on the error message, so a failed response must
                            // carry one here. A null message would throw.
                            view.showError(bean.getErrorMessage().toString());

                        }
                    }
                });
        // Kept so that detachView can cancel the request if the screen goes away before the
        // response arrives.
        subscriptions.add(subscription);
    }

    /**
     * Returns the first stored ResultObjectBean, or null when no user row has been written yet.
     */
    public ResultObjectBean getUserInfo() {
        return store.findFirst(ResultObjectBean.class);
    }
    /**
     * Replaces the LoginStatus row keyed "PanDaLive" with one holding "true" or "false" as text.
     * MainPresenter2.isLoggedIn compares that text against exactly "true". The synchronized block
     * keeps two calls on the same presenter from interleaving their delete and write.
     */
    public void saveLoginStatus(boolean isLogin) {
        synchronized (this) {
            // Only a first row whose appkey is "PanDaLive" is deleted. The new row is then written
            // under that same appkey.
            if (store.findFirst(LoginStatus.class) != null && store.findFirst(LoginStatus.class).getAppkey().equals("PanDaLive")) {
                store.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
            }
            final LoginStatus loginStatus = new LoginStatus();
            loginStatus.setAppkey("PanDaLive");
            if (isLogin) {
                loginStatus.setLoginstatus("true");
            } else {
                loginStatus.setLoginstatus("false");
            }
            store.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(loginStatus);
                }
            });

        }
    }

    /**
     * Returns true only for a non-empty token; the "" that MainPresenter2.logout writes, or no
     * stored Session row, counts as logged out.
     */
    public boolean isLoggedIn() {
        Session current = store.findFirst(Session.class);
        // The null check comes before isEmpty, so a Session whose token is null returns false
        // instead of throwing.
        if (current != null && current.getLiveToken() != null && !current.getLiveToken().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Login with an SMS code. A failed response or a transport failure is shown to the view as an
     * error.
     */
    public void loginWithCode(String mobile, String password, String code) {
        Subscription subscription = api
                .loginWithCode(mobile, password, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes loginWithCode emits a LoginBean, like the password
                        // route.
                        handleCodeLoginResult((LoginBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(context.getResources().getString(R.string.http_loading_fail));
                    }

                    public void handleCodeLoginResult(final LoginBean bean) {
                        // String.valueOf turns a missing error message into the text "null"
                        // instead of throwing, unlike the toString calls in the other routes.
                        if (!bean.isSuccess()) {
                            view.showError(String.valueOf(bean.getErrorMessage()));
                            return;
                        }
                        // The new ticket is stored in the Session before the view is notified.
                        //session信息存入数据库
                        if (store.findFirst(Session.class) != null && !"PanDaLive".equals(store.findFirst(Session.class).getLiveUid())) {
                            store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
                        }
                        final Session session = new Session();
                        session.setLiveToken(bean.getResultObject().getTicket());
                        session.setLiveUid("PanDaLive");
                        session.setmPelvadorId(bean.getResultObject().getPelvadorId());
                        session.setName(bean.getResultObject().getName());
                        session.setmRegMobile(bean.getResultObject().getMobile());
                        store.getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(session);
                            }
                        });
                        //用户信息存入数据库
                        if (store.findFirst(ResultObjectBean.class) != null && !bean.getResultObject().getId().equals(store.findFirst(ResultObjectBean.class).getId())) {
                            store.deleteByField(ResultObjectBean.class, "id", store.findFirst(ResultObjectBean.class).getId());
                        }
                        store.getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(bean.getResultObject());
                            }
                        });
                        // As in the password route, the view is told before saveLoginStatus writes
                        // "true".
                        view.showLoginState(bean.getResultObject().getStatus(), true);
                        //保存登录状态
                        saveLoginStatus(true);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Always returns 3000 milliseconds, that is three seconds.
     */
    public long getDelayMillis() {
        return 3000;
    }

    /**
     * Stores the SDK auth key, session and user id as one SDKSession. A stored row for a different
     * uId is deleted first, while a row for the same uId is updated in place. uId must be non-null
     * whenever a row is stored, since equals is called on it.
     */
    private void saveSdkSession(String sdkAuth, String sdkSession, String uId) {
        if (store.findFirst(SDKSession.class) != null && !uId.equals(store.findFirst(SDKSession.class).getUId())) {
            store.deleteByField(SDKSession.class, "uId", store.findFirst(SDKSession.class).getUId());
        }
        final SDKSession session = new SDKSession();
        session.setAutkey(sdkAuth);
        session.setSession(sdkSession);
        session.setUId(uId);
        store.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(session);
            }
        });
    }

    /**
     * Logs in to PelvadorSDK with the stored user's userId and pelvadorPass. Success and failure are
     * only logged. A stored ResultObjectBean must exist, or the call throws NullPointerException.
     */
    public void loginPelvador() {
        // findFirst runs once for each argument. Both calls read the same first user row.
        PelvadorSDK.login(store.findFirst(ResultObjectBean.class).getUserId(), store.findFirst(ResultObjectBean.class).getPelvadorPass(), new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d("dev", "login errort " + errorCode + "=" + errorMessage);
            }

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.d("dev", "login success " + userInfo.user_id);
            }
        });
    }

    /**
     * qq登录
     */
    public void loginByQq(String uid, String token,String type) {
        // The first argument to qqLogin is always null. uid, token and type are passed on in that
        // order.
        Subscription subscription = api
                .qqLogin(null, uid,token,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes qqLogin emits a MessageCodeBean, which carries a
                        // numeric code besides the success flag.
                        handleQqResult((MessageCodeBean)o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("==qq=ERROR",e.toString());
                        // A transport failure shows a fixed message text, not the string resource
                        // used by the password and SMS routes.
                        view.showError("网络连接失败");

                    }


                    public void handleQqResult(final MessageCodeBean bean) {
                        Log.e("==q第三方登录==",bean.toString());
                        // In a successful response the code picks the branch. 201 asks the view
                        // for credentials, passing the unionId and the type as text, so a type of
                        // 2 becomes "2". 200 stores the login. Any other code in a successful
                        // response does nothing.
                        int code = bean.getCode();
                        if (bean.isSuccess()) {
                            Log.e("==qq登录成功跳转==",bean.toString());
                            if (code==201) {
                                view.showCredentials(bean.getResultObject().getUnionId(),String.valueOf(bean.getResultObject().getType()));
                            } else  if(code==200){
                                // The account's login name is saved as the default mobileNumber
                                // preference, which MainPresenter2.logout later resets to "".
                                PreferenceUtil.putDefaultString(context,"mobileNumber",bean.getResultObject().getLoginName());
                                final String token = bean.getResultObject().getTicket();
                                //session信息存入数据库
                                if (store.findFirst(Session.class) != null && !"PanDaLive".equals(store.findFirst(Session.class).getLiveUid())) {
                                    store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
                                }
                                final Session session = new Session();
                                session.setLiveToken(token);
                                session.setLiveUid("PanDaLive");
                                session.setmPelvadorId(bean.getResultObject().getPelvadorId());
                                session.setName(bean.getResultObject().getName());
                                session.setmRegMobile(bean.getResultObject().getMobile());
                                store.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(session);
                                    }
                                });

                                //用户信息存入数据库
                                if (store.findFirst(ResultObjectBean.class) != null && !bean.getResultObject().getId().equals(store.findFirst(ResultObjectBean.class).getId())) {
                                    store.deleteByField(ResultObjectBean.class, "id", store.findFirst(ResultObjectBean.class).getId());
                                }
                                store.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(bean.getResultObject());
                                    }
                                });
                                //保存登录状态
                                saveLoginStatus(true);
                                view.showLoginState(bean.getResultObject().getStatus(),true);
                            }

                        } else {
                            Log.e("==qq登录失败==",bean.toString());
                            view.showError(bean.getErrorMessage().toString());



                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void checkPhone(String token, String unionId, String mobile){
        // Sends the given token, unionId and mobile to checkPhone, with null as the fourth
        // argument.
        final Subscription subscription = api.checkPhone(token,unionId,mobile,null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object result) {
                        // The cast assumes checkPhone emits a MessageCodeBean.
                        handleCheckPhoneResult((MessageCodeBean) result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.log("==判断手机号=",throwable.toString());
                        view.showError("网络连接失败");
                    }

                    public void handleCheckPhoneResult(final MessageCodeBean bean) {
                        int code = bean.getCode();
                        if (bean.isSuccess()) {
                            // Here 200 is tested before 201, the reverse of the QQ handler, but
                            // both handlers map the same codes to the same actions.
                            if (code==200) {


                                // Like the QQ route, a 200 answer saves the login name as the
                                // mobileNumber preference before writing the Session.
                                PreferenceUtil.putDefaultString(context,"mobileNumber",bean.getResultObject().getLoginName());
                                final String token = bean.getResultObject().getTicket();
                                //session信息存入数据库
                                if (store.findFirst(Session.class) != null && !"PanDaLive".equals(store.findFirst(Session.class).getLiveUid())) {
                                    store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
                                }
                                final Session session = new Session();
                                session.setLiveToken(token);
                                session.setLiveUid("PanDaLive");
                                session.setmPelvadorId(bean.getResultObject().getPelvadorId());
                                session.setName(bean.getResultObject().getName());
                                session.setmRegMobile(bean.getResultObject().getMobile());
                                store.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(session);
                                    }
                                });

                                //用户信息存入数据库
                                if (store.findFirst(ResultObjectBean.class) != null && !bean.getResultObject().getId().equals(store.findFirst(ResultObjectBean.class).getId())) {
                                    store.deleteByField(ResultObjectBean.class, "id", store.findFirst(ResultObjectBean.class).getId());
                                }
                                store.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(bean.getResultObject());
                                    }
                                });
                                //保存登录状态
                                saveLoginStatus(true);
                                // The view is notified last, after the Session, user and login
                                // status are all written.
                                view.showLoginState(bean.getResultObject().getStatus(),true);
                            } else if(code==201) {
                                view.showCredentials(bean.getResultObject().getUnionId(),String.valueOf(bean.getResultObject().getType()));
                            }
                        } else {
                            // A failed response must carry an error message, since toString is
                            // called on it.
                            view.showError(bean.getErrorMessage().toString());


                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 第三方登录
     */
    public void loginByThirdParty(String uid, String token,String type) {
        // Same request shape as loginByQq, but sent through thirdPartyLogin. The first argument is
        // again null.
        final Subscription subscription = api.thirdPartyLogin(null,uid,token,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object result) {
                        // The cast assumes thirdPartyLogin emits a MessageCodeBean.
                        handleThirdPartyResult((MessageCodeBean) result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                            view.showError("网络连接失败");


                    }

                    public void handleThirdPartyResult(final MessageCodeBean bean) {
                        int code = bean.getCode();
                        if (bean.isSuccess()) {
                            // 201 means the view must collect credentials and nothing is stored.
                            // 200 stores the login exactly as the QQ route does.
                            if (code==201) {

                                view.showCredentials(bean.getResultObject().getUnionId(),String.valueOf(bean.getResultObject().getType()));
                            } else if (code==200){



                                // The mobileNumber preference is written before any Realm write,
                                // so it is set even if a later step throws.
                                PreferenceUtil.putDefaultString(context,"mobileNumber",bean.getResultObject().getLoginName());
                                final String token = bean.getResultObject().getTicket();
                                //session信息存入数据库
                                if (store.findFirst(Session.class) != null && !"PanDaLive".equals(store.findFirst(Session.class).getLiveUid())) {
                                    store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
                                }
                                final Session session = new Session();
                                session.setLiveToken(token);
                                session.setLiveUid("PanDaLive");
                                session.setmPelvadorId(bean.getResultObject().getPelvadorId());
                                session.setName(bean.getResultObject().getName());
                                session.setmRegMobile(bean.getResultObject().getMobile());
                                store.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(session);
                                    }
                                });

                                //用户信息存入数据库
                                if (store.findFirst(ResultObjectBean.class) != null && !bean.getResultObject().getId().equals(store.findFirst(ResultObjectBean.class).getId())) {
                                    store.deleteByField(ResultObjectBean.class, "id", store.findFirst(ResultObjectBean.class).getId());
                                }
                                store.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(bean.getResultObject());
                                    }
                                });
                                //保存登录状态
                                saveLoginStatus(true);
                                // The view is told last, after saveLoginStatus has written "true".
                                view.showLoginState(bean.getResultObject().getStatus(),true);
                            }
                        } else {

                            view.showError(bean.getErrorMessage().toString());

                        }
                    }
                });
        subscriptions.add(subscription);


    }

}
