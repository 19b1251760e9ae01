/*
 * Builds a new WatchPresenter each time get() is called. It reads the API client, the context and
 * the Realm manager from their providers at that moment, with no caching. The static create method
 * is the entry point that returns the factory.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class WatchPresenterFactory implements dagger.internal.Factory<WatchPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataManagerProvider;

    @Override
    public WatchPresenter get() {
        return newInstance();
    }

    public WatchPresenterFactory(Provider<HealthApiClient> apiServiceProvider,
                                 Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider
        // surfaces later, in newInstance.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public WatchPresenter newInstance() {
        return new WatchPresenter(
                apiServiceProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    public static dagger.internal.Factory<WatchPresenter> create(Provider<HealthApiClient> apiServiceProvider,
                                                 Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        return new WatchPresenterFactory(apiServiceProvider, contextProvider, dataManagerProvider);
    }
}
