/*
 * Dagger members injector for XcWebviewActivity. It runs the shared BaseActivity injection with a
 * WebUrlPresenter provider, then sets the activity field. handleUrl passes that field to UrlRouter
 * and falls back to the screen itself when it is null.
 */
package com.bj.healthlive.ui.webview;

import android.app.Activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.WebUrlPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills the base class presenter and activity.
 */
public final class XcWebviewActivity_MembersInjector implements MembersInjector<XcWebviewActivity> {
  private final Provider<WebUrlPresenter> presenterProvider;

  private final Provider<Activity> activityProvider;

  public XcWebviewActivity_MembersInjector(Provider<WebUrlPresenter> presenterProvider, Provider<Activity> activityProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<XcWebviewActivity> create(Provider<WebUrlPresenter> presenterProvider, Provider<Activity> activityProvider) {
    return new XcWebviewActivity_MembersInjector(presenterProvider, activityProvider);
  }

  @Override
  public void injectMembers(XcWebviewActivity instance) {
    // A null instance throws before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
    // Filled from its own provider rather than from the instance. handleUrl still falls back to
    // the screen when this field is null.
    instance.activity = activityProvider.get();
  }
}
