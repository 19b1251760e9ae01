// Stand-in for the live SDK's com.pelvador.business.utils.PhoneUtil (device id for the SDK's play report).
package com.pelvador.business.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "000000000000000";
    }
}
