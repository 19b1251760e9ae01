/*
 * Dagger members injector for WantToBeAnchorActivity: injectMembers first hands the presenter
 * provider to the shared BaseActivity injection, then sets the activity's doctorCommentPresenter
 * and activity fields from the two providers.
 */
package com.bj.healthlive.ui.find.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.DoctorCommentPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the base class presenter, doctorCommentPresenter and activity.
 */
public final class WantToBeAnchorActivity_MembersInjector implements MembersInjector<WantToBeAnchorActivity> {
  private final Provider<DoctorCommentPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public WantToBeAnchorActivity_MembersInjector(Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<WantToBeAnchorActivity> create(Provider<DoctorCommentPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new WantToBeAnchorActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(WantToBeAnchorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // This is a second get() on the same provider. Whether this field and the base presenter share
    // one instance depends on the provider's scope.
    instance.doctorCommentPresenter = presenterProvider.get();
    instance.activity = activityProvider.get();
  }
}
