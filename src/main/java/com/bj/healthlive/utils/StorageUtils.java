/*
 * Reports whether external storage is mounted by comparing Environment's current state with
 * MEDIA_MOUNTED.
 */
package com.bj.healthlive.utils;

import android.os.Environment;

/**
 * 操作文件
 */

public class StorageUtils {

    /**
     * 判断是否有外部储存设备sdcard
     *
     * @return true | false
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
