/*
 * Wires an AnchorAssetSettleActivity with a SettlePresenter and an Activity through Dagger's
 * MembersInjector contract. Both providers are fixed at construction. injectMembers passes the
 * presenter provider to the shared base-activity step and then sets activity followed by
 * presenter, each from a fresh get() call. The two static methods set one of those fields on their
 * own.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.SettlePresenter;

import javax.inject.Provider;

public final class AnchorAssetSettleActivityInjector implements dagger.MembersInjector<AnchorAssetSettleActivity> {
    private final Provider<SettlePresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public AnchorAssetSettleActivityInjector(Provider<SettlePresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        // A null provider is caught here only with assertions enabled; otherwise the mistake shows
        // up as a NullPointerException inside injectMembers.
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<AnchorAssetSettleActivity> create(
            Provider<SettlePresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new AnchorAssetSettleActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(AnchorAssetSettleActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        instance.activity = this.activityProvider.get();
        instance.presenter = dependencyProvider.get();
    }

    public static void injectDependency(AnchorAssetSettleActivity instance,
            Provider<SettlePresenter> dependencyProvider) {
        // Skips both the null check and the base step; only presenter changes.
        instance.presenter = dependencyProvider.get();
    }

    public static void injectActivity(AnchorAssetSettleActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
