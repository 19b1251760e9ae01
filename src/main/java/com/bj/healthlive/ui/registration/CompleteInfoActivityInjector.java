/*
 * Lets Dagger give a CompleteInfoActivity its LoginPresenter3. The constructor or create keeps a
 * Provider, and injectMembers passes the activity and that provider to
 * BaseActivityMembersInjector.injectActivityPresenter.
 */
package com.bj.healthlive.ui.registration;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter3;

import javax.inject.Provider;

public final class CompleteInfoActivityInjector implements MembersInjector<CompleteInfoActivity> {
  private final Provider<LoginPresenter3> presenterProvider;

  public CompleteInfoActivityInjector(Provider<LoginPresenter3> presenterProvider) {
    // This null check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompleteInfoActivity> create(
      Provider<LoginPresenter3> presenterProvider) {
    return new CompleteInfoActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompleteInfoActivity instance) {
    if (instance == null) {
      // A null activity is rejected here, before the provider is handed on.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
