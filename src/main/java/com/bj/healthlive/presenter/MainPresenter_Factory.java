/*
 * Dagger factory that constructs a new MainPresenter2 on every get(), taking the API client,
 * context and store from their providers at that moment. create returns it as a
 * Factory<MainPresenter2> even though the factory's own name differs from the presenter's. Because
 * each get() makes a fresh presenter, it also repeats the HealthApplication.init call in the
 * constructor whenever an application instance exists.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter2> {
  private final Provider<HealthApiClient> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> storeProvider;

  public MainPresenter_Factory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> storeProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public MainPresenter2 get() {
    // The provider values are passed in the constructor's order: api, context, store.
    return new MainPresenter2(apiProvider.get(), contextProvider.get(), storeProvider.get());
  }

  public static Factory<MainPresenter2> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> storeProvider) {    return new MainPresenter_Factory(apiProvider, contextProvider, storeProvider);
  }
}
