/*
 * Injects a BankSettlePresenter and an Activity into an AnchorAssetBankCardActivity, following
 * Dagger's MembersInjector contract. The injector keeps both providers for its lifetime and calls
 * get() on them each time injectMembers runs, after the shared base-activity step has received the
 * presenter provider. injectDependency and injectActivity are the one-field versions.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.BankSettlePresenter;

import javax.inject.Provider;

public final class AnchorAssetBankCardActivityInjector implements dagger.MembersInjector<AnchorAssetBankCardActivity> {
    private final Provider<BankSettlePresenter> dependencyProvider;

    private final Provider<Activity> activityProvider;

    public AnchorAssetBankCardActivityInjector(Provider<BankSettlePresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static dagger.MembersInjector<AnchorAssetBankCardActivity> create(
            Provider<BankSettlePresenter> dependencyProvider,
            Provider<Activity> activityProvider) {
        return new AnchorAssetBankCardActivityInjector(dependencyProvider, activityProvider);
    }

    @Override
    public void injectMembers(AnchorAssetBankCardActivity instance) {
        if (instance == null) {
            // Rejects a null target before any provider is touched, so no presenter or activity is
            // obtained for it.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        instance.activity = this.activityProvider.get();
        // Its own get() call, apart from whatever the base step does with the same provider, so
        // whether the two share one presenter depends on the provider's scoping.
        instance.presenter = dependencyProvider.get();
    }

    public static void injectDependency(AnchorAssetBankCardActivity instance,
            Provider<BankSettlePresenter> dependencyProvider) {
        instance.presenter = dependencyProvider.get();
    }

    public static void injectActivity(AnchorAssetBankCardActivity instance,
            Provider<Activity> activityProvider) {
        instance.activity = activityProvider.get();
    }
}
