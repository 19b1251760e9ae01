/*
 * Sets the presenter and activity fields of a MyPurchasedActivity from a PurchasedCoursePresenter
 * provider and an Activity provider, following Dagger's MembersInjector contract. Each
 * injectMembers call rejects null, runs the shared base-activity step, then assigns presenter
 * before activity. injectDependency and injectActivity are the static one-field forms.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.PurchasedCoursePresenter;

import javax.inject.Provider;

public final class MyPurchasedActivityInjector implements dagger.MembersInjector<MyPurchasedActivity> {
  private final Provider<PurchasedCoursePresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MyPurchasedActivityInjector(Provider<PurchasedCoursePresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    // The asserts are the constructor's only checks and apply just when assertions are enabled.
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MyPurchasedActivity> create(
      Provider<PurchasedCoursePresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyPurchasedActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyPurchasedActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.presenter = dependencyProvider.get();
    instance.activity = this.activityProvider.get();
  }

  public static void injectDependency(MyPurchasedActivity instance,
      Provider<PurchasedCoursePresenter> dependencyProvider) {  
    instance.presenter = dependencyProvider.get();
  }

  public static void injectActivity(MyPurchasedActivity instance,
      Provider<Activity> activityProvider) {  
    // Makes one get() call on the provider passed in; this class's stored activityProvider is not
    // involved.
    instance.activity = activityProvider.get();
  }
}
