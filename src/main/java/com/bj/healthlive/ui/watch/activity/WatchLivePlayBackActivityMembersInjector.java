/*
 * Injects a WatchLivePlayBackActivity through BaseActivityMembersInjector using a
 * ClassDetailsPresenter provider. The presenter type matches the one used for
 * WatchLiveBackActivity, yet each activity class has its own injector class bound to its own type.
 */
package com.bj.healthlive.ui.watch.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ClassDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchLivePlayBackActivityMembersInjector
    implements MembersInjector<WatchLivePlayBackActivity> {
  private final Provider<ClassDetailsPresenter> presenterProvider;

  public WatchLivePlayBackActivityMembersInjector(
      Provider<ClassDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WatchLivePlayBackActivity> create(
      Provider<ClassDetailsPresenter> presenterProvider) {
    return new WatchLivePlayBackActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WatchLivePlayBackActivity instance) {
    // A null instance throws a NullPointerException here, so BaseActivityMembersInjector only ever
    // receives a real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
