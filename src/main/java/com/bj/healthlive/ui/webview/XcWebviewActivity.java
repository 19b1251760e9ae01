package com.bj.healthlive.ui.webview;

import android.app.Activity;

import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.ui.find.activity.WebViewActivity;

import javax.inject.Inject;

/**
 * App 内的 H5 页面（发现页、推送和路由打开的网页）。
 * Like WebViewActivity, but links in the app's own scheme (xczh://…) open the matching native
 * screen through UrlRouter instead of loading in the page.
 */
public class XcWebviewActivity extends WebViewActivity {

    private static final String APP_SCHEME = "xczh://";

    @Inject
    Activity activity;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean handleUrl(String url) {
        if (url == null || !url.startsWith(APP_SCHEME)) {
            return false;
        }
        String token = presenter != null && presenter.isLoggedIn() ? presenter.getLiveToken() : "";
        UrlRouter.handleUrl(activity != null ? activity : this, url, token);
        return true;
    }
}
