package com.bj.healthlive.ui.my.fragment;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.AssetPresenter;

import javax.inject.Provider;

/**
 * Injects MyAssetSettleFragment's base-class presenter, assetPresenter and activity from the two
 * providers.
 */
public final class MyAssetSettleFragment_Factory implements MembersInjector<MyAssetSettleFragment> {
  private final Provider<AssetPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public MyAssetSettleFragment_Factory(
      Provider<AssetPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider fails at
    // its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(MyAssetSettleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class presenter is injected first. get() is then called again for assetPresenter, so
    // the two fields hold the same object only if the provider returns one.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    instance.assetPresenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static MembersInjector<MyAssetSettleFragment> create(
      Provider<AssetPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new MyAssetSettleFragment_Factory(presenterProvider, activityProvider);
  }

  /**
   * Sets this single field without the base-class injection.
   */
  public static void injectPresenter(
      MyAssetSettleFragment instance, Provider<AssetPresenter> presenterProvider) {
    instance.assetPresenter = presenterProvider.get();
  }

  public static void injectActivity(
      MyAssetSettleFragment instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
