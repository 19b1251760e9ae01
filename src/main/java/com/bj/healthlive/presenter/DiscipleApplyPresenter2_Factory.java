/*
 * Dagger factory for DiscipleApplyPresenter2 that holds providers for the API client, context and
 * Realm manager. On each get it asks every provider for its current value and constructs a new
 * presenter from them. Nothing is cached here, so returning one instance per activity depends on
 * the component that wraps this factory. create builds the factory from the same three providers.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DiscipleApplyPresenter2_Factory implements Factory<DiscipleApplyPresenter2> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmHelperProvider;

  public DiscipleApplyPresenter2_Factory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, in get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DiscipleApplyPresenter2 get() {
    return new DiscipleApplyPresenter2(
        apiServiceProvider.get(), contextProvider.get(), realmHelperProvider.get());
  }

  public static Factory<DiscipleApplyPresenter2> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    return new DiscipleApplyPresenter2_Factory(
        apiServiceProvider, contextProvider, realmHelperProvider);
  }
}
