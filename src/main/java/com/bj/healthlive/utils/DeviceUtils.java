package com.bj.healthlive.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bj.healthlive.preference.PreferenceUtil;

import java.util.UUID;

/**
 * Device and installation identifiers.
 */
public class DeviceUtils {

    private static final String KEY_UNIQUE_ID = "appUniqueId";

    /** Settings.Secure.ANDROID_ID, or the installation id when the device has none. */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? getUniqueId(context) : androidId;
    }

    /** Random id made on first use and kept in the default preferences. */
    public static synchronized String getUniqueId(Context context) {
        String id = PreferenceUtil.getDefaultString(context, KEY_UNIQUE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtil.putDefaultString(context, KEY_UNIQUE_ID, id);
        }
        return id;
    }

    public static String getAppUniqueId(Context context) {
        return getUniqueId(context);
    }

    /** Token identifying this installation: the same value as getUniqueId. */
    public static String getToken(Context context) {
        return getUniqueId(context);
    }
}
