package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Builds AnchorDeskCoursePresenter from three providers. Nothing is cached here, so each get() call
 * creates a new presenter.
 */
public final class AnchorDeskCoursePresenter_Factory
    implements dagger.internal.Factory<AnchorDeskCoursePresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> dataStoreProvider;

  public AnchorDeskCoursePresenter_Factory(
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
  public AnchorDeskCoursePresenter get() {
    return new AnchorDeskCoursePresenter(
        apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static dagger.internal.Factory<AnchorDeskCoursePresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new AnchorDeskCoursePresenter_Factory(
        apiServiceProvider, contextProvider, dataStoreProvider);
  }
}
