/*
 * Holds the API client and Context for the settings screen and tracks attachment of its view. No
 * method here starts a request or adds to subscriptions, so the only state that changes is the
 * view reference set by attachView and cleared by detachView.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.SettingsContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ProfilePresenter implements BasePresenter<SettingsContract.SettingsEmptyView> {

    /**
     * Stored but not used by any method shown.
     */
    private HealthApiClient api;
    private Context context;
    private SettingsContract.SettingsEmptyView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    @Inject
    public ProfilePresenter(HealthApiClient api, Context context) {
        this.api = api;
        this.context = context;

    }

    @Override
    public void attachView(SettingsContract.SettingsEmptyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared first, then unsubscribe() is called on each entry of subscriptions whose isUnsubscribed()
        // is false.
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
