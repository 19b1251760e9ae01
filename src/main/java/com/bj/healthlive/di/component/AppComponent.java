/*
 * Declares the application-wide @Singleton component built from AppModule and ServiceModule. It
 * exposes Context, HealthApiClient and RealmManager, which are the only bindings ActivityComponent
 * can see.
 */
package com.bj.healthlive.di.component;

import dagger.Component;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.module.AppModule;
import com.bj.healthlive.di.module.ServiceModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ServiceModule.class})
public interface AppComponent {


    Context getContext();

    void inject(HealthApplication application);

    HealthApiClient getDataManager();

    RealmManager getRealmManager();


}
