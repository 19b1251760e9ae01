/*
 * Builds ProfilePresenter for the injector from providers of HealthApiClient and Context. Each
 * get() creates a new presenter, and create() is the static entry point.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements dagger.internal.Factory<ProfilePresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;

    public ProfilePresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ProfilePresenter get() {
        // A new presenter is made on every call, with the api first and the context second.
        return new ProfilePresenter(apiProvider.get(), contextProvider.get());
    }

    public static dagger.internal.Factory<ProfilePresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider) {
        return new ProfilePresenterFactory(apiProvider, contextProvider);
    }
}
