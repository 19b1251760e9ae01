/*
 * Dagger MembersInjector for PhoneWatchLiveFragment, holding a LiveWatchPresenter provider.
 * injectMembers refuses null and otherwise forwards the fragment and the provider to
 * BaseFragmentMembersInjector.injectFragmentPresenter.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.LiveWatchPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneWatchLiveFragment_MembersInjector
    implements MembersInjector<PhoneWatchLiveFragment> {
  /**
   * Set once in the constructor and reused for every injectMembers call.
   */
  private final Provider<LiveWatchPresenter> presenterProvider;

  public PhoneWatchLiveFragment_MembersInjector(Provider<LiveWatchPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneWatchLiveFragment> create(
      Provider<LiveWatchPresenter> presenterProvider) {
    return new PhoneWatchLiveFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneWatchLiveFragment instance) {
    // A null fragment throws NullPointerException with a fixed message before the base injector
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
  }
}
