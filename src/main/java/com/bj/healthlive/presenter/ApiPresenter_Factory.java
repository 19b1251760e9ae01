/*
 * Creates a new ApiPresenter on every get() call. The API client and the context are read from
 * their providers at that moment, not when the factory is built, and the factory caches nothing.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiPresenter_Factory implements Factory<ApiPresenter> {
  private final Provider<HealthApiClient> apiProvider;

  private final Provider<Context> contextProvider;

  public ApiPresenter_Factory(
      Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is only
    // noticed later, when get() dereferences it.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiPresenter get() {
    return new ApiPresenter(apiProvider.get(), contextProvider.get());
  }

  public static Factory<ApiPresenter> create(
      Provider<HealthApiClient> apiProvider, Provider<Context> contextProvider) {
    return new ApiPresenter_Factory(apiProvider, contextProvider);
  }
}
