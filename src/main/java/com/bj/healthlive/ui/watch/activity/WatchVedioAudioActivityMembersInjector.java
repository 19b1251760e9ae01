/*
 * Gives a WatchVedioAudioActivity its presenter dependencies by passing the activity and a
 * ClassDetailsPresenter provider to BaseActivityMembersInjector. Build it once with create, then
 * call injectMembers for each activity instance.
 */
package com.bj.healthlive.ui.watch.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ClassDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchVedioAudioActivityMembersInjector
    implements MembersInjector<WatchVedioAudioActivity> {
  private final Provider<ClassDetailsPresenter> presenterProvider;

  public WatchVedioAudioActivityMembersInjector(Provider<ClassDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WatchVedioAudioActivity> create(
      Provider<ClassDetailsPresenter> presenterProvider) {
    return new WatchVedioAudioActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WatchVedioAudioActivity instance) {
    // This check runs before delegating, so a null activity fails with this message rather than
    // inside the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
