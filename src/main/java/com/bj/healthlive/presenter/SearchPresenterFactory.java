/*
 * Creates SearchPresenter instances for Dagger by taking the API client and Context from their
 * Providers; no session store is involved.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from fresh Provider values; nothing is cached here.
 */
public final class SearchPresenterFactory implements dagger.internal.Factory<SearchPresenter> {
  private final Provider<HealthApiClient> serviceProvider;

  private final Provider<Context> contextProvider;

  public SearchPresenterFactory(
      Provider<HealthApiClient> serviceProvider, Provider<Context> contextProvider) {
    // These are Java asserts, active only when assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchPresenter get() {
    return newInstance();
  }

  public SearchPresenter newInstance() {
    return new SearchPresenter(serviceProvider.get(), contextProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns the result typed as the Factory interface.
   */
  public static dagger.internal.Factory<SearchPresenter> create(
      Provider<HealthApiClient> serviceProvider, Provider<Context> contextProvider) {
    return new SearchPresenterFactory(serviceProvider, contextProvider);
  }
}
