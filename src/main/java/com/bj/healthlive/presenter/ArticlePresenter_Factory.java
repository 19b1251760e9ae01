/*
 * Builds ArticlePresenter instances for Dagger from three providers: the API client, the context
 * and the Realm manager. get creates a new presenter on each call, taking a fresh value from each
 * provider at that moment. Any reuse within an activity scope has to come from whatever wraps this
 * factory. create is a static entry point equivalent to the constructor.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmHelperProvider;

  public ArticlePresenter_Factory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails at the first get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public ArticlePresenter get() {
    return new ArticlePresenter(
        apiServiceProvider.get(), contextProvider.get(), realmHelperProvider.get());
  }

  public static Factory<ArticlePresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    return new ArticlePresenter_Factory(apiServiceProvider, contextProvider, realmHelperProvider);
  }
}
