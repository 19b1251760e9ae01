/*
 * Factory in Dagger's Factory form for DoctorsScreenPresenter. It keeps three providers and reads
 * one value from each whenever a presenter is requested.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every call to get() or newPresenter() builds a new DoctorsScreenPresenter from fresh provider
 * values.
 */
public final class DoctorsScreenPresenterFactory implements Factory<DoctorsScreenPresenter> {
    private final Provider<HealthApiClient> apiProvider;

    private final Provider<Context> contextProvider;

    private final Provider<RealmManager> dataManagerProvider;

    public DoctorsScreenPresenterFactory(
            Provider<HealthApiClient> apiProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataManagerProvider) {
        // These asserts run only when assertions are enabled. Without them, a null provider is
        // caught only at the first newPresenter call.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public DoctorsScreenPresenter newPresenter() {
        // The arguments follow the presenter constructor's order: API client, context, data
        // manager.
        return new DoctorsScreenPresenter(apiProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    /**
     * Static entry point that returns the factory through the Factory interface type.
     */
    public static Factory<DoctorsScreenPresenter> create(
            Provider<HealthApiClient> apiProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataManagerProvider) {
        return new DoctorsScreenPresenterFactory(apiProvider, contextProvider, dataManagerProvider);
    }

    @Override
    public DoctorsScreenPresenter get() {
        return newPresenter();
    }
}
