/*
 * Builds a HostCoursePresenter on demand for dependency injection. The three providers are held
 * from construction, and each get() pulls a value from every provider and passes them to the
 * presenter constructor. The static create() is the entry point that wraps the providers.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

public final class HostCoursePresenterFactory implements dagger.internal.Factory<HostCoursePresenter> {
  private final Provider<HealthApiClient> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RealmManager> realmManagerProvider;

  /**
   * The asserts only run when Java assertions are enabled at runtime. Otherwise null providers are
   * stored as given and fail later, inside get().
   */
  public HostCoursePresenterFactory(Provider<HealthApiClient> apiProvider,
                           Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmManagerProvider != null;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public HostCoursePresenter get() {
    return new HostCoursePresenter(
        apiProvider.get(), contextProvider.get(), realmManagerProvider.get());
  }

  public static dagger.internal.Factory<HostCoursePresenter> create(Provider<HealthApiClient> apiProvider,
                                                    Provider<Context> contextProvider, Provider<RealmManager> realmManagerProvider) {
    return new HostCoursePresenterFactory(apiProvider, contextProvider, realmManagerProvider);
  }
}
