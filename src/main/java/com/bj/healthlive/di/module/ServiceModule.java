/*
 * Dagger module that provides one HealthApiClient per component, built around the OkHttpClient
 * that AppModule supplies.
 */
package com.bj.healthlive.di.module;

import com.bj.healthlive.api.HealthApiClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class ServiceModule {

    @Provides
    @Singleton
    public HealthApiClient provideService(OkHttpClient okHttpClient) {
        return new HealthApiClient(okHttpClient);
    }

}
