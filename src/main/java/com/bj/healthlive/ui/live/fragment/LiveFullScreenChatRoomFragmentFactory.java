package com.bj.healthlive.ui.live.fragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.ui.live.presenter.RankingPresenter;

import javax.inject.Provider;

/**
 * Injects both the base fragment's presenter and presenter from a single provider.
 */
public final class LiveFullScreenChatRoomFragmentFactory implements MembersInjector<LiveFullScreenChatRoomFragment> {
  private final Provider<RankingPresenter> provider;

  public LiveFullScreenChatRoomFragmentFactory(Provider<RankingPresenter> provider) {
    // assert only checks when assertions are enabled. Otherwise a null provider fails at the first
    // get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LiveFullScreenChatRoomFragment> create(Provider<RankingPresenter> provider) {
    return new LiveFullScreenChatRoomFragmentFactory(provider);
  }

  @Override
  public void injectMembers(LiveFullScreenChatRoomFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() runs twice here. Unless the binding is scoped, the base presenter and
    // presenter may be different instances.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, provider);
    instance.presenter = provider.get();
  }

  /**
   * Sets only the field; the base fragment's presenter is left unchanged.
   */
  public static void injectMembers(LiveFullScreenChatRoomFragment instance,
                                   Provider<RankingPresenter> provider) {
    instance.presenter = provider.get();
  }
}
