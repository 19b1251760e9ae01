/*
 * Dagger factory for PhysicianLivePresenter. Each get() builds a new presenter from the API
 * client, context and RealmManager providers, resolved again at each call. The static create
 * method wraps the constructor and returns the result as the Factory interface.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicianLivePresenterFactory implements Factory<PhysicianLivePresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> dataStoreProvider;

  public PhysicianLivePresenterFactory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    // These null checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // on the first get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PhysicianLivePresenter get() {
    return createPresenter();
  }

  public PhysicianLivePresenter createPresenter() {
    // The arguments follow the constructor's order: API client, context, data store.
    return new PhysicianLivePresenter(
        apiServiceProvider.get(),
        contextProvider.get(),
        dataStoreProvider.get());
  }

  public static Factory<PhysicianLivePresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new PhysicianLivePresenterFactory(apiServiceProvider, contextProvider, dataStoreProvider);
  }
}
