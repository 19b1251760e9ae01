/*
 * Thin wrappers over android.util.Log, tagged "ClipPhoto" unless a tag is given; log writes at
 * debug level and the others at error level.
 */
package com.bj.healthlive.widget.ClipPhoto.util;

import android.util.Log;

/**
 * 选图/裁剪流程的日志。
 */
public class ClipPhotoLogger {

    private static final String TAG = "ClipPhoto";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
