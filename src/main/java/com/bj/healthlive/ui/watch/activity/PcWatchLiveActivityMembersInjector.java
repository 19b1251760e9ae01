/*
 * Supplies a PcWatchLiveActivity with its dependencies by passing it and a WatchPresenter provider
 * to the shared BaseActivityMembersInjector helper. create or the constructor builds the injector
 * once, and injectMembers is then called for each activity instance.
 */
package com.bj.healthlive.ui.watch.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.WatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PcWatchLiveActivityMembersInjector
    implements MembersInjector<PcWatchLiveActivity> {
  private final Provider<WatchPresenter> presenterProvider;

  public PcWatchLiveActivityMembersInjector(Provider<WatchPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PcWatchLiveActivity> create(
      Provider<WatchPresenter> presenterProvider) {
    return new PcWatchLiveActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PcWatchLiveActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
