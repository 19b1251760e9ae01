/*
 * Builds RankingGiftPresenter instances for Dagger from three providers. get() pulls one value
 * from each provider and constructs a new presenter on every call. create is a static shortcut to
 * the constructor.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RankingGiftPresenterFactory implements Factory<RankingGiftPresenter> {
    private final Provider<HealthApiClient> apiServiceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<RealmManager> dataRepositoryProvider;

    public RankingGiftPresenterFactory(
            Provider<HealthApiClient> apiServiceProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, in get().
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public RankingGiftPresenter get() {
        // Argument order must match the presenter's constructor: api client, context, repository.
        return new RankingGiftPresenter(
                apiServiceProvider.get(),
                contextProvider.get(),
                dataRepositoryProvider.get());
    }

    public static Factory<RankingGiftPresenter> create(
            Provider<HealthApiClient> apiServiceProvider,
            Provider<Context> contextProvider,
            Provider<RealmManager> dataRepositoryProvider) {
        return new RankingGiftPresenterFactory(apiServiceProvider, contextProvider, dataRepositoryProvider);
    }
}
