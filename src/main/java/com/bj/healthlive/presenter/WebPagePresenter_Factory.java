/*
 * Gives Dagger a way to build WebPagePresenter from providers of the API client, context and Realm
 * manager. get asks each provider for a value and passes the three values to the constructor in
 * that order, producing a new presenter each time. create returns a factory over the same
 * providers. It adds no caching, and the presenter class itself carries no scope annotation.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebPagePresenter_Factory implements Factory<WebPagePresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmHelperProvider;

  public WebPagePresenter_Factory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    // The asserts take effect only with Java assertions enabled. Without them, a null provider is
    // caught only when get calls it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public WebPagePresenter get() {
    return new WebPagePresenter(
        apiServiceProvider.get(), contextProvider.get(), realmHelperProvider.get());
  }

  public static Factory<WebPagePresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    return new WebPagePresenter_Factory(apiServiceProvider, contextProvider, realmHelperProvider);
  }
}
