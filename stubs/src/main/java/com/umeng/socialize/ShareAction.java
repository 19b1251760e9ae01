// Stand-in for the UMeng share SDK's com.umeng.socialize.ShareAction (SDK not available).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * No share target app exists here: share() calls onStart at once and then, on the main thread,
 * onCancel; onResult only after a test's own UMShareAPI.setShareSucceedsForTests(true).
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMWeb media;
    /** What the last share() was handed: the platform and the page ("WEIXIN UMWeb{url=..., title=...}"). */
    private static String lastShared;

    /** Test hook: the target and page of the last share, or null. */
    public static String lastSharedForTests() {
        return lastShared;
    }

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        lastShared = platform + " " + media;
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        final boolean succeed = UMShareAPI.shareSucceeds;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (succeed) {
                    listener.onResult(platform);
                } else {
                    listener.onCancel(platform);
                }
            }
        });
    }
}
