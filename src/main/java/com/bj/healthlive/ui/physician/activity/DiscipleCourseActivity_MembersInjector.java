/*
 * Fills a DiscipleCourseActivity's injected members from one CourseAuthPresenter provider. Dagger
 * builds the injector through create and then calls injectMembers on a live activity, while
 * injectPresenter refills only the activity's own presenter field.
 */
package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CourseAuthPresenter;

import javax.inject.Provider;

/**
 * Dagger member injector for DiscipleCourseActivity. Base-class members come first, then
 * presenter is filled from the same provider.
 */
public final class DiscipleCourseActivity_MembersInjector implements MembersInjector<DiscipleCourseActivity> {
  /**
   * Held for the injector's lifetime and asked for a presenter on every injection; a javax.inject
   * Provider may hand back a new or a shared instance on each get.
   */
  private final Provider<CourseAuthPresenter> presenterProvider;

  public DiscipleCourseActivity_MembersInjector(Provider<CourseAuthPresenter> presenterProvider) {
    assert presenterProvider != null;
    // The assert only runs when JVM assertions are enabled, so a null provider can otherwise get
    // through here.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscipleCourseActivity> create(Provider<CourseAuthPresenter> presenterProvider) {
    return new DiscipleCourseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscipleCourseActivity instance) {
    // Null is rejected before anything else, so neither the base step nor the field write runs on
    // a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Fills presenter alone and skips the base-class members.
   */
  public static void injectPresenter(DiscipleCourseActivity instance, Provider<CourseAuthPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
