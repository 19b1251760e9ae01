/*
 * Applies window flags for the status and navigation bars, and adds two small device checks. Every
 * system-UI change goes through addUiFlags, which ORs the new flags into the decor view's current
 * value, so the effects of setTransparent, setLightStatusBar and hideNavigationBar add up in
 * either order and none of these methods removes a flag. Several public methods are plain aliases
 * of setTransparent or setLightStatusBar. getVersionName and isWifiConnected read package and
 * network state and do not touch the window.
 */
package com.bj.healthlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and window styling, plus the app version and wifi checks.
 */
public class StatusBarUtils {

    /** Content is laid out under a transparent status bar (API 21+; translucent on 19-20). */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With the translucent flag left on, the system ignores setStatusBarColor, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the colour to be drawn at all.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content run under the status bar; LAYOUT_STABLE keeps the
            // insets the same while bars show or hide.
            addUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // On API 19-20 the bar becomes translucent; below 19 this call does nothing.
            setTranslucentStatus(activity);
        }
    }

    /**
     * Alias of setTransparent, as is setup below.
     */
    public static void setStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setup(Activity activity) {
        setTransparent(activity);
    }

    /** Dark status bar icons for light backgrounds (API 23+). */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Because flags are ORed in, the layout flags set by setTransparent survive this call.
            addUiFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * This method and the two after it are aliases of setLightStatusBar.
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void adjustStatusBar(Activity activity) {
        setLightStatusBar(activity);
    }

    /** White status bar with dark icons (API 23+, where dark icons exist). */
    public static void initStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // White needs the dark icons set on the next line, or they would not be visible.
            window.setStatusBarColor(Color.WHITE);
            setLightStatusBar(activity);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below API 19 the window is left unchanged.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setFullScreen(Activity activity) {
        // Hides the status bar itself, not only its background.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Hides the navigation bar; a swipe shows it for a moment. */
    public static void hideNavigationBar(Activity activity) {
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below API 19 there is no sticky mode, so the first touch clears the flag and the bar
            // returns for good.
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        addUiFlags(activity, flags);
    }

    private static void addUiFlags(Activity activity, int flags) {
        View decor = activity.getWindow().getDecorView();
        // Read-modify-write keeps flags from earlier calls; nothing in this class clears a flag
        // again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
    }

    /** versionName of the installed app, or "" if it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string rather than null, so callers can show it directly.
            return "";
        }
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager or no active network, info is null and the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // False when offline, still connecting, or on mobile data or any other network type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Video starts by itself only on wifi. */
    public static boolean shouldAutoPlay(Context context) {
        // Alias of isWifiConnected.
        return isWifiConnected(context);
    }
}
