/*
 * Hands a VideoPlayerActivity its injected dependencies from two providers: a
 * ClassDetailPresenter2 provider and an Activity provider. injectMembers first lets the base
 * activity injector use the presenter provider, then fills the activity's own detailPresenter and
 * hostActivity fields. The static inject methods fill one field each.
 */
package com.bj.healthlive.ui.videoplayer.activity;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ClassDetailPresenter2;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector
    implements MembersInjector<VideoPlayerActivity> {
  private final Provider<ClassDetailPresenter2> presenterProvider;

  private final Provider<Activity> activityProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<ClassDetailPresenter2> presenterProvider, Provider<Activity> activityProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<ClassDetailPresenter2> presenterProvider, Provider<Activity> activityProvider) {
    return new VideoPlayerActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // A null instance is rejected before any provider is asked for a value, so nothing is created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step runs first and calls get() on the same provider as the next line; whether both
    // receive one shared presenter depends on the provider's scope.
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.detailPresenter = presenterProvider.get();
    instance.hostActivity = activityProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null.
   */
  public static void injectPresenter(
      VideoPlayerActivity instance, Provider<ClassDetailPresenter2> presenterProvider) {
    instance.detailPresenter = presenterProvider.get();
  }

  public static void injectActivity(
      VideoPlayerActivity instance, Provider<Activity> activityProvider) {
    instance.hostActivity = activityProvider.get();
  }
}
