/*
 * Dagger MembersInjector for AnchorDetailsFragment. It keeps one RankingGiftPresenter provider
 * and, for each fragment passed to injectMembers, hands the fragment and the provider to
 * BaseFragmentMembersInjector.injectFragmentPresenter.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.RankingGiftPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AnchorDetailsFragment_MembersInjector
    implements MembersInjector<AnchorDetailsFragment> {
  private final Provider<RankingGiftPresenter> presenterProvider;

  public AnchorDetailsFragment_MembersInjector(Provider<RankingGiftPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so a null provider may still be stored
    // and fail only at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnchorDetailsFragment> create(
      Provider<RankingGiftPresenter> presenterProvider) {
    return new AnchorDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnchorDetailsFragment instance) {
    // A null fragment fails here with NullPointerException instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
  }
}
