/*
 * Injects HostClassActivity from one CoursePresenter provider, which only the shared base
 * presenter step receives; the activity gets no field of its own from this class.
 */
package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CoursePresenter;

import javax.inject.Provider;

public final class HostClassActivityInjector implements MembersInjector<HostClassActivity> {
  private final Provider<CoursePresenter> provider;

  public HostClassActivityInjector(Provider<CoursePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HostClassActivity> create(
      Provider<CoursePresenter> provider) {
    return new HostClassActivityInjector(provider);
  }

  @Override
  public void injectMembers(HostClassActivity instance) {
    // Null is rejected before the provider is passed anywhere, so the base step never sees a null
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
  }
}
