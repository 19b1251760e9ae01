/*
 * Supplies UserInfoPresenter objects for dependency injection. create() wraps three providers, and
 * each get() call draws the api, context and realm manager from them and constructs a new
 * presenter. Because the presenter constructor reads the stored Session, the moment get() runs
 * decides which token that presenter keeps.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements dagger.internal.Factory<UserInfoPresenter> {
    private final Provider<HealthApiClient> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmManagerProvider;

    /**
     * The null checks are Java asserts, which do nothing unless assertions are enabled at runtime.
     */
    public UserInfoPresenterFactory(Provider<HealthApiClient> apiProvider,
                                    Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmManagerProvider != null;
        this.realmManagerProvider = realmManagerProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return new UserInfoPresenter(
                apiProvider.get(), contextProvider.get(), realmManagerProvider.get());
    }

    public static dagger.internal.Factory<UserInfoPresenter> create(Provider<HealthApiClient> apiProvider,
                                                    Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
        return new UserInfoPresenterFactory(apiProvider, contextProvider, realmManagerProvider);
    }
}
