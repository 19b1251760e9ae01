/*
 * Manages the "mine" screen's account state: it reads and clears locally stored login records in
 * Realm and runs device unbind, logout and version check requests. Login data lives in Realm as
 * Session, ResultObjectBean and LoginStatus rows, and the token is cached in liveToken, with
 * currentLiveToken refreshing it from the current Session. Logout calls the server, then clears
 * the local Session and search history and posts a "loginout" event, whether the server call
 * succeeds or fails. Network results come back on the main thread to VersionUpdateView, and
 * detachView cancels pending requests.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.PhysicianHistorySearchBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.view.VersionUpdateView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MinePresenter2 implements BasePresenter<VersionUpdateView> {

    private final HealthApiClient api;
    private final Context context;
    private VersionUpdateView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private RealmManager realm;
    private String liveToken;

    @Inject
    public MinePresenter2(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
        // The token is read here and again before each logout or version request. It is null when
        // no Session is stored.
        if (this.realm.findFirst(Session.class) != null) {
            liveToken = this.realm.findFirst(Session.class).getLiveToken();
        }

    }

    public ResultObjectBean loadResultObject() {
        return this.realm.findFirst(ResultObjectBean.class);

    }

    /**
     * Returns the cached token, which reflects the Session as of construction or the last
     * currentLiveToken call.
     */
    public String getLiveToken() {
        return this.liveToken;

    }

    /**
     * Re-reads the Session and overwrites the cached token, so a login made after construction is
     * picked up; it yields null when no Session exists.
     */
    private String currentLiveToken() {
        Session session = this.realm.findFirst(Session.class);
        liveToken = session != null ? session.getLiveToken() : null;
        return liveToken;
    }

    public Session getSession() {
        return this.realm.findFirst(Session.class);

    }

    /**
     * Returns 103 and deletes nothing when there is no ResultObjectBean or its id is null or "".
     * Otherwise it deletes that record by id, deletes the Session whose mRegMobile matches the
     * first Session, then deletes any remaining Sessions, and returns 0.
     */
    public int checkLoginId() {
        int rlt = 0;
        if (this.realm.findFirst(ResultObjectBean.class) != null && this.realm.findFirst(ResultObjectBean.class).getId() != null && !this.realm.findFirst(ResultObjectBean.class).getId().equals("")) {
            this.realm.deleteByField(ResultObjectBean.class, "id", this.realm.findFirst(ResultObjectBean.class).getId());
            if (this.realm.findFirst(Session.class) != null) {
                this.realm.deleteByField(Session.class, "mRegMobile", this.realm.findFirst(Session.class).getmRegMobile());

            }
            if (this.realm.findFirst(Session.class) != null) {
                this.realm.deleteAll(Session.class);

            }
        } else {
            rlt = 103;
        }
        return rlt;
    }

    public int setLoggedOut() {
        // Removes the existing LoginStatus row for the fixed appkey before writing, so only one
        // row for that key remains.
        if (this.realm.findFirst(LoginStatus.class) != null && this.realm.findFirst(LoginStatus.class).getAppkey().equals("PanDaLive")) {
            this.realm.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
        }

        final LoginStatus loginStatus = new LoginStatus();
        loginStatus.setAppkey("PanDaLive");
        loginStatus.setLoginstatus("false");
        // copyToRealmOrUpdate must run inside a write transaction, which executeTransaction
        // supplies; the method always returns 0.
        this.realm.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(loginStatus);
            }
        });
        return 0;
    }

    public boolean isLoggedIn() {
        boolean flag = false;
        // A missing row or a null or empty status is logged and treated as logged out.
        if (this.realm.findFirst(LoginStatus.class) != null && this.realm.findFirst(LoginStatus.class).getLoginstatus() != null && !this.realm.findFirst(LoginStatus.class).getLoginstatus().equals("")) {
            // Only the exact string "true" counts; "false", "TRUE" or any other value yields
            // false.
            flag = this.realm.findFirst(LoginStatus.class).getLoginstatus().equals("true");

        } else {
            Log.e("tag", "get realm fail");
        }
        return flag;
    }

    public void logResultObjects() {
        Iterator iterator = this.realm.findAll(ResultObjectBean.class).iterator();
        while (iterator.hasNext()) {
            Log.e("tag", "str:" + ((ResultObjectBean) iterator.next()).toString());
        }
    }

    @Override
    public void attachView(VersionUpdateView view) {
        this.view = view;
    }

    /**
     * The view is cleared before the entries are walked, and unsubscribe() is called only on entries whose
     * isUnsubscribed() is false.
     */
    @Override
    public void detachView() {
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Returns "" rather than null when no record or no id is stored, so callers can compare
     * strings directly.
     */
    public String getUserId() {
        ResultObjectBean bean = realm.findFirst(ResultObjectBean.class);
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            return bean.getId();
        }
        return "";
    }

    /**
     * Despite the name, this sends xgDeviceId to the account-unbind endpoint with the Session
     * token read now; a reply goes to showDefaultError and failures are dropped.
     */
    public void submitUserInfo(String xgDeviceId) {

        rx.Subscription subscription = api.unbindXgAccount(xgDeviceId,
                realm.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((DefaultBean) data);
                    }

                    public void handleResult(DefaultBean data) {
                        view.showDefaultError(data);
                    }

                });
        subscriptions.add(subscription);

    }

    public void logoutUser() {

        // currentLiveToken() is evaluated before the request is built, so the server receives the
        // token of the Session stored now.
        rx.Subscription subscription = api.getDefaultData(currentLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call is turned into a DefaultBean with error message "onError"
                        // so that the local logout below still runs.
                        DefaultBean data = new DefaultBean();
                        data.setSuccess(true);
                        data.setErrorMessage("onError");
                        handleLogoutResult(data);
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((DefaultBean) data);
                    }

                    public void handleResult(DefaultBean data) {
                        handleLogoutResult(data);
                    }

                });
        subscriptions.add(subscription);

    }

    private void handleLogoutResult(DefaultBean data) {
        // The success flag is forced to true for every reply, so the view always handles logout as
        // successful, even on a server failure.
        data.setSuccess(true);
        view.showDefault(data);
        // Local data is cleared and "loginout" posted only when a Session exists; calling logout
        // twice posts the event once.
        if (realm.findFirst(Session.class) != null) {
            realm.deleteAll(Session.class);
            if (realm.findFirst(PhysicianHistorySearchBean.class) != null) {
                realm.deleteAll(PhysicianHistorySearchBean.class);
            }
            MainThreadBus.getInstance().post("loginout", "0");
        }
    }

    /**
     * Uses the token of the Session stored at call time. Errors are ignored, and the view hears only of a
     * successful response.
     */
    public void checkVersionUpdate(int versionCode, String channel) {

        rx.Subscription subscription = api.checkVersionUpdate(currentLiveToken(), versionCode, channel)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((VersionUpdateBean) data);


                    }

                    public void handleResult(VersionUpdateBean data) {
                        view.showVersionUpdate(data);
                    }

                });
        subscriptions.add(subscription);

    }
}
