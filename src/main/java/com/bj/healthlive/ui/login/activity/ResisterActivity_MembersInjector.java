/*
 * Dagger members injector for ResisterActivity. create wraps a LoginPresenter3 provider, and
 * injectMembers passes it to the shared base-activity injector, which fills the base presenter; no
 * field of this class is set directly.
 */
package com.bj.healthlive.ui.login.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter3;

import javax.inject.Provider;

public final class ResisterActivity_MembersInjector
        implements MembersInjector<ResisterActivity> {
    private final Provider<LoginPresenter3> presenterProvider;

    public ResisterActivity_MembersInjector(Provider<LoginPresenter3> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ResisterActivity> create(Provider<LoginPresenter3> presenterProvider) {
        return new ResisterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResisterActivity instance) {
        // A null activity is rejected before any provider call, so get() is never reached for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
        }
    }
}
