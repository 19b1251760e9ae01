/*
 * Backs a class-detail screen. loadClassDetails first fires a play-history request with the value
 * "2", then requests the course details and shows either the result object or the response code
 * through the attached view. Both requests read the live token from the stored Session, and their
 * subscriptions are kept so detachView can unsubscribe them. detachView also calls destory on
 * watchLive when that field is set.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ClassDetailView;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.WatchParams;
import com.pelvador.business_support.WatchLive;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LiveRoomPresenter implements BasePresenter<ClassDetailView> {
    private HealthApiClient dataManager;
    private ClassDetailView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private Context context;
    private RealmManager sessionStore;

    /**
     * Exposes the store so callers can read other stored objects through the same instance.
     */
    public RealmManager getSessionStore() {
        return sessionStore;
    }

    public boolean isFinished = false;
    private WatchLive watchLive;
    private RequestCodes cacheHelper;
    private WatchParams watermarkHelper;

    @Inject
    public LiveRoomPresenter(HealthApiClient dataManager, Context context, RealmManager sessionStore) {
        this.dataManager = dataManager;
        this.context = context;
        this.sessionStore = sessionStore;
    }

    @Override
    public void attachView(ClassDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (rx.Subscription subscription : this.subscriptions) {
            if (!subscription.isUnsubscribed())
                subscription.unsubscribe();
        }
        if (watchLive != null)
            watchLive.destory();
    }

    /**
     * Looks up the first stored ResultObjectBean on each call; nothing is cached in the presenter.
     */
    public ResultObjectBean getResultObject() {
        return sessionStore.findFirst(ResultObjectBean.class);
    }
    /**
     * 获取课程详情
     */
    public void loadClassDetails(String courseId) {
        // The history request is subscribed first, but neither request waits for the other, so
        // their responses may arrive in either order.
        savePlayHistory(courseId);
        rx.Subscription subscription = dataManager.getCourseDetails(courseId, sessionStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber(){
                    @Override
                    public void onNext(Object o) {
                        onClassDetails((ClassDetailsBean) o);
                    }

                    public void onClassDetails(ClassDetailsBean classDetailsBean) {
                        LogUtils.info("info", getClass().getSimpleName()+"#"+"ClassDetailsBean classDetailsBean....................................");
                        if (classDetailsBean.isSuccess()){
                            view.showClassDetail(classDetailsBean.getResultObject());
                        }else{
                            // A failed response gives showError its code converted with toString,
                            // not an error message.
                            view.showError(classDetailsBean.getCode().toString());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Transport errors are dropped, so the view gets neither details nor an error.
                    @Override
                    public void onError(Throwable e) {

                    }

                });

        subscriptions.add(subscription);
    }

    /**
     * Only a successful response is logged. Failure responses and transport errors are ignored,
     * and the subscription is kept for detachView.
     */
    public void savePlayHistory(final String courseId) {
        String live_token = sessionStore.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = dataManager.addPlayHistory(courseId, live_token, "2")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onAddPlayHistory((AddPlayHistory) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void onAddPlayHistory(AddPlayHistory history) {
                        if (history.isSuccess()) {
                            LogUtils.info("info", "===保存播放课程===" + history.getResultObject());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                });

        subscriptions.add(subscription);
    }
}
