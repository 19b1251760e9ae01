/*
 * Fills the activity and presenter fields of a MyBindingActivity from an Activity provider and an
 * AccountPresenter provider, per Dagger's MembersInjector contract. injectMembers runs the shared
 * base-activity step first and then makes one get() call per field. injectActivity and
 * injectDependency are standalone setters for the same two fields.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AccountPresenter;

import javax.inject.Provider;

public final class MyBindingActivityInjector implements dagger.MembersInjector<MyBindingActivity> {
  private final Provider<AccountPresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MyBindingActivityInjector(Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MyBindingActivity> create(
      Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyBindingActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyBindingActivity instance) {  
    if (instance == null) {
      // Thrown before the base step, so a null target leaves every provider untouched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.activity = this.activityProvider.get();
    instance.presenter = dependencyProvider.get();
  }

  public static void injectActivity(MyBindingActivity instance,
      Provider<Activity> activityProvider) {  
    instance.activity = activityProvider.get();
  }

  /**
   * Works on any instance without building an injector, writing the same presenter field that
   * injectMembers writes.
   */
  public static void injectDependency(MyBindingActivity instance,
      Provider<AccountPresenter> dependencyProvider) {  
    instance.presenter = dependencyProvider.get();
  }
}
