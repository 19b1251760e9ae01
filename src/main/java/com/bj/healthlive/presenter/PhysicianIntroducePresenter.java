/*
 * Loads a physician's introduction for the home page and exposes the stored login result.
 * loadPhysicianIntroduce reads the token from the first stored Session, calls
 * getPhysicianIntroduce on the main thread, and sends the view one showIntroduce callback for both
 * success and failure. detachView drops the view and cancels every recorded request that is still
 * active.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.physician.PhysicianIntroduceBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.IntroduceView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 医生主页：医生简介，presenter
 */
@AppScope
public class PhysicianIntroducePresenter implements BasePresenter<IntroduceView> {
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dataStore;

    //一个view的订阅集合，detach时取消订阅
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Set by attachView and set to null by detachView. Both callbacks below use it without a null
     * check.
     */
    private IntroduceView view;

    @Inject
    public PhysicianIntroducePresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override public void attachView(IntroduceView view) {
        this.view = view;
    }

    @Override public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
    /**
     * localdb   中的 ResultObjectBean
     */
    public ResultObjectBean getResultObjectBean() {
        // Returns whatever findFirst yields for the stored login ResultObjectBean, without copying
        // it or checking it.
        return dataStore.findFirst(ResultObjectBean.class);
    }

    public void loadPhysicianIntroduce(String physicianId) {
        // A Session must already be stored, because its token is read directly from the lookup
        // result.
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // The token comes before the physician id in this API call.
        final Subscription subscription = apiService.getPhysicianIntroduce(token, physicianId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PhysicianIntroduceBean>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onNext(PhysicianIntroduceBean physicianIntroduceBean) {
                        handleIntroduce(physicianIntroduceBean);
                    }

                    @Override public void onError(Throwable throwable) {
                        // A request failure is turned into a bean with success false and the
                        // message "onerror". That way the view handles errors through the same
                        // showIntroduce path.
                        PhysicianIntroduceBean bean = new PhysicianIntroduceBean();
                        bean.setSuccess(false);
                        bean.setErrorMessage("onerror");
                        view.showIntroduce(bean);
                    }

                    public void handleIntroduce(PhysicianIntroduceBean physicianIntroduceBean) {
                            // Every response is passed through whatever its success flag, so
                            // showIntroduce must check isSuccess.
                            view.showIntroduce(physicianIntroduceBean);
                    }

                });

        subscriptions.add(subscription);
    }

}
