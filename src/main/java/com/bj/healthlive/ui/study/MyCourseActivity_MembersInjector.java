/*
 * Dagger members injector for MyCourseActivity. injectMembers first runs the base activity
 * injection with the CoursePresenter2 provider and then fills the subclass field presenter from
 * its own get() call.
 */
package com.bj.healthlive.ui.study;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CoursePresenter2;

import javax.inject.Provider;

public final class MyCourseActivity_MembersInjector implements MembersInjector<MyCourseActivity> {
  private final Provider<CoursePresenter2> provider;

  public MyCourseActivity_MembersInjector(Provider<CoursePresenter2> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MyCourseActivity> create(Provider<CoursePresenter2> provider) {
    return new MyCourseActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MyCourseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    // This runs after the base injection, so the subclass field is assigned last. It is the same
    // object as the base one only if the provider returns the same instance on each get().
    instance.presenter = provider.get();
  }

  /**
   * Sets only presenter and skips the base class injection.
   */
  public static void injectCourse(MyCourseActivity instance, Provider<CoursePresenter2> provider) {
    instance.presenter = provider.get();
  }
}
