package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DiscipleApplyPresenter;

import javax.inject.Provider;

/**
 * Dagger member injector for DiscipleApplyActivity. The base-class members are handled first, then
 * presenter is filled from the same provider.
 */
public final class DiscipleApplyActivity_MembersInjector implements MembersInjector<DiscipleApplyActivity> {
  private final Provider<DiscipleApplyPresenter> presenterProvider;

  public DiscipleApplyActivity_MembersInjector(Provider<DiscipleApplyPresenter> presenterProvider) {
    // This is an assert, so the null check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiscipleApplyActivity> create(Provider<DiscipleApplyPresenter> presenterProvider) {
    return new DiscipleApplyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DiscipleApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // This is a separate get() call, so whether it returns the same object as the base injection
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter and leaves the base-class members alone.
   */
  public static void injectPresenter(DiscipleApplyActivity instance, Provider<DiscipleApplyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
