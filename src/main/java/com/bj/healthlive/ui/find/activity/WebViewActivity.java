/*
 * Generic web screen. initData reads the "title" and "url" extras, turns on JavaScript and DOM
 * storage, and loads the url if there is one. Link clicks pass through handleUrl, which subclasses
 * override to intercept links. The page's own title fills the bar only while the title extra is
 * empty. The back arrow and onBackClick walk back through the page history before leaving, and
 * onDestroy releases the WebView.
 */
package com.bj.healthlive.ui.find.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.WebUrlPresenter;
import com.bj.healthlive.presenter.view.LoadingView;

/**
 * 网页页面：标题栏加一个 WebView，打开 "url" extra，标题取 "title" extra（为空时用网页自己的标题）。
 * Links stay inside the WebView; back goes back in the page history before leaving the screen.
 */
public class WebViewActivity extends BaseActivity<WebUrlPresenter> implements LoadingView, View.OnClickListener {

    protected WebView webView;
    protected TextView titleView;
    /**
     * The chrome client reads this at each title callback, so an empty or null value lets the page
     * title show.
     */
    protected String title;
    protected String url;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        titleView = (TextView) findViewById(R.id.tv_web_title);
        webView = (WebView) findViewById(R.id.wv_web);
        findViewById(R.id.tv_web_back).setOnClickListener(this);
        titleView.setText(title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This parameter shadows the url field. Returning false lets the WebView load the
                // link itself, keeping navigation inside the screen.
                return handleUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        });
        // Skipped when no url extra was passed, which leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * @return true when the link was handled here and the WebView should not load it
     */
    protected boolean handleUrl(String url) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_web_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackClick() {
        // webView stays null until initData has run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackClick();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is null when initData never ran.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
