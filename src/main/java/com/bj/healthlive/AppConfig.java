package com.bj.healthlive;

import com.bj.healthlive.ui.payInfo.payment.WechatPayment;

/**
 * Server addresses and app ids.
 */
public class AppConfig {

    /** The app server, without a trailing '/': callers append paths such as "/xczh/gift/list". */
    private static final String BASE_URL = "http://m.service.example";

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static String getWxAppId() {
        return WechatPayment.APP_ID;
    }

    /** 发现页 (拜师) H5 page; WebPagePresenter appends "?token=...&appUniqueId=...&wv=android". */
    public static String getApprenticeUrl() {
        return BASE_URL + "/xcview/html/apprentice.html";
    }
}
