/*
 * Supplies AssetPresenter instances through Dagger's Factory interface. The three providers are
 * stored at construction or by create. Each get, through createPresenter, asks every provider for
 * a value and builds a new presenter from them. The AppScope annotation on AssetPresenter is not
 * acted on in this class.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AssetPresenterFactory implements Factory<AssetPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> dataManagerProvider;

    @Override
    public AssetPresenter get() {
        return createPresenter();
    }

    public AssetPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        // Active only when Java assertions are enabled; a null provider otherwise passes and fails
        // on the first get.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public AssetPresenter createPresenter() {
        return new AssetPresenter(apiProvider.get(), contextProvider.get(), dataManagerProvider.get());
    }

    public static Factory<AssetPresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> dataManagerProvider) {
        return new AssetPresenterFactory(apiProvider, contextProvider, dataManagerProvider);
    }
}
