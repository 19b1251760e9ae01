/*
 * Dagger members injector for SplashActivity. create wraps a provider, and injectMembers checks
 * for null, fills the base presenter through the shared base injector, then assigns apiPresenter
 * from a second get(). Whether the two fields share one object depends on the provider's scope.
 */
package com.bj.healthlive.ui.login.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ApiPresenter;

import javax.inject.Provider;

/**
 * Fills SplashActivity's base presenter and apiPresenter from one ApiPresenter provider.
 */
public final class SplashActivity_MembersInjector
        implements MembersInjector<SplashActivity> {
    private final Provider<ApiPresenter> presenterProvider;

    public SplashActivity_MembersInjector(Provider<ApiPresenter> presenterProvider) {
        // Assertions are usually off at run time, so a null provider can be stored here and fail
        // only at the first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<ApiPresenter> presenterProvider) {
        return new SplashActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
            instance.apiPresenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets apiPresenter only.
     */
    public static void injectPresenter(SplashActivity instance, Provider<ApiPresenter> presenterProvider) {
        instance.apiPresenter = presenterProvider.get();
    }
}
