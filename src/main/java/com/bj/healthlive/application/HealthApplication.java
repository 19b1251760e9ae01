/*
 * Application entry point: onCreate records the instance for static access, builds the app-wide
 * AppComponent, injects this object, stores the component's RealmManager in a static field and
 * starts tracking connectivity in isReady. The static getters read state set there, so they are
 * meaningful only after onCreate has run.
 */
package com.bj.healthlive.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.component.AppComponent;
import com.bj.healthlive.di.component.DaggerAppComponent;
import com.bj.healthlive.di.module.AppModule;
import com.bj.healthlive.di.module.ServiceModule;

public class HealthApplication extends Application {

    private static HealthApplication instance;

    private static RealmManager realmManager;

    /**
     * 能连上服务器时为 true，各页面据此决定是否请求数据
     * Follows the device's network: set at start and again on every connectivity change.
     */
    public static boolean isReady;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the component is built so getInstance and getAppContext return this
        // object for anything that runs from here on.
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new ServiceModule())
                .build();
        appComponent.inject(this);
        init(appComponent.getRealmManager());
        watchNetwork();
    }

    private void watchNetwork() {
        // Seeds the flag now rather than waiting for the receiver's first broadcast.
        isReady = isConnected();
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isReady = isConnected();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static HealthApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // instance is null until onCreate runs, so a call before then throws NullPointerException.
        return instance.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static void init(RealmManager manager) {
        realmManager = manager;
    }

    public static RealmManager getCurrentPage() {
        return realmManager;
    }
}
