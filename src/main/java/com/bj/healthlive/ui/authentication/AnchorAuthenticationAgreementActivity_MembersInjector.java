/*
 * Dagger members injector for AnchorAuthenticationAgreementActivity that holds one
 * DoctorCommentPresenter provider and, in injectMembers(), fills only the base-class presenter
 * through BaseActivityMembersInjector; no activity-specific fields are set. A null instance throws
 * NullPointerException, and the constructor's assert rejects a null provider only when assertions
 * are enabled.
 */
package com.bj.healthlive.ui.authentication;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DoctorCommentPresenter;

import javax.inject.Provider;

public final class AnchorAuthenticationAgreementActivity_MembersInjector
    implements MembersInjector<AnchorAuthenticationAgreementActivity> {
  private final Provider<DoctorCommentPresenter> presenterProvider;

  public AnchorAuthenticationAgreementActivity_MembersInjector(
      Provider<DoctorCommentPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnchorAuthenticationAgreementActivity> create(
      Provider<DoctorCommentPresenter> presenterProvider) {
    return new AnchorAuthenticationAgreementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnchorAuthenticationAgreementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    }
  }
}
