package com.bj.healthlive.widget.ClipPhoto.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bj.healthlive.utils.FileUtils;

import java.io.File;

/**
 * 选图结果的处理：读取照片、记住最近一次选中的照片（文件和解码后的图片），供裁剪页使用。
 * The picker screens call it in several forms (File, Bitmap or Uri); they all record the same
 * "current photo", which PhotoClipActivity falls back on when it gets no "path" extra.
 */
public class ClipPhotoUtils {

    /**
     * Longest side of a decoded photo; bigger files are sampled down.
     */
    private static final int MAX_SIDE = 1280;

    private static File photoFile;
    private static Bitmap photoBitmap;

    public static File getPhotoFile(String path) {
        return new File(path);
    }

    public static void setPhotoFile(File file) {
        photoFile = file;
    }

    /**
     * 最近一次选中的照片文件，没有时为 null
     */
    public static File getPhotoFile() {
        return photoFile;
    }

    /**
     * 最近一次缓存的照片，没有时为 null
     */
    public static Bitmap getCachedBitmap() {
        return photoBitmap;
    }

    /**
     * Decodes the file, sampled so that its longer side is at most MAX_SIDE. Null if the file is
     * not an image.
     */
    public static Bitmap readBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void cacheBitmap(Bitmap bitmap) {
        photoBitmap = bitmap;
    }

    public static Bitmap readPhoto(String path) {
        photoFile = new File(path);
        return readBitmap(path);
    }

    public static void savePhoto(Bitmap bitmap) {
        cacheBitmap(bitmap);
    }

    public static Uri createClipUri(String path) {
        return Uri.fromFile(new File(path));
    }

    public static void saveClipImage(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            photoFile = new File(uri.getPath());
        }
    }

    /**
     * Records the picture the gallery returned (the Intent's data Uri) as the current photo.
     */
    public static void handleGalleryResult(Intent data, Activity activity) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return;
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : FileUtils.getPath(activity, uri);
        if (path != null) {
            photoFile = new File(path);
        }
    }

    public static void setCropResult(Intent data, Activity activity) {
        handleGalleryResult(data, activity);
    }
}
