/*
 * Dagger factory that builds an OkHttpClient by resolving the Context provider and passing it to
 * AppModule.provideOkHttpClient, and rejects a null result. The factory keeps no instance itself.
 * Each get resolves the Context again and builds a new client.
 */
package com.bj.healthlive.di.module;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideOkHttpClient(Context)}. */
  public static OkHttpClient provideOkHttpClient(AppModule instance, Context context) {
    // Static entry that bypasses both the provider lookup and the null check.
    return instance.provideOkHttpClient(context);
  }
}
