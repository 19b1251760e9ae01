/*
 * Supplies an AnchorDeskActivity with a LiveBusinessPresenter and an Activity as a Dagger
 * MembersInjector. After the null check, the presenter provider goes to the shared base-activity
 * step, then businessPresenter and activity are filled from their providers. injectDependency and
 * injectActivity are static single-field setters, the first writing presenter.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LiveBusinessPresenter;

import javax.inject.Provider;

public final class AnchorDeskActivityInjector implements dagger.MembersInjector<AnchorDeskActivity> {
    /**
     * Held for the injector's lifetime and queried anew on every injection, so the provider's
     * scoping decides whether separate injections share one presenter.
     */
    private final Provider<LiveBusinessPresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public AnchorDeskActivityInjector(Provider<LiveBusinessPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<AnchorDeskActivity> create(
            Provider<LiveBusinessPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new AnchorDeskActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(AnchorDeskActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        // The presenter lands in businessPresenter; the activity reference is set after it, and
        // neither assignment depends on the other.
        instance.businessPresenter = dependencyProvider.get();
        instance.activity = this.activityProvider.get();
    }

    public static void injectDependency(AnchorDeskActivity instance,
            Provider<LiveBusinessPresenter> dependencyProvider) {
        instance.presenter = dependencyProvider.get();
    }

    public static void injectActivity(AnchorDeskActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
