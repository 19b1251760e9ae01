/*
 * Dagger members injector for HospitalAuthenticationDetailsActivity. The constructor or create()
 * captures a DoctorCommentPresenter provider and an Activity provider, and injectMembers() sets
 * the base presenter, then doctorCommentPresenter, then activity. Until this has run, the
 * activity's injected fields stay null, so its data loading and failure toast depend on it.
 */
package com.bj.healthlive.ui.authentication;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DoctorCommentPresenter;

import javax.inject.Provider;

/**
 * Injects the base presenter, doctorCommentPresenter and activity into HospitalAuthenticationDetailsActivity,
 * which calls this from initViews().
 */
public final class HospitalAuthenticationDetailsActivity_MembersInjector
    implements MembersInjector<HospitalAuthenticationDetailsActivity> {
  private final Provider<DoctorCommentPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public HospitalAuthenticationDetailsActivity_MembersInjector(
      Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // The asserts guard against null providers only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<HospitalAuthenticationDetailsActivity> create(
      Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new HospitalAuthenticationDetailsActivity_MembersInjector(
        presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(HospitalAuthenticationDetailsActivity instance) {
    // A null target is refused with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
      // doctorCommentPresenter comes from its own get() call and may be a different instance from the base
      // presenter unless the provider is scoped.
      instance.doctorCommentPresenter = presenterProvider.get();
      instance.activity = activityProvider.get();
    }
  }

  public static void injectPresenter(
      HospitalAuthenticationDetailsActivity instance,
      Provider<DoctorCommentPresenter> presenterProvider) {
    instance.doctorCommentPresenter = presenterProvider.get();
  }

  /**
   * Sets only activity; the presenter fields keep their current values.
   */
  public static void injectActivity(
      HospitalAuthenticationDetailsActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
