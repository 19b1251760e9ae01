/*
 * Dagger module that builds app-wide singletons from the HealthApplication passed in: the
 * application Context, an OkHttpClient and a RealmManager. The Context feeds both other providers,
 * and the client feeds ServiceModule's HealthApiClient.
 */
package com.bj.healthlive.di.module;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bj.healthlive.http.BaseParamsInterceptor;
import com.bj.healthlive.http.HeaderInterceptor;
import com.bj.healthlive.http.HttpLogger;
import com.bj.healthlive.api.interceptor.LoggingInterceptor;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.data.RealmManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;

@Module
public class AppModule {

    private final HealthApplication application;

    public AppModule(HealthApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Context context) {

        // Connect, read and write timeouts are each 60000 ms, that is 60 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS);

        // 日志拦截器
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        // As a network interceptor it runs after the application interceptors added below, so the
        // logged bodies include what HeaderInterceptor and BaseParamsInterceptor add.
        builder.addNetworkInterceptor(loggingInterceptor);
        // header interceptor
        builder.addInterceptor(new HeaderInterceptor());
        // 基础参数拦截器
        try {
            // The installed versionCode is read from PackageManager; if that lookup fails, the
            // client is built without the base-params interceptor.
            builder.addInterceptor(new BaseParamsInterceptor(context, context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return builder.build();
    }

    @Provides
    @Singleton
    RealmManager provideRealmManager(Context context) {
        // @Singleton keeps one RealmManager per component, so its Realm is opened once, on the
        // thread that first resolves it.
        return new RealmManager(context);
    }

}
