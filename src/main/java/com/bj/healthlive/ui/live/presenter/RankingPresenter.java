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

import f.n;
import f.o;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One instance for the app's scope. Each request handle is kept until detachView.
 */
@AppScope
public class RankingPresenter implements BasePresenter<RankingView>{
    private Context context;
    private RankingView view;
    private HealthApiClient apiService;
    private RealmManager storage;
    private List<o> subscriptions=new ArrayList<>();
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
     * Needs a stored Session, since its token is read directly. The status is sent as text; for
     * example, 1 becomes "1".
     */
    public void updateFocus(String liveId,int focusStatus){
        o subscription= apiService.updateFocus(liveId,String.valueOf(focusStatus),storage.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new n<UpdateFocusBean>() {
                    @Override
                    public void Z_() {

                    }

                    // Failures reach no view method, so the view is left unchanged.
                    @Override
                    public void a(Throwable throwable) {

                    }

                    @Override
                    public void a_(UpdateFocusBean updateFocusBean) {
                        onFocusUpdated(updateFocusBean);
                    }

                    public void onFocusUpdated(UpdateFocusBean updateFocusBean){
                        view.showFocusResult(updateFocusBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * No request is made unless a Session with a token is stored; otherwise only an error line is
     * logged.
     */
    public void loadRanking(String liveId, int pageIndex,int pageSize) {
        if (storage.findFirst(Session.class) != null && storage.findFirst(Session.class).getLiveToken() != null) {
            o subscription=apiService.getLiveRanking(liveId, pageIndex,pageSize)
                    .a(f.a.b.a_2.a())
                    .b(new n<RankingGiftBean>() {
                        @Override
                        public void Z_() {

                        }

                        @Override
                        public void a(Throwable throwable) {

                        }

                        @Override
                        public void a_(RankingGiftBean rankingGiftBean) {
                            onRankingLoaded(rankingGiftBean);
                        }

                        public void onRankingLoaded(RankingGiftBean rankingGiftBean) {
                            // The flag is true for page 2 and later, and false for page 1.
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
     * Drops the view first. Then a_() is called on each kept handle whose b() is false.
     */
    @Override
    public void detachView() {
        this.view=null;
        for (o subscription:subscriptions){
            if (!subscription.b()){
                subscription.a_();
            }
        }
    }

}
