/*
 * Dagger members injector for WebViewActivity, which has no injected fields beyond the
 * BaseActivity presenter. injectMembers therefore only delegates to the shared base injection with
 * a WebUrlPresenter provider.
 */
package com.bj.healthlive.ui.find.activity;

import com.bj.healthlive.base.BaseActivityMembersInjector;
import com.bj.healthlive.presenter.WebUrlPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Passes the WebUrlPresenter provider to the shared BaseActivity presenter injection.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebUrlPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebUrlPresenter> presenterProvider) {
    // Asserts are checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<WebUrlPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivityPresenter(instance, presenterProvider);
  }
}
