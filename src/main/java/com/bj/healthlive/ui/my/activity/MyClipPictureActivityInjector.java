/*
 * Gives a MyClipPictureActivity its UserInfoPresenter and Activity through Dagger's
 * MembersInjector contract. injectMembers runs the shared base-activity step with the presenter
 * provider, then sets mPresenter and only afterwards mActivity. injectDependency and
 * injectActivity each do one of those writes with no null check.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.UserInfoPresenter;

import javax.inject.Provider;

public final class MyClipPictureActivityInjector implements dagger.MembersInjector<MyClipPictureActivity> {
  /**
   * One of two providers kept for the injector's lifetime; every injectMembers call asks it for a
   * presenter again.
   */
  private final Provider<UserInfoPresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MyClipPictureActivityInjector(Provider<UserInfoPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MyClipPictureActivity> create(
      Provider<UserInfoPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyClipPictureActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyClipPictureActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Precedes the mPresenter and mActivity writes, so those two fields end with the values set
    // below even if the base step touches them.
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.mPresenter = dependencyProvider.get();
    instance.mActivity = this.activityProvider.get();
  }

  public static void injectDependency(MyClipPictureActivity instance,
      Provider<UserInfoPresenter> dependencyProvider) {  
    instance.mPresenter = dependencyProvider.get();
  }

  public static void injectActivity(MyClipPictureActivity instance,
      Provider<Activity> activityProvider) {  
    instance.mActivity = activityProvider.get();
  }
}
