/*
 * Dagger MembersInjector for LiveChatFragment, built with a RankingGiftPresenter provider and a
 * WatchPresenter provider. injectMembers rejects null, passes the fragment to
 * BaseFragmentMembersInjector.injectFragmentPresenter, then sets rankingGiftPresenter and
 * chatPresenter directly. The static inject helpers each set just one of those two fields.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.RankingGiftPresenter;
import com.bj.healthlive.presenter.WatchPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class LiveChatFragment_MembersInjector implements MembersInjector<LiveChatFragment> {
  private final Provider<RankingGiftPresenter> presenterProvider;

  private final Provider<WatchPresenter> chatPresenterProvider;

  public LiveChatFragment_MembersInjector(
      Provider<RankingGiftPresenter> presenterProvider,
      Provider<WatchPresenter> chatPresenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Like the first assert, this check is skipped when assertions are off.
    assert chatPresenterProvider != null;
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<LiveChatFragment> create(
      Provider<RankingGiftPresenter> presenterProvider,
      Provider<WatchPresenter> chatPresenterProvider) {
    return new LiveChatFragment_MembersInjector(presenterProvider, chatPresenterProvider);
  }

  @Override
  public void injectMembers(LiveChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    // presenterProvider.get() is called again here. The base presenter and rankingGiftPresenter
    // are the same object only if that provider returns one shared instance.
    instance.rankingGiftPresenter = presenterProvider.get();
    instance.chatPresenter = chatPresenterProvider.get();
  }

  /**
   * Sets only rankingGiftPresenter, with no null check on the fragment and no base-presenter step.
   */
  public static void injectPresenter(
      LiveChatFragment instance, Provider<RankingGiftPresenter> presenterProvider) {
    instance.rankingGiftPresenter = presenterProvider.get();
  }

  /**
   * Sets only chatPresenter, with the same missing guards as injectPresenter.
   */
  public static void injectChatPresenter(
      LiveChatFragment instance, Provider<WatchPresenter> chatPresenterProvider) {
    instance.chatPresenter = chatPresenterProvider.get();
  }
}
