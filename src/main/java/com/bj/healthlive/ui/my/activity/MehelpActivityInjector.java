/*
 * Supplies a MehelpActivity with an AnchorHelpPresenter and an Activity as a Dagger
 * MembersInjector. Its injectMembers rejects null, runs the shared base-activity step with the
 * presenter provider, then sets activity before presenter. The static injectActivity and
 * injectDependency each perform one of those writes directly.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.AnchorHelpPresenter;

import javax.inject.Provider;

public final class MehelpActivityInjector implements dagger.MembersInjector<MehelpActivity> {
  private final Provider<AnchorHelpPresenter> dependencyProvider;

  private final Provider<Activity> activityProvider;

  public MehelpActivityInjector(Provider<AnchorHelpPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static dagger.MembersInjector<MehelpActivity> create(
      Provider<AnchorHelpPresenter> dependencyProvider,
      Provider<Activity> activityProvider) {  
    return new MehelpActivityInjector(dependencyProvider, activityProvider);
  }

  @Override
  public void injectMembers(MehelpActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, dependencyProvider);
    // Each field gets its own provider get() call made in this method, after the base step has
    // finished.
    instance.activity = this.activityProvider.get();
    instance.presenter = dependencyProvider.get();
  }

  public static void injectActivity(MehelpActivity instance,
      Provider<Activity> activityProvider) {  
    instance.activity = activityProvider.get();
  }

  public static void injectDependency(MehelpActivity instance,
      Provider<AnchorHelpPresenter> dependencyProvider) {  
    // No base step and no null check; a null instance fails with NullPointerException after get()
    // has been called.
    instance.presenter = dependencyProvider.get();
  }
}
