/*
 * Fetches an update file over HTTP and reports progress. download picks the target file on the
 * calling thread, then starts a new thread that runs save. save streams the response to disk and
 * posts percent messages to the caller's Handler. When save returns normally, the thread
 * broadcasts ACTION_UPDATE with the file path and progress 100, and UpdateAppReceiver handles that
 * broadcast.
 */
package com.bj.healthlive.utils.updateapputils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update APK on a background thread.
 */
public class DownloadUtils {

    /** Broadcast sent when the download is complete; UpdateAppReceiver installs the file. */
    public static final String ACTION_UPDATE = "teprinciple.update";
    /**
     * Extra keys also read by UpdateAppReceiver.
     */
    public static final String EXTRA_PROGRESS = "progress";
    public static final String EXTRA_PATH = "path";

    /**
     * Saves url as fileName (the last URL segment when empty) in the app's download directory.
     * handler gets empty messages whose what is the percent done, 0 to 100; a failed download
     * also sends 100 so the progress dialog closes.
     */
    public static void download(Context context, final String url, String fileName, final Handler handler) {
        // The application context is captured so that the worker thread keeps no reference to an
        // activity.
        final Context appContext = context.getApplicationContext();
        File dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = appContext.getFilesDir();
        }
        // For example, a URL ending in /files/app.apk with an empty fileName saves as app.apk.
        final File file = new File(dir, TextUtils.isEmpty(fileName) ? lastSegment(url) : fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // save throws on any failure, so the broadcast below goes out only after the
                    // whole file has been written.
                    save(url, file, handler);
                    Intent intent = new Intent(ACTION_UPDATE);
                    intent.putExtra(EXTRA_PROGRESS, 100);
                    intent.putExtra(EXTRA_PATH, file.getAbsolutePath());
                    appContext.sendBroadcast(intent);
                } catch (Exception e) {
                    Log.e("DownloadUtils", "update download failed", e);
                    handler.sendEmptyMessage(100);
                }
            }
        }).start();
    }

    private static void save(String url, File file, Handler handler) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // -1 when the server sends no length; percent then stays 0 until the final 100.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Scaled to 99 so that 100 comes only after the streams close; for example 500
                    // of 1000 bytes gives 500*99/1000 = 49. Long arithmetic keeps done*99 from
                    // overflowing on large files.
                    int percent = total > 0 ? (int) (done * 99 / total) : 0;
                    // Posting only on change keeps the count to at most about 100 messages.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        handler.sendEmptyMessage(percent);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // 100 is sent after both streams are closed, so the file is complete when the dialog
            // closes.
            handler.sendEmptyMessage(100);
        } finally {
            // Runs on failure as well as on success.
            connection.disconnect();
        }
    }

    private static String lastSegment(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // Used when the URL has no path segment.
        return TextUtils.isEmpty(name) ? "update.apk" : name;
    }
}
