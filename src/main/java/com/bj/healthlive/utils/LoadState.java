/*
 * Load status codes plus static helpers: number parsing with a fallback, byte and duration
 * formatting, dp to pixel conversion and extraction of one query parameter from a URL; none of
 * them keep state.
 */
package com.bj.healthlive.utils;

import android.content.Context;

public class LoadState {
    public static final int INVALID = -1;
    public static int SUCCESS = 0;
    public static int LOADING = 1;
    public static int NO_NETWORK = 2;

    /**
     * null or non-numeric text yields INVALID (-1).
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
     * Unlike parseIntSafe, a failed parse gives 0.
     */
    public static long parseLongSafe(String text) {
        long number = 0;
        try {
            number = Long.parseLong(text);
        } catch (NumberFormatException nfe) {

        }
        return number;
    }

    /**
     * 将数字转成MB
     * 将byte转换成MB
     */
    public static String formatMegabytes(long byteNum) {
        // 1048576 bytes divided by 1024 twice is 1.0, shown as "1.00"; the decimal separator
        // follows the default locale.
        double bytes = (double) byteNum;
        double kilobytes = bytes / 1024.0D;
        double megabytes = kilobytes / 1024.0D;
        return String.format("%.2f", megabytes);
    }

    /**
     * 将字符转长度转成时间格式长度
     *
     * @param millis 毫秒数
     */
    public static String formatDuration(int millis) {
        // Sub-second remainders are dropped, so 59999 ms gives 59 s and "00:00:59".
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
     * dip转成pixl像素
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }


    /**
     * Takes a long, so durations past Integer.MAX_VALUE ms fit: 3725000 gives 1 h, then (3725000 -
     * 3600000) / 60000 = 2 min, then 5 s, so "01:02:05".
     */
    public static String formatDurationMillis(long duration) {
        long hourTime = duration / 3600000;
        long minTime = (duration - hourTime * 3600000) / 60000;
        long secondTime = (duration - hourTime * 3600000 - minTime * 60000) / 1000;
        String year = "";
        String hour = hourTime < 10L ? "0" + String.valueOf(hourTime) : String.valueOf(hourTime);
        String min = minTime < 10L ? "0" + String.valueOf(minTime) : String.valueOf(minTime);
        String second = secondTime < 10L ? "0" + String.valueOf(secondTime) : String.valueOf(secondTime);
        // With hourTime 0, hour is already "00", so both branches give the same text.
        if (hourTime > 0L) {
            year = hour + ":" + min + ":" + second;
        } else {
            year = "00" + ":" + min + ":" + second;
        }

        return year;
    }


    /**
     * url进行分割 拿到指定参数名的字符 数据
     */
    public static String getQueryParam(String url, String name) {
        // Everything after the first '?' is split on '&', or the whole url when there is no '?'.
        // The first pair containing name anywhere is used, with every "name=" removed from it:
        // name "id" on "a?id=5&x=1" gives "5"; no match gives "".
        String start = url.substring(url.indexOf("?") + 1);
        String[] vars = start.split("&");
        String path = "";
        for (String var : vars) {
            if (var.contains(name)) {
                path = var.replace(name + "=", "");
                break;
            }
        }
        return path;
    }

}
