/*
 * A Dagger members injector for AnchorCourseFragment. injectMembers rejects a null fragment and
 * hands the HostCoursePresenter provider to BaseFragmentMembersInjector for the base-class part.
 * It then fills the fragment's presenter field from a separate get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.HostCoursePresenter;

import javax.inject.Provider;

public final class AnchorCourseFragmentInjector implements MembersInjector<AnchorCourseFragment> {
    private final Provider<HostCoursePresenter> presenterProvider;

    public AnchorCourseFragmentInjector(Provider<HostCoursePresenter> presenterProvider) {
        // The assert is checked only when assertions are enabled. Otherwise a null provider is
        // kept, and the first get() on it throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AnchorCourseFragment> create(Provider<HostCoursePresenter> presenterProvider) {
        return new AnchorCourseFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AnchorCourseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own presenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.presenter = presenterProvider.get();
    }

    public static void setPresenter(AnchorCourseFragment instance, Provider<HostCoursePresenter> presenterProvider) {
        // Sets only the presenter field, skipping the null check and the base-class step that
        // injectMembers performs.
        instance.presenter = presenterProvider.get();
    }
}
