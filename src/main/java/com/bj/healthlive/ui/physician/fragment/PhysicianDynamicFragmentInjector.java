package com.bj.healthlive.ui.physician.fragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.PhysicianDynamicPresenter;

import javax.inject.Provider;

/**
 * Fills PhysicianDynamicFragment's presenter from the provider.
 */
public final class PhysicianDynamicFragmentInjector implements MembersInjector<PhysicianDynamicFragment> {
  private final Provider<PhysicianDynamicPresenter> presenterProvider;

  public PhysicianDynamicFragmentInjector(Provider<PhysicianDynamicPresenter> presenterProvider) {
    // The assert checks only when assertions are enabled. Otherwise a null provider is accepted
    // and fails at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhysicianDynamicFragment> create(Provider<PhysicianDynamicPresenter> presenterProvider) {
    return new PhysicianDynamicFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhysicianDynamicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class step runs first, then the fragment's own presenter field is set from a second
    // get(). Whether both receive the same instance depends on the provider's scope.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the fragment's presenter field and skips the base-class injection.
   */
  public static void injectPresenter(PhysicianDynamicFragment instance, Provider<PhysicianDynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
