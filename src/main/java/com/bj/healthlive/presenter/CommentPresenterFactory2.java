/*
 * Builds CommentPresenter3 for Dagger from three providers, one for each constructor argument.
 * Every get() asks each provider for a value and constructs a new presenter, with no caching, so
 * one instance per scope depends on what wraps this factory.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CommentPresenterFactory2 implements Factory<CommentPresenter3>
{
  private final Provider<HealthApiClient> dataManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RealmManager> sessionManagerProvider;

  public CommentPresenterFactory2(Provider<HealthApiClient> dataManagerProvider,
      Provider<Context> contextProvider, Provider<RealmManager> sessionManagerProvider)
  {  
    // The null checks apply only when assertions are enabled; otherwise a null provider goes
    // unnoticed until get() dereferences it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CommentPresenter3 get()
  {  
    // Each call gives a distinct presenter instance.
    return new CommentPresenter3(dataManagerProvider.get(), contextProvider.get(), sessionManagerProvider.get());
  }

  public static Factory<CommentPresenter3> create(Provider<HealthApiClient> dataManagerProvider,
      Provider<Context> contextProvider, Provider<RealmManager> sessionManagerProvider)
  {  
    // Static entry point with the same effect as the constructor, returned as the Factory
    // interface.
    return new CommentPresenterFactory2(dataManagerProvider, contextProvider, sessionManagerProvider);
  }
}
