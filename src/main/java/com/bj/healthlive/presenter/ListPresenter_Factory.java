/*
 * Dagger factory that creates a new ListPresenter on each get from the current values of two
 * providers, the API client and the context. This matches the presenter's two-argument
 * constructor, and caching across calls is left to whatever wraps the factory.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public ListPresenter_Factory(
      Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider) {
    // These checks apply only with Java assertions enabled. Without them, a null provider surfaces
    // when get is called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListPresenter get() {
    return new ListPresenter(apiServiceProvider.get(), contextProvider.get());
  }

  public static Factory<ListPresenter> create(
      Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider) {
    return new ListPresenter_Factory(apiServiceProvider, contextProvider);
  }
}
