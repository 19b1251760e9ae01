/*
 * Process-wide singleton that stores the Application given to setApplication and returns it as a
 * Context or uses it to resolve string resources.
 */
package com.bj.healthlive.utils;

import android.app.Application;
import android.content.Context;
import android.support.annotation.StringRes;

public class LibraryManager {
    private static final String TAG = "LibraryConfig";


    private Application application;

    private LibraryManager() {
    }

    public static LibraryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Must run before getContext or getString; until then getContext returns null and getString
     * throws NullPointerException.
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }


    public String getString(@StringRes int resId) {
        return application.getResources().getString(resId);
    }


    /**
     * The holder class is initialized on the first getInstance call, so INSTANCE is created once
     * and only when first asked for.
     */
    private static final class InstanceHolder {
        private static final LibraryManager INSTANCE = new LibraryManager();
    }
}
