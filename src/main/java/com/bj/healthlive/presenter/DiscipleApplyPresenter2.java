/*
 * Sends a disciple application for a doctor on behalf of the signed-in user and reports the
 * server's answer to an attached DiscipleApplyView. applyDisciple subscribes to the request,
 * delivers on the main thread and stores the Subscription. detachView clears the view and cancels
 * every stored subscription that is still running. The view must stay attached until a successful
 * result arrives, because the handler calls it directly.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.DiscipleApplyResultBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.DiscipleApplyView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class DiscipleApplyPresenter2 implements BasePresenter<DiscipleApplyView> {


    private DiscipleApplyView view;
    /**
     * Each applyDisciple call adds one entry, so repeated applications are all tracked and
     * cancelled together.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient apiService;
    private Context context;
    private RealmManager realmHelper;

    @Inject
    public DiscipleApplyPresenter2(HealthApiClient apiService, Context context, RealmManager realmHelper) {
        this.apiService = apiService;
        this.context = context;
        this.realmHelper = realmHelper;
    }

    @Override
    public void attachView(DiscipleApplyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Unsubscribing prevents a late response from reaching the cleared view.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }


    /**
     * Sends the caller's doctorId and the token in the stored Session record. A Session
     * record must exist, because the lookup result is dereferenced directly. Results arrive on the
     * main thread. Only a successful result reaches the view; errors are only logged.
     */
    public void applyDisciple(String doctorId) {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = apiService.getDiscipleApplyResult(doctorId, liveToken).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((DiscipleApplyResultBean) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e.toString());
                    }

                    // showApplyResult receives getResultObject rather than the whole bean, so the
                    // view gets no error fields from this path.
                    public void handleResult(DiscipleApplyResultBean data) {
                        if (data.isSuccess()) {
                            view.showApplyResult(data.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
