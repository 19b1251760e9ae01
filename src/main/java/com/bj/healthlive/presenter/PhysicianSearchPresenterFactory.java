/*
 * Dagger factory that creates PhysicianSearchPresenter from providers of the API client, the
 * context and the Realm manager.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 医师搜索历史 PresenterFactory
 */
public final class PhysicianSearchPresenterFactory implements Factory<PhysicianSearchPresenter> {
    private final Provider<HealthApiClient> dataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmHelperProvider;

    /**
     * Each provider is checked for null by an assert, which runs only when assertions are enabled,
     * and is then stored for later calls to get.
     */
    public PhysicianSearchPresenterFactory(Provider<HealthApiClient> dataManagerProvider,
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
    public PhysicianSearchPresenter get() {
        // Every call builds a new presenter with whatever each provider returns at that moment.
        return new PhysicianSearchPresenter(dataManagerProvider.get(),contextProvider.get(),realmHelperProvider.get());
    }

    /**
     * Static entry point used by generated code in place of calling the constructor.
     */
    public static Factory<PhysicianSearchPresenter> create(Provider<HealthApiClient> dataManagerProvider,
                                                           Provider<Context> contextProvider,
                                                           Provider<RealmManager> realmHelperProvider){
        return new PhysicianSearchPresenterFactory(dataManagerProvider,contextProvider,realmHelperProvider);
    }


}
