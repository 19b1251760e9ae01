/*
 * Injects an AnchorDeskMyCourseActivity as a Dagger MembersInjector. The LiveTokenPresenter
 * provider is used only by handing it to the shared base-activity step. The only field this class
 * writes itself is activity, both in injectMembers and in the static injectActivity, and there is
 * no static presenter setter.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LiveTokenPresenter;

import javax.inject.Provider;

public final class AnchorDeskMyCourseActivityInjector implements dagger.MembersInjector<AnchorDeskMyCourseActivity> {
    /**
     * Never has get() called in this class; its sole use is as an argument to the base step.
     */
    private final Provider<LiveTokenPresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public AnchorDeskMyCourseActivityInjector(Provider<LiveTokenPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<AnchorDeskMyCourseActivity> create(
            Provider<LiveTokenPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new AnchorDeskMyCourseActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(AnchorDeskMyCourseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        // Set after the base step, so if that step writes activity, this assignment replaces it.
        instance.activity = this.activityProvider.get();
    }

    public static void injectActivity(AnchorDeskMyCourseActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
