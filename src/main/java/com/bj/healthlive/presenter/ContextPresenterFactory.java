/*
 * Dagger factory that builds a PhysicianInheritPresenter from three providers. Each get() resolves
 * the context, API client and RealmManager providers again and passes them to the constructor in
 * that order. The static create method offers the same construction typed as the Factory
 * interface.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextPresenterFactory implements Factory<PhysicianInheritPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<HealthApiClient> apiServiceProvider;

  private final Provider<RealmManager> dataStoreProvider;

  public ContextPresenterFactory(
      Provider<Context> contextProvider,
      Provider<HealthApiClient> apiServiceProvider,
      Provider<RealmManager> dataStoreProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider shows up
    // as a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PhysicianInheritPresenter get() {
    return createPresenter();
  }

  public PhysicianInheritPresenter createPresenter() {
    // The context comes first here, unlike the other presenter factories, which pass the API
    // client first. The provider order has to match this constructor's parameters.
    return new PhysicianInheritPresenter(
        contextProvider.get(),
        apiServiceProvider.get(),
        dataStoreProvider.get());
  }

  /**
   * Static shorthand for the constructor that returns the result as the Factory interface.
   */
  public static Factory<PhysicianInheritPresenter> create(
      Provider<Context> contextProvider,
      Provider<HealthApiClient> apiServiceProvider,
      Provider<RealmManager> dataStoreProvider) {
    return new ContextPresenterFactory(contextProvider, apiServiceProvider, dataStoreProvider);
  }
}
