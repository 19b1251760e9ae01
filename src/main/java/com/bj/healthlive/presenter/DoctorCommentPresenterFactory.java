/*
 * Dagger factory that builds DoctorCommentPresenter from providers of the API client, the context
 * and the store. The constructor asserts that each provider is non-null, a check that only runs
 * when Java assertions are enabled. Each get() asks every provider again and constructs a new
 * presenter, so any sharing within ActivityScope happens outside this class.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DoctorCommentPresenterFactory implements Factory<DoctorCommentPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<RealmManager> dataStoreProvider;

    public DoctorCommentPresenterFactory(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public DoctorCommentPresenter get() {
        // Because the presenter constructor reads the Session, each get() also reads the store
        // once.
        return new DoctorCommentPresenter(apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
    }

    public static Factory<DoctorCommentPresenter> create(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dataStoreProvider) {
        // Static shortcut for the constructor.
        return new DoctorCommentPresenterFactory(apiServiceProvider, contextProvider, dataStoreProvider);
    }
}
