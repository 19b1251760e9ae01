/*
 * Fills OfflineApplyActivity in a fixed order: base presenter step, then applyPresenter, then the
 * activity field. create is the factory, and each of two static methods sets one field directly.
 */
package com.bj.healthlive.ui.churches.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LiveApplyPresenter;

import javax.inject.Provider;

/**
 * Injects OfflineApplyActivity from two providers. presenterProvider supplies the base presenter
 * step and applyPresenter; activityProvider supplies the activity field.
 */
public final class OfflineApplyActivityInjector implements MembersInjector<OfflineApplyActivity> {
  private final Provider<LiveApplyPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public OfflineApplyActivityInjector(Provider<LiveApplyPresenter> presenterProvider,
      Provider<Activity> activityProvider) {
    // The asserts run only when assertions are enabled; without them a null provider is stored and
    // fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<OfflineApplyActivity> create(
      Provider<LiveApplyPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new OfflineApplyActivityInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(OfflineApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // applyPresenter comes from its own get() call. Whether it equals the base presenter depends on
    // the provider.
    instance.applyPresenter = presenterProvider.get();
    // Filled last, after both presenter assignments, with one read of the Activity provider per
    // injection.
    instance.activity = activityProvider.get();
  }

  /**
   * Sets only applyPresenter, skipping the null check, the base step and the activity field.
   */
  public static void injectPresenterProvider(OfflineApplyActivity instance, Provider<LiveApplyPresenter> presenterProvider) {
    instance.applyPresenter = presenterProvider.get();
  }

  /**
   * Sets only activity and leaves applyPresenter and the base step untouched.
   */
  public static void injectActivityProvider(OfflineApplyActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
