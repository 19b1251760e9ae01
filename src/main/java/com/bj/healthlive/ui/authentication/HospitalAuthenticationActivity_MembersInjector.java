/*
 * Dagger members injector for HospitalAuthenticationActivity. Two providers are captured at
 * construction, and injectMembers() fills the base presenter first, then doctorCommentPresenter
 * and activity, each from its own get() call. The static helpers set a single field, so a caller
 * can inject one member without running the full sequence.
 */
package com.bj.healthlive.ui.authentication;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DoctorCommentPresenter;

import javax.inject.Provider;

/**
 * Injects the base presenter, doctorCommentPresenter and activity into HospitalAuthenticationActivity.
 */
public final class HospitalAuthenticationActivity_MembersInjector
    implements MembersInjector<HospitalAuthenticationActivity> {
  private final Provider<DoctorCommentPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public HospitalAuthenticationActivity_MembersInjector(
      Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // Assertions are checked only when enabled at runtime, so in a normal run a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<HospitalAuthenticationActivity> create(
      Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new HospitalAuthenticationActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(HospitalAuthenticationActivity instance) {
    // Rejecting null first means no provider is called for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
      // A separate get() call means doctorCommentPresenter and the base presenter are distinct unless the
      // provider is scoped.
      instance.doctorCommentPresenter = presenterProvider.get();
      instance.activity = activityProvider.get();
    }
  }

  public static void injectPresenter(
      HospitalAuthenticationActivity instance,
      Provider<DoctorCommentPresenter> presenterProvider) {
    instance.doctorCommentPresenter = presenterProvider.get();
  }

  /**
   * Overwrites activity with a fresh provider result; both presenter fields keep their current
   * values.
   */
  public static void injectActivity(
      HospitalAuthenticationActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
