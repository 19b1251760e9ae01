package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Builds AnchorHelpPresenter from three providers. Nothing is cached here, so each get() call
 * creates a new presenter.
 */
public final class AnchorHelpPresenter_Factory implements dagger.internal.Factory<AnchorHelpPresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> dataStoreProvider;

  public AnchorHelpPresenter_Factory(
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
  public AnchorHelpPresenter get() {
    return new AnchorHelpPresenter(
        apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static dagger.internal.Factory<AnchorHelpPresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new AnchorHelpPresenter_Factory(apiServiceProvider, contextProvider, dataStoreProvider);
  }
}
