/*
 * Creates LiveApplyPresenter instances for dependency injection. The three providers passed to
 * create() are kept, and every get() call asks each provider for a value, in the order api,
 * context, realm manager, then builds a new presenter from them. Nothing is cached here, so
 * scoping depends on how the injector uses this factory.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class LiveApplyPresenterFactory implements dagger.internal.Factory<LiveApplyPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmManagerProvider;

    /**
     * These asserts are skipped unless assertions are enabled at runtime, so a null provider would
     * only surface in get().
     */
    public LiveApplyPresenterFactory(Provider<HealthApiClient> apiProvider,
                                     Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmManagerProvider != null;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public LiveApplyPresenter get() {
        return new LiveApplyPresenter(
                apiProvider.get(), contextProvider.get(),realmManagerProvider.get());
    }

    public static dagger.internal.Factory<LiveApplyPresenter> create(Provider<HealthApiClient> apiProvider,
                                                     Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        return new LiveApplyPresenterFactory(apiProvider, contextProvider, realmManagerProvider);
    }
}
