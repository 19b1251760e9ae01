/*
 * Dagger factory that makes a new SortPresenter from an API client provider and a context
 * provider.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 分类列表 PresenterFactory
 */
public final class SortPresenterFactory implements Factory<SortPresenter> {
    private final Provider<HealthApiClient> dataManagerProvider;
    private final Provider<Context> contextProvider;

    /**
     * Both providers are checked with asserts, which only run when assertions are enabled.
     */
    public SortPresenterFactory(Provider<HealthApiClient> dataManagerProvider,
                                Provider<Context> contextProvider){
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SortPresenter get() {
        // Returns a new presenter on each call; keeping one shared instance is left to the
        // component.
        return new SortPresenter(dataManagerProvider.get(),contextProvider.get());
    }

    public static Factory<SortPresenter> create(Provider<HealthApiClient> dataManagerProvider,
                                                Provider<Context> contextProvider){
        return new SortPresenterFactory(dataManagerProvider,contextProvider);
    }
}
