/*
 * Holds a PlaceholderView between attachView and detachView, together with an injected API client
 * and context. On detach, the view reference is dropped and each subscription in its list that is
 * still active is unsubscribed.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.PlaceholderView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

@ActivityScope
public class ApiPresenter implements BasePresenter<PlaceholderView> {
    private PlaceholderView view;
    private HealthApiClient apiService;
    /**
     * detachView cancels the subscriptions gathered here. It does not clear the list, so cancelled
     * entries stay in it.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private Context context;

    @Inject
    public ApiPresenter(HealthApiClient apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    @Override
    public void attachView(PlaceholderView view) {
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

}
