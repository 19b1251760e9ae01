/*
 * Injects a PhysicianLiveNewFragment with a presenter and an Activity, each from its own Provider.
 * injectMembers runs the base-class presenter step, then sets mPresenter and finally mActivity.
 * The two static helpers each set one field and skip the base step.
 */
package com.bj.healthlive.ui.physician.fragment;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.PhysicianLivePresenter;

import javax.inject.Provider;

public final class PhysicianLiveNewFragmentInjector implements MembersInjector<PhysicianLiveNewFragment> {
  private final Provider<PhysicianLivePresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public PhysicianLiveNewFragmentInjector(Provider<PhysicianLivePresenter> presenterProvider, Provider<Activity> activityProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Both asserts run only with assertions enabled; otherwise a null provider surfaces at the
    // first injection.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<PhysicianLiveNewFragment> create(Provider<PhysicianLivePresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new PhysicianLiveNewFragmentInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(PhysicianLiveNewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    instance.mPresenter = presenterProvider.get();
    // mActivity is set after the presenter fields, so the base step runs before it is available.
    instance.mActivity = activityProvider.get();
  }

  public static void injectPresenter(
      PhysicianLiveNewFragment instance, Provider<PhysicianLivePresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectActivity(PhysicianLiveNewFragment instance, Provider<Activity> activityProvider) {
    instance.mActivity = activityProvider.get();
  }
}
