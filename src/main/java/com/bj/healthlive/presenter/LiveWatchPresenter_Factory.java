/*
 * Builds LiveWatchPresenter for Dagger. get() asks each stored provider for a value and passes
 * them to the constructor in API client, context, repository order, which matches the parameter
 * order of that constructor. create is a static shortcut to the constructor.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class LiveWatchPresenter_Factory implements dagger.internal.Factory<LiveWatchPresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> repositoryProvider;

  public LiveWatchPresenter_Factory(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> repositoryProvider) {
    // These null checks run only when Java assertions are enabled. Without them, a null provider
    // is stored and fails on the first get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveWatchPresenter get() {
    return new LiveWatchPresenter(
        apiServiceProvider.get(), contextProvider.get(), repositoryProvider.get());
  }

  public static dagger.internal.Factory<LiveWatchPresenter> create(
      Provider<HealthApiClient> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> repositoryProvider) {
    return new LiveWatchPresenter_Factory(apiServiceProvider, contextProvider, repositoryProvider);
  }
}
