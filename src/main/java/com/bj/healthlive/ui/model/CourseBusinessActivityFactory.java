/*
 * Dagger members injector for CourseBusinessActivity. It holds one provider for the presenter and
 * one for the Activity. On injectMembers it sets the presenter through the base-activity injector,
 * then assigns the activity field from its provider.
 */
package com.bj.healthlive.ui.model;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CoursePresenter5;

import javax.inject.Provider;

public final class CourseBusinessActivityFactory implements MembersInjector<CourseBusinessActivity> {
  private final Provider<CoursePresenter5> presenterProvider;
  private final Provider<Activity> activityProvider;

  public CourseBusinessActivityFactory(Provider<CoursePresenter5> presenterProvider, Provider<Activity> activityProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails only when injection calls get on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<CourseBusinessActivity> create(Provider<CoursePresenter5> presenterProvider, Provider<Activity> activityProvider) {
      return new CourseBusinessActivityFactory(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(CourseBusinessActivity instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.activity = activityProvider.get();
  }

  /**
   * Assigns only the activity field and leaves the presenter untouched.
   */
  public static void injectActivity(CourseBusinessActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
