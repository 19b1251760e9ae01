/*
 * Dagger members injector for PerfectInformationActivity, fed by one LoginPresenter2 provider.
 * injectMembers first fills the base presenter through the shared base injector, then sets
 * infoPresenter and accountPresenter with two further get() calls. Whether these three fields
 * share one object depends on the provider's scope. The two static helpers each set a single
 * field.
 */
package com.bj.healthlive.ui.login.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter2;

import javax.inject.Provider;

public final class PerfectInformationActivity_MembersInjector
        implements MembersInjector<PerfectInformationActivity> {
    private final Provider<LoginPresenter2> presenterProvider;

    public PerfectInformationActivity_MembersInjector(Provider<LoginPresenter2> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PerfectInformationActivity> create(Provider<LoginPresenter2> presenterProvider) {
        return new PerfectInformationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PerfectInformationActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
            instance.infoPresenter = this.presenterProvider.get();
            instance.accountPresenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets infoPresenter alone; accountPresenter and the base presenter stay as they are.
     */
    public static void injectPresenter(PerfectInformationActivity instance, Provider<LoginPresenter2> presenterProvider) {
        instance.infoPresenter = presenterProvider.get();
    }

    public static void injectHelper(PerfectInformationActivity instance, Provider<LoginPresenter2> presenterProvider) {
        instance.accountPresenter = presenterProvider.get();
    }
}
