/*
 * Dagger MembersInjector for PhysicianListFragment. Given a provider of DoctorListPresenter,
 * injectMembers first sets the base fragment's presenter through BaseFragmentMembersInjector and
 * then fills doctorListPresenter, so both fields draw from the same provider.
 */
package com.bj.healthlive.ui.physician.childfragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.DoctorListPresenter;

import javax.inject.Provider;

public final class PhysicianListFragment_MembersInjector implements MembersInjector<PhysicianListFragment> {
  private final Provider<DoctorListPresenter> presenterProvider;

  public PhysicianListFragment_MembersInjector(
      Provider<DoctorListPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhysicianListFragment> create(
      Provider<DoctorListPresenter> presenterProvider) {
    return new PhysicianListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhysicianListFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    instance.doctorListPresenter = presenterProvider.get();
  }

  /**
   * Static form that fills only doctorListPresenter and leaves the base fragment's presenter
   * untouched.
   */
  public static void injectPresenter(PhysicianListFragment instance, Provider<DoctorListPresenter> presenterProvider){
    instance.doctorListPresenter = presenterProvider.get();
  }
}
