/*
 * Wires a CoursePlayPresenter into CourseOfflineActivity. create builds the injector around the
 * provider, and injectMembers hands that provider to the base step before reading it itself for
 * coursePlayPresenter.
 */
package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CoursePlayPresenter;

import javax.inject.Provider;

/**
 * Fills CourseOfflineActivity's members from one CoursePlayPresenter provider: first the base
 * presenter step, then coursePlayPresenter.
 */
public final class CourseOfflineActivityInjector implements MembersInjector<CourseOfflineActivity> {
  private final Provider<CoursePlayPresenter> provider;

  public CourseOfflineActivityInjector(Provider<CoursePlayPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CourseOfflineActivity> create(
      Provider<CoursePlayPresenter> provider) {
    return new CourseOfflineActivityInjector(provider);
  }

  @Override
  public void injectMembers(CourseOfflineActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // coursePlayPresenter comes from its own later get() call, so whether it is the object the
    // base step received depends on the provider.
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    instance.coursePlayPresenter = provider.get();
  }

  /**
   * Sets coursePlayPresenter only, skipping the null check and the base presenter step.
   */
  public static void injectProvider(CourseOfflineActivity instance, Provider<CoursePlayPresenter> provider) {
    // Reads the provider once and overwrites any value already in the field.
    instance.coursePlayPresenter = provider.get();
  }
}
