/*
 * Factory in Dagger's Factory form for PhysicianDynamicPresenter. It holds three providers and
 * calls each of them once for every presenter it builds.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every call to get() or newPresenter() builds a new PhysicianDynamicPresenter and pulls fresh
 * values from each provider.
 */
public final class PhysicianDynamicPresenterFactory implements Factory<PhysicianDynamicPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<HealthApiClient> apiProvider;

    private final Provider<RealmManager> dataManagerProvider;

    public PhysicianDynamicPresenterFactory(Provider<Context> contextProvider, Provider<HealthApiClient> apiProvider, Provider<RealmManager> dataManagerProvider) {
        // These null checks apply only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public PhysicianDynamicPresenter newPresenter() {
        // The context comes first here, matching this presenter's constructor, unlike the
        // doctors-screen factory's order.
        return new PhysicianDynamicPresenter(contextProvider.get(), apiProvider.get(), dataManagerProvider.get());
    }

    /**
     * Static entry point returning the factory as a Factory.
     */
    public static Factory<PhysicianDynamicPresenter> create(Provider<Context> contextProvider, Provider<HealthApiClient> apiProvider, Provider<RealmManager> dataManagerProvider) {
        return new PhysicianDynamicPresenterFactory(contextProvider, apiProvider, dataManagerProvider);
    }

    @Override
    public PhysicianDynamicPresenter get() {
        return newPresenter();
    }
}
