package com.bj.healthlive.ui.authentication;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DoctorCommentPresenter;

import javax.inject.Provider;

/**
 * Injects the base presenter and doctorCommentPresenter into AnchorAuthenticationDetailActivity.
 */
public final class AnchorAuthenticationDetailActivity_MembersInjector
    implements MembersInjector<AnchorAuthenticationDetailActivity> {
  private final Provider<DoctorCommentPresenter> presenterProvider;

  public AnchorAuthenticationDetailActivity_MembersInjector(
      Provider<DoctorCommentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnchorAuthenticationDetailActivity> create(
      Provider<DoctorCommentPresenter> presenterProvider) {
    return new AnchorAuthenticationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnchorAuthenticationDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
      // doctorCommentPresenter comes from a second get() call, so it may differ from the base presenter unless
      // the provider is scoped.
      instance.doctorCommentPresenter = presenterProvider.get();
    }
  }

  /**
   * Sets only doctorCommentPresenter and leaves the base presenter untouched.
   */
  public static void injectPresenter(
      AnchorAuthenticationDetailActivity instance,
      Provider<DoctorCommentPresenter> presenterProvider) {
    instance.doctorCommentPresenter = presenterProvider.get();
  }
}
