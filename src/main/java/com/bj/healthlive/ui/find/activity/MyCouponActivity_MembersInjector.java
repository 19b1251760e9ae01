package com.bj.healthlive.ui.find.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ProfilePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the base class presenter and profilePresenter from one provider.
 */
public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public MyCouponActivity_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCouponActivity> create(Provider<ProfilePresenter> presenterProvider) {
    return new MyCouponActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.profilePresenter = presenterProvider.get();
  }
}
