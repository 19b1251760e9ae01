/*
 * Produces a new LivePresenter on every get(), reading the API client, context and RealmManager
 * from their providers at that moment and passing them in constructor order. The factory itself
 * caches nothing, so one presenter per activity depends on how the caller wraps it.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePresenter_Factory implements Factory<LivePresenter> {
  private final Provider<HealthApiClient> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmProvider;

  public LivePresenter_Factory(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    // These run only with assertions enabled. Otherwise a null provider fails later, when get()
    // calls it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public LivePresenter get() {
    return new LivePresenter(apiProvider.get(), contextProvider.get(), realmProvider.get());
  }

  public static Factory<LivePresenter> create(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    return new LivePresenter_Factory(apiProvider, contextProvider, realmProvider);
  }
}
