/*
 * A Dagger Factory that builds a new PlaybackPresenter2 on each get call, taking the API client,
 * Context and RealmManager from their Providers at that moment; create just wraps the constructor.
 */
package com.bj.healthlive.ui.videoplayer;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackPresenterFactory2 implements Factory<PlaybackPresenter2> {
    private final Provider<HealthApiClient> repositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> providerProvider;

    /**
     * The asserts reject null providers only when Java assertions are enabled; otherwise a null is
     * stored and fails in get.
     */
    public PlaybackPresenterFactory2(Provider<HealthApiClient> repositoryProvider, Provider<Context> contextProvider, Provider<RealmManager> providerProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert providerProvider != null;
        this.providerProvider=providerProvider;
    }

    @Override
    public PlaybackPresenter2 get() {
        // Each call returns a fresh instance; this factory keeps none.
        return new PlaybackPresenter2(repositoryProvider.get(), contextProvider.get(),providerProvider.get());
    }

    public static Factory<PlaybackPresenter2> create(Provider<HealthApiClient> repositoryProvider, Provider<Context> contextProvider, Provider<RealmManager> providerProvider) {
        return new PlaybackPresenterFactory2(repositoryProvider, contextProvider, providerProvider);
    }
}
