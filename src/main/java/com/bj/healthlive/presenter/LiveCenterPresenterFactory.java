/*
 * Builds a new LiveCenterPresenter on each get() call, taking each of its three dependencies from
 * its own Provider at that moment. The static create method wraps the three providers in a new
 * factory. The constructor's asserts reject a null provider only when Java assertions are enabled;
 * otherwise a null provider fails later, when get() calls it.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class LiveCenterPresenterFactory implements dagger.internal.Factory<LiveCenterPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataStoreProvider;

    public LiveCenterPresenterFactory(
            Provider<HealthApiClient> apiServiceProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataStoreProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public LiveCenterPresenter get() {
        // Nothing is cached here. Each call returns a separate presenter with its own view
        // reference and subscription list.
        return new LiveCenterPresenter(
                apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
    }

    public static dagger.internal.Factory<LiveCenterPresenter> create(
            Provider<HealthApiClient> apiServiceProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataStoreProvider) {
        return new LiveCenterPresenterFactory(apiServiceProvider, contextProvider, dataStoreProvider);
    }
}
