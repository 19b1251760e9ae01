/*
 * Injects LiveFullScreenActivity by passing its single presenter provider to
 * BaseActivityMembersInjector.injectActivityPresenter. create is the factory that wraps a provider
 * in a new injector.
 */
package com.bj.healthlive.ui.live.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LiveRoomPresenter;

import javax.inject.Provider;

public final class LiveFullScreenActivityMembersInjector implements MembersInjector<LiveFullScreenActivity> {
  private final Provider<LiveRoomPresenter> presenterProvider;

  public LiveFullScreenActivityMembersInjector(Provider<LiveRoomPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveFullScreenActivity> create(
      Provider<LiveRoomPresenter> presenterProvider) {
    return new LiveFullScreenActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveFullScreenActivity instance) {
    // A null target is rejected up front with a NullPointerException, before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
