/*
 * Creates CommentPresenter instances for Dagger by taking the API client, Context and RealmManager
 * from their Providers and passing them to the injected constructor in that order.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

/**
 * get() builds a new presenter on every call; this class caches nothing itself.
 */
public final class CommentPresenterFactory implements dagger.internal.Factory<CommentPresenter> {
  private final Provider<HealthApiClient> serviceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> sessionStoreProvider;

  public CommentPresenterFactory(
      Provider<HealthApiClient> serviceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> sessionStoreProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null Provider fails later, inside newInstance.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public CommentPresenter get() {
    return newInstance();
  }

  /**
   * Each Provider is asked for its value again on every call, so the presenter gets whatever
   * instances the Providers return at that moment.
   */
  public CommentPresenter newInstance() {
    return new CommentPresenter(
        serviceProvider.get(), contextProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the result typed as the Factory interface.
   */
  public static dagger.internal.Factory<CommentPresenter> create(
      Provider<HealthApiClient> serviceProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> sessionStoreProvider) {
    return new CommentPresenterFactory(serviceProvider, contextProvider, sessionStoreProvider);
  }
}
