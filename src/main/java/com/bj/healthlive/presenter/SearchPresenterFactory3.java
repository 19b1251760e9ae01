/*
 * Dagger factory that builds SearchPresenter3 from providers of the API client, the context and
 * the store. The non-null asserts only run when Java assertions are enabled. get() asks each
 * provider again and returns a new presenter every time, so any single AppScope instance is kept
 * outside this class.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchPresenterFactory3 implements Factory<SearchPresenter3> {
    private final Provider<HealthApiClient> apiServiceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<RealmManager> dataStoreProvider;

    public SearchPresenterFactory3(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public SearchPresenter3 get() {
        // The argument order matches the presenter constructor: API client, context, store.
        return new SearchPresenter3(apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
    }

    public static Factory<SearchPresenter3> create(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        // Static shortcut for the constructor.
        return new SearchPresenterFactory3(apiServiceProvider, contextProvider, dataStoreProvider);
    }
}
