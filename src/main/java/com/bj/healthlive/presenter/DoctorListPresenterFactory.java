/*
 * Dagger factory for DoctorListPresenter. Each get() builds a new presenter from freshly resolved
 * API client, context and RealmManager providers.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorListPresenterFactory implements Factory<DoctorListPresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> dataStoreProvider;

  public DoctorListPresenterFactory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DoctorListPresenter get() {
    return createPresenter();
  }

  public DoctorListPresenter createPresenter() {
    // The arguments follow the constructor's order: API client, then context, then data store.
    return new DoctorListPresenter(apiServiceProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static Factory<DoctorListPresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new DoctorListPresenterFactory(apiServiceProvider, contextProvider, dataStoreProvider);
  }
}
