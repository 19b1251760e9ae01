/*
 * Lets the dependency graph construct MainPresenter by pulling an API client, a context and a
 * session store from its providers for each instance.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Builds a MainPresenter from three providers. get() delegates to createInstance, so each call
 * yields a new presenter.
 */
public final class MainPresenterFactory implements dagger.internal.Factory {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> sessionStoreProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public MainPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> sessionStoreProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null provider is
        // stored and fails later, inside createInstance.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public MainPresenter createInstance() {
        // All three providers are queried on every call, so whether presenters share collaborators
        // depends on how those providers are scoped.
        return new MainPresenter(this.apiProvider.get(), this.contextProvider.get(), this.sessionStoreProvider.get());
    }

    /**
     * Returns a new factory on each call, unlike PresenterFactory.create, which reuses a single
     * instance.
     */
    public static dagger.internal.Factory<MainPresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> sessionStoreProvider) {
        return new MainPresenterFactory(apiProvider, contextProvider, sessionStoreProvider);
    }
}
