/*
 * Gives an AnchorAssetselectbankActivity its BankCardPresenter via Dagger's MembersInjector
 * contract; the lone provider serves both the shared base-activity step and the direct presenter
 * assignment in injectMembers, while injectDependency performs just the assignment.
 */
package com.bj.healthlive.ui.my.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.BankCardPresenter;

import javax.inject.Provider;

public final class AnchorAssetselectbankActivityInjector implements dagger.MembersInjector<AnchorAssetselectbankActivity> {
    private final Provider<BankCardPresenter> dependencyProvider;

    public AnchorAssetselectbankActivityInjector(Provider<BankCardPresenter> dependencyProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    public static dagger.MembersInjector<AnchorAssetselectbankActivity> create(
            Provider<BankCardPresenter> dependencyProvider) {
        return new AnchorAssetselectbankActivityInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(AnchorAssetselectbankActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Must follow the null check: the base step receives the instance, and the check
        // guarantees it is non-null there.
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        instance.presenter = dependencyProvider.get();
    }

    public static void injectDependency(AnchorAssetselectbankActivity instance,
            Provider<BankCardPresenter> dependencyProvider) {
        // Usable without an injector object; it neither checks instance for null nor runs the base
        // step.
        instance.presenter = dependencyProvider.get();
    }
}
