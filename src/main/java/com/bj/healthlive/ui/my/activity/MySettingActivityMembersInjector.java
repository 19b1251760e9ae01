/*
 * Fills the injectable fields of a MySettingActivity from two providers, one for MinePresenter2
 * and one for Activity. injectMembers first passes the presenter provider to
 * BaseActivityMembersInjector and then sets activity and settingPresenter. The static
 * injectActivity and injectPresenter each set a single field for callers that need only that one.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.MinePresenter2;

import javax.inject.Provider;

public final class MySettingActivityMembersInjector implements MembersInjector<MySettingActivity> {
  private final Provider<MinePresenter2> settingPresenterProvider;
  private final Provider<Activity> activityProvider;


  /**
   * The asserts only run when the JVM has assertions enabled; otherwise a null provider is stored
   * and fails only at its first get() call.
   */
  public MySettingActivityMembersInjector(Provider<MinePresenter2> settingPresenterProvider,Provider<Activity> activityProvider) {
      assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
      assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MySettingActivity> create(Provider<MinePresenter2> settingPresenterProvider,Provider<Activity> activityProvider) {
    return new MySettingActivityMembersInjector(settingPresenterProvider,activityProvider);
  }

  @Override
  public void injectMembers(MySettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The same presenter provider feeds both the base slot and settingPresenter, so they match only
    // if it returns one shared object.
    BaseActivityMembersInjector.injectActivityPresenter(instance, settingPresenterProvider);
    // Each get() here is a separate request to its provider, so activity and settingPresenter are
    // fetched independently of the base call above.
    instance.activity = activityProvider.get();
    instance.settingPresenter = settingPresenterProvider.get();
  }

  public static void injectActivity(MySettingActivity instance, Provider<Activity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  /**
   * Writes only presenter, with one get() call, and skips both the null check and the other fields
   * that injectMembers sets.
   */
  public static void injectPresenter(MySettingActivity instance, Provider<MinePresenter2> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
