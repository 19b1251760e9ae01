/*
 * Dagger factory that builds a HealthApiClient by taking an OkHttpClient from its provider and
 * passing it to ServiceModule.provideService. Each get calls the module again and throws
 * NullPointerException if the module returns null.
 */
package com.bj.healthlive.di.module;

import com.bj.healthlive.api.HealthApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideServiceFactory implements Factory<HealthApiClient> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ServiceModule_ProvideServiceFactory(
      ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HealthApiClient get() {
    // The provider is read on every get, so whatever client it returns, cached or new, becomes the
    // API client's transport.
    return Preconditions.checkNotNull(
        module.provideService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HealthApiClient> create(
      ServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ServiceModule_ProvideServiceFactory(module, okHttpClientProvider);
  }
}
