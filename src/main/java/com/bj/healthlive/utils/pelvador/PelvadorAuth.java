/*
 * Supplies the live service's app key and secret from string resources and builds the lowercase
 * MD5 signature used by the access-token request.
 */
package com.bj.healthlive.utils.pelvador;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;

public class PelvadorAuth {

    public static String getAppKey() {
        return App.getInstance().getString(R.string.pelvador_key);
    }

    public static String getAppSecret() {
        return App.getInstance().getString(R.string.pelvador_api_secret_key);
    }

    public static String sign(String appKey, String secretKey, final int authType, long signedAt) {
        StringBuilder builder = new StringBuilder();
        // The secret wraps the parameters in alphabetical order, each name followed by its value;
        // key k, secret s, type 2 and time 1000 give sapp_keykauth_type2signed_at1000s.
        builder.append(secretKey);
        builder.append("app_key");
        builder.append(appKey);
        builder.append("auth_type");
        builder.append(authType);
        builder.append("signed_at");
        builder.append(signedAt);
        builder.append(secretKey);
        // Md5Util returns uppercase hex, so it is lowercased here.
        return Md5Util.md5(builder.toString()).toLowerCase();
    }
}
