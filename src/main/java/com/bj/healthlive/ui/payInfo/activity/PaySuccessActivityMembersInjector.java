/*
 * Dagger member injector for PaySuccessActivity, built around one CoursePresenter3 provider.
 * injectMembers rejects a null activity, passes the provider to the base-activity step, and then
 * fills the activity's presenter field from it.
 */
package com.bj.healthlive.ui.payInfo.activity;

import dagger.MembersInjector;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.CoursePresenter3;

import javax.inject.Provider;

public final class PaySuccessActivityMembersInjector implements MembersInjector<PaySuccessActivity> {
  private final Provider<CoursePresenter3> provider;

  public PaySuccessActivityMembersInjector(Provider<CoursePresenter3> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PaySuccessActivity> create(Provider<CoursePresenter3> provider) {
      return new PaySuccessActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, provider);
    instance.presenter = provider.get();
  }

  /**
   * Sets only the presenter field and skips the base-activity step that injectMembers runs first.
   */
  public static void injectProvider(PaySuccessActivity instance, Provider<CoursePresenter3> provider) {
    instance.presenter = provider.get();
  }
}
