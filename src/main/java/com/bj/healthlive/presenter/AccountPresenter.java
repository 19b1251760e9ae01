/*
 * Runs account operations for a UserInfoView: SMS codes, code checks, mobile change and binding,
 * password change, logout, and loading home and binding info. Each network method subscribes to a
 * HealthApiClient call with delivery on the Android main thread, casts the single response to a
 * bean type and hands it to the view. Every subscription is added to a shared list that detachView
 * cancels. Local state lives in Realm through RealmManager: a LoginStatus record under appkey
 * "PanDaLive", the stored ResultObjectBean and the Session. The callbacks call the view directly,
 * so attachView must run before any response arrives.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.MessageCodeBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.BindingInfoBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.view.UserInfoView;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 账户管理Presenter/Controller
 */

@ActivityScope
public class AccountPresenter implements BasePresenter<UserInfoView> {
    /**
     * Every remote request in this presenter goes through this client.
     */
    private final HealthApiClient api;
    /**
     * Used only to show toasts.
     */
    private final Context context;
    /**
     * Null before attachView and after detachView. The callbacks dereference it without a check.
     */
    private UserInfoView view;
    private RealmManager realm;
    /**
     * Each request appends its subscription here, and finished ones are not removed. detachView
     * walks the whole list.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Kept as a field so that the anonymous transaction in saveMobile can reach the record it
     * writes back.
     */
    private ResultObjectBean resultBean;
    /**
     * Read once in the constructor and never refreshed, so a Session stored later is not seen
     * here. It stays null if no Session existed, and that null is passed to the API calls as is.
     */
    private String liveToken;

    @Inject
    public AccountPresenter(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
        // Only reads the token when a Session record exists, which avoids dereferencing a null
        // query result.
        if (realm.findFirst(Session.class) != null) {
            liveToken = this.realm.findFirst(Session.class).getLiveToken();
        }
    }

    @Override
    public void attachView(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared first. Unsubscribing then stops further RxJava callbacks, which
        // would otherwise call methods on the now-null view.
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Replaces the stored login flag with the string "false" under appkey "PanDaLive". No server
     * call is made and the Session is left in place. Returns 0 on every path.
     */
    public int clearLoginStatus() {
        // Only the first LoginStatus record is checked. Its row is deleted only when its appkey is
        // "PanDaLive", so a first record with another appkey stays.
        if (realm.findFirst(LoginStatus.class) != null && realm.findFirst(LoginStatus.class).getAppkey().equals("PanDaLive")) {
            realm.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
        }
        final LoginStatus loginStatus = new LoginStatus();
        loginStatus.setAppkey("PanDaLive");
        loginStatus.setLoginstatus("false");
        // The new record is written inside a Realm transaction, as Realm requires for writes.
        // copyToRealmOrUpdate inserts the record or updates an existing one.
        realm.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(loginStatus);
            }
        });
        return 0;
    }

    /**
     * 从Realm中取出ResultObjectBean
     */
    public ResultObjectBean getResultObject() {
        // Returns null when no record has been stored.
        return realm.findFirst(ResultObjectBean.class);
    }

    /**
     * Sets the mobile on the first stored ResultObjectBean and writes it back. A stored record
     * must exist, because the query result is dereferenced at once.
     */
    public void saveMobile(String mobile) {
        resultBean = realm.findFirst(ResultObjectBean.class);
        resultBean.setMobile(mobile);
        // resultBean comes from the same query just above. The branch removes the first record
        // only when the two reads return different ids.
        if (realm.findFirst(ResultObjectBean.class) != null && !resultBean.getId().equals(realm.findFirst(ResultObjectBean.class).getId())) {
            realm.deleteByField(ResultObjectBean.class, "id", realm.findFirst(ResultObjectBean.class).getId());
        }
        realm.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(resultBean);
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void sendSmsCode(String verifyCodeType, String mobile) {
        // The response is cast to AnchorDeskSmsCodeBean. On failure a toast is shown.
        Subscription subscription = api.getAnchorVerifyCode(liveToken, verifyCodeType, mobile).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(context, "网络请求失败");
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((AnchorDeskSmsCodeBean) response);
                    }

                    public void onSuccess(AnchorDeskSmsCodeBean bean) {
                        // The bean is passed on without checking a success flag, so the view must
                        // read the outcome from it.
                        view.showSmsCode(bean);
                    }
                });
        // Stored so that detachView can cancel the request if the screen goes away first.
        subscriptions.add(subscription);
    }

    /**
     * 验证短信验证码
     */
    public void verifyCode(String mobile, String code, String verifyCodeType) {
        // The client receives token, mobile, code and type, in an order that differs from this
        // method's parameters.
        Subscription subscription = api.submitAnchorVerify(liveToken, mobile, code, verifyCodeType).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are swallowed. The view gets no callback, so a failed request leaves
                    // the screen waiting.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((AnchorDeskSmsCodeBean) response);
                    }

                    public void onSuccess(AnchorDeskSmsCodeBean bean) {
                        // Every response, whether accepted or not, goes to showSmsError. The view
                        // decides from the bean's contents.
                        view.showSmsError(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Logout is a server call with the cached token, followed by local cleanup only when a
        // response arrives.
        Subscription subscription = api.getDefaultData(liveToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On a network error nothing is cleaned up, and the Session stays stored.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((DefaultBean) response);
                    }

                    public void onSuccess(DefaultBean bean) {
                        // The view gets the bean first. Local cleanup below runs whatever the
                        // bean's success flag says.
                        view.showDefaultError(bean);
                        // All Session rows are deleted, and "loginout" with value "0" is posted on
                        // the main-thread bus only if a Session existed. The cached liveToken
                        // field keeps its old value.
                        if (realm.findFirst(Session.class) != null) {
                            realm.deleteAll(Session.class);
                            MainThreadBus.getInstance().post("loginout", "0");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void changeMobile(String mobile, String enType, String code, String data) {
        // Sends the new mobile with its verification code. The result goes to showSmsSent, and
        // errors show a toast.
        Subscription subscription = api.submitAnchorVerifyFull(liveToken, mobile, enType, code, data).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(context, "网络请求失败");
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((AnchorDeskSmsCodeBean) response);
                    }

                    public void onSuccess(AnchorDeskSmsCodeBean bean) {
                        view.showSmsSent(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * All three passwords are sent as given. No local check compares newPassword with
     * confirmPassword.
     */
    public void changePassword(String password, String newPassword, String confirmPassword) {
        Subscription subscription = api.submitAnchorAction(liveToken, password, newPassword, confirmPassword).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(context, "网络请求失败");
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((DefaultBean) response);
                    }

                    public void onSuccess(DefaultBean bean) {
                        // The server's bean goes to showDefault unchanged, so failures reported by
                        // the server reach the view the same way as success.
                        view.showDefault(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 获取我的主页信息
     */
    public void loadMyHome() {
        // Uses the token cached at construction.
        Subscription subscription = api.getMyHome(liveToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure gives the same "invalid" signal as a server-reported
                        // failure below, so the view cannot tell them apart.
                        view.showError("invalid");
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((MyHomeBean) response);
                    }

                    public void onSuccess(MyHomeBean bean) {
                        // Only a bean whose success flag is set reaches showMyHome.
                        if (bean.isSuccess()) {
                            view.showMyHome(bean);
                        } else {
                            view.showError("invalid");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 获取用户的绑定信息
     */
    public void loadBindingInfo() {
        Subscription subscription = api.getBindingInfo(liveToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    // Errors are ignored, and showBindingInfo is not called.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((BindingInfoBean) response);
                    }

                    public void onSuccess(BindingInfoBean bean) {
                        view.showBindingInfo(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    public void updateFocus(int type, String openId) {
        // The int type is turned into a decimal string by concatenation, so 2 becomes "2". Here
        // the token is the last argument to unbindThirdParty.
        Subscription subscription = api.unbindThirdParty("" + type, openId, liveToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((UpdateFocusBean) response);
                    }

                    public void onSuccess(UpdateFocusBean bean) {
                        // The response goes to showFocusUpdate without a success check.
                        view.showFocusUpdate(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 绑定手机号
     */
    public void bindMobile(String mobile, String authType, String openId, String unionId) {
        // Sent without the live token. The identity comes from mobile, authType, openId and
        // unionId.
        Subscription subscription = api.getMessageCodeByAccessToken(mobile, authType, openId, unionId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored, and the user gets no feedback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((MessageCodeBean) response);
                    }

                    public void onSuccess(MessageCodeBean bean) {
                        int code = bean.getCode();
                        // On success, code 201 or 203 passes the result object to showResult, and
                        // 204 shows an "already bound" toast. Any other code, for example 202,
                        // does nothing. When success is false, the server's error message is
                        // toasted.
                        if (bean.isSuccess()) {
                            if (code == 201) {
                                view.showResult(bean.getResultObject());
                            } else if (code == 203) {
                                view.showResult(bean.getResultObject());
                            } else if (code == 204) {
                                ToastUtils.show(context, "该信息已绑定其他手机号");
                            }
                        } else {
                            ToastUtils.show(context, bean.getErrorMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 验证手机号
     */
    public void verifyMobile(String confirm_password, String password, String mobile, String verify_code) {
        // The client receives verify_code, confirm_password, password, mobile, an order that
        // differs from this method's parameters. No token is sent.
        Subscription subscription = api.getMessageCodeByOpenId(verify_code, confirm_password,
                password, mobile).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((MessageCodeBean) response);
                    }

                    public void onSuccess(MessageCodeBean bean) {
                        int code = bean.getCode();
                        // Codes are handled exactly as in bindMobile: 201 and 203 show the result,
                        // 204 toasts, other success codes do nothing, and failure toasts the
                        // server message.
                        if (bean.isSuccess()) {
                            if (code == 201) {
                                view.showResult(bean.getResultObject());
                            } else if (code == 203) {
                                view.showResult(bean.getResultObject());
                            } else if (code == 204) {
                                ToastUtils.show(context, "该信息已绑定其他手机号");
                            }
                        } else {
                            ToastUtils.show(context, bean.getErrorMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 重新绑定手机号
     */
    public void rebindMobile(String mobile, String authType, String openId, String unionId) {
        // unionId goes first in the client call, ahead of mobile, authType and openId.
        Subscription subscription = api.getMessageCodeByUid(unionId, mobile, authType, openId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and the view gets no callback.
                        Log.e("===绑定失败", e.toString());
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((MessageCodeBean) response);
                    }

                    public void onSuccess(MessageCodeBean bean) {
                        int code = bean.getCode();
                        // Codes are handled as in bindMobile: 201 or 203 show the result, 204
                        // toasts, and failure toasts the server's error message.
                        if (bean.isSuccess()) {
                            if (code == 201) {
                                view.showResult(bean.getResultObject());
                            } else if (code == 203) {
                                view.showResult(bean.getResultObject());
                            } else if (code == 204) {
                                ToastUtils.show(context, "该信息已绑定其他手机号");
                            }
                        } else {
                            ToastUtils.show(context, bean.getErrorMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
