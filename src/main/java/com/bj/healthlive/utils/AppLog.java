/*
 * Wraps android.util.Log so info, error and debug output can be switched off by one static flag,
 * and drops null or empty messages. errorAlways, logThrowable and errorWithTrace log at error
 * level whatever the flag says.
 */
package com.bj.healthlive.utils;

import android.util.Log;

/**
 * 日志类
 *
 */
public class AppLog {
    /**
     * Public and mutable; setting it to false silences only info, error and debug.
     */
    public static boolean enabled = true;

    public static void info(String tag, String msg) {
        if (enabled && !StringUtils.isEmpty(msg)) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled && !StringUtils.isEmpty(msg)) {
            Log.e(tag, msg);
        }
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        if (enabled && !StringUtils.isEmpty(msg)) {
            Log.d(tag, msg, throwable);
        }
    }

    public static void errorAlways(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logThrowable(String tag, Throwable throwable) {

        // A null throwable, or one with an empty message, is logged with empty text.
        if (throwable == null || StringUtils.isEmpty(throwable.getMessage())) {
            Log.e(tag, "", throwable);

            return;
        }

        Log.e(tag, throwable.getMessage(), throwable);
    }

    public static void errorWithTrace(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

}
