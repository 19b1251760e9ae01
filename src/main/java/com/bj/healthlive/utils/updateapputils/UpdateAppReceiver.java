/*
 * Hands the downloaded package file to the system installer in a VIEW intent with the
 * package-archive MIME type, building the file URI in the form each Android version accepts.
 */
package com.bj.healthlive.utils.updateapputils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Receives DownloadUtils.ACTION_UPDATE and, once progress is 100, opens the system installer for
 * the downloaded APK. From Android 7 the file is shared through the FileProvider
 * "<package>.fileprovider".
 */
public class UpdateAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String path = intent.getStringExtra(DownloadUtils.EXTRA_PATH);
        // A missing progress extra counts as 0, so only finished downloads that carry a path go
        // on.
        if (intent.getIntExtra(DownloadUtils.EXTRA_PROGRESS, 0) < 100 || path == null) {
            return;
        }
        File apk = new File(path);
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Needed because a receiver's context is not an activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared by the app, and the file must lie
            // under one of its paths, or this throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below Android 7 a plain file URI is passed.
            uri = Uri.fromFile(apk);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }
}
