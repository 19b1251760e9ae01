/*
 * Fills the presenter fields of a PhysicianOppointmentDetailActivity from one AppointmentPresenter
 * provider. injectMembers rejects a null activity, runs the base-class presenter injection with
 * that provider, then assigns appointmentPresenter from a separate get() call, so both hold one
 * object only if the provider returns the same instance each time.
 */
package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AppointmentPresenter;

import javax.inject.Provider;

public final class PhysicianOppointmentDetailActivity_MembersInjector
    implements MembersInjector<PhysicianOppointmentDetailActivity> {
  private final Provider<AppointmentPresenter> provider;

  public PhysicianOppointmentDetailActivity_MembersInjector(
      Provider<AppointmentPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PhysicianOppointmentDetailActivity> create(
      Provider<AppointmentPresenter> provider) {
    return new PhysicianOppointmentDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PhysicianOppointmentDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the field assignment, so the subclass field is set last.
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    instance.appointmentPresenter = provider.get();
  }

  /**
   * Sets only appointmentPresenter, with no null check and no base-class injection.
   */
  public static void injectAppointmentPresenter(
      PhysicianOppointmentDetailActivity instance, Provider<AppointmentPresenter> provider) {
    instance.appointmentPresenter = provider.get();
  }
}
