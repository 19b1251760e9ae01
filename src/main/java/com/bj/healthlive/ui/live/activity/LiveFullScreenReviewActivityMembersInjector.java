/*
 * Injects LiveFullScreenReviewActivity in two steps. The base presenter goes through
 * BaseActivityMembersInjector, and then reviewPresenter gets its own presenterProvider.get()
 * result. injectPresenter performs only the second step.
 */
package com.bj.healthlive.ui.live.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.ui.live.presenter.ChatPresenter;

import javax.inject.Provider;

public final class LiveFullScreenReviewActivityMembersInjector
    implements MembersInjector<LiveFullScreenReviewActivity> {
  private final Provider<ChatPresenter> presenterProvider;

  public LiveFullScreenReviewActivityMembersInjector(
      Provider<ChatPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveFullScreenReviewActivity> create(
      Provider<ChatPresenter> presenterProvider) {
    return new LiveFullScreenReviewActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveFullScreenReviewActivity instance) {
    // A null target fails at once with a NullPointerException, before either field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // This is a separate get call, so reviewPresenter and the base presenter are the same object
    // only when the provider hands out one instance.
    instance.reviewPresenter = presenterProvider.get();
  }

  /**
   * Sets only reviewPresenter and leaves the base presenter field untouched.
   */
  public static void injectPresenter(
      LiveFullScreenReviewActivity instance, Provider<ChatPresenter> presenterProvider) {
    instance.reviewPresenter = presenterProvider.get();
  }
}
