/*
 * Injects an AnchorInfoFragment through Dagger's MembersInjector contract. A null fragment throws.
 * Otherwise the SubscriptionPresenter provider goes to BaseFragmentMembersInjector for the
 * base-class part, and the presenter field is set from a further get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.SubscriptionPresenter;

import javax.inject.Provider;

public final class AnchorInfoFragmentInjector implements MembersInjector<AnchorInfoFragment> {
    private final Provider<SubscriptionPresenter> presenterProvider;

    public AnchorInfoFragmentInjector(Provider<SubscriptionPresenter> presenterProvider) {
        // The check applies only when assertions are enabled. If they are off, a null provider is
        // accepted, and the first get() throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AnchorInfoFragment> create(Provider<SubscriptionPresenter> presenterProvider) {
        return new AnchorInfoFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AnchorInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own presenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.presenter = presenterProvider.get();
    }

    public static void setPresenter(AnchorInfoFragment instance, Provider<SubscriptionPresenter> presenterProvider) {
        // Writes just the presenter field, without the null check or the base-class step of
        // injectMembers.
        instance.presenter = presenterProvider.get();
    }
}
