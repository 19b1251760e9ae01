/*
 * Dagger factory that builds LoginPresenter3 from three providers, one for each constructor
 * argument.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 登录的PresenterFactory
 */
public final class LoginPresenterFactory2 implements Factory<LoginPresenter3> {
    private final Provider<HealthApiClient> dataManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RealmManager> realmHelperProvider;

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled.
     */
    public LoginPresenterFactory2(Provider<HealthApiClient> dataManagerProvider,
                                  Provider<Context> contextProvider,
                                  Provider<RealmManager> realmHelperProvider){
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert realmHelperProvider != null;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public LoginPresenter3 get() {
        // Each call gets fresh values from the three providers and returns a new presenter, so any
        // scoping comes from the component, not from here.
        return new LoginPresenter3(dataManagerProvider.get(),contextProvider.get(),realmHelperProvider.get());
    }

    /**
     * A static shortcut that wraps the constructor for generated component code.
     */
    public static Factory<LoginPresenter3> create(Provider<HealthApiClient> dataManagerProvider,
                                                  Provider<Context> contextProvider,
                                                  Provider<RealmManager> realmHelperProvider){
        return new LoginPresenterFactory2(dataManagerProvider,contextProvider,realmHelperProvider);
    }
}
