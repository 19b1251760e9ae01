/*
 * Dagger factory that builds ClassDetailsPresenter from three providers, one for each constructor
 * argument. The constructor keeps the providers and asserts that each one is non-null, a check
 * that only runs when Java assertions are enabled. get() asks every provider again and returns a
 * new presenter on each call, so this class caches no instance.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClassDetailsPresenterFactory implements Factory<ClassDetailsPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<RealmManager> dataStoreProvider;

    public ClassDetailsPresenterFactory(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public ClassDetailsPresenter get() {
        // The argument order must match the presenter constructor: API client, context, then
        // store.
        return new ClassDetailsPresenter(apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
    }

    public static Factory<ClassDetailsPresenter> create(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        // Static shortcut that returns the same object as calling the constructor directly.
        return new ClassDetailsPresenterFactory(apiServiceProvider, contextProvider, dataStoreProvider);
    }
}
