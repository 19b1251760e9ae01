package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Builds AnchorHelpPresenter from three providers. Nothing is cached here, so each b() call
 * creates a new presenter.
 */
public final class AnchorHelpPresenter_Factory implements a.a.e_2<AnchorHelpPresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> dataStoreProvider;

  public AnchorHelpPresenter_Factory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException on the first b() call.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AnchorHelpPresenter b() {
    return new AnchorHelpPresenter(
        apiServiceProvider.b(), contextProvider.b(), dataStoreProvider.b());
  }

  public static a.a.e_2<AnchorHelpPresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new AnchorHelpPresenter_Factory(apiServiceProvider, contextProvider, dataStoreProvider);
  }
}
