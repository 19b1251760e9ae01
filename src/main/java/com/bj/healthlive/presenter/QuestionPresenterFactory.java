/*
 * Builds QuestionPresenter instances for the injection graph from providers of the API client,
 * context and Realm manager; get() asks each provider once and returns a new presenter, b() only
 * delegates to get(), and the static create() wraps the three providers.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class QuestionPresenterFactory implements dagger.internal.Factory {
  private final Provider<HealthApiClient> apiServiceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> dbHelperProvider;

  public QuestionPresenterFactory(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dbHelperProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // only when get() calls it.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }


  public Object b() {
    return get();
  }

  public QuestionPresenter get() {
    return new QuestionPresenter(apiServiceProvider.get(), contextProvider.get(), dbHelperProvider.get());
  }

  public static dagger.internal.Factory<QuestionPresenter> create(Provider<HealthApiClient> apiServiceProvider, Provider<Context> contextProvider, Provider<RealmManager> dbHelperProvider) {
    return new QuestionPresenterFactory(apiServiceProvider, contextProvider, dbHelperProvider);
  }
}
