/*
 * Dagger members injector for LineClassFragment. injectMembers rejects a null fragment and lets
 * BaseFragmentMembersInjector inject the base class from the HomePresenter provider. It then
 * assigns homePresenter from a separate get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.HomePresenter;

import javax.inject.Provider;

public final class LineClassFragmentInjector implements MembersInjector<LineClassFragment> {
    private final Provider<HomePresenter> presenterProvider;

    public LineClassFragmentInjector(Provider<HomePresenter> presenterProvider) {
        // The assert applies only with assertions enabled. Otherwise a null provider is kept, and
        // its first get() throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LineClassFragment> create(Provider<HomePresenter> presenterProvider) {
        return new LineClassFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LineClassFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own homePresenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.homePresenter = presenterProvider.get();
    }

    public static void setPresenter(LineClassFragment instance, Provider<HomePresenter> presenterProvider) {
        // Sets homePresenter only, without the null check or the base-class step of injectMembers.
        instance.homePresenter = presenterProvider.get();
    }
}
