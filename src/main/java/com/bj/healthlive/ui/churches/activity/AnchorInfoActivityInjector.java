package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.HostPresenter;

import javax.inject.Provider;

/**
 * Fills AnchorInfoActivity's members from one HostPresenter provider: first the base presenter
 * step, then hostPresenter.
 */
public final class AnchorInfoActivityInjector implements MembersInjector<AnchorInfoActivity> {
  private final Provider<HostPresenter> provider;

  public AnchorInfoActivityInjector(Provider<HostPresenter> provider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AnchorInfoActivity> create(Provider<HostPresenter> provider) {
    return new AnchorInfoActivityInjector(provider);
  }

  @Override
  public void injectMembers(AnchorInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    // Uses a separate provider.get() call. Whether it returns the same object as the base step
    // depends on the provider.
    instance.hostPresenter = provider.get();
  }

  /**
   * Sets hostPresenter only, skipping the null check and the base presenter step.
   */
  public static void injectProvider(AnchorInfoActivity instance, Provider<HostPresenter> provider) {
    instance.hostPresenter = provider.get();
  }
}
