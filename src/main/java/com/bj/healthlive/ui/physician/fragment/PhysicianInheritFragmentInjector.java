/*
 * Supplies a PhysicianInheritFragment with presenters from a single Provider. create wraps the
 * provider in an injector, and injectMembers first runs the shared base-class step, then fills
 * inheritPresenter. The provider is held for the injector's whole lifetime, so each injection asks
 * it again rather than reusing an earlier presenter.
 */
package com.bj.healthlive.ui.physician.fragment;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.PhysicianInheritPresenter;

import javax.inject.Provider;

public final class PhysicianInheritFragmentInjector implements MembersInjector<PhysicianInheritFragment> {
  private final Provider<PhysicianInheritPresenter> presenterProvider;

  /**
   * The assert only fires when assertions are enabled at runtime; otherwise a null provider is
   * stored and fails at the first get().
   */
  public PhysicianInheritFragmentInjector(Provider<PhysicianInheritPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhysicianInheritFragment> create(Provider<PhysicianInheritPresenter> presenterProvider) {
    return new PhysicianInheritFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhysicianInheritFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class step runs before inheritPresenter, and each call to get() may yield its own
    // instance depending on scope.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    instance.inheritPresenter = presenterProvider.get();
  }

  /**
   * Sets only inheritPresenter and skips the base-class injection.
   */
  public static void injectPresenter(
      PhysicianInheritFragment instance, Provider<PhysicianInheritPresenter> presenterProvider) {
    instance.inheritPresenter = presenterProvider.get();
  }
}
