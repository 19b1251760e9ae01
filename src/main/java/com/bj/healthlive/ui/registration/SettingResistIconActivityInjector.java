package com.bj.healthlive.ui.registration;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter3;

import javax.inject.Provider;

/**
 * Puts a LoginPresenter3 from the provider into a SettingResistIconActivity through
 * BaseActivityMembersInjector.
 */
public final class SettingResistIconActivityInjector implements MembersInjector<SettingResistIconActivity> {
  private final Provider<LoginPresenter3> presenterProvider;

  public SettingResistIconActivityInjector(Provider<LoginPresenter3> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingResistIconActivity> create(
      Provider<LoginPresenter3> presenterProvider) {
    return new SettingResistIconActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingResistIconActivity instance) {
    // A null instance is rejected here. The provider check above is an assert, so it runs only
    // when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
