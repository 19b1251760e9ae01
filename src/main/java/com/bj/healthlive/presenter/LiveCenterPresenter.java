/*
 * Serves a personal-center screen. It loads watch history, followed anchors, the user's classes,
 * class details and a message count; it also clears history, and checks the token before opening
 * either the messages page or the register page. Each request reads the live token from the stored
 * Session at call time, observes on the main thread and hands its result to the attached
 * MyCollectionView, so attachView must come first and a Session must exist. clearLoginStatus works
 * only on the local store, rewriting the login-status record with the value "false".
 */
package com.bj.healthlive.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.MyCollectionView;
import com.bj.healthlive.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;

@AppScope
public class LiveCenterPresenter implements BasePresenter<MyCollectionView> {
    private Context context;
    private com.bj.healthlive.presenter.view.MyCollectionView view;
    private HealthApiClient apiService;
    private RealmManager dataStore;
    /**
     * Every load method adds its subscription here, and detachView empties the list after
     * cancelling them.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    @Inject
    public LiveCenterPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(MyCollectionView view) {
        this.view = view;
    }

    /**
     * The view is cleared before the handles are walked. Only entries whose isUnsubscribed() returns false get
     * unsubscribe(). The list is then emptied.
     */
    @Override
    public void detachView() {
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }

    /*浏览记录*/
    public void loadWatchHistory() {
        // Errors show e.toString() on the view.
        rx.Subscription subscription = apiService.getWatchLiveHistory(dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<WatchLiveHistoryBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.toString());
                    }

                    @Override
                    public void onNext(WatchLiveHistoryBean data) {
                        handleWatchHistory(data);
                    }
                });
        subscriptions.add(subscription);
    }

    /*浏览记录*/
    private void handleWatchHistory(WatchLiveHistoryBean data) {
        // A failed response goes to removeWatchHistory instead of an error message.
        if (data.isSuccess()) {
            view.showWatchHistory(data);
        } else {
            view.removeWatchHistory(data);
        }

    }

    /**
     * 清除历史session
     */
    public int clearLoginStatus() {
        // With no store, nothing happens.
        if (null != dataStore) {
            if (null != dataStore.findFirst(LoginStatus.class)) {
                // The existing record is deleted only when the first LoginStatus carries the fixed
                // appkey. findFirst is called twice along this path.
                if (dataStore.findFirst(LoginStatus.class).getAppkey().equals("PanDaLive")) {
                    dataStore.deleteByField(LoginStatus.class, "appkey", "PanDaLive");
                }
            }
            // A fresh record with the same appkey and loginstatus "false" is then written. The
            // earlier delete and this write are separate store operations.
            LoginStatus loginStatus = new LoginStatus();
            loginStatus.setAppkey("PanDaLive");
            loginStatus.setLoginstatus("false");
            // executeTransaction runs the block on the calling thread and commits when it returns.
            // If the block throws, the transaction is cancelled.
            dataStore.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(loginStatus);
                }
            });
        }

        // Returns 0 on every path, including the one with no store.
        return 0;
    }

    /*我关注的主播*/
    public void loadAttentionAnchor(int page, String type) {
        // The page number is sent as a string, e.g. 2 becomes "2". Errors are logged, and the
        // view is shown no network.
        rx.Subscription subscription = apiService.getMyAttentionAnchors(page + "", type, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<MyAttentionAnchor>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("===关注的主播异常", e.toString());
                        view.showNoNetwork();
                    }

                    @Override
                    public void onNext(MyAttentionAnchor data) {
                        handleAttentionAnchor(data);
                    }
                });
        subscriptions.add(subscription);
    }

    /*我关注的主播*/
    private void handleAttentionAnchor(MyAttentionAnchor data) {
        // A failed response shows the same no-network state as a transport error.
        if (data.isSuccess()) {
            view.showAttentionAnchor(data);
        } else {
            view.showNoNetwork();
        }
    }

    /*我的课程*/
    public void loadMyClasses() {
        // Asks for a fixed page size of 5. Errors are shown on the view as no network on
        // failure.
        rx.Subscription subscription = apiService.getMyClassesByPageSize(dataStore.findFirst(Session.class).getLiveToken(),
                5)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<MyClassBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNoNetwork();
                    }

                    @Override
                    public void onNext(MyClassBean data) {
                        handleMyClasses(data);
                    }
                });
        subscriptions.add(subscription);
    }

    /*我的课程*/
    private void handleMyClasses(MyClassBean data) {
        // A successful result goes to both showMyClass and removeMyClass, in that order.
        if (data.isSuccess()) {
            view.showMyClass(data);
            view.removeMyClass(data);
        } else {
            view.showNoNetwork();
        }
    }

    /*清除记录*/
    public void cleanHistory() {
        // The response body is never inspected. Any onNext clears the list on the view.
        rx.Subscription subscription = apiService.clearHistory(dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean.CleanHistory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.toString());
                    }

                    @Override
                    public void onNext(AddCommentBean.CleanHistory data) {
                        handleCleanHistory(data);
                    }
                });
        subscriptions.add(subscription);
    }

    /*清除记录*/
    private void handleCleanHistory(AddCommentBean.CleanHistory data) {
        view.clearMyList();
    }

    /*课程详情*/
    public void loadClassDetails(String courseId) {
        // The whole bean goes to showClassInfo with no success check. Errors show e.toString().
        rx.Subscription subscription = apiService.getClassDetails(courseId, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ClassDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.toString());
                    }

                    @Override
                    public void onNext(ClassDetailsBean data) {
                        handleClassDetails(data);
                    }
                });
        subscriptions.add(subscription);
    }

    /*课程详情*/
    private void handleClassDetails(ClassDetailsBean data) {
        view.showClassInfo(data);
    }

    public void loadDefaultData() {
        // Requests getMessageCount. The response goes to showDefault without a success check, and
        // errors are dropped.
        rx.Subscription subscription = apiService.getMessageCount(dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<DefaultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultBean data) {
                        handleDefaultData(data);
                    }
                });
        subscriptions.add(subscription);
    }

    private void handleDefaultData(DefaultBean data) {
        view.showDefault(data);
    }

    /**
     * verifyToken decides where to go: a successful response opens the messages page, and any
     * other response opens the register page. The activity is captured by the subscriber and used
     * only after the response arrives.
     */
    public void loadFocusUpdate(Activity activity) {
        String liveToken = dataStore.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = apiService.verifyToken(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.toString());
                    }

                    @Override
                    public void onNext(UpdateFocusBean data) {
                        handleFocusUpdate(data);
                    }

                    private void handleFocusUpdate(UpdateFocusBean data) {
                        if (data.isSuccess()) {
                            ActivityNavigator.openMyMsg(activity);
                        } else {
                            ActivityNavigator.openResister(activity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
