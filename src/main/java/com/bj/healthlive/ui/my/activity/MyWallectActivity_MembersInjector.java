package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.WalletPresenter;

import javax.inject.Provider;

/**
 * Fills the injected fields of MyWallectActivity: the base class presenter, presenter and
 * activity.
 */
public final class MyWallectActivity_MembersInjector implements MembersInjector<MyWallectActivity> {
  private final Provider<WalletPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public MyWallectActivity_MembersInjector(
      Provider<WalletPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MyWallectActivity> create(
      Provider<WalletPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new MyWallectActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyWallectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider.get() is called twice, once for the base class presenter and once for
    // presenter. Both fields hold the same instance only if that binding is scoped.
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.presenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  /**
   * Sets a single field and leaves the base class presenter untouched.
   */
  public static void injectPresenter(
      MyWallectActivity instance, Provider<WalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(
      MyWallectActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
