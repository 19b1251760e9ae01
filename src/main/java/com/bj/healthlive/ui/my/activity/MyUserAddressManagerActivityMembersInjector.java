/*
 * Fills the injectable fields of a MyUserAddressManagerActivity from an AddressPresenter provider
 * and an Activity provider. injectMembers rejects a null instance, passes the presenter provider
 * to BaseActivityMembersInjector, and then sets addressPresenter and activity. The static
 * injectPresenter and injectActivity set one field each.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AddressPresenter;

import javax.inject.Provider;

public final class MyUserAddressManagerActivityMembersInjector implements MembersInjector<MyUserAddressManagerActivity> {
  private final Provider<AddressPresenter> addressPresenterProvider;
  private final Provider<Activity> activityProvider;


  /**
   * With assertions disabled, a null provider gets through here and only fails later, when
   * injectMembers calls get() on it.
   */
  public MyUserAddressManagerActivityMembersInjector(Provider<AddressPresenter> addressPresenterProvider, Provider<Activity> activityProvider) {
      assert addressPresenterProvider != null;
    this.addressPresenterProvider = addressPresenterProvider;
      assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MyUserAddressManagerActivity> create(Provider<AddressPresenter> addressPresenterProvider, Provider<Activity> activityProvider) {
    return new MyUserAddressManagerActivityMembersInjector(addressPresenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyUserAddressManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, addressPresenterProvider);
    // addressPresenter comes from its own get() call, so it is the same object the base injector
    // received only if the provider hands out one shared instance.
    instance.addressPresenter = addressPresenterProvider.get();
    instance.activity = activityProvider.get();
  }

  /**
   * Sets presenter directly, whereas injectMembers never assigns presenter itself and instead
   * hands the provider to the base injector.
   */
  public static void injectPresenter(MyUserAddressManagerActivity instance, Provider<AddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(MyUserAddressManagerActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
