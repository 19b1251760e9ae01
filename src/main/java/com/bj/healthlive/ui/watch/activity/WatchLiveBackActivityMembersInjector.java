/*
 * Prepares a WatchLiveBackActivity by passing it and a ClassDetailsPresenter provider to
 * BaseActivityMembersInjector. The injector is built once through create and then applied to each
 * activity instance it is given.
 */
package com.bj.healthlive.ui.watch.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ClassDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchLiveBackActivityMembersInjector
    implements MembersInjector<WatchLiveBackActivity> {
  private final Provider<ClassDetailsPresenter> presenterProvider;

  public WatchLiveBackActivityMembersInjector(Provider<ClassDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Has the same effect as the constructor but returns the MembersInjector interface, so callers
   * do not depend on this concrete class.
   */
  public static MembersInjector<WatchLiveBackActivity> create(
      Provider<ClassDetailsPresenter> presenterProvider) {
    return new WatchLiveBackActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WatchLiveBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
