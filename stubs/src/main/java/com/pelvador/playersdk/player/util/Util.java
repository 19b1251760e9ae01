// Stand-in for the live SDK's com.pelvador.playersdk.player.util.Util (player helpers).
package com.pelvador.playersdk.player.util;

import android.content.Context;
import android.os.Build;

public class Util {
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + "/1.0 (Linux;Android " + Build.VERSION.RELEASE + ") PelvaDorPlayer";
    }
}
