/*
 * Despite its name, this factory makes BankCardPresenter objects from an api client provider, a
 * context provider and a RealmManager provider. The constructor and create only store the
 * providers. Each get goes through createPresenter, which draws one value from each provider and
 * constructs a fresh BankCardPresenter, with no caching between calls.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AnchorDeskPresenterFactory implements Factory<BankCardPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataManagerProvider;

    @Override
    public BankCardPresenter get() {
        return createPresenter();
    }

    public AnchorDeskPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        // Checked only with assertions enabled; otherwise a null provider is kept and fails when
        // get is first called.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public BankCardPresenter createPresenter() {
        return new BankCardPresenter(apiProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    public static Factory<BankCardPresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        return new AnchorDeskPresenterFactory(apiProvider, contextProvider, dataManagerProvider);
    }
}
