/*
 * Builds LiveTokenPresenter objects from a stored api client provider, context provider and
 * RealmManager provider. get goes through createPresenter, which pulls one value from each
 * provider and calls the constructor, so each call returns a new presenter. Only the static create
 * and the constructor set up the factory, and nothing is cached.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LiveTokenPresenterFactory implements Factory<LiveTokenPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataManagerProvider;

    @Override
    public LiveTokenPresenter get() {
        return createPresenter();
    }

    public LiveTokenPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        // Evaluated only with Java assertions enabled; otherwise a null provider is accepted and
        // fails when get runs.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public LiveTokenPresenter createPresenter() {
        return new LiveTokenPresenter(apiProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    public static Factory<LiveTokenPresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        return new LiveTokenPresenterFactory(apiProvider, contextProvider, dataManagerProvider);
    }
}
