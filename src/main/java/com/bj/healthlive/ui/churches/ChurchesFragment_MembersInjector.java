package com.bj.healthlive.ui.churches;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.SearchPresenter3;

import javax.inject.Provider;

/**
 * 类描述: 发现(教会) 依赖注入
 */
public final class ChurchesFragment_MembersInjector implements MembersInjector<ChurchesFragment> {
  private final Provider<SearchPresenter3> provider;

  public ChurchesFragment_MembersInjector(Provider<SearchPresenter3> provider) {
    // assert only runs with assertions enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChurchesFragment> create(Provider<SearchPresenter3> provider) {
    return new ChurchesFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ChurchesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, provider);
    // This is a separate get() call; whether it returns the same object as the base presenter
    // depends on the provider's scope.
    instance.searchPresenter = provider.get();
  }

  /**
   * Sets searchPresenter only, not the base presenter.
   */
  public static void injectPresenter(ChurchesFragment instance, Provider<SearchPresenter3> presenterProvider) {
    instance.searchPresenter = presenterProvider.get();
  }
}
