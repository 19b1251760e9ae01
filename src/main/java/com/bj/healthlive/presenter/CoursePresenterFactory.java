/*
 * Builds CoursePresenter2 for the injector from providers of Context, HealthApiClient and
 * RealmManager. Each get() reads all three providers and constructs a new presenter; create() is
 * the static entry point.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class CoursePresenterFactory implements dagger.internal.Factory<CoursePresenter2> {
    private final Provider<Context> contextProvider;
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<RealmManager> realmProvider;

    public CoursePresenterFactory(Provider<Context> contextProvider, Provider<HealthApiClient> apiProvider, Provider<RealmManager> realmProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public CoursePresenter2 get() {
        // Arguments follow CoursePresenter2's constructor order: context first, then api, then
        // realm.
        return new CoursePresenter2(contextProvider.get(), apiProvider.get(), realmProvider.get());
    }

    /**
     * Creates a factory for {@link CoursePresenter2}.
     */
    public static dagger.internal.Factory<CoursePresenter2> create(Provider<Context> contextProvider, Provider<HealthApiClient> apiProvider, Provider<RealmManager> realmProvider) {
        return new CoursePresenterFactory(contextProvider, apiProvider, realmProvider);
    }
}
