/*
 * Dagger members injector for the review fragment. It fills both the base fragment's presenter and
 * the fragment's playHistoryPresenter field from one PlayHistoryPresenter provider. The static
 * injectMembers sets only the playHistoryPresenter field.
 */
package com.bj.healthlive.ui.live.fragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.ui.live.presenter.PlayHistoryPresenter;

import javax.inject.Provider;

public final class LiveFullScreenReviewFragmentFactory implements MembersInjector<LiveFullScreenReviewFragment> {
  private final Provider<PlayHistoryPresenter> provider;

  public LiveFullScreenReviewFragmentFactory(Provider<PlayHistoryPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<LiveFullScreenReviewFragment> create(Provider<PlayHistoryPresenter> provider) {
    return new LiveFullScreenReviewFragmentFactory(provider);
  }

  @Override
  public void injectMembers(LiveFullScreenReviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get() is called once here and once on the next line, so unless the binding is
    // scoped, the two fields may hold different presenter instances.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, provider);
    instance.playHistoryPresenter = provider.get();
  }

  public static void injectMembers(LiveFullScreenReviewFragment instance,
                                   Provider<PlayHistoryPresenter> provider) {
    instance.playHistoryPresenter = provider.get();
  }
}
