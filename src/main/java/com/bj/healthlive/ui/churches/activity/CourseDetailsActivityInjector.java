package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ClassDetailsPresenter2;

import javax.inject.Provider;

/**
 * Fills CourseDetailsActivity's members from one ClassDetailsPresenter2 provider: first the base
 * presenter step, then presenter.
 */
public final class CourseDetailsActivityInjector implements MembersInjector<CourseDetailsActivity> {
  private final Provider<ClassDetailsPresenter2> provider;

  public CourseDetailsActivityInjector(Provider<ClassDetailsPresenter2> provider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CourseDetailsActivity> create(
      Provider<ClassDetailsPresenter2> provider) {
    return new CourseDetailsActivityInjector(provider);
  }

  @Override
  public void injectMembers(CourseDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    // A separate provider.get() call. Whether it is the same object as the base presenter depends
    // on the provider.
    instance.presenter = provider.get();
  }

  /**
   * Sets presenter only, skipping the null check and the base presenter step.
   */
  public static void injectProvider(CourseDetailsActivity instance, Provider<ClassDetailsPresenter2> provider) {
    instance.presenter = provider.get();
  }
}
