/*
 * Fills a MyCourseFragment's injected fields from two providers: the presenter provider feeds both
 * the base fragment's presenter and courseListPresenter, and the activity provider feeds
 * hostActivity. create builds an injector for a component, and the static inject methods each set
 * a single field.
 */
package com.bj.healthlive.ui.my.fragment;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.AnchorDeskCoursePresenter;

import javax.inject.Provider;

public final class MyCourseFragmentMembersInjector
    implements MembersInjector<MyCourseFragment> {
  private final Provider<AnchorDeskCoursePresenter> serviceProvider;

  private final Provider<Activity> activityProvider;

  public MyCourseFragmentMembersInjector(
      Provider<AnchorDeskCoursePresenter> serviceProvider,
      Provider<Activity> activityProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null providers are stored
    // and fail later at get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(MyCourseFragment instance) {
    // Rejects a null fragment before any provider is touched, so no field is left half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's presenter comes from the same provider as courseListPresenter, but get() is
    // called twice, so the two fields may hold different instances depending on the provider's
    // scope.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, serviceProvider);
    instance.courseListPresenter = serviceProvider.get();
    instance.hostActivity = activityProvider.get();
  }

  public static MembersInjector<MyCourseFragment> create(
      Provider<AnchorDeskCoursePresenter> serviceProvider,
      Provider<Activity> activityProvider) {
    return new MyCourseFragmentMembersInjector(serviceProvider, activityProvider);
  }

  /**
   * Sets only courseListPresenter; unlike injectMembers it leaves the base fragment's presenter
   * alone.
   */
  public static void injectService(
      MyCourseFragment instance, Provider<AnchorDeskCoursePresenter> serviceProvider) {
    instance.courseListPresenter = serviceProvider.get();
  }

  public static void injectActivity(MyCourseFragment instance, Provider<Activity> activityProvider) {
    instance.hostActivity = activityProvider.get();
  }
}
