/*
 * Dagger members injector for WatchLiveFragment. injectMembers only passes the WatchPresenter
 * provider to the shared BaseFragment presenter injection, since the fragment gets no other
 * injected fields here.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.WatchPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Passes the WatchPresenter provider to the shared BaseFragment presenter injection.
 */
public final class WatchLiveFragment_MembersInjector implements MembersInjector<WatchLiveFragment> {
  private final Provider<WatchPresenter> presenterProvider;

  public WatchLiveFragment_MembersInjector(Provider<WatchPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is kept and
    // fails at first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WatchLiveFragment> create(Provider<WatchPresenter> presenterProvider) {
    return new WatchLiveFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WatchLiveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
  }
}
