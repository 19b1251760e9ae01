/*
 * Dagger members injector for AnchorAuthenticationActivity. create() or the constructor stores the
 * two providers, and injectMembers() later pulls from them to fill the base presenter first, then
 * doctorCommentPresenter, then activity. The static injectPresenter and injectActivity helpers
 * each set one field from a provider and leave the base presenter untouched.
 */
package com.bj.healthlive.ui.authentication;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DoctorCommentPresenter;

import javax.inject.Provider;

/**
 * Injects doctorCommentPresenter and activity into AnchorAuthenticationActivity from the two providers.
 */
public final class AnchorAuthenticationActivity_MembersInjector implements MembersInjector<AnchorAuthenticationActivity> {
  private final Provider<DoctorCommentPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public AnchorAuthenticationActivity_MembersInjector(
      Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider is stored and fails with NullPointerException at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<AnchorAuthenticationActivity> create(
      Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new AnchorAuthenticationActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(AnchorAuthenticationActivity instance) {
    // A null target fails fast with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base presenter is injected first. doctorCommentPresenter then makes its own get() call, so the two
      // are separate instances unless the provider is scoped.
      BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
      instance.doctorCommentPresenter = presenterProvider.get();
      instance.activity = activityProvider.get();
    }
  }

  /**
   * Each call makes a fresh get(), so with an unscoped provider the field is replaced by a new
   * instance.
   */
  public static void injectPresenter(
      AnchorAuthenticationActivity instance, Provider<DoctorCommentPresenter> presenterProvider) {
    instance.doctorCommentPresenter = presenterProvider.get();
  }

  public static void injectActivity(
      AnchorAuthenticationActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
