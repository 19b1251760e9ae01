/*
 * Fills the activity and presenter fields of an AnchorAssetAddNewBankActivity from two
 * javax.inject providers under Dagger's MembersInjector contract. create wraps the providers once.
 * Each injectMembers call first hands the presenter provider to the shared base-activity step,
 * then sets activity and presenter. The static helpers set one field each without that step.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.BankCardPresenter;

import javax.inject.Provider;

public final class AnchorAssetAddNewBankActivityInjector implements dagger.MembersInjector<AnchorAssetAddNewBankActivity> {
    private final Provider<BankCardPresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public AnchorAssetAddNewBankActivityInjector(Provider<BankCardPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        // These asserts run only when Java assertions are enabled; with them off, a null provider
        // is stored and fails at its first get() instead.
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<AnchorAssetAddNewBankActivity> create(
            Provider<BankCardPresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new AnchorAssetAddNewBankActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(AnchorAssetAddNewBankActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        // Comes after the base step, so if that step writes either field, the values set here are
        // the ones left.
        instance.activity = this.activityProvider.get();
        instance.presenter = dependencyProvider.get();
    }

    public static void injectDependency(AnchorAssetAddNewBankActivity instance,
            Provider<BankCardPresenter> dependencyProvider) {
        instance.presenter = dependencyProvider.get();
    }

    public static void injectActivity(AnchorAssetAddNewBankActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
