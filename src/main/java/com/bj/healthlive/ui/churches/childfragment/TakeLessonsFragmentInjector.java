/*
 * Dagger members injector for TakeLessonsFragment. injectMembers throws on a null fragment and
 * hands the CoursePresenter4 provider to BaseFragmentMembersInjector for the base-class part. It
 * then assigns coursePresenter from a further get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.CoursePresenter4;

import javax.inject.Provider;

public final class TakeLessonsFragmentInjector implements MembersInjector<TakeLessonsFragment> {
    private final Provider<CoursePresenter4> presenterProvider;

    public TakeLessonsFragmentInjector(Provider<CoursePresenter4> presenterProvider) {
        // The assert is checked only when assertions are enabled. Otherwise a null provider is
        // kept, and the first get() on it throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TakeLessonsFragment> create(Provider<CoursePresenter4> presenterProvider) {
        return new TakeLessonsFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TakeLessonsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own coursePresenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.coursePresenter = presenterProvider.get();
    }

    public static void setPresenter(TakeLessonsFragment instance, Provider<CoursePresenter4> presenterProvider) {
        // Sets coursePresenter only, skipping the null check and the base-class injection that
        // injectMembers does.
        instance.coursePresenter = presenterProvider.get();
    }
}
