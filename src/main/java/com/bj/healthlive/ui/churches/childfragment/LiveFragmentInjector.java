/*
 * Dagger members injector for LiveFragment. A null fragment throws. The MainPresenter provider
 * goes to BaseFragmentMembersInjector for the base-class part, then mainPresenter is set from
 * another get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.MainPresenter;

import javax.inject.Provider;

public final class LiveFragmentInjector implements MembersInjector<LiveFragment> {
    private final Provider<MainPresenter> presenterProvider;

    public LiveFragmentInjector(Provider<MainPresenter> presenterProvider) {
        // The assert is only checked with assertions enabled. Otherwise a null provider is stored,
        // and the first get() throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveFragment> create(Provider<MainPresenter> presenterProvider) {
        return new LiveFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own mainPresenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.mainPresenter = presenterProvider.get();
    }

    public static void setPresenter(LiveFragment instance, Provider<MainPresenter> presenterProvider) {
        // Assigns mainPresenter alone, skipping the null check and base-class injection performed
        // by injectMembers.
        instance.mainPresenter = presenterProvider.get();
    }
}
