/*
 * Records that a live session was watched by sending its id and the stored Session token to the
 * API client, and also exposes the stored login record. The request is observed on the Android
 * main thread. Its Subscription is kept in a list that detachView walks to stop work still
 * pending. No result is ever passed to the view, so addPlayHistory works whether or not a view is
 * attached.
 */
package com.bj.healthlive.ui.live.presenter;

import android.text.TextUtils;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class PlayHistoryPresenter implements BasePresenter<PlayHistoryView>{
    private PlayHistoryView view;
    private HealthApiClient apiService;
    private RealmManager storage;
    /**
     * Grows by one for each request sent and is never trimmed.
     */
    private List<Subscription> subscriptions=new ArrayList<>();

    @Inject
    public PlayHistoryPresenter(HealthApiClient apiService, RealmManager storage) {
        this.apiService = apiService;
        this.storage = storage;
    }

    @Override
    public void attachView(PlayHistoryView view) {
        this.view=view;
    }

    /**
     * Clears the view, then calls unsubscribe() on each kept handle whose isUnsubscribed() is still false.
     */
    @Override
    public void detachView() {
        this.view=null;
        for(Subscription subscription:subscriptions){
            if(!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Returns the first stored login record exactly as local storage gives it.
     */
    public ResultObjectBean getLoginInfo() {
        ResultObjectBean resultObjectBean=storage.findFirst(ResultObjectBean.class);
        return resultObjectBean;
    }

    /**
     * A null or empty liveId sends nothing. Otherwise a Session must be stored, because its token
     * is read directly. The call uses the fixed type "2", and both the response and any error are
     * dropped.
     */
    public void addPlayHistory(String liveId){
        if(!TextUtils.isEmpty(liveId)){
            String liveToken = storage.findFirst(Session.class).getLiveToken();
            Subscription subscription=apiService.addPlayHistory(liveId, liveToken, "2")
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AddPlayHistory>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(AddPlayHistory addPlayHistory) {
                            onHistoryAdded(addPlayHistory);
                        }

                        public void onHistoryAdded(AddPlayHistory addPlayHistory){
                        }
                    });
            subscriptions.add(subscription);
        }
    }
}
