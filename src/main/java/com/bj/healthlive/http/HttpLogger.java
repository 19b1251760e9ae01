package com.bj.healthlive.http;

import android.util.Log;

import com.bj.healthlive.api.interceptor.LoggingInterceptor;

/**
 * Writes the HTTP log lines to logcat.
 */
public class HttpLogger implements LoggingInterceptor.Logger {

    private static final String TAG = "HttpLogger";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
