/*
 * Supplies SettlePresenter instances through Dagger's Factory interface. The api client, context
 * and RealmManager providers are stored at construction or by create. Each get delegates to
 * createPresenter, which takes one value from every provider and builds a new presenter, and no
 * instance is shared between calls.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SettlePresenterFactory implements Factory<SettlePresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataManagerProvider;

    @Override
    public SettlePresenter get() {
        return createPresenter();
    }

    public SettlePresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        // Runs only when Java assertions are enabled; a null provider otherwise stays stored and
        // fails on the first get.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public SettlePresenter createPresenter() {
        return new SettlePresenter(apiProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    public static Factory<SettlePresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        return new SettlePresenterFactory(apiProvider, contextProvider, dataManagerProvider);
    }
}
