/*
 * Provides a cached screen size, a rotation angle in degrees for an image path, and a one-second
 * throttle for user actions. Rotation is looked up first in the MediaStore orientation column and,
 * when no row matches, read from the file's EXIF tag. The screen size and the last action time
 * live in static fields shared by every caller.
 */
package com.bj.healthlive.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸、图片旋转角度及重复点击检查工具类
 */
public class MediaUtils {

    private static Point screenSize = null;
    private static final int THROTTLE_MS = 1000;

    //===============================================================================================
    //
    //
    //      Public Static
    //
    //
    //===============================================================================================

    public static Point getScreenSize(Context context) {
        // Measured once; later calls return the same Point object whatever Context is passed, so a
        // later rotation or size change is not reflected.
        if (screenSize == null) {
            screenSize = new Point(0, 0);
            // API 13 and later fill the Point through Display.getSize; older versions read the
            // width and height getters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getSize(screenSize);
            } else {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                screenSize.x = display.getWidth();
                screenSize.y = display.getHeight();
            }
        }

        return screenSize;
    }

    public static int getImageRotation(Context context, String filePath) {
        int rotation = 0;
        Cursor cursor = null;
        try {
            if (!TextUtils.isEmpty(filePath)) {
                String sdcardImagePath = filePath;
                // Matches the image by its DATA path; the cursor is closed in the finally block on
                // every path.
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, MediaStore.Images.ImageColumns.DATA + " = ?", new String[]{"" + sdcardImagePath}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    rotation = cursor.getInt(0);
                } else {
                    rotation = MediaUtils.getExifRotation(sdcardImagePath);
                }
            }

        } catch (Exception e) {
            // 查询失败时返回0
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return rotation;
    }

    public static int getExifRotation(String imgPath) {
        try {
            ExifInterface e = new ExifInterface(imgPath);
            // Only the three pure rotation codes map to degrees. Normal, missing, mirrored or
            // transposed orientations, and any read error, give 0.
            int rotate = e.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (rotate) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 重复点击检查
     *
     * @return
     */
    public static boolean allowAction() {
        long now = System.currentTimeMillis();
        // lastActionTime starts at 0, so the first call is allowed.
        boolean val = (now - lastActionTime) >= THROTTLE_MS;
        // Updated on every call, even a rejected one, so calls keep being rejected until 1000 ms
        // pass with no call at all.
        lastActionTime = now;
        return val;
    }

    private static long lastActionTime;
}
