/*
 * Injects a MyAboutAppActivity with a MinePresenter2 and an Activity, implementing Dagger's
 * MembersInjector. Construction only stores the two providers. Each injectMembers call runs the
 * shared base-activity step and then assigns activity and presenter, while the two static helpers
 * let a caller set either field alone.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.MinePresenter2;

import javax.inject.Provider;

public final class MyAboutAppActivityInjector implements dagger.MembersInjector<MyAboutAppActivity> {
  private final Provider<MinePresenter2> dependencyProvider;

  private final Provider<Activity> activityProvider;

  /**
   * Takes the providers as given; the asserts below are the only null guard and are active just
   * when Java assertions are enabled.
   */
  public MyAboutAppActivityInjector(Provider<MinePresenter2> dependencyProvider,
      Provider<Activity> activityProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MyAboutAppActivity> create(
      Provider<MinePresenter2> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MyAboutAppActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MyAboutAppActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    instance.activity = this.activityProvider.get();
    // Assigned after the base step, so this is the presenter left in place even if that step sets
    // one.
    instance.presenter = dependencyProvider.get();
  }

  public static void injectActivity(MyAboutAppActivity instance,
      Provider<Activity> activityProvider) {  
    instance.activity = activityProvider.get();
  }

  public static void injectDependency(MyAboutAppActivity instance,
      Provider<MinePresenter2> dependencyProvider) {  
    instance.presenter = dependencyProvider.get();
  }
}
