/*
 * Injects an AnchorAssettradecashActivity with a SettlePresenter and an Activity under Dagger's
 * MembersInjector contract. injectMembers runs the shared base-activity step and then fills
 * settlePresenter and activity. The static injectDependency writes the presenter field and
 * injectActivity writes activity, so the full injector and the helper write different presenter
 * fields.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.SettlePresenter;

import javax.inject.Provider;

public final class AnchorAssettradecashActivityInjector implements dagger.MembersInjector<AnchorAssettradecashActivity> {
    private final Provider<SettlePresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public AnchorAssettradecashActivityInjector(Provider<SettlePresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<AnchorAssettradecashActivity> create(
            Provider<SettlePresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new AnchorAssettradecashActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(AnchorAssettradecashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        // The presenter goes into settlePresenter here; this method itself never assigns the
        // presenter field.
        instance.settlePresenter = dependencyProvider.get();
        instance.activity = this.activityProvider.get();
    }

    public static void injectDependency(AnchorAssettradecashActivity instance,
            Provider<SettlePresenter> dependencyProvider) {
        // Sets presenter, not settlePresenter, and runs no base step and no null check.
        instance.presenter = dependencyProvider.get();
    }

    public static void injectActivity(AnchorAssettradecashActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
