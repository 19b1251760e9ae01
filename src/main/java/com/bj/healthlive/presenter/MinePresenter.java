/*
 * Backs the "my home" screen: the login flag stored in Realm, a local logout, a token check, home
 * info, anchor state and an unread-message count. Each request subscribes on the main thread,
 * casts the response and passes it to the MyHomeView, and detachView cancels the collected
 * subscriptions. Token handling differs by method. The constructor caches the Session token,
 * loadMyHome refreshes that cache, loadMyHomeInfo uses it as is, and checkToken,
 * requestAnchorState and loadMessageCount read the Session on each call.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.login.CheckTokenBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.MyHomeView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的主页Presenter/Controller
 */

@AppScope
public class MinePresenter implements BasePresenter<MyHomeView> {
    private HealthApiClient api;
    private Context context;
    private MyHomeView view;
    private RealmManager realm;
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Set in the constructor and replaced only by loadMyHome. getLiveToken and loadMyHomeInfo read
     * this copy.
     */
    private String liveToken;

    @Inject
    public MinePresenter(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
        // A Session must be stored before this presenter is built, because the query result is
        // dereferenced directly.
        liveToken = this.realm.findFirst(Session.class).getLiveToken();
    }

    /**
     * Returns the cached copy, which can be older than the stored Session until loadMyHome runs
     * again.
     */
    public String getLiveToken() {
        return liveToken;
    }

    /**
     * Returns true only when the first LoginStatus has the status string "true". A missing record
     * or a null or empty status logs and returns false. Any other string, such as "false", returns
     * false without logging.
     */
    public boolean isLoggedIn() {
        boolean isLoginned = false;
        if (realm.findFirst(LoginStatus.class) != null &&
                realm.findFirst(LoginStatus.class).getLoginstatus() != null &&
                !realm.findFirst(LoginStatus.class).getLoginstatus().equals("")) {
            isLoginned = realm.findFirst(LoginStatus.class).getLoginstatus().equals("true");
        } else {
            Log.e("tag", "get realm fail");
        }
        return isLoginned;
    }

    /**
     * Marks the user as logged out by replacing the first LoginStatus under "PanDaLive" with
     * status "false". No server call is made and the Session is not deleted. Returns 0 on every
     * path.
     */
    public int logout() {
        if (realm != null) {
            if (realm.findFirst(LoginStatus.class) != null && realm.findFirst(LoginStatus.class).getAppkey().equals("PanDaLive")) {
                realm.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
            }
            final LoginStatus loginStatus = new LoginStatus();
            loginStatus.setAppkey("PanDaLive");
            loginStatus.setLoginstatus("false");
            // The write runs in a Realm transaction, as Realm requires. copyToRealmOrUpdate
            // inserts the record or updates an existing one.
            realm.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(loginStatus);
                }
            });
        }
        return 0;
    }

    public ResultObjectBean getResultObject() {
        return realm.findFirst(ResultObjectBean.class);
    }

    @Override
    public void attachView(MyHomeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 重新读取token后获取我的主页信息
     */
    public void loadMyHome() {
        // Re-reading the Session picks up a token stored after construction. The refreshed value
        // is also what getLiveToken and loadMyHomeInfo use afterwards.
        liveToken = realm.findFirst(Session.class).getLiveToken();
        LogUtils.d("getMyHomeInfo!!!!!");
        Subscription subscription = api.getMyHome(liveToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    // Errors are ignored, so the view gets no callback on failure.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((MyHomeBean) response);
                    }

                    public void onSuccess(MyHomeBean bean) {
                        // Passed on without a success check.
                        view.showMyHome(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 校验当前token
     */
    public void checkToken() {
        // Read fresh for this call only. The liveToken field is not updated.
        String token = realm.findFirst(Session.class).getLiveToken();
        LogUtils.d("checkToken!!!!!");
        Subscription subscription = api.checkToken(token).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object checkTokenBean) {
                        onSuccess((CheckTokenBean) checkTokenBean);
                    }

                    public void onSuccess(CheckTokenBean bean) {
                        // The view decides from the bean whether the token is still valid.
                        view.showTokenCheck(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 用已保存的token获取我的主页信息
     */
    public void loadMyHomeInfo() {
        LogUtils.d("getMyHomeInfo!!!!!");
        // Uses the cached token without re-reading the Session, unlike loadMyHome.
        Subscription subscription = api.getMyHome(liveToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.d("onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((MyHomeBean) response);
                    }

                    public void onSuccess(MyHomeBean bean) {
                        view.showMyHome(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 出错时向界面返回一个失败的结果；该订阅加入列表
     */
    public void requestAnchorState() {
        // The token is read from the Session at call time.
        Subscription subscription = api.getAppointments(realm.findFirst(Session.class).getLiveToken()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error is reported as a bean with success false. The view
                        // therefore always gets a showAnchorState call.
                        AddCommentBean.Appybean bean = new AddCommentBean.Appybean();
                        bean.setSuccess(false);
                        view.showAnchorState(bean);
                    }

                    @Override
                    public void onNext(Object s) {
                        onSuccess((AddCommentBean.Appybean) s);
                    }

                    public void onSuccess(AddCommentBean.Appybean bean) {
                        view.showAnchorState(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadMessageCount() {
        // Calls getMessageCount with the current token. As in requestAnchorState, the subscription is
        // kept, so detachView cancels it.
        Subscription subscription = api.getMessageCount(realm.findFirst(Session.class).getLiveToken()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored. Unlike requestAnchorState, the view gets no callback on
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object defaultBean) {
                        onSuccess((DefaultBean) defaultBean);
                    }

                    public void onSuccess(DefaultBean bean) {
                        // The server's bean reaches showDefault unchanged.
                        view.showDefault(bean);
                    }
                });
        subscriptions.add(subscription);
    }

}
