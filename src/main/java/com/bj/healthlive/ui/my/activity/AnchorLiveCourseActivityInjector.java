/*
 * Injects an AnchorLiveCourseActivity with a LiveBusinessPresenter and an Activity through
 * Dagger's MembersInjector contract. The two providers are fixed when create or the constructor
 * runs. Every injectMembers call rejects null, runs the shared base-activity step, then fills
 * livePresenter and activity. The static helpers each write a single field with no null check.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LiveBusinessPresenter;

import javax.inject.Provider;

public final class AnchorLiveCourseActivityInjector implements dagger.MembersInjector<AnchorLiveCourseActivity> {
    private final Provider<LiveBusinessPresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public AnchorLiveCourseActivityInjector(Provider<LiveBusinessPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        // Disabled assertions, the JVM default, let a null provider through; the failure then
        // appears at its first get() rather than here.
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<AnchorLiveCourseActivity> create(
            Provider<LiveBusinessPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new AnchorLiveCourseActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(AnchorLiveCourseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base call fills presenter; livePresenter is the screen's own field, which
        // initListeners uses.
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        // A second get() on the same provider, independent of the base step's, so livePresenter
        // and presenter are one object only if the provider is scoped to return one.
        instance.livePresenter = dependencyProvider.get();
        instance.activity = this.activityProvider.get();
    }

    public static void injectDependency(AnchorLiveCourseActivity instance,
            Provider<LiveBusinessPresenter> dependencyProvider) {
        // Writes presenter only; livePresenter is left untouched by this helper.
        instance.presenter = dependencyProvider.get();
    }

    public static void injectActivity(AnchorLiveCourseActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
