/*
 * create wraps a provider, and injectMembers rejects a null activity, fills the base presenter
 * through the shared base injector and then sets loginPresenter with a second get(). Whether both
 * fields end up holding one object depends on the provider's scope, not on this class.
 */
package com.bj.healthlive.ui.login.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter3;

import javax.inject.Provider;

/**
 * Fills ResisterBaseActivity's base presenter and loginPresenter from one LoginPresenter3 provider.
 */
public final class ResisterBaseActivity_MembersInjector
        implements MembersInjector<ResisterBaseActivity> {
    private final Provider<LoginPresenter3> presenterProvider;

    public ResisterBaseActivity_MembersInjector(Provider<LoginPresenter3> presenterProvider) {
        // The assert is checked only when assertions are enabled, so a null provider can be stored
        // and then fail at the first get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ResisterBaseActivity> create(Provider<LoginPresenter3> presenterProvider) {
        return new ResisterBaseActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResisterBaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
            instance.loginPresenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets loginPresenter only and leaves the base presenter as it is.
     */
    public static void injectPresenter(ResisterBaseActivity instance, Provider<LoginPresenter3> presenterProvider) {
        instance.loginPresenter = presenterProvider.get();
    }
}
