/*
 * Fills the presenter fields of a PhysicianOppointmentActivity from a single AppointmentPresenter
 * provider. injectMembers first hands the provider to the base-class presenter injection and then
 * sets appointmentPresenter from its own get() call, so the provider's scoping decides whether
 * both receive the same object.
 */
package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AppointmentPresenter;

import javax.inject.Provider;

public final class PhysicianOppointmentActivity_MembersInjector
    implements MembersInjector<PhysicianOppointmentActivity> {
  private final Provider<AppointmentPresenter> provider;

  public PhysicianOppointmentActivity_MembersInjector(Provider<AppointmentPresenter> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PhysicianOppointmentActivity> create(
      Provider<AppointmentPresenter> provider) {
    return new PhysicianOppointmentActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PhysicianOppointmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    instance.appointmentPresenter = provider.get();
  }

  /**
   * Sets just appointmentPresenter, without the null check or the base-class step.
   */
  public static void injectAppointmentPresenter(
      PhysicianOppointmentActivity instance, Provider<AppointmentPresenter> provider) {
    instance.appointmentPresenter = provider.get();
  }
}
