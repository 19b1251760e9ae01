/*
 * Fills a MeFragment's injected fields from two providers: injectMembers first passes the
 * presenter provider to the shared base-fragment injector, then sets minePresenter and
 * hostActivity from separate get() calls. The static inject methods each set one field on their
 * own.
 */
package com.bj.healthlive.ui.my;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.MinePresenter;

import javax.inject.Provider;

public final class MeFragmentInjector implements MembersInjector<MeFragment> {
    private final Provider<MinePresenter> presenterProvider;
    private final Provider<Activity> activityProvider;

    /**
     * The providers are stored without being called, so nothing is created until injectMembers
     * runs; the asserts only fire when the JVM runs with assertions enabled.
     */
    public MeFragmentInjector(Provider<MinePresenter> presenter, Provider<Activity> activity) {
        assert presenter != null;
        this.presenterProvider = presenter;
        assert activity != null;
        this.activityProvider = activity;
    }

    public static MembersInjector<MeFragment> create(Provider<MinePresenter> presenter, Provider<Activity> activity) {
        return new MeFragmentInjector(presenter, activity);
    }

    @Override
    public void injectMembers(MeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
        // get() is called again rather than reusing what the base injector took, so whether both
        // hold the same presenter depends on the provider's scope.
        instance.minePresenter = presenterProvider.get();
        instance.hostActivity = activityProvider.get();
    }

    public static void injectPresenterProvider(MeFragment instance, Provider<MinePresenter> presenterObj) {
        instance.minePresenter = presenterObj.get();
    }

    public static void injectActivityProvider(MeFragment instance, Provider<Activity> activityObj) {
        instance.activity = activityObj.get();
    }

}
