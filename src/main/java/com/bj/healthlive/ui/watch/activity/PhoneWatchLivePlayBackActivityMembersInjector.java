/*
 * Injects a PhoneWatchLivePlayBackActivity by passing it, together with a PhonePlaybackPresenter
 * provider, to BaseActivityMembersInjector. The provider is fixed when the injector is built, and
 * every later injectMembers call reuses it.
 */
package com.bj.healthlive.ui.watch.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.PhonePlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneWatchLivePlayBackActivityMembersInjector
    implements MembersInjector<PhoneWatchLivePlayBackActivity> {
  /**
   * Final and set once in the constructor, so every activity this injector handles gets the same
   * provider object.
   */
  private final Provider<PhonePlaybackPresenter> presenterProvider;

  public PhoneWatchLivePlayBackActivityMembersInjector(
      Provider<PhonePlaybackPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneWatchLivePlayBackActivity> create(
      Provider<PhonePlaybackPresenter> presenterProvider) {
    return new PhoneWatchLivePlayBackActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneWatchLivePlayBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
