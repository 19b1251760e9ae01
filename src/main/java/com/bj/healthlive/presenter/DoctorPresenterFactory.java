/*
 * Builds a new DoctorPresenter on each get() call from the API client, Context and RealmManager
 * supplied by the three providers given at construction. create is a static shorthand for the
 * constructor, and b just returns get().
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class DoctorPresenterFactory implements dagger.internal.Factory {
  private final Provider<HealthApiClient> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> dataStoreProvider;

  public DoctorPresenterFactory(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    // These null checks are Java asserts and run only with assertions enabled. Otherwise a null
    // provider is stored and first fails when get() dereferences it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }


  public Object b() {
    return get();
  }

  public DoctorPresenter get() {
    return new DoctorPresenter(apiProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static dagger.internal.Factory<DoctorPresenter> create(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new DoctorPresenterFactory(apiProvider, contextProvider, dataStoreProvider);
  }
}
