package com.bj.healthlive.utils;

import android.content.Context;

/**
 * Small shared helpers.
 */
public class CommonUtils {

    /** Short toast through ToastUtils. */
    public static void showToast(Context context, String message) {
        ToastUtils.showShortToast(context, message);
    }
}
