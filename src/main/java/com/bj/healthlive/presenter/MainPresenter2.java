/*
 * Presenter behind a SettingsView. It reports login state from the stored LoginStatus and switches
 * a pager among four pages. It logs the user out by overwriting the Session and LoginStatus rows.
 * It also sends default-data, version-check and bindXgAccount requests with the stored token,
 * passing each result to the view on the main thread. Subscriptions are collected so that
 * detachView can cancel any still running.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.SettingsContract;
import com.bj.healthlive.widget.XcViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class MainPresenter2 implements BasePresenter<SettingsContract.SettingsView> {
    private SettingsContract.SettingsView view;
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * api and context are public fields, so any holder of this presenter can read or replace them.
     */
    public HealthApiClient api;
    private RealmManager store;
    public Context context;

    @Inject
    public MainPresenter2(HealthApiClient api, Context context, RealmManager store) {
        this.api = api;
        this.store = store;
        this.context = context;

        // HealthApplication.init receives the store only when an application instance already
        // exists.
        if (HealthApplication.getInstance() != null){
            HealthApplication.init(store);
        }
    }

    public boolean isLoggedIn() {
        boolean isLogin = false;
        // The user counts as logged in only when the first LoginStatus row exists and its status
        // is exactly "true". A missing row, or a status that is null or "", is logged as a read
        // failure. "false" or any other text returns false without a log.
        if (!(store.findFirst(LoginStatus.class) == null) && store.findFirst(LoginStatus.class).getLoginstatus() != null && !store.findFirst(LoginStatus.class).getLoginstatus().equals("")) {
            if (store.findFirst(LoginStatus.class).getLoginstatus().equals("true")) {
                isLogin = true;
            }
        } else {
            Log.e("tag", "getLoginStatus get realm fail");

        }
        return isLogin;
    }


    @Override
    public void attachView(SettingsContract.SettingsView view) {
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
     * Positions 0 to 3 select the page with the same index, without animation because of the false
     * argument. Any other position leaves the pager unchanged.
     */
    public void selectTab(int position, XcViewPager vp_show) {
        if (position == 0) {
            vp_show.setCurrentItem(0, false);
        }
        if (position == 1) {

            vp_show.setCurrentItem(1, false);
        }
        if (position == 2) {

            vp_show.setCurrentItem(2, false);
        }
        if (position == 3) {

            vp_show.setCurrentItem(3, false);
        }
    }

    public ResultObjectBean getUserInfo() {
        return store.findFirst(ResultObjectBean.class);
    }

    /**
     * Clears the mobileNumber preference, then writes a Session with empty fields and a
     * LoginStatus of "false", so that both isLoggedIn checks report logged out.
     */
    public void logout() {
        PreferenceUtil.putDefaultString(context,"mobileNumber","");
        //session信息存入数据库
        if (store.findFirst(Session.class) != null && !"PanDaLive".equals(store.findFirst(Session.class).getLiveUid())) {
            store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
        }
        final Session session = new Session();
        // The token is "" rather than null; LoginPresenter.isLoggedIn counts that as logged out.
        // This class's isLoggedIn reads LoginStatus instead.
        session.setLiveToken("");
        session.setLiveUid("");
        session.setmPelvadorId("");
        session.setName("");
        session.setmRegMobile("");
        store.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(session);
            }
        });
        if (store.findFirst(LoginStatus.class) != null && store.findFirst(LoginStatus.class).getAppkey().equals("PanDaLive")) {
            store.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
        }
        final LoginStatus loginStatus = new LoginStatus();
        loginStatus.setAppkey("PanDaLive");
        // "false" is stored instead of deleting the row, so isLoggedIn above finds a row and
        // returns false without logging a read failure.
        loginStatus.setLoginstatus("false");
        store.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(loginStatus);
            }
        });

    }

    /**
     * Writes a placeholder Session with an empty token and liveUid "PanDaLive" only when no
     * Session is stored. The request methods below, which call getLiveToken on the first Session,
     * then find a row.
     */
    public void ensureSession() {
        if (store.findFirst(Session.class) == null) {
            //session信息存入数据库
            if (store.findFirst(Session.class) != null && !"PanDaLive".equals(store.findFirst(Session.class).getLiveUid())) {
                store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
            }
            final Session session = new Session();
            session.setLiveToken("");
            session.setLiveUid("PanDaLive");
            store.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(session);
                }
            });
        }
    }

    public void loadDefaultData() {
        // The token is read from the stored Session at call time, so a Session row must exist.
        // ensureSession can provide one.
        final Subscription subscription = api.getDefaultData(store.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleDefault((DefaultBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, leaving the view as it was. The same holds for
                    // checkVersion and updateProfile.
                    @Override
                    public void onError(Throwable e) {

                    }


                    public void handleDefault(DefaultBean bean) {
                       view.showDefault(bean);
                        }

                });
        subscriptions.add(subscription);

    }

    public void checkVersion(int type, String phoneType) {
        // type and phoneType are passed on unchanged after the current token. The result is cast
        // to VersionUpdateBean.
        final Subscription subscription = api.checkVersion(store.findFirst(Session.class).getLiveToken(), type, phoneType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleVersion((VersionUpdateBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    public void handleVersion(VersionUpdateBean bean) {

                       view.showVersionUpdate(bean);
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Uses deleteByField to remove the first stored Session by its liveUid and the first
     * ResultObjectBean by its id. Each step is skipped when no row of that type is stored.
     */
    public void syncUserIds() {
        if (store.findFirst(Session.class) != null) {
            store.deleteByField(Session.class, "liveUid", store.findFirst(Session.class).getLiveUid());
        }
        if (store.findFirst(ResultObjectBean.class) != null) {
            store.deleteByField(ResultObjectBean.class, "id", store.findFirst(ResultObjectBean.class).getId());
        }


    }

    public void updateProfile(String regCode) {
        // Sends regCode with the current token to bindXgAccount. The DefaultBean result goes to
        // showDefaultError, not showDefault.
        final Subscription subscription = api.bindXgAccount(regCode,store.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleProfile((DefaultBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleProfile(DefaultBean bean) {
                       view.showDefaultError(bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
