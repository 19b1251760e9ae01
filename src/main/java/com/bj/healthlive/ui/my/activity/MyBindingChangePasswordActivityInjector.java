/*
 * Injects a MyBindingChangePasswordActivity with an Activity into mActivity and an
 * AccountPresenter into mPresenter, as a Dagger MembersInjector. After rejecting a null target,
 * injectMembers hands the presenter provider to the shared base-activity step and then calls get()
 * once on each provider. injectActivity and injectDependency make the same single writes
 * statically.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AccountPresenter;

import javax.inject.Provider;

public final class MyBindingChangePasswordActivityInjector implements dagger.MembersInjector<MyBindingChangePasswordActivity> {
  private final Provider<AccountPresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MyBindingChangePasswordActivityInjector(Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Returns a new injector each call, wrapping the given providers unchanged.
   */
  public static dagger.MembersInjector<MyBindingChangePasswordActivity> create(
      Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyBindingChangePasswordActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyBindingChangePasswordActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.mActivity = this.activityProvider.get();
    instance.mPresenter = dependencyProvider.get();
  }

  public static void injectActivity(MyBindingChangePasswordActivity instance,
      Provider<Activity> activityProvider) {  
    instance.mActivity = activityProvider.get();
  }

  public static void injectDependency(MyBindingChangePasswordActivity instance,
      Provider<AccountPresenter> dependencyProvider) {  
    // Evaluates get() before writing, so with a null instance the presenter is produced and then a
    // NullPointerException is thrown.
    instance.mPresenter = dependencyProvider.get();
  }
}
