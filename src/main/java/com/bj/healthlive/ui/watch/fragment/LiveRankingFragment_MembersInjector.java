/*
 * Dagger MembersInjector for LiveRankingFragment. It holds a RankingGiftPresenter provider and,
 * after refusing a null fragment, lets BaseFragmentMembersInjector.injectFragmentPresenter inject
 * from it.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.RankingGiftPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveRankingFragment_MembersInjector
    implements MembersInjector<LiveRankingFragment> {
  private final Provider<RankingGiftPresenter> presenterProvider;

  public LiveRankingFragment_MembersInjector(Provider<RankingGiftPresenter> presenterProvider) {
    // This is an assertion-only check: with assertions disabled, a null provider is accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveRankingFragment> create(
      Provider<RankingGiftPresenter> presenterProvider) {
    return new LiveRankingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveRankingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter, so this class never calls get.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
  }
}
