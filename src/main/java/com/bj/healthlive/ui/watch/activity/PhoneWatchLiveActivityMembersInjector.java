/*
 * Fills a PhoneWatchLiveActivity's members by passing the activity and a LiveWatchPresenter
 * provider to BaseActivityMembersInjector. One injector, made through create or the constructor,
 * can serve many activity instances in turn.
 */
package com.bj.healthlive.ui.watch.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LiveWatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneWatchLiveActivityMembersInjector
    implements MembersInjector<PhoneWatchLiveActivity> {
  private final Provider<LiveWatchPresenter> presenterProvider;

  public PhoneWatchLiveActivityMembersInjector(Provider<LiveWatchPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneWatchLiveActivity> create(
      Provider<LiveWatchPresenter> presenterProvider) {
    return new PhoneWatchLiveActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneWatchLiveActivity instance) {
    // A null activity is rejected before the shared helper runs, so the provider is never touched
    // for that call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
