/*
 * Builds a new ClassDetailPresenter on each get() call, taking each of its three dependencies from
 * its own Provider at that moment. The static create method wraps the three providers in a new
 * factory. The constructor's asserts reject a null provider only when Java assertions are enabled;
 * otherwise a null provider fails later, when get() calls it.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class ClassDetailPresenterFactory implements dagger.internal.Factory<ClassDetailPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataStoreProvider;

    public ClassDetailPresenterFactory(
            Provider<HealthApiClient> apiServiceProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataStoreProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public ClassDetailPresenter get() {
        // Nothing is cached here. Each call constructs a fresh presenter, so the constructor's
        // token read happens again each time.
        return new ClassDetailPresenter(
                apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
    }

    public static dagger.internal.Factory<ClassDetailPresenter> create(
            Provider<HealthApiClient> apiServiceProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataStoreProvider) {
        return new ClassDetailPresenterFactory(apiServiceProvider, contextProvider, dataStoreProvider);
    }
}
