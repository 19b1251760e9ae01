/*
 * Supplies CommentListActivity's dependencies through a single CommentPresenter3 provider, which
 * goes only to the shared base presenter step; this injector sets no field of the activity's own.
 */
package com.bj.healthlive.ui.churches.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CommentPresenter3;

import javax.inject.Provider;

public final class CommentListActivityInjector implements MembersInjector<CommentListActivity> {
  private final Provider<CommentPresenter3> provider;

  public CommentListActivityInjector(Provider<CommentPresenter3> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CommentListActivity> create(
      Provider<CommentPresenter3> provider) {
    return new CommentListActivityInjector(provider);
  }

  @Override
  public void injectMembers(CommentListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on without being read here, so whatever the base step does with it is
    // all the injection this activity receives.
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
  }
}
