/*
 * Dagger factory that turns three providers into a new SearchPresenter2 on each get call.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 搜索 PresenterFactory
 */
public final class SearchPresenterFactory2 implements Factory<SearchPresenter2> {
    private final Provider<HealthApiClient> dataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmHelperProvider;

    /**
     * The null checks are Java asserts, so they do nothing unless assertions are enabled.
     */
    public SearchPresenterFactory2(Provider<HealthApiClient> dataManagerProvider,
                                   Provider<Context> contextProvider,
                                   Provider<RealmManager> realmHelperProvider){
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public SearchPresenter2 get() {
        // Builds a new presenter from fresh provider values each time; it does not cache the
        // result.
        return new SearchPresenter2(dataManagerProvider.get(),contextProvider.get(),realmHelperProvider.get());
    }

    /**
     * Static helper for generated component code that wraps the constructor.
     */
    public static Factory<SearchPresenter2> create(Provider<HealthApiClient> dataManagerProvider,
                                                   Provider<Context> contextProvider,
                                                   Provider<RealmManager> realmHelperProvider){
        return new SearchPresenterFactory2(dataManagerProvider,contextProvider,realmHelperProvider);
    }

}
