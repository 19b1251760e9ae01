/*
 * Dagger-generated implementation of AppComponent. The Builder collects the two modules, and
 * initialize wires one caching provider per binding, with the Context provider feeding the HTTP
 * client and Realm providers and the client feeding the API provider.
 */
package com.bj.healthlive.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import android.content.Context;

import okhttp3.OkHttpClient;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.module.AppModule;
import com.bj.healthlive.di.module.AppModule_ProvideContextFactory;
import com.bj.healthlive.di.module.AppModule_ProvideOkHttpClientFactory;
import com.bj.healthlive.di.module.AppModule_ProvideRealmManagerFactory;
import com.bj.healthlive.di.module.ServiceModule;
import com.bj.healthlive.di.module.ServiceModule_ProvideServiceFactory;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds a DoubleCheck-wrapped provider, so the first get() creates the object and
   * every later get() on this component returns that same instance.
   */
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> clientProvider;

  private Provider<HealthApiClient> dataManagerProvider;

  private Provider<RealmManager> realmManagerProvider;

  private DaggerAppComponent(Builder builder) {
    // Only the private build() path calls this constructor, and it always passes a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: clientProvider and realmManagerProvider capture
   * contextProvider, and dataManagerProvider captures clientProvider. Moving a line above the
   * provider it uses would pass null into that factory.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.clientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(
                builder.appModule, contextProvider));

    // The ServiceModule is read from the builder field named networkModule. If none was set,
    // build() created a default one.
    this.dataManagerProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideServiceFactory.create(
                builder.networkModule, clientProvider));

    this.realmManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideRealmManagerFactory.create(
                builder.appModule, contextProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  @Override
  public void inject(HealthApplication application) {
    // HealthApplication has no members for Dagger to inject, so this call does nothing to the
    // instance.
    MembersInjectors.<HealthApplication>noOp()
            .injectMembers(application);
  }

  @Override
  public HealthApiClient getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public RealmManager getRealmManager() {
    return realmManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ServiceModule networkModule;

    private Builder() {}

    /**
     * AppModule is required and a missing one throws IllegalStateException. ServiceModule falls
     * back to a new instance when the caller never set one.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new ServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails right here through checkNotNull, instead of failing later inside a
      // factory.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(ServiceModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
