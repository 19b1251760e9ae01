/*
 * Logging helpers that tag messages with TAG or with a caller's tag; the forms from log(String)
 * onward write through android.util.Log at debug, info or error level, and the varargs forms
 * either append the argument list or apply String.format.
 */
package com.bj.healthlive.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {

    private static final String TAG = "pandalive";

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

    // The forms below are the ones the callers use; they write to android.util.Log under TAG
    // (or the tag given).

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * Java picks fixed-arity overloads before varargs, so log("a", "b") lands here and treats "a"
     * as the tag.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs the message followed by the arguments, e.g. "===LIWU [{...}]".
     */
    public static void log(String msg, Object... args) {
        // log("x", 1, "a") writes "x [1, a]".
        Log.d(TAG, msg + " " + Arrays.toString(args));
    }

    public static void logArgs(String msg, Object... args) {
        // logArgs("x") passes an empty array, so "x []" is written.
        log(msg, args);
    }

    public static void logObjects(String msg, Object... args) {
        log(msg, args);
    }

    /**
     * msg is a String.format pattern, e.g. "初始化观看失败 %s".
     */
    public static void logFormat(String format, Object... args) {
        // A pattern that does not match its arguments, such as "%d" with a String, throws
        // IllegalFormatException.
        Log.d(TAG, String.format(format, args));
    }
}
