// Stand-in for the live SDK's com.pelvador.business.utils.LogManager (logging to android.util.Log).
package com.pelvador.business.utils;

import android.util.Log;

public class LogManager {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void innerLog(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
