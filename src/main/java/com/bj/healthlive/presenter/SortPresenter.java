/*
 * App-scoped presenter that loads the category list and passes it to the view. Because one
 * instance can serve several screens, attachView and detachView keep a count: the view reference
 * is replaced on each attach, and the subscriptions are cancelled and the view cleared only when
 * the last view detaches. loadSorts adds each request's subscription to the shared list.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.SortBean;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.SortResultView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 分类列表 Presenter
 */
@AppScope
public class SortPresenter implements BasePresenter<SortResultView> {

    private SortResultView view;
    /**
     * Entries are added per load and cleared when the last attached view detaches.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * The number of attaches minus detaches; after two attaches and one detach it is 1, so nothing
     * is cancelled yet.
     */
    private int attachCount;

    private HealthApiClient dataManager;
    private Context context;

    @Inject
    public SortPresenter(HealthApiClient dataManager, Context context){
        this.dataManager = dataManager ;
        this.context =context ;
    }

    @Override
    public void attachView(SortResultView view) {
        // The most recently attached view receives all later replies, including those of requests
        // started by an earlier view.
        this.view = view;
        attachCount++;
    }

    @Override
    public void detachView() {
        // Math.max keeps the count at 0 when detachView is called more often than attachView.
        attachCount = Math.max(0, attachCount - 1);
        if (attachCount > 0) return;
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    /**
     * 加载分类列表
     */
    public void loadSorts() {
        // Every reply is passed to the view without checking a success flag; errors show the
        // Throwable's toString text.
        Subscription subscription = dataManager.getSortList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SortBean>() {
                    @Override
                    public void onNext(SortBean sortBean) {
                        handleSortBean(sortBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.toString());
                    }

                    public void handleSortBean(final SortBean sortBean) {
                        view.showSortResults(sortBean.getResultObject());
                    }

                });
        subscriptions.add(subscription);
    }
}
