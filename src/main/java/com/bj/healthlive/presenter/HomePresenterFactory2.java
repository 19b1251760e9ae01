/*
 * Builds MessagePresenter for the injector from providers of HealthApiClient, Context and
 * RealmManager. Each get() pulls the three values and calls the constructor; create() is the
 * static wiring entry point.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class HomePresenterFactory2 implements dagger.internal.Factory<MessagePresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmProvider;

    public HomePresenterFactory2(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public MessagePresenter get() {
        // Argument order api, context, realm matches the constructor call shown; a new instance is
        // made on each call.
        return new MessagePresenter(apiProvider.get(), contextProvider.get(), realmProvider.get());
    }

    /**
     * Creates a factory for {@link MessagePresenter}.
     */
    public static dagger.internal.Factory<MessagePresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        return new HomePresenterFactory2(apiProvider, contextProvider, realmProvider);
    }
}
