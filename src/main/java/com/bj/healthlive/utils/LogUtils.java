package com.bj.healthlive.utils;

public class LogUtils {

    private static final String TAG = "pandalive";

    /**
     * Goes through logWithTag, whose body is empty, so nothing is written.
     */
    public static void logDefault(String msg) {
        logWithTag(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
    }

    public static void logMessage(String msg) {
    }


    public static void logDebug(String message, Object... args) {
    }

    public static void logWarn(String message, Object... args) {
    }
}
