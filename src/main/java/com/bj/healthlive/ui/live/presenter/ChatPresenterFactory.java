/*
 * Dagger factory that builds a new ChatPresenter on each get() from a Context, an API client and a
 * RealmManager taken from its three providers. create() is the static way to obtain one. The null
 * asserts run only when Java assertions are enabled, so without them a null provider fails later,
 * at get().
 */
package com.bj.healthlive.ui.live.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class ChatPresenterFactory implements dagger.internal.Factory<ChatPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<RealmManager> storageProvider;

    public ChatPresenterFactory(Provider<Context> contextProvider,
                                Provider<HealthApiClient> apiProvider,
                                Provider<RealmManager> storageProvider) {

        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public ChatPresenter get() {
        // The providers are queried on every call rather than at construction, so each presenter
        // receives whatever they supply at that moment.
        return new ChatPresenter(
                contextProvider.get(), apiProvider.get(), storageProvider.get());
    }

    public static dagger.internal.Factory<ChatPresenter> create(
            Provider<Context> contextProvider,
            Provider<HealthApiClient> apiProvider,
            Provider<RealmManager> storageProvider
    ) {
        return new ChatPresenterFactory(contextProvider, apiProvider, storageProvider);
    }

}
