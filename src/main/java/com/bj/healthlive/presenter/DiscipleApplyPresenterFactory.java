/*
 * Creates DiscipleApplyPresenter instances for Dagger by taking the API client, Context and
 * RealmManager from their Providers and passing them to the injected constructor in that order.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Stores only the three Providers; every get() produces a separate presenter, so the applying flag
 * is never shared between instances built here.
 */
public final class DiscipleApplyPresenterFactory implements dagger.internal.Factory<DiscipleApplyPresenter> {
  private final Provider<HealthApiClient> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> sessionStoreProvider;

  public DiscipleApplyPresenterFactory(
      Provider<HealthApiClient> serviceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> sessionStoreProvider) {
    // Java asserts are skipped unless assertions are enabled, so these checks do not guarantee
    // that a Provider is non-null.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public DiscipleApplyPresenter get() {
    return newInstance();
  }

  /**
   * Each Provider is asked again on every call.
   */
  public DiscipleApplyPresenter newInstance() {
    return new DiscipleApplyPresenter(
        serviceProvider.get(), contextProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns the result typed as the Factory interface.
   */
  public static dagger.internal.Factory<DiscipleApplyPresenter> create(
      Provider<HealthApiClient> serviceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> sessionStoreProvider) {
    return new DiscipleApplyPresenterFactory(serviceProvider, contextProvider, sessionStoreProvider);
  }
}
