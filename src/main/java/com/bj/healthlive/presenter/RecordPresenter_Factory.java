/*
 * A Factory whose product is CommentPresenter2, built from the API client, context and
 * RealmManager providers. get() creates a new instance each time it is called. create() returns
 * the factory typed as Factory<CommentPresenter2>, so anything resolving that type through it
 * receives such a presenter.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<CommentPresenter2> {
  private final Provider<HealthApiClient> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmProvider;

  public RecordPresenter_Factory(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    // Checked only when assertions are enabled. In a normal run, a null provider surfaces as an
    // exception on the first get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CommentPresenter2 get() {
    return new CommentPresenter2(
        apiProvider.get(), contextProvider.get(), realmProvider.get());
  }

  public static Factory<CommentPresenter2> create(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    return new RecordPresenter_Factory(apiProvider, contextProvider, realmProvider);
  }
}
