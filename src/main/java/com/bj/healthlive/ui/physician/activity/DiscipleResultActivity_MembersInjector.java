/*
 * Injects a DiscipleResultActivity from one DiscipleApplyPresenter2 provider. create wraps the
 * provider, injectMembers runs the base-class step and then writes discipleApplyPresenter, and
 * injectPresenter repeats just that field write.
 */
package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DiscipleApplyPresenter2;

import javax.inject.Provider;

/**
 * Dagger member injector for DiscipleResultActivity. Base-class members are injected first, then
 * discipleApplyPresenter comes from the same provider.
 */
public final class DiscipleResultActivity_MembersInjector implements MembersInjector<DiscipleResultActivity> {
  /**
   * Sole source for both the base-class step and the subclass field; because a provider may return
   * a fresh object on each get, the two references are not guaranteed to be the same instance.
   */
  private final Provider<DiscipleApplyPresenter2> presenterProvider;

  public DiscipleResultActivity_MembersInjector(Provider<DiscipleApplyPresenter2> presenterProvider) {
    assert presenterProvider != null;
    // The assert only guards when assertions are enabled, so a null provider would otherwise first
    // fail at injection time.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscipleResultActivity> create(Provider<DiscipleApplyPresenter2> presenterProvider) {
    return new DiscipleResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscipleResultActivity instance) {
    // Rejecting null up front means no partial injection is ever started.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.discipleApplyPresenter = presenterProvider.get();
  }

  /**
   * Sets discipleApplyPresenter only and does not touch the base-class members.
   */
  public static void injectPresenter(DiscipleResultActivity instance, Provider<DiscipleApplyPresenter2> presenterProvider) {
    instance.discipleApplyPresenter = presenterProvider.get();
  }
}
