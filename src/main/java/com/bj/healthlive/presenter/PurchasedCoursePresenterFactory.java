/*
 * Builds PurchasedCoursePresenter for the injector from providers of HealthApiClient, Context and
 * RealmManager. Each get() pulls all three values and constructs a new presenter; create() is the
 * static wiring entry point.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class PurchasedCoursePresenterFactory implements dagger.internal.Factory<PurchasedCoursePresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmProvider;

    public PurchasedCoursePresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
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
    public PurchasedCoursePresenter get() {
        // Each call constructs a new presenter, which caches the token from the Session stored at
        // that moment.
        return new PurchasedCoursePresenter(apiProvider.get(), contextProvider.get(), realmProvider.get());
    }

    /**
     * Creates a factory for {@link PurchasedCoursePresenter}.
     */
    public static dagger.internal.Factory<PurchasedCoursePresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        return new PurchasedCoursePresenterFactory(apiProvider, contextProvider, realmProvider);
    }

}
