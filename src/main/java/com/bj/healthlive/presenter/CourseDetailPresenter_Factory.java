/*
 * Creates a fresh CourseDetailPresenter on each get() call. It resolves the API client, context
 * and RealmManager providers each time and passes them in constructor order. Holding providers
 * rather than instances puts off building the dependencies until a presenter is actually
 * requested. create() is a static shortcut for the constructor.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  private final Provider<HealthApiClient> apiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> realmProvider;

  public CourseDetailPresenter_Factory(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    // These checks run only with assertions enabled. In a normal run, a null provider shows up
    // later as an exception thrown from get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    return new CourseDetailPresenter(
        apiProvider.get(), contextProvider.get(), realmProvider.get());
  }

  public static Factory<CourseDetailPresenter> create(
      Provider<HealthApiClient> apiProvider,
      Provider<Context> contextProvider,
      Provider<RealmManager> realmProvider) {
    return new CourseDetailPresenter_Factory(apiProvider, contextProvider, realmProvider);
  }
}
