/*
 * Dagger factory that builds HostPresenter from providers of the API client, the context and the
 * store. The constructor asserts that each provider is non-null, a check that only runs when Java
 * assertions are enabled. Each get() asks every provider again and passes the three values, in
 * that order, to a new HostPresenter, so no instance is cached here.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomePresenterFactory4 implements Factory<HostPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<RealmManager> dataStoreProvider;

    public HomePresenterFactory4(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public HostPresenter get() {
        // A new HostPresenter is created on every call.
        return new HostPresenter(apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
    }

    public static Factory<HostPresenter> create(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        // Static shortcut for the constructor.
        return new HomePresenterFactory4(apiServiceProvider, contextProvider, dataStoreProvider);
    }
}
