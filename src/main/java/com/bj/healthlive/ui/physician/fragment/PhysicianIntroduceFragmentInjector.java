/*
 * Fills a PhysicianIntroduceFragment's presenter from a held Provider. injectMembers runs the
 * shared base-class step and then sets mPresenter from a second get(), while injectPresenter sets
 * only mPresenter.
 */
package com.bj.healthlive.ui.physician.fragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.PhysicianIntroducePresenter;

import javax.inject.Provider;

public final class PhysicianIntroduceFragmentInjector implements MembersInjector<PhysicianIntroduceFragment> {
  private final Provider<PhysicianIntroducePresenter> presenterProvider;

  public PhysicianIntroduceFragmentInjector(Provider<PhysicianIntroducePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhysicianIntroduceFragment> create(Provider<PhysicianIntroducePresenter> presenterProvider) {
    return new PhysicianIntroduceFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhysicianIntroduceFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before any provider call
    // is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    // This field receives the same object as the base step only if the provider is scoped to
    // return one instance.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PhysicianIntroduceFragment instance, Provider<PhysicianIntroducePresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
