/*
 * Sets the presenter field of an AnchorAssetBankListActivity from one BankSettlePresenter provider
 * as a Dagger MembersInjector: injectMembers rejects null, runs the shared base-activity step,
 * then assigns presenter, while injectDependency does only the assignment.
 */
package com.bj.healthlive.ui.my.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.BankSettlePresenter;

import javax.inject.Provider;

public final class AnchorAssetBankListActivityInjector implements dagger.MembersInjector<AnchorAssetBankListActivity> {
    private final Provider<BankSettlePresenter> dependencyProvider;

    public AnchorAssetBankListActivityInjector(Provider<BankSettlePresenter> dependencyProvider) {
        assert dependencyProvider != null;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Static factory with the same create shape as the other injectors; it builds a new object
     * each call and caches nothing.
     */
    public static dagger.MembersInjector<AnchorAssetBankListActivity> create(
            Provider<BankSettlePresenter> dependencyProvider) {
        return new AnchorAssetBankListActivityInjector(dependencyProvider);
    }

    @Override
    public void injectMembers(AnchorAssetBankListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
        instance.presenter = dependencyProvider.get();
    }

    public static void injectDependency(AnchorAssetBankListActivity instance,
            Provider<BankSettlePresenter> dependencyProvider) {
        // There is no null check here, and Java evaluates the provider's get() before the field
        // write, so a null instance throws NullPointerException only after a presenter has been
        // produced.
        instance.presenter = dependencyProvider.get();
    }
}
