/*
 * Dagger factory that builds FollowPresenter from providers of the API client, the context and the
 * store. The non-null asserts in the constructor only run when Java assertions are enabled. get()
 * asks each provider again and returns a new presenter on every call, so instance sharing under
 * ActivityScope has to come from elsewhere.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FollowPresenterFactory implements Factory<FollowPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataStoreProvider;

    public FollowPresenterFactory(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public FollowPresenter get() {
        // The argument order matches the presenter constructor: API client, context, store.
        return new FollowPresenter(apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
    }

    public static Factory<FollowPresenter> create(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        // Static shortcut that just calls the constructor.
        return new FollowPresenterFactory(apiServiceProvider, contextProvider, dataStoreProvider);
    }
}
