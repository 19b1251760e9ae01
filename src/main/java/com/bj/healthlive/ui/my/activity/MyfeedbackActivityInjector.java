/*
 * Injects a MyfeedbackActivity with a StatusPresenter and an Activity via Dagger's MembersInjector
 * contract. injectMembers runs the shared base-activity step with the presenter provider and then
 * fills statusPresenter and activity. The static injectDependency instead writes the presenter
 * field, and injectActivity writes activity.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.StatusPresenter;

import javax.inject.Provider;

public final class MyfeedbackActivityInjector implements dagger.MembersInjector<MyfeedbackActivity> {
    private final Provider<StatusPresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public MyfeedbackActivityInjector(Provider<StatusPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<MyfeedbackActivity> create(
            Provider<StatusPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new MyfeedbackActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(MyfeedbackActivity instance) {
        if (instance == null) {
            // Thrown before the base step, so nothing is injected into a null reference.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        // The presenter from this get() goes into statusPresenter; this method itself writes no
        // presenter field.
        instance.statusPresenter = dependencyProvider.get();
        instance.activity = this.activityProvider.get();
    }

    public static void injectDependency(MyfeedbackActivity instance,
            Provider<StatusPresenter> dependencyProvider) {
        // Writes presenter only, without the base step or a null check on instance.
        instance.presenter = dependencyProvider.get();
    }

    public static void injectActivity(MyfeedbackActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
