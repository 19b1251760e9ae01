/*
 * Builds a new LoginPresenter2 each time get() is called. It reads the API client, the context and
 * the Realm manager from their providers at that moment, so nothing is cached between calls. The
 * static create method is the entry point used to obtain the factory.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter2> {
    private final Provider<HealthApiClient> apiServiceProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataManagerProvider;

    @Override
    public LoginPresenter2 get() {
        return newInstance();
    }

    public LoginPresenterFactory(Provider<HealthApiClient> apiServiceProvider,
                                 Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        // These asserts only run when Java assertions are enabled. Otherwise a null provider is
        // accepted and fails later, inside newInstance.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public LoginPresenter2 newInstance() {
        return new LoginPresenter2(
                apiServiceProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    public static dagger.internal.Factory<LoginPresenter2> create(Provider<HealthApiClient> apiServiceProvider,
                                                  Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        return new LoginPresenterFactory(apiServiceProvider, contextProvider, dataManagerProvider);
    }
}
