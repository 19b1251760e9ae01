/*
 * Dagger factory that builds a new LoginPresenter on every get() call. The API client, context and
 * store are taken from their providers at that moment, not when the factory is made. The asserts
 * reject null providers only when Java assertions are enabled. create is a static shortcut to the
 * constructor that returns the result as a Factory.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<HealthApiClient> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> storeProvider;

  public LoginPresenter_Factory(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> storeProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call takes fresh values from the three providers and passes them in the constructor's
    // order: api, context, store.
    return new LoginPresenter(apiProvider.get(), contextProvider.get(), storeProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider, Provider<RealmManager> storeProvider) {    return new LoginPresenter_Factory(apiProvider, contextProvider, storeProvider);
  }
}
