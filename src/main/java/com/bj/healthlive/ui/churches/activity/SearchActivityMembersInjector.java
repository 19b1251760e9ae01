/*
 * Fills a SearchActivity's presenter fields from a single SearchPresenter2 provider. injectMembers
 * first runs the base-activity injection with that provider and then assigns searchPresenter from
 * a second get() call. The static injectSearchActivity sets only searchPresenter, without the base
 * step or the null check.
 */
package com.bj.healthlive.ui.churches.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.SearchPresenter2;

import javax.inject.Provider;

public final class SearchActivityMembersInjector
    implements dagger.MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter2> searchPresenterProvider;

  public SearchActivityMembersInjector(Provider<SearchPresenter2> searchPresenterProvider) {
    assert searchPresenterProvider != null;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static dagger.MembersInjector<SearchActivity> create(
      Provider<SearchPresenter2> searchPresenterProvider) {
    return new SearchActivityMembersInjector(searchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null target is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, searchPresenterProvider);
    instance.searchPresenter = searchPresenterProvider.get();
  }

  public static void injectSearchActivity(SearchActivity instance, Provider<SearchPresenter2> searchPresenterProvider
) {
    instance.searchPresenter = searchPresenterProvider.get();
  }
}
