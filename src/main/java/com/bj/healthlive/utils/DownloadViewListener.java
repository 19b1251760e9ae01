/*
 * Handles WebView download requests by handing the URL to whichever app resolves ACTION_VIEW,
 * instead of downloading inside the app.
 */
package com.bj.healthlive.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * 调外部浏览器下载
 */

public class DownloadViewListener implements DownloadListener {

    private final Context context;

    public DownloadViewListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtils.log("url="+url);
        LogUtils.log("userAgent="+userAgent);
        LogUtils.log("contentDisposition="+contentDisposition);
        LogUtils.log("mimetype="+mimetype);
        LogUtils.log("contentLength="+contentLength);
        // The other parameters are only logged; only the URL reaches the intent.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.log("no activity for url="+url);
        }
    }
}
