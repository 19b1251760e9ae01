/*
 * Dagger factory that builds a new RankingPresenter on each get() from a Context, an API client
 * and a RealmManager read from its providers, and create() is its static constructor. The asserts
 * check the providers for null only when Java assertions are enabled.
 */
package com.bj.healthlive.ui.live.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class RankingPresenterFactory implements dagger.internal.Factory<RankingPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<RealmManager> storageProvider;

    public RankingPresenterFactory(Provider<Context> contextProvider,
                                   Provider<HealthApiClient> apiProvider,
                                   Provider<RealmManager> storageProvider) {

        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public RankingPresenter get() {
        // The providers are read at each call, so every presenter gets the values they supply at
        // that time.
        return new RankingPresenter(
                contextProvider.get(), apiProvider.get(), storageProvider.get());
    }

    public static dagger.internal.Factory<RankingPresenter> create(
            Provider<Context> contextProvider,
            Provider<HealthApiClient> apiProvider,
            Provider<RealmManager> storageProvider
    ) {
        return new RankingPresenterFactory(contextProvider, apiProvider, storageProvider);
    }

}
