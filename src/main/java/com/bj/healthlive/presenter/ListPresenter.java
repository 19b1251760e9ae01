/*
 * Holds an EmptyView and a subscription list with the same attach and detach behaviour as the
 * other presenters, but starts no requests of its own. As a result, detachView only clears the
 * view and finds nothing to cancel. Unlike most presenters here it takes no RealmManager, so
 * nothing in it depends on a stored Session record.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

@ActivityScope
public class ListPresenter implements BasePresenter<EmptyView> {


    private EmptyView view;
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient apiService;
    private Context context;

    @Inject
    public ListPresenter(HealthApiClient apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    @Override
    public void attachView(EmptyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // With no requests added by this class, the loop runs over an empty list unless a caller
        // adds subscriptions.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
