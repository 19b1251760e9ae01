/*
 * Builds DetailPresenter for Dagger. It keeps three providers, and get() asks each for a value and
 * calls the constructor with them in context, API client, repository order. create is a static
 * shortcut to the constructor.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements dagger.internal.Factory<DetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<RealmManager> repositoryProvider;

  public DetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<HealthApiClient> apiServiceProvider,
      Provider<RealmManager> repositoryProvider) {
    // These asserts reject null providers only when Java assertions are enabled. Otherwise a null
    // provider is stored and fails later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DetailPresenter get() {
    return new DetailPresenter(
        contextProvider.get(), apiServiceProvider.get(), repositoryProvider.get());
  }

  public static dagger.internal.Factory<DetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<HealthApiClient> apiServiceProvider,
      Provider<RealmManager> repositoryProvider) {
    return new DetailPresenter_Factory(contextProvider, apiServiceProvider, repositoryProvider);
  }
}
