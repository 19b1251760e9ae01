/*
 * Builds a new PlaybackPresenter on each get call, taking each of its three dependencies from its
 * provider at that moment.
 */
package com.bj.healthlive.ui.videoplayer;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackPresenterFactory implements Factory {
    private final Provider<HealthApiClient> dataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmManagerProvider;

    /**
     * The asserts only run with assertions enabled; otherwise a null provider fails later inside
     * get.
     */
    public PlaybackPresenterFactory(Provider<HealthApiClient> dataManagerProvider, Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmManagerProvider != null;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public PlaybackPresenter get() {
        return new PlaybackPresenter(dataManagerProvider.get(), contextProvider.get(), realmManagerProvider.get());
    }

    /**
     * Static entry point that returns this factory typed as Factory<PlaybackPresenter>.
     */
    public static Factory<PlaybackPresenter> create(Provider<HealthApiClient> dataManagerProvider, Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        return new PlaybackPresenterFactory(dataManagerProvider, contextProvider, realmManagerProvider);
    }
}
