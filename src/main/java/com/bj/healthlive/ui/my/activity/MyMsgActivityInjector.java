/*
 * Injects a MyMsgActivity with a MessagePresenter and an Activity as a Dagger MembersInjector. The
 * constructor stores both providers. injectMembers checks for null, runs the shared base-activity
 * step with the presenter provider, then sets presenter and activity, and the static helpers
 * perform either assignment alone.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.MessagePresenter;

import javax.inject.Provider;

public final class MyMsgActivityInjector implements dagger.MembersInjector<MyMsgActivity> {
  private final Provider<MessagePresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MyMsgActivityInjector(Provider<MessagePresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MyMsgActivity> create(
      Provider<MessagePresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyMsgActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyMsgActivity instance) {  
    if (instance == null) {
      // The only null guard for the target; the static helpers below have none.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    // Its own get() call, so presenter here is whatever the provider hands out at this moment.
    instance.presenter = dependencyProvider.get();
    instance.activity = this.activityProvider.get();
  }

  public static void injectDependency(MyMsgActivity instance,
      Provider<MessagePresenter> dependencyProvider) {  
    instance.presenter = dependencyProvider.get();
  }

  public static void injectActivity(MyMsgActivity instance,
      Provider<Activity> activityProvider) {  
    instance.activity = activityProvider.get();
  }
}
