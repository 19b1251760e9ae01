/*
 * Static converters from text to numbers with a fallback, from bytes to a megabyte string, from
 * milliseconds to hh:mm:ss text and from dp to pixels; no state is kept between calls.
 */
package com.bj.healthlive.utils;

import android.content.Context;

public class DurationUtils {
    public static final int INVALID = -1;

    /**
     * Any text that is not a decimal int, null included, yields INVALID (-1), which is the same
     * result as parsing "-1".
     */
    public static int parseIntSafe(String text) {
        int number = INVALID;
        try {
            number = Integer.parseInt(text);
        } catch (NumberFormatException nfe) {

        }
        return number;
    }

    /**
     * Falls back to 0 rather than INVALID.
     */
    public static long parseLongSafe(String text) {
        long number = 0;
        try {
            number = Long.parseLong(text);
        } catch (NumberFormatException nfe) {

        }
        return number;
    }

    public static String formatMegabytes(long byteNum) {
        double bytes = (double) byteNum;
        double kilobytes = bytes / 1024.0D;
        double megabytes = kilobytes / 1024.0D;
        return String.format("%.2f", megabytes);
    }

    /**
     * Sub-second remainders are dropped and hours are uncapped: 3725000 ms truncates to 3725 s,
     * then 1 h, 2 min and 5 s, giving "01:02:05".
     */
    public static String formatDuration(int millis) {
        String result = "";
        int totalSeconds = millis / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds - hours * 3600) / 60;
        int seconds = totalSeconds - hours * 3600 - minutes * 60;
        if (hours < 10) {
            result = "0" + hours + ":";
        } else {
            result = hours + ":";
        }

        if (minutes < 10) {
            result = result + "0" + minutes + ":";
        } else {
            result = result + minutes + ":";
        }

        if (seconds < 10) {
            result = result + "0" + seconds;
        } else {
            result = result + seconds;
        }

        return result;
    }

    /**
     * Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density 1.5
     * is 4.5 + 0.5, cast to 5 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }
}
