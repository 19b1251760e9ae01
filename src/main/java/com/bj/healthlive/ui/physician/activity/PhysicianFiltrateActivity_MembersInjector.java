/*
 * Injects a PhysicianFiltrateActivity from one DoctorsScreenPresenter provider. Dagger obtains the
 * injector through create and calls injectMembers, which runs the base-class step and then writes
 * presenter; injectPresenter performs only that last write.
 */
package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DoctorsScreenPresenter;

import javax.inject.Provider;

/**
 * Dagger member injector for PhysicianFiltrateActivity. Base-class members are injected first,
 * then presenter comes from the same provider.
 */
public final class PhysicianFiltrateActivity_MembersInjector implements MembersInjector<PhysicianFiltrateActivity> {
  /**
   * One provider serves both steps; since a provider may produce a new object per get, the
   * base-class presenter and this field can end up as different instances.
   */
  private final Provider<DoctorsScreenPresenter> presenterProvider;

  public PhysicianFiltrateActivity_MembersInjector(Provider<DoctorsScreenPresenter> presenterProvider) {
    assert presenterProvider != null;
    // The assert is skipped unless assertions are enabled, so a null provider can be stored here.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhysicianFiltrateActivity> create(Provider<DoctorsScreenPresenter> presenterProvider) {
    return new PhysicianFiltrateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhysicianFiltrateActivity instance) {
    // Null is turned away first, so neither injection step ever runs without an activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets presenter alone without injecting the base-class members.
   */
  public static void injectPresenter(PhysicianFiltrateActivity instance, Provider<DoctorsScreenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
