/*
 * Builds ClassDetailsPresenter2 for Dagger. It holds one Provider per constructor dependency, and
 * on each get() it pulls a fresh value from every provider and calls the constructor. It caches
 * nothing, so any scoping must come from whatever wraps this factory.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ClassDetailsPresenterFactory2 implements Factory<ClassDetailsPresenter2>
{
  private final Provider<HealthApiClient> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> sessionManagerProvider;

  public ClassDetailsPresenterFactory2(Provider<HealthApiClient> dataManagerProvider,
      Provider<Context> contextProvider, Provider<RealmManager> sessionManagerProvider)
  {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, in get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ClassDetailsPresenter2 get()
  {  
    // Returns a new presenter on every call, built from whatever each provider yields at that
    // moment.
    return new ClassDetailsPresenter2(dataManagerProvider.get(), contextProvider.get(), sessionManagerProvider.get());
  }

  public static Factory<ClassDetailsPresenter2> create(Provider<HealthApiClient> dataManagerProvider,
      Provider<Context> contextProvider, Provider<RealmManager> sessionManagerProvider)
  {  
    // Same as calling the constructor, but typed as the Factory interface.
    return new ClassDetailsPresenterFactory2(dataManagerProvider, contextProvider, sessionManagerProvider);
  }
}
