/*
 * Declares a log tag and static debug and error methods that take a message plus format arguments.
 */
package com.bj.healthlive.utils;

/**
 * log打印工具类
 */

public class DebugLog {

    private static final String TAG = "PandaLive";

    public static void logDebug(String message, Object... args) {
    }

    public static void logError(String message, Object... args) {
    }
}
