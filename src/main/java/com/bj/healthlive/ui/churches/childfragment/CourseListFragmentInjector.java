/*
 * Dagger members injector for CourseListFragment. injectMembers throws on a null fragment and lets
 * BaseFragmentMembersInjector inject the base-class part from the ScreenPresenter provider. It
 * then sets the presenter field from a separate get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.ScreenPresenter;

import javax.inject.Provider;

public final class CourseListFragmentInjector implements MembersInjector<CourseListFragment> {
    private final Provider<ScreenPresenter> presenterProvider;

    public CourseListFragmentInjector(Provider<ScreenPresenter> presenterProvider) {
        // The assert only takes effect with assertions enabled. Otherwise a null provider is kept,
        // and its first get() throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseListFragment> create(Provider<ScreenPresenter> presenterProvider) {
        return new CourseListFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CourseListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own presenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.presenter = presenterProvider.get();
    }

    public static void setPresenter(CourseListFragment instance, Provider<ScreenPresenter> presenterProvider) {
        // Sets the presenter field only; it skips the null check and the base-class injection done
        // in injectMembers.
        instance.presenter = presenterProvider.get();
    }
}
