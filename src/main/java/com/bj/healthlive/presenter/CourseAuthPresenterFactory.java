/*
 * Creates CourseAuthPresenter instances for Dagger by taking the API client, Context and
 * RealmManager from their Providers and passing them to the injected constructor in that order.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * Holds only the three Providers; each get() returns a new presenter, and any reuse has to come
 * from outside this class.
 */
public final class CourseAuthPresenterFactory implements dagger.internal.Factory<CourseAuthPresenter> {
  private final Provider<HealthApiClient> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> sessionStoreProvider;

  public CourseAuthPresenterFactory(
      Provider<HealthApiClient> serviceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> sessionStoreProvider) {
    // assert statements take effect only when assertions are enabled, so in a normal run a null
    // Provider is first noticed when newInstance calls get on it.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public CourseAuthPresenter get() {
    return newInstance();
  }

  /**
   * Each Provider is queried again on every call, so presenters built at different times can
   * receive different instances.
   */
  public CourseAuthPresenter newInstance() {
    return new CourseAuthPresenter(
        serviceProvider.get(), contextProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns the result typed as the Factory interface.
   */
  public static dagger.internal.Factory<CourseAuthPresenter> create(
      Provider<HealthApiClient> serviceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> sessionStoreProvider) {
    return new CourseAuthPresenterFactory(serviceProvider, contextProvider, sessionStoreProvider);
  }
}
