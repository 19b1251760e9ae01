/*
 * Dagger members injector for FreeLessonFragment. injectMembers throws on a null fragment and
 * gives the MediaPresenter provider to BaseFragmentMembersInjector for the base-class part. It
 * then sets mediaPresenter from its own get() call.
 */
package com.bj.healthlive.ui.churches.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.MediaPresenter;

import javax.inject.Provider;

public final class FreeLessonFragmentInjector implements MembersInjector<FreeLessonFragment> {
    private final Provider<MediaPresenter> presenterProvider;

    public FreeLessonFragmentInjector(Provider<MediaPresenter> presenterProvider) {
        // Checked only when assertions are enabled. Without them a null provider is stored, and
        // the first get() on it throws NullPointerException.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FreeLessonFragment> create(Provider<MediaPresenter> presenterProvider) {
        return new FreeLessonFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FreeLessonFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then this fragment's own mediaPresenter field.
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        instance.mediaPresenter = presenterProvider.get();
    }

    public static void setPresenter(FreeLessonFragment instance, Provider<MediaPresenter> presenterProvider) {
        // Writes mediaPresenter alone; the null check and base-class injection done by
        // injectMembers are not performed here.
        instance.mediaPresenter = presenterProvider.get();
    }
}
