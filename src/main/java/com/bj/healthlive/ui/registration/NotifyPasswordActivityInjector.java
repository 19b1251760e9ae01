/*
 * Lets Dagger give a NotifyPasswordActivity its LoginPresenter3. The constructor or create keeps a
 * Provider, and injectMembers passes the activity together with that provider to
 * BaseActivityMembersInjector.injectActivityPresenter.
 */
package com.bj.healthlive.ui.registration;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.LoginPresenter3;

import javax.inject.Provider;

public final class NotifyPasswordActivityInjector implements MembersInjector<NotifyPasswordActivity> {
  private final Provider<LoginPresenter3> presenterProvider;

  public NotifyPasswordActivityInjector(Provider<LoginPresenter3> presenterProvider) {
    // This null check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotifyPasswordActivity> create(
      Provider<LoginPresenter3> presenterProvider) {
    return new NotifyPasswordActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotifyPasswordActivity instance) {
    // A null activity is rejected here, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
