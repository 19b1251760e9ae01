/*
 * Dagger members injector for MainStudyFragment. create wraps a LiveCenterPresenter provider, and
 * injectMembers rejects a null fragment and then passes the provider itself to
 * BaseFragmentMembersInjector.injectFragmentPresenter, so this class sets no fields of its own.
 */
package com.bj.healthlive.ui.study;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.LiveCenterPresenter;

import javax.inject.Provider;

public final class MainStudyFragment_MembersInjector implements MembersInjector<MainStudyFragment> {
  private final Provider<LiveCenterPresenter> provider;

  public MainStudyFragment_MembersInjector(Provider<LiveCenterPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainStudyFragment> create(Provider<LiveCenterPresenter> provider) {
    return new MainStudyFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MainStudyFragment instance) {
    // Null is rejected here, before any delegation, so the base injector never receives it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, provider);
  }
}
