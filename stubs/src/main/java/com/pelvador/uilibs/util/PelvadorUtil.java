// Stand-in for the live SDK UI library's com.pelvador.uilibs.util.PelvadorUtil (time formatting).
package com.pelvador.uilibs.util;

import java.util.Locale;

public class PelvadorUtil {
    /** Milliseconds as "mm:ss", or "HH:mm:ss" from one hour on; e.g. 65000 gives "01:05". */
    public static String converLongTimeToStr(long ms) {
        long s = Math.max(0, ms) / 1000;
        long h = s / 3600, m = s / 60 % 60, sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
                : String.format(Locale.US, "%02d:%02d", m, sec);
    }
}
