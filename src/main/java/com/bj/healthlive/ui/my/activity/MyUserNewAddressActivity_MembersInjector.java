package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AddressPresenter;

import javax.inject.Provider;

/**
 * Fills the injected fields of MyUserNewAddressActivity: the base class presenter,
 * presenter and activity.
 */
public final class MyUserNewAddressActivity_MembersInjector implements MembersInjector<MyUserNewAddressActivity> {
  private final Provider<AddressPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public MyUserNewAddressActivity_MembersInjector(
      Provider<AddressPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MyUserNewAddressActivity> create(
      Provider<AddressPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new MyUserNewAddressActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyUserNewAddressActivity instance) {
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
      MyUserNewAddressActivity instance, Provider<AddressPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(
      MyUserNewAddressActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
