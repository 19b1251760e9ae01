/*
 * Builds MinePresenter instances for dependency injection. get() takes the current API client,
 * context and RealmManager from their providers and calls the constructor, creating a new
 * presenter on each call.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  private final Provider<HealthApiClient> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmProvider;

  public MinePresenterFactory(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    // Checked only when Java assertions are enabled. Otherwise a null provider is stored and fails
    // at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public MinePresenter get() {
    // The constructor reads the Session at once, so a stored Session must exist when this runs.
    return new MinePresenter(apiProvider.get(), contextProvider.get(), realmProvider.get());
  }

  /**
   * A static shortcut that is equivalent to calling the constructor.
   */
  public static Factory<MinePresenter> create(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    return new MinePresenterFactory(apiProvider, contextProvider, realmProvider);
  }
}
