/*
 * Builds StatusPresenter instances for dependency injection. get() takes the current API client,
 * context and RealmManager from their providers and calls the constructor, so each call returns a
 * new presenter.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StatusPresenterFactory implements Factory<StatusPresenter> {
  private final Provider<HealthApiClient> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmProvider;

  public StatusPresenterFactory(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider is stored and fails
    // later, at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public StatusPresenter get() {
    // The constructor reads the Session from Realm at once, so one must be stored when this runs.
    return new StatusPresenter(apiProvider.get(), contextProvider.get(), realmProvider.get());
  }

  /**
   * A static shortcut that is equivalent to calling the constructor.
   */
  public static Factory<StatusPresenter> create(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    return new StatusPresenterFactory(apiProvider, contextProvider, realmProvider);
  }
}
