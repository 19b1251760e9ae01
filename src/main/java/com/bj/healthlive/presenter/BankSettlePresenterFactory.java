/*
 * Creates BankSettlePresenter objects from three stored providers: the api client, the context and
 * the RealmManager. get delegates to createPresenter, which pulls one value from each provider and
 * constructs a new presenter on every call. The static create only wraps the constructor, and this
 * class caches nothing.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BankSettlePresenterFactory implements Factory<BankSettlePresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataManagerProvider;

    @Override
    public BankSettlePresenter get() {
        return createPresenter();
    }

    public BankSettlePresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        // These checks apply only when Java assertions are on; otherwise a null provider is kept
        // until get uses it.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public BankSettlePresenter createPresenter() {
        return new BankSettlePresenter(apiProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    public static Factory<BankSettlePresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        return new BankSettlePresenterFactory(apiProvider, contextProvider, dataManagerProvider);
    }
}
