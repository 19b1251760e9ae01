/*
 * Dagger members injector for LoginBaseActivity. create wraps a LoginPresenter provider, and
 * injectMembers hands it to the shared base-activity injector, which fills the base presenter; no
 * other field is set here.
 */
package com.bj.healthlive.ui.login.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter;

import javax.inject.Provider;

public final class LoginBaseActivity_MembersInjector
        implements MembersInjector<LoginBaseActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginBaseActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is stored
        // and fails later, at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginBaseActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginBaseActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginBaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
        }
    }
}
