package com.bj.healthlive.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;

import com.bj.healthlive.application.HealthApplication;

/**
 * 应用级的便捷入口：application context, a main-thread handler, an inflater and strings. It reads
 * everything from the running HealthApplication, so use it only after the application is created.
 */
public class App {

    private static final App INSTANCE = new App();

    private Handler handler;

    private App() {
    }

    public static App getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return HealthApplication.getAppContext();
    }

    /**
     * Posts to the main thread.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }
}
