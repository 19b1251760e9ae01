// Stand-in for the UMeng share SDK's com.umeng.socialize.UMShareAPI (SDK not available).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * No third-party app exists here. Every platform counts as installed, sign-in answers onCancel
 * (not signed in) and sharing answers onCancel, unless a test's own call to one of the
 * ...ForTests methods says otherwise.
 */
public class UMShareAPI {

    /** The action reported to UMAuthListener by getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    static boolean installed = true;
    static boolean shareSucceeds;
    private static Map<String, String> signInData;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test hook: whether isInstall answers true (the default). */
    public static void setInstalledForTests(boolean isInstalled) {
        installed = isInstalled;
    }

    /**
     * Test hook: the data getPlatformInfo hands to onComplete (keys such as "accessToken",
     * "openid", "uid"); null, the default, answers onCancel.
     */
    public static void setSignInForTests(Map<String, String> data) {
        signInData = data == null ? null : new HashMap<>(data);
    }

    /** Test hook: true makes ShareAction.share() answer onResult instead of onCancel. */
    public static void setShareSucceedsForTests(boolean succeeds) {
        shareSucceeds = succeeds;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installed;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final Map<String, String> data = signInData == null ? null : new HashMap<>(signInData);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                } else {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
