/*
 * Dagger factory that creates a RealmManager through AppModule.provideRealmManager, using the
 * Context from its provider, and rejects null. Every get makes a new RealmManager, which re-runs
 * Realm.init, reassigns the shared static configuration and opens another Realm instance on the
 * calling thread.
 */
package com.bj.healthlive.di.module;

import android.content.Context;

import com.bj.healthlive.data.RealmManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRealmManagerFactory implements Factory<RealmManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRealmManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmManager get() {
    return Preconditions.checkNotNull(
        module.provideRealmManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmManager> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideRealmManagerFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideRealmManager(Context)}. */
  public static RealmManager provideRealmManager(AppModule instance, Context context) {
    // Static entry that calls the module with a Context passed in directly, without the null
    // check.
    return instance.provideRealmManager(context);
  }
}
