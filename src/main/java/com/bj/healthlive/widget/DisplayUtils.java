/*
 * Static helpers for display metrics. They convert between px and dp using the screen density, and
 * the "design dp" variants also scale the density by scaleFactor. Other helpers convert using the
 * horizontal xdpi, read the screen size in px and dp, and look up the status bar height.
 */
package com.bj.healthlive.widget;

import android.content.Context;

import java.lang.reflect.Field;

public class DisplayUtils {

    /**
     * Public and mutable, so changing it affects every design-dp conversion in the process. At
     * density 3, one design dp equals 3 × 0.95 = 2.85 px.
     */
    public static float scaleFactor = 0.95f;

    /**
     * px转设计稿dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int pxToDesignDp(Context context, float pxValue) {
        final float scale = getDensity(context);
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For 100 px
        // at density 3: 100 / 2.85 = 35.09, giving 35.
        return (int) (pxValue / (scale * scaleFactor) + 0.5f);
    }

    /**
     * 设计稿dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int designDpToPx(Context context, float dpValue) {
        final float scale = getDensity(context);
        // At density 3, 10 design dp gives 28.5 + 0.5 = 29.0, so 29 px.
        return (int) (scale * scaleFactor * dpValue + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = getDensity(context);
        // At density 3, 100 px gives 33.33 + 0.5, which truncates to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = getDensity(context);
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕宽度(DP)
     *
     * @param context
     * @return
     */
    public static int getScreenWidthDp(Context context) {
        final float scale = getDensity(context);
        // There is no +0.5 here, so the result truncates. 1080 px at density 2.625 is 411.43,
        // giving 411.
        return (int) (context.getResources().getDisplayMetrics().widthPixels / scale);
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕高度(DP)
     *
     * @param context
     * @return
     */
    public static int getScreenHeightDp(Context context) {
        final float scale = getDensity(context);
        return (int) (context.getResources().getDisplayMetrics().heightPixels / scale);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's internal status_bar_height dimension id by reflection and
        // resolves it to pixels. Any failure along the way is caught, and the method returns -1.
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int sbar = -1;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sbar;
    }

    /**
     * 根据Xdpi转换为px
     * @param context
     * @param dp
     * @return PX
     */
    public static int dpToPxByXdpi(Context context,int dp){
        // Uses xdpi / 160 as the scale, and Math.round gives true rounding. With xdpi 480 the
        // scale is 3, so 10 dp becomes 30 px.
        return Math.round((float)dp*getXdpiScale(context));
    }

    /**
     * 根据Xdpi转换dp
     * @param context
     * @param px
     * @return DP
     */
    public static int pxToDpByXdpi(Context context,int px){
        return Math.round((float)px/getXdpiScale(context));
    }

    /**
     * 获取Xdpi比率，Xdpi为屏幕X方向每英寸像素数
     * @param context
     * @return
     */
    public static float getXdpiScale(Context context){
        return context.getResources().getDisplayMetrics().xdpi / 160;
    }
}
