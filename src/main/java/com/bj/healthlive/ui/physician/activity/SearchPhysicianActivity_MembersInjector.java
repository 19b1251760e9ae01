package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.PhysicianSearchPresenter;

import javax.inject.Provider;

public final class SearchPhysicianActivity_MembersInjector
    implements MembersInjector<SearchPhysicianActivity> {
  private final Provider<PhysicianSearchPresenter> provider;

  /**
   * The same PhysicianSearchPresenter provider serves the base-class injection and
   * searchPresenter. The assert is only effective with assertions enabled.
   */
  public SearchPhysicianActivity_MembersInjector(
      Provider<PhysicianSearchPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SearchPhysicianActivity> create(
      Provider<PhysicianSearchPresenter> provider) {
    return new SearchPhysicianActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchPhysicianActivity instance) {
    // Fails fast on a null activity, before any presenter is obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are set before this class's field, keeping base-to-subclass order.
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    // Separate get() from the base-class call. Whether one instance is shared depends on the
    // provider's scope.
    instance.searchPresenter = provider.get();
  }

  /**
   * Sets only searchPresenter. There is no base-class injection and no null check on
   * instance.
   */
  public static void injectPhysicianSearchPresenter(
      SearchPhysicianActivity instance, Provider<PhysicianSearchPresenter> provider) {
    instance.searchPresenter = provider.get();
  }
}
