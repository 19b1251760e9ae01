/*
 * Creates CoursePlayPresenter instances for Dagger by taking a Context, the API client and
 * RealmManager from their Providers and passing them to the injected constructor.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; this class keeps only the three Providers.
 */
public final class CoursePlayPresenterFactory implements dagger.internal.Factory<CoursePlayPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<HealthApiClient> serviceProvider;

  private final Provider<RealmManager> sessionStoreProvider;

  /**
   * The parameter order is Context, client, store, which matches the CoursePlayPresenter
   * constructor rather than the client-first order of the other factories.
   */
  public CoursePlayPresenterFactory(
      Provider<Context> contextProvider,
      Provider<HealthApiClient> serviceProvider,
      Provider<RealmManager> sessionStoreProvider) {
    // These asserts run only when assertions are enabled, so a null Provider otherwise fails only
    // inside newInstance.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public CoursePlayPresenter get() {
    return newInstance();
  }

  /**
   * Each call asks every Provider again for its current value.
   */
  public CoursePlayPresenter newInstance() {
    return new CoursePlayPresenter(
        contextProvider.get(), serviceProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns the result typed as the Factory interface.
   */
  public static dagger.internal.Factory<CoursePlayPresenter> create(
      Provider<Context> contextProvider,
      Provider<HealthApiClient> serviceProvider,
      Provider<RealmManager> sessionStoreProvider) {
    return new CoursePlayPresenterFactory(contextProvider, serviceProvider, sessionStoreProvider);
  }
}
