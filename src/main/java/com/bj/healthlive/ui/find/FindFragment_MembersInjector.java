/*
 * Dagger members injector for FindFragment: injectMembers fills the fragment's presenter through
 * the shared base-fragment injector, then sets hostActivity from its own Provider. The component
 * gets an instance through create, and injectActivity lets other generated code set hostActivity
 * alone.
 */
package com.bj.healthlive.ui.find;

import dagger.MembersInjector;

import android.app.Activity;

import com.bj.healthlive.base.BaseFragmentMembersInjector;
import com.bj.healthlive.presenter.WebPagePresenter;

import javax.inject.Provider;

public final class FindFragment_MembersInjector implements MembersInjector<FindFragment> {
  private final Provider<WebPagePresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public FindFragment_MembersInjector(
      Provider<WebPagePresenter> presenterProvider, Provider<Activity> activityProvider) {
    // These asserts run only when the JVM has assertions enabled, so normally a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<FindFragment> create(
      Provider<WebPagePresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new FindFragment_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before hostActivity; get() is called on every injection, so whether the
    // same Activity comes back depends on how the provider is bound.
    BaseFragmentMembersInjector.injectFragmentPresenter(instance, presenterProvider);
    instance.hostActivity = activityProvider.get();
  }

  public static void injectActivity(
      FindFragment instance, Provider<Activity> activityProvider) {
    // Unlike injectMembers, this has no null check on instance and leaves the presenter untouched.
    instance.hostActivity = activityProvider.get();
  }
}
