/*
 * Builds MinePresenter2 for the injector from providers of HealthApiClient, Context and
 * RealmManager. Each get() reads all three providers and constructs a new presenter; create() is
 * the static entry point.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class MinePresenterFactory2 implements dagger.internal.Factory<MinePresenter2> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmProvider;

    public MinePresenterFactory2(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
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
    public MinePresenter2 get() {
        // Each call builds a new presenter, whose constructor reads the token from the Session
        // stored at that moment.
        return new MinePresenter2(apiProvider.get(), contextProvider.get(), realmProvider.get());
    }

    /**
     * Creates a factory for {@link MinePresenter2}.
     */
    public static dagger.internal.Factory<MinePresenter2> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        return new MinePresenterFactory2(apiProvider, contextProvider, realmProvider);
    }

}
