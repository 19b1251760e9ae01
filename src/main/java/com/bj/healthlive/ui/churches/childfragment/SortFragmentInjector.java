/*
 * Dagger members injector for SortFragment. A null fragment throws. Otherwise the SortPresenter
 * provider is given to BaseFragmentMembersInjector for the base class, and sortPresenter is set
 * from a separate get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.SortPresenter;

import javax.inject.Provider;

public final class SortFragmentInjector implements MembersInjector<SortFragment> {
    private final Provider<SortPresenter> presenterProvider;

    public SortFragmentInjector(Provider<SortPresenter> presenterProvider) {
        // The assert takes effect only with assertions enabled. Without them a null provider is
        // stored, and get() on it throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SortFragment> create(Provider<SortPresenter> presenterProvider) {
        return new SortFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SortFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own sortPresenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.sortPresenter = presenterProvider.get();
    }

    public static void setPresenter(SortFragment instance, Provider<SortPresenter> presenterProvider) {
        // Writes sortPresenter alone, without the null check or base-class step that injectMembers
        // performs.
        instance.sortPresenter = presenterProvider.get();
    }
}
