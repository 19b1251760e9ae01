package com.bj.healthlive.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * File paths from picker URIs, and small file operations.
 */
public class FileUtils {

    /**
     * Path of the file behind a file:// or content:// URI (documents-provider URIs included), or
     * null when it cannot be found.
     */
    public static String getPath(Context context, Uri uri) {
        // A file URI already carries the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // The SDK check comes first so that DocumentsContract, which exists only from API 19, is
        // never called on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Only called after the KitKat check in getPath.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        // Document ids have the form "type:rest"; for example "primary:DCIM/a.jpg" splits into
        // "primary" and "DCIM/a.jpg", which gives the external storage directory plus
        // "/DCIM/a.jpg".
        String[] split = docId.split(":");
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // Only the primary volume is resolved; an id for any other volume gives null.
            return split.length > 1 && "primary".equalsIgnoreCase(split[0])
                    ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
        }
        // Media ids such as "image:42" give 42 as the _ID to look up in the table chosen below.
        if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
            Uri contentUri;
            if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                // Every type other than video or audio, "image" included, is looked up in the
                // images table.
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            // Only the DATA column is asked for; selection and args are null for plain content
            // URIs.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            // A null cursor or an empty result falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            // Query failures that surface as runtime exceptions, such as a missing DATA column,
            // are logged and turned into null.
            e.printStackTrace();
        } finally {
            // Closing in finally also covers the early return above.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * This method and the next three all forward to getPath unchanged; the last one takes the URI
     * first.
     */
    public static String getContentPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getPathFromContentUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getPathFromUri(Uri uri, Context context) {
        return getPath(context, uri);
    }

    /** Path of a file:// URI. */
    public static String getFilePath(Uri uri) {
        return uri.getPath();
    }

    /**
     * There is no scheme check, so a content URI returns its path part, which is not a file path.
     */
    public static String getPathFromFileUri(Uri uri) {
        return uri.getPath();
    }

    public static boolean deleteFile(String path) {
        // A null path gives false without touching the disk; a missing or undeletable file also
        // gives false.
        return path != null && new File(path).delete();
    }

    /** Deletes the file and its MediaStore image row, so a broken entry leaves the gallery. */
    public static void deleteFile(Context context, String path) {
        if (path == null) {
            return;
        }
        // The result is ignored, so the gallery row is deleted even when the file stays.
        deleteFile(path);
        // Rows are matched on the exact DATA string, so path must be written exactly as the media
        // store holds it.
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }

    /** Null when the file is missing or not an image. */
    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Asks the media scanner to re-read path, adding or dropping its gallery entry. */
    public static void refreshMediaStore(Context context, String path) {
        // path must not be null, since new File(null) throws.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /** Creates the directory with its parents when it does not exist. */
    public static void checkDir(Context context, String dir) {
        File file = new File(dir);
        // An existing path is left alone, whether it is a directory or a file.
        if (!file.exists()) {
            file.mkdirs();
        }
    }
}
