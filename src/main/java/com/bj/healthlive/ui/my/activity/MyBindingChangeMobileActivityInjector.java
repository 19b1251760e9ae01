/*
 * Injects a MyBindingChangeMobileActivity with an AccountPresenter and an Activity through
 * Dagger's MembersInjector contract. injectMembers runs the shared base-activity step, then fills
 * activity and accountPresenter. The static injectActivity writes activity, and the static
 * injectDependency writes the presenter field rather than accountPresenter.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AccountPresenter;

import javax.inject.Provider;

/**
 * Holds nothing but the two final providers, so one injector can be reused for any number of
 * activities.
 */
public final class MyBindingChangeMobileActivityInjector implements dagger.MembersInjector<MyBindingChangeMobileActivity> {
  private final Provider<AccountPresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MyBindingChangeMobileActivityInjector(Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MyBindingChangeMobileActivity> create(
      Provider<AccountPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyBindingChangeMobileActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyBindingChangeMobileActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.activity = this.activityProvider.get();
    // The presenter obtained here goes into accountPresenter, from a get() call of its own made
    // after the base step.
    instance.accountPresenter = dependencyProvider.get();
  }

  public static void injectActivity(MyBindingChangeMobileActivity instance,
      Provider<Activity> activityProvider) {  
    instance.activity = activityProvider.get();
  }

  public static void injectDependency(MyBindingChangeMobileActivity instance,
      Provider<AccountPresenter> dependencyProvider) {  
    // Writes presenter without running the base step or checking instance for null.
    instance.presenter = dependencyProvider.get();
  }
}
