/*
 * Fills the injectable fields of a MyUserDetailActivity from a UserInfoPresenter provider and an
 * Activity provider. injectMembers rejects a null instance, gives the presenter provider to
 * BaseActivityMembersInjector, then writes presenter and activity. The static injectPresenter and
 * injectActivity set one field each.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.UserInfoPresenter;

import javax.inject.Provider;

public final class MyUserDetailActivityMembersInjector implements MembersInjector<MyUserDetailActivity> {
  private final Provider<UserInfoPresenter> userPresenterProvider;
  private final Provider<Activity> activityProvider;


  /**
   * The asserts are skipped unless assertions are enabled, so a null provider may be stored and
   * fail at its first get().
   */
  public MyUserDetailActivityMembersInjector(Provider<UserInfoPresenter> userPresenterProvider, Provider<Activity> activityProvider) {
      assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
      assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MyUserDetailActivity> create(Provider<UserInfoPresenter> userPresenterProvider, Provider<Activity> activityProvider) {
    return new MyUserDetailActivityMembersInjector(userPresenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyUserDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, userPresenterProvider);
    // presenter is written after the base injector has run, so whatever that call left in this
    // field is replaced by this fresh get() result.
    instance.presenter = userPresenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static void injectPresenter(MyUserDetailActivity instance, Provider<UserInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(MyUserDetailActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
