/*
 * Dagger members injector for PhysicianFragment. create wraps a DoctorPresenter provider, and
 * injectMembers uses it to fill both the presenter held by the base fragment and the fragment's
 * own doctorPresenter field.
 */
package com.bj.healthlive.ui.physician;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.DoctorPresenter;

import javax.inject.Provider;

/**
 * Injects the members of {@link PhysicianFragment}.
 */
public final class PhysicianFragment_Factory implements MembersInjector<PhysicianFragment> {
  private final Provider<DoctorPresenter> presenterProvider;

  public PhysicianFragment_Factory(Provider<DoctorPresenter> presenterProvider) {
    // The assert only checks when the JVM runs with assertions enabled. Otherwise a null provider
    // fails later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /** Creates a members injector for {@link PhysicianFragment}. */
  public static MembersInjector<PhysicianFragment> create(Provider<DoctorPresenter> presenterProvider) {
    return new PhysicianFragment_Factory(presenterProvider);
  }

  @Override
  public void injectMembers(PhysicianFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    // This is a second get call, so the base presenter and doctorPresenter are one instance only
    // if the provider returns the same object on each call.
    instance.doctorPresenter = presenterProvider.get();
  }

  /** Injects only the fragment's own presenter field. */
  public static void injectPresenter(PhysicianFragment instance, Provider<DoctorPresenter> presenterProvider) {
    instance.doctorPresenter = presenterProvider.get();
  }
}
