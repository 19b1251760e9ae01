/*
 * Fills the injectable fields of a MyUserInfoChangeActivity from a UserInfoPresenter provider and
 * an Activity provider. injectMembers rejects a null instance, hands the presenter provider to
 * BaseActivityMembersInjector, then writes presenter and activity. The static injectPresenter and
 * injectActivity set one field each for callers that need only that field.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.UserInfoPresenter;

import javax.inject.Provider;

public final class MyUserInfoChangeActivityMembersInjector implements MembersInjector<MyUserInfoChangeActivity> {
  private final Provider<UserInfoPresenter> userPresenterProvider;
  private final Provider<Activity> activityProvider;


  /**
   * With assertions off, null providers pass these checks and fail later, at their first get().
   */
  public MyUserInfoChangeActivityMembersInjector(Provider<UserInfoPresenter> userPresenterProvider, Provider<Activity> activityProvider) {
      assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
      assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MyUserInfoChangeActivity> create(Provider<UserInfoPresenter> userPresenterProvider, Provider<Activity> activityProvider) {
    return new MyUserInfoChangeActivityMembersInjector(userPresenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyUserInfoChangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, userPresenterProvider);
    // This assignment comes after the base call, so the value from this get() is what stays in
    // presenter.
    instance.presenter = userPresenterProvider.get();
    instance.activity = activityProvider.get();
  }

  public static void injectPresenter(MyUserInfoChangeActivity instance, Provider<UserInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectActivity(MyUserInfoChangeActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }
}
