/*
 * Creates ServicePresenter instances for Dagger by taking the API client and Context from their
 * Providers and passing them to the injected constructor.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;

import javax.inject.Provider;

/**
 * Each get() returns a new presenter; this class keeps only the two Providers.
 */
public final class ServicePresenterFactory implements dagger.internal.Factory<ServicePresenter> {
  private final Provider<HealthApiClient> serviceProvider;

  private final Provider<Context> contextProvider;

  public ServicePresenterFactory(
      Provider<HealthApiClient> serviceProvider, Provider<Context> contextProvider) {
    // These are Java asserts, which run only when assertions are enabled.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicePresenter get() {
    return newInstance();
  }

  public ServicePresenter newInstance() {
    return new ServicePresenter(serviceProvider.get(), contextProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns the result typed as the Factory interface.
   */
  public static dagger.internal.Factory<ServicePresenter> create(
      Provider<HealthApiClient> serviceProvider, Provider<Context> contextProvider) {
    return new ServicePresenterFactory(serviceProvider, contextProvider);
  }
}
