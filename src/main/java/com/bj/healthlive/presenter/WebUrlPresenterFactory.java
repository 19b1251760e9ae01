/*
 * Dagger factory for WebUrlPresenter. It holds providers for the API client, the store and the
 * context, and each get() builds a new presenter from their current values.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebUrlPresenterFactory implements Factory<WebUrlPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<RealmManager> realmProvider;
    private final Provider<Context> contextProvider;

    /**
     * These asserts run only when JVM assertions are enabled. Otherwise a null provider fails as a
     * NullPointerException at the first get().
     */
    public WebUrlPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<RealmManager> realmProvider, Provider<Context> contextProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public WebUrlPresenter get() {
        return createInstance();
    }

    public static Factory<WebUrlPresenter> create(Provider<HealthApiClient> apiProvider, Provider<RealmManager> realmProvider, Provider<Context> contextProvider) {
        return new WebUrlPresenterFactory(apiProvider, realmProvider, contextProvider);
    }

    /**
     * Values are passed as api, realm, context to match this constructor, whose order differs from
     * the other presenters that put context before realm.
     */
    public WebUrlPresenter createInstance() {
        return new WebUrlPresenter(
                apiProvider.get(), realmProvider.get(), contextProvider.get());
    }
}
