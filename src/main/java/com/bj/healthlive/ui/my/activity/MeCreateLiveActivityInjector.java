/*
 * Fills a MeCreateLiveActivity with a CourseApplyPresenter and an Activity through Dagger's
 * MembersInjector contract. The injector holds both providers. injectMembers hands the presenter
 * provider to the shared base-activity step and then sets presenter and activity in that order.
 * injectDependency and injectActivity each repeat one of those writes without the base step or
 * null check.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CourseApplyPresenter;

import javax.inject.Provider;

public final class MeCreateLiveActivityInjector implements dagger.MembersInjector<MeCreateLiveActivity> {
  private final Provider<CourseApplyPresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MeCreateLiveActivityInjector(Provider<CourseApplyPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    // Assertions guard the two providers only when enabled; the constructor itself never throws
    // for null.
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Builds a new injector per call; nothing is cached.
   */
  public static dagger.MembersInjector<MeCreateLiveActivity> create(
      Provider<CourseApplyPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MeCreateLiveActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MeCreateLiveActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.presenter = dependencyProvider.get();
    instance.activity = this.activityProvider.get();
  }

  public static void injectDependency(MeCreateLiveActivity instance,
      Provider<CourseApplyPresenter> dependencyProvider) {  
    instance.presenter = dependencyProvider.get();
  }

  public static void injectActivity(MeCreateLiveActivity instance,
      Provider<Activity> activityProvider) {  
    instance.activity = activityProvider.get();
  }
}
