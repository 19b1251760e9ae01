/*
 * Loads pages of the gift ranking for a live session and sends follow changes, handing each result
 * to the attached RankingView on the Android main thread. Both requests need a stored Session:
 * updateFocus returns early when there is none, and loadRanking also needs a non-null live token.
 * Each Subscription is kept so that detachView can stop pending requests, and attachView must be
 * called before any response reaches the view.
 */
package com.bj.healthlive.ui.live.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class RankingPresenter implements BasePresenter<RankingView>{
    private Context context;
    private RankingView view;
    private HealthApiClient apiService;
    private RealmManager storage;
    /**
     * Appended to by both request methods and never trimmed; detachView walks the whole list.
     */
    private List<Subscription> subscriptions=new ArrayList<>();
    /**
     * Starts false and nothing in this class changes it, so isDisposed returns false unless code
     * outside this class sets it.
     */
    private boolean disposed=false;

    @Inject
    public RankingPresenter(Context context, HealthApiClient apiService, RealmManager storage) {
        this.context = context;
        this.apiService = apiService;
        this.storage = storage;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public RealmManager getStorage() {
        return storage;
    }

    public HealthApiClient getApiService() {
        return apiService;
    }

    /**
     * Nothing is sent unless a Session is stored, since its token is read from it. The status is sent as text; for
     * example, 1 becomes "1".
     */
    public void updateFocus(String liveId,int focusStatus){
        Session session = storage.findFirst(Session.class);
        if (session == null) {
            Log.e("tag", "get token fail");
            return;
        }
        Subscription subscription= apiService.updateFocus(liveId,String.valueOf(focusStatus),session.getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(UpdateFocusBean updateFocusBean) {
                        onFocusUpdated(updateFocusBean);
                    }

                    // Passes the response on as received, with no check for success.
                    public void onFocusUpdated(UpdateFocusBean updateFocusBean){
                        view.showFocusResult(updateFocusBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The stored Session is looked up twice, and its token only gates the request without being
     * sent. The refresh flag given to the view is pageIndex > 1, so page 1 gives false and page 3
     * gives true.
     */
    public void loadRanking(String liveId, int pageIndex,int pageSize) {
        if (storage.findFirst(Session.class) != null && storage.findFirst(Session.class).getLiveToken() != null) {
            Subscription subscription=apiService.getLiveRanking(liveId, pageIndex,pageSize)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RankingGiftBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are dropped, so the view hears nothing when a page fails.
                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(RankingGiftBean rankingGiftBean) {
                            onRankingLoaded(rankingGiftBean);
                        }

                        public void onRankingLoaded(RankingGiftBean rankingGiftBean) {
                            view.showRanking(rankingGiftBean,pageIndex>1);
                        }
                    });
            subscriptions.add(subscription);
        } else {
            Log.e("tag", "get token fail");
        }
    }

    @Override
    public void attachView(RankingView view) {
        this.view=view;
    }

    /**
     * Drops the view first. Then unsubscribe() is called on each kept handle whose isUnsubscribed() is false.
     */
    @Override
    public void detachView() {
        // The view is cleared before unsubscribing, so a result delivered during the loop finds no
        // view.
        this.view=null;
        for (Subscription subscription:subscriptions){
            if (!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

}
