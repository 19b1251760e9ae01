/*
 * Dagger factory for SubscriptionPresenter. It keeps providers for the API client and context, and
 * each get() builds a new presenter from their current values.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SubscriptionPresenterFactory implements Factory<SubscriptionPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;

    /**
     * These asserts run only with JVM assertions enabled. Otherwise a null provider shows up as a
     * NullPointerException at the first get().
     */
    public SubscriptionPresenterFactory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SubscriptionPresenter get() {
        return createInstance();
    }

    public static Factory<SubscriptionPresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider) {
        return new SubscriptionPresenterFactory(apiProvider, contextProvider);
    }

    /**
     * Passes api first and then context, matching the constructor's parameter order.
     */
    public SubscriptionPresenter createInstance() {
        return new SubscriptionPresenter(
                apiProvider.get(), contextProvider.get());
    }
}
