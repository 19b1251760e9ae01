/*
 * Requests one page of gift rankings for a host through HealthApiClient.getGiftRanking and
 * receives the bean on the Android main thread. Unlike the order and course presenters, it is
 * app-scoped and sends no session token. attachView and detachView manage the RankingGiftView and
 * the subscriptions list, but loadRankingGifts does not add its handle to that list, so detachView
 * does not cancel that request.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.RankingGiftView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class RankingGiftPresenter implements BasePresenter<RankingGiftView> {

    private HealthApiClient apiService;
    private RealmManager dataRepository;
    /**
     * Read only by detachView.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private RankingGiftView mView;
    private Context context;

    @Inject
    public RankingGiftPresenter(HealthApiClient apiService, Context context, RealmManager dataRepository) {
        this.apiService = apiService;
        this.context = context;
        this.dataRepository = dataRepository;
    }

    @Override
    public void attachView(RankingGiftView mvpView) {
        this.mView = mvpView;
    }

    @Override
    public void detachView() {
        this.mView = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * hostId, page and count are passed through as given; their ranges are not checked here.
     */
    public void loadRankingGifts(String hostId, int page, int count) {

        apiService.getGiftRanking(hostId, page, count)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<RankingGiftBean>() {
                    @Override
                    public void onNext(RankingGiftBean receiveBean) {
                        onResult(receiveBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    public void onResult(RankingGiftBean receiveBean) {
                        if (receiveBean.isSuccess()) {
                        }
                    }
                });

    }


}
