/*
 * Dagger factory for ClassDetailPresenter2. It holds one Provider per constructor argument, and
 * each get() pulls values from them and calls the constructor, so every call builds a new
 * presenter.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClassDetailPresenterFactory2 implements Factory<ClassDetailPresenter2> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmProvider;

    /**
     * These asserts run only when JVM assertions are enabled. Otherwise a null provider fails
     * later, with a NullPointerException in createInstance.
     */
    public ClassDetailPresenterFactory2(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmProvider != null;
        this.realmProvider = realmProvider;
    }

    @Override
    public ClassDetailPresenter2 get() {
        return createInstance();
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<ClassDetailPresenter2> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> realmProvider) {
        return new ClassDetailPresenterFactory2(apiProvider, contextProvider, realmProvider);
    }

    /**
     * Provider values are passed in the constructor's order: api, context, realm.
     */
    public ClassDetailPresenter2 createInstance() {
        return new ClassDetailPresenter2(
                apiProvider.get(), contextProvider.get(), realmProvider.get());
    }
}
