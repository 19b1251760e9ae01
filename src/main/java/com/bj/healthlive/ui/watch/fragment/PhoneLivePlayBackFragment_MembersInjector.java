/*
 * Dagger MembersInjector for PhoneLivePlayBackFragment, whose presenter comes from a
 * PhonePlaybackPresenter provider. injectMembers null-checks the fragment, then forwards the
 * fragment and the provider to BaseFragmentMembersInjector.injectFragmentPresenter.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.PhonePlaybackPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PhoneLivePlayBackFragment_MembersInjector
    implements MembersInjector<PhoneLivePlayBackFragment> {
  private final Provider<PhonePlaybackPresenter> presenterProvider;

  public PhoneLivePlayBackFragment_MembersInjector(
      Provider<PhonePlaybackPresenter> presenterProvider) {
    // This is enforced only when the JVM runs with assertions on; otherwise a null slips through
    // to injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneLivePlayBackFragment> create(
      Provider<PhonePlaybackPresenter> presenterProvider) {
    return new PhoneLivePlayBackFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneLivePlayBackFragment instance) {
    // Guards the forwarding call below, which takes the fragment without checking it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
  }
}
