package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Builds LiveBusinessPresenter from three providers. Nothing is cached here, so each get() call
 * creates a new presenter.
 */
public final class LiveBusinessPresenter_Factory implements dagger.internal.Factory<LiveBusinessPresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> dataStoreProvider;

  public LiveBusinessPresenter_Factory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException on the first get() call.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LiveBusinessPresenter get() {
    return new LiveBusinessPresenter(
        apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static dagger.internal.Factory<LiveBusinessPresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new LiveBusinessPresenter_Factory(apiServiceProvider, contextProvider, dataStoreProvider);
  }
}
