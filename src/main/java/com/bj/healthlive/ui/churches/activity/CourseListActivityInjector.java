package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.SearchPresenter;

import javax.inject.Provider;

/**
 * Fills CourseListActivity's members from one SearchPresenter provider: first the base presenter
 * step, then presenter.
 */
public final class CourseListActivityInjector implements MembersInjector<CourseListActivity> {
  private final Provider<SearchPresenter> provider;

  public CourseListActivityInjector(Provider<SearchPresenter> provider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CourseListActivity> create(Provider<SearchPresenter> provider) {
    return new CourseListActivityInjector(provider);
  }

  @Override
  public void injectMembers(CourseListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    // A separate provider.get() call. Whether it matches the base presenter depends on the
    // provider.
    instance.presenter = provider.get();
  }

  /**
   * Sets presenter only, with no null check and no base presenter step.
   */
  public static void injectProvider(CourseListActivity instance, Provider<SearchPresenter> provider) {
    instance.presenter = provider.get();
  }
}
