/*
 * Dagger members injector for StartLiveActivity. injectMembers first runs the base-activity
 * injection step, then fills the activity's presenter and activity fields from two providers. The
 * static helpers set one field each, for callers that inject fields separately.
 */
package com.bj.healthlive.ui.anchor.activity;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LivePresenter;

import javax.inject.Provider;

public final class StartLiveActivity_MembersInjector implements MembersInjector<StartLiveActivity> {
    private final Provider<Activity> activityProvider;
    private final Provider<LivePresenter> livePresenterProvider;

    /**
     * The asserts run only when Java assertions are enabled; otherwise null providers are accepted
     * and fail later, at get().
     */
    public StartLiveActivity_MembersInjector(Provider<LivePresenter> livePresenterProvider, Provider<Activity> activityProvider) {
        assert livePresenterProvider != null;
        this.livePresenterProvider = livePresenterProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public void injectMembers(StartLiveActivity instance) {
        if (instance == null) {
            // A null instance fails at once with a clear message instead of on the first field
            // write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector runs before livePresenter is set. The presenter provider is asked twice,
        // so whether both fields share one instance depends on its scope.
        BaseActivityMembersInjector.injectActivityPresenter(instance, this.livePresenterProvider);
        instance.livePresenter = this.livePresenterProvider.get();
        instance.activity = this.activityProvider.get();
    }

    public static MembersInjector<StartLiveActivity> create(Provider<LivePresenter> livePresenterProvider, Provider<Activity> activityProvider) {
        return new StartLiveActivity_MembersInjector(livePresenterProvider, activityProvider);
    }

    /**
     * Calls get() on every use, so repeated calls may return new objects unless the provider is
     * scoped.
     */
    public static void injectLivePresenter(StartLiveActivity instance, Provider<LivePresenter> livePresenterProvider) {
        instance.livePresenter = livePresenterProvider.get();
    }

    public static void injectActivity(StartLiveActivity instance, Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
