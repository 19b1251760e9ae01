package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AnchorAssetPresenter;

import javax.inject.Provider;

/**
 * Fills the injected fields of AnchorAssetActivity: the base class presenter, assetPresenter
 * and activity.
 */
public final class AnchorAssetActivity_MembersInjector implements MembersInjector<AnchorAssetActivity> {
  private final Provider<AnchorAssetPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public AnchorAssetActivity_MembersInjector(
      Provider<AnchorAssetPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<AnchorAssetActivity> create(
      Provider<AnchorAssetPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new AnchorAssetActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(AnchorAssetActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenterProvider.get() is called twice, once for the base class presenter and once for
    // assetPresenter. Both fields hold the same instance only if that binding is scoped.
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.assetPresenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  /**
   * Sets a single field and leaves the base class presenter untouched.
   */
  public static void injectPresenter(
      AnchorAssetActivity instance, Provider<AnchorAssetPresenter> presenterProvider) {
    instance.assetPresenter = presenterProvider.get();
  }

  public static void injectActivity(
      AnchorAssetActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
