package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.FollowPresenter;

import javax.inject.Provider;

/**
 * Fills AnchorInfoActivitys' members from one FollowPresenter provider: first the base presenter
 * step, then followPresenter.
 */
public final class AnchorInfoActivitysInjector implements MembersInjector<AnchorInfoActivitys> {
  private final Provider<FollowPresenter> provider;

  public AnchorInfoActivitysInjector(Provider<FollowPresenter> provider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AnchorInfoActivitys> create(Provider<FollowPresenter> provider) {
    return new AnchorInfoActivitysInjector(provider);
  }

  @Override
  public void injectMembers(AnchorInfoActivitys instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    // A separate provider.get() call. Whether it matches the base presenter depends on the
    // provider.
    instance.followPresenter = provider.get();
  }

  /**
   * Sets followPresenter only, with no null check and no base presenter step.
   */
  public static void injectProvider(AnchorInfoActivitys instance, Provider<FollowPresenter> provider) {
    instance.followPresenter = provider.get();
  }
}
