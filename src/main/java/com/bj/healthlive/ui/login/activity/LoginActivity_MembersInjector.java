package com.bj.healthlive.ui.login.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter;

import javax.inject.Provider;

/**
 * Fills LoginActivity's presenters from one LoginPresenter provider.
 */
public final class LoginActivity_MembersInjector
        implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null instance is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base presenter is set first. presenter comes from a separate get(), so sharing
            // depends on the provider's scope.
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets presenter only and leaves the base presenter as it is.
     */
    public static void injectPresenter(LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
