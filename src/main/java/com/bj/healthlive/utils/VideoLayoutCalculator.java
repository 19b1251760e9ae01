/*
 * Helpers for a video screen: reading the current orientation from the stored Context, requesting
 * orientations on an Activity, showing a toast on the UI thread, and sizing the video view.
 * createLayoutParams derives a base area from the display size and, when size holds a percentage,
 * fits the video's own size into that area and scales the result by the percent parsed with
 * LoadState.parseIntSafe.
 */
package com.bj.healthlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bokecc.sdk.mobile.play.MediaMode;

public class VideoLayoutCalculator {
    /**
     * Read only by isPortrait.
     */
    private Context context;

    public VideoLayoutCalculator(Context context) {
        this.context = context;
    }

    public boolean isPortrait() {
        // Any value other than landscape, including undefined, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public void showToast(Activity activity, String message) {
        // Posts to the UI thread, so callers may be on any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    /**
     * 创建视频播放RelativeLayout布
     *
     * @param portrait 横竖屏幕
     * @param size     缩放百分比，如 "80%"
     * @param vWidth   视频尺寸
     */
    public RelativeLayout.LayoutParams createLayoutParams(boolean portrait, WindowManager wm, String size, int vWidth, int vHeight) {
        // 获取宽高及横竖信息
        int layoutWidth;
        int layoutHeight;
        LogUtils.logMessage("wm.getDefaultDisplay().getWidth()=" + wm.getDefaultDisplay().getWidth()
                + "wm.getDefaultDisplay().getHeight()=" + wm.getDefaultDisplay().getHeight()
                + "activity.getRequestedOrientation(portrait)=" + portrait);
        boolean landscape;
        // landscape is decided from the display's own width and height.
        if (wm.getDefaultDisplay().getWidth() > wm.getDefaultDisplay().getHeight()) {
            landscape = true;
        } else {
            landscape = false;
        }

        // A wide display gives a base width equal to the display height and a base height of 2/5
        // of its width: 1920x1080 gives 1080 x 768.
        if (landscape) {
            if (wm.getDefaultDisplay().getWidth() > wm.getDefaultDisplay().getHeight()) {
                layoutWidth = wm.getDefaultDisplay().getHeight();
                // 取屏幕宽度 2/5 作为高度
                layoutHeight = wm.getDefaultDisplay().getWidth() * 2 / 5;
            } else {
                layoutWidth = wm.getDefaultDisplay().getWidth();
                // 取屏幕高度 2/5 作为高度
                layoutHeight = wm.getDefaultDisplay().getHeight() * 2 / 5;
            }
        } else if (wm.getDefaultDisplay().getWidth() > wm.getDefaultDisplay().getHeight()) {
            layoutWidth = wm.getDefaultDisplay().getWidth();
            layoutHeight = wm.getDefaultDisplay().getHeight();
        } else {
            // A display that is not wider than tall has its sides swapped: 1080x1920 gives a base
            // of 1920 x 1080.
            layoutWidth = wm.getDefaultDisplay().getHeight();
            layoutHeight = wm.getDefaultDisplay().getWidth();
        }
        // 按百分比缩放视频尺寸
        if (size.indexOf("%") > 0) {
            // Scaling runs only when "%" follows at least one character, so "80%" scales and ""
            // keeps the base size; a zero video width or height becomes 600 or 400 before any
            // ratio is taken.
            if (vWidth == 0) {
                vWidth = 600;
            }

            if (vHeight == 0) {
                vHeight = 400;
            }
            String message = "vWidth=" + vWidth + "vHeight=" + vHeight + "width=" + layoutWidth + "height=" + layoutHeight + "portrait=" + landscape;
            LogUtils.logMessage(message);
            int scaledWidth;
            int scaledHeight;
            // A video that fits is enlarged by the smaller ratio so one side meets the base:
            // 600x400 in 1200x900 gives ratios 2.0 and 2.25, scale 2, so 1200 x 800.
            if (vWidth <= layoutWidth && vHeight <= layoutHeight) {
                float widthRatio = (float) layoutWidth / (float) vWidth;
                float heightRatio = (float) layoutHeight / (float) vHeight;
                float scale = Math.min(widthRatio, heightRatio);
                scaledWidth = (int) Math.ceil((double) ((float) vWidth * scale));
                scaledHeight = (int) Math.ceil((double) (scale * (float) vHeight));
            } else {
                // Otherwise it is shrunk by the larger ratio so both sides fit: 2400x1200 in
                // 1200x900 gives ratios 2.0 and 1.33, scale 2, so 1200 x 600.
                float widthRatio = (float) vWidth / (float) layoutWidth;
                float heightRatio = (float) vHeight / (float) layoutHeight;
                float scale = Math.max(widthRatio, heightRatio);
                scaledWidth = (int) Math.ceil((double) ((float) vWidth / scale));
                scaledHeight = (int) Math.ceil((double) ((float) vHeight / scale));
            }

            int percentIndex = size.indexOf("%");
            int percent = LoadState.parseIntSafe(size.substring(0, percentIndex));
            // Integer math truncates: "80%" on 1200 x 800 gives 960 x 640.
            layoutWidth = scaledWidth * percent / 100;
            layoutHeight = scaledHeight * percent / 100;
        }
        return new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
    }


    /**
     * 更新横竖屏幕
     */
    public void updateOrientation(WindowManager wm, Activity activity) {
        // Only ROTATION_90 and ROTATION_270 change the request; 0 and 180 leave the requested
        // orientation as it was.
        int rotation = wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Surface.ROTATION_270:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
    }

    /**
     * 设置竖屏
     */
    public void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * 根据是否电台选择媒体模式
     */
    public void setupMediaMode(Activity activity, String video, boolean isRADIO) {
        // 默认为视频模式
        MediaMode mMode = MediaMode.VIDEO;
        if (isRADIO) {
            String audioVideoId = video + "_a";
            // 设置为音频模式
            mMode = MediaMode.AUDIO;
        }

    }
}
