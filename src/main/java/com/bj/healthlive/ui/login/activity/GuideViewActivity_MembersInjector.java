package com.bj.healthlive.ui.login.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ListPresenter;

import javax.inject.Provider;

/**
 * Fills GuideViewActivity's presenters from one ListPresenter provider.
 */
public final class GuideViewActivity_MembersInjector
        implements MembersInjector<GuideViewActivity> {
    private final Provider<ListPresenter> presenterProvider;

    public GuideViewActivity_MembersInjector(Provider<ListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GuideViewActivity> create(Provider<ListPresenter> presenterProvider) {
        return new GuideViewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GuideViewActivity instance) {
        // A null instance is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base presenter is set first. presenter comes from a separate get(), so whether
            // both share one instance depends on the provider's scope.
            BaseActivityMembersInjector.injectActivityPresenter(instance, this.presenterProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets presenter only and leaves the base presenter as it is.
     */
    public static void injectPresenter(GuideViewActivity instance, Provider<ListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
