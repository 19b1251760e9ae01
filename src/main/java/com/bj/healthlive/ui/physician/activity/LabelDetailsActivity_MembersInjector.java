/*
 * Injects a LabelDetailsActivity using only the base-class step: the ArticlePresenter provider is
 * handed to BaseActivityMembersInjector, and no field declared by the subclass itself is written.
 */
package com.bj.healthlive.ui.physician.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.ArticlePresenter;

import javax.inject.Provider;

public final class LabelDetailsActivity_MembersInjector implements MembersInjector<LabelDetailsActivity> {
  /**
   * Kept from construction and passed to the base step on each injectMembers call.
   */
  private final Provider<ArticlePresenter> presenterProvider;

  public LabelDetailsActivity_MembersInjector(Provider<ArticlePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LabelDetailsActivity> create(Provider<ArticlePresenter> presenterProvider) {
    return new LabelDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LabelDetailsActivity instance) {
    // The null check comes before delegation, so the base injector is never handed null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
