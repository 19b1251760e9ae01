/*
 * Builds AddressPresenter for the injector by pulling the API client, Context and RealmManager
 * from their providers on each request. It holds only the three providers, and create() is the
 * static entry point that wires them.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class AddressPresenterFactory implements dagger.internal.Factory<AddressPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmProvider;

    public AddressPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        // assert runs only when assertions are enabled; otherwise a null provider is stored and
        // fails at the first get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public AddressPresenter get() {
        // Each call pulls current values from all three providers and constructs a new presenter,
        // in the constructor's order api, context, realm.
        return new AddressPresenter(apiProvider.get(), contextProvider.get(), realmProvider.get());
    }

    /**
     * Creates a factory for {@link AddressPresenter}.
     */
    public static dagger.internal.Factory<AddressPresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        return new AddressPresenterFactory(apiProvider, contextProvider, realmProvider);
    }

}
