package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ServicePresenter;

import javax.inject.Provider;

/**
 * Fills CourseOutlineActivity's members from one ServicePresenter provider: first the base
 * presenter step, then servicePresenter.
 */
public final class CourseOutlineActivityInjector implements MembersInjector<CourseOutlineActivity> {
  private final Provider<ServicePresenter> provider;

  public CourseOutlineActivityInjector(Provider<ServicePresenter> provider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CourseOutlineActivity> create(
      Provider<ServicePresenter> provider) {
    return new CourseOutlineActivityInjector(provider);
  }

  @Override
  public void injectMembers(CourseOutlineActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    // A separate provider.get() call. Whether it matches the base presenter depends on the
    // provider.
    instance.servicePresenter = provider.get();
  }

  /**
   * Sets servicePresenter only, with no null check and no base presenter step.
   */
  public static void injectProvider(CourseOutlineActivity instance, Provider<ServicePresenter> provider) {
    instance.servicePresenter = provider.get();
  }
}
