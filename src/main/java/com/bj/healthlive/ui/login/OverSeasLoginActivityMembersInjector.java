/*
 * Dagger members injector for OverSeasLoginActivity. It passes one LoginPresenter3 provider to two
 * injectors, first the base activity's and then ResisterBaseActivity's, so both injections draw on
 * the same provider.
 */
package com.bj.healthlive.ui.login;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.ui.login.activity.ResisterBaseActivity_MembersInjector;

import javax.inject.Provider;

public final class OverSeasLoginActivityMembersInjector implements MembersInjector<OverSeasLoginActivity> {
  private final Provider<LoginPresenter3> provider;

  public OverSeasLoginActivityMembersInjector(Provider<LoginPresenter3> provider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is accepted.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<OverSeasLoginActivity> create(Provider<LoginPresenter3> provider) {
      return new OverSeasLoginActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(OverSeasLoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
	BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
	  ResisterBaseActivity_MembersInjector.injectPresenter(instance,provider);
  }
}
