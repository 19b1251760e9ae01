/*
 * Sets mActivity and mPresenter on a MyBindingChangeMobileConfirmActivity from an Activity
 * provider and an AccountPresenter provider, under Dagger's MembersInjector contract.
 * injectMembers rejects null, runs the shared base-activity step with the presenter provider, and
 * then assigns mActivity before mPresenter. The two static helpers assign one of these fields
 * each.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AccountPresenter;

import javax.inject.Provider;

public final class MyBindingChangeMobileConfirmActivityInjector implements dagger.MembersInjector<MyBindingChangeMobileConfirmActivity> {
  private final Provider<AccountPresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MyBindingChangeMobileConfirmActivityInjector(Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    // Checked only under enabled assertions; with them off, a null provider is stored and later
    // get() calls throw NullPointerException.
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MyBindingChangeMobileConfirmActivity> create(
      Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyBindingChangeMobileConfirmActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyBindingChangeMobileConfirmActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.mActivity = this.activityProvider.get();
    // Written after the base step, so this mPresenter is the one that remains whatever that step
    // assigns.
    instance.mPresenter = dependencyProvider.get();
  }

  public static void injectActivity(MyBindingChangeMobileConfirmActivity instance,
      Provider<Activity> activityProvider) {  
    instance.mActivity = activityProvider.get();
  }

  public static void injectDependency(MyBindingChangeMobileConfirmActivity instance,
      Provider<AccountPresenter> dependencyProvider) {  
    instance.mPresenter = dependencyProvider.get();
  }
}
