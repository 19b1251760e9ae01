/*
 * Produces WalletPresenter instances for dependency injection. create() stores the three
 * providers, and each get() pulls the api, context and realm manager from them and builds a new
 * presenter. That presenter captures whatever Session token is stored at that moment.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class WalletPresenterFactory implements dagger.internal.Factory<WalletPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmManagerProvider;

    /**
     * The asserts only check for null providers when assertions are enabled. Otherwise a null
     * provider fails with an exception once get() calls it.
     */
    public WalletPresenterFactory(Provider<HealthApiClient> apiProvider,
                                  Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmManagerProvider != null;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public WalletPresenter get() {
        return new WalletPresenter(apiProvider.get(), contextProvider.get(), realmManagerProvider.get());
    }

    public static dagger.internal.Factory<WalletPresenter> create(Provider<HealthApiClient> apiProvider,
                                                  Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        return new WalletPresenterFactory(apiProvider, contextProvider, realmManagerProvider);
    }
}
