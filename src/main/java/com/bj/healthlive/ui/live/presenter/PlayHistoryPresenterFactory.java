/*
 * Dagger factory that makes a new PlayHistoryPresenter on every get() from an API client provider
 * and a RealmManager provider, and create() builds the factory. The null asserts run only with
 * assertions enabled.
 */
package com.bj.healthlive.ui.live.presenter;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class PlayHistoryPresenterFactory implements dagger.internal.Factory<PlayHistoryPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<RealmManager> storageProvider;

    public PlayHistoryPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<RealmManager> storageProvider) {

        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public PlayHistoryPresenter get() {
        // Each call yields a separate instance.
        return new PlayHistoryPresenter(apiProvider.get(), storageProvider.get());
    }

    public static dagger.internal.Factory<PlayHistoryPresenter> create(Provider<HealthApiClient> apiProvider, Provider<RealmManager> storageProvider) {
        return new PlayHistoryPresenterFactory(apiProvider, storageProvider);
    }

}
