/*
 * Attaches and detaches an ErrorView and holds an API client and Context but starts no requests of
 * its own; detachView clears the view and unsubscribes any active entry in the subscription list.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ErrorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ServicePresenter implements BasePresenter<ErrorView> {
    private HealthApiClient service;
    private Context context;
    /**
     * Null until attachView and again after detachView.
     */
    private ErrorView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    /**
     * Injected with only the API client and a Context; there is no session store.
     */
    @Inject
    public ServicePresenter(HealthApiClient service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void attachView(ErrorView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // cancel requests that are still running
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

}
