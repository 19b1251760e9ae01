/*
 * Constructs MediaPresenter for Dagger. Each get pulls the API client, context and Realm manager
 * from their providers and builds a new presenter. If one shared instance is expected, the
 * component that wraps this factory has to provide that sharing. create is a static shortcut for
 * the constructor with the same providers.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MediaPresenter_Factory implements Factory<MediaPresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmHelperProvider;

  public MediaPresenter_Factory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    // Java assertions must be enabled for these checks to run. Otherwise a null provider fails
    // only when get uses it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public MediaPresenter get() {
    return new MediaPresenter(
        apiServiceProvider.get(), contextProvider.get(), realmHelperProvider.get());
  }

  public static Factory<MediaPresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmHelperProvider) {
    return new MediaPresenter_Factory(apiServiceProvider, contextProvider, realmHelperProvider);
  }
}
