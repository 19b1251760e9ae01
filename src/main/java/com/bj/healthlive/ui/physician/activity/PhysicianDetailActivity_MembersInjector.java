package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DetailPresenter;

import javax.inject.Provider;

/**
 * Dagger member injector for PhysicianDetailActivity. Base-class members go first, then
 * detailPresenter is filled from the same provider.
 */
public final class PhysicianDetailActivity_MembersInjector implements MembersInjector<PhysicianDetailActivity> {
  private final Provider<DetailPresenter> presenterProvider;

  public PhysicianDetailActivity_MembersInjector(Provider<DetailPresenter> presenterProvider) {
    // Because this is an assert, the null check runs only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhysicianDetailActivity> create(Provider<DetailPresenter> presenterProvider) {
    return new PhysicianDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhysicianDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // This is a separate get(), so the scope of the provider decides whether both fields share one
    // object.
    instance.detailPresenter = presenterProvider.get();
  }

  /**
   * Fills detailPresenter only and leaves the base-class members as they are.
   */
  public static void injectPresenter(PhysicianDetailActivity instance, Provider<DetailPresenter> presenterProvider) {
    instance.detailPresenter = presenterProvider.get();
  }
}
