/*
 * App-scoped presenter for a NoopView that keeps the API client and context and follows the shared
 * attach and detach pattern. The code here never adds to its subscription list, so detachView in
 * effect only clears the view.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.NoopView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

@AppScope
public class SubscriptionPresenter implements BasePresenter<NoopView> {

    /**
     * Empty unless entries are added from elsewhere; detachView still walks it and unsubscribes
     * any entry still active.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient api;
    private Context context;
    private NoopView view;

    @Inject
    public SubscriptionPresenter(HealthApiClient api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public void attachView(NoopView view) {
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
