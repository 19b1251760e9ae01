/*
 * Builds a new AppointmentPresenter on each get() call from the API client, Context and
 * RealmManager supplied by the three providers given at construction. create is a static shorthand
 * for the constructor, and b just returns get().
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class AppointmentPresenterFactory implements dagger.internal.Factory {
  private final Provider<HealthApiClient> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> dataStoreProvider;

  public AppointmentPresenterFactory(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled. Otherwise
    // a null provider is stored and first fails when get() dereferences it.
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

  public AppointmentPresenter get() {
    return new AppointmentPresenter(
        apiProvider.get(), contextProvider.get(), dataStoreProvider.get());
  }

  public static dagger.internal.Factory<AppointmentPresenter> create(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new AppointmentPresenterFactory(apiProvider, contextProvider, dataStoreProvider);
  }
}
