/*
 * Dagger members injector for PlayBackFragment. One presenter provider feeds both the shared
 * BaseFragment presenter injection and the fragment's own presenter field.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.PlayBackPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the base presenter and PlayBackFragment's own presenter field from one provider.
 */
public final class PlayBackFragment_MembersInjector implements MembersInjector<PlayBackFragment> {
  private final Provider<PlayBackPresenter> presenterProvider;

  public PlayBackFragment_MembersInjector(Provider<PlayBackPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayBackFragment> create(Provider<PlayBackPresenter> presenterProvider) {
    return new PlayBackFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayBackFragment instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    // This is a separate get() call. Whether it returns the same object as the base presenter
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
