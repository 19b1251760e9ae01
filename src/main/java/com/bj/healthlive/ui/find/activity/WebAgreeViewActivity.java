/*
 * Agreement screen built on WebViewActivity. initData fills in default url and title extras before
 * the base class loads the page. onClick replaces the base handling, so both buttons end the
 * screen with a result.
 */
package com.bj.healthlive.ui.find.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bj.healthlive.R;

/**
 * 协议页面：显示协议网页，底部“同意”按钮。
 * Agreeing returns RESULT_OK with "result" 0 and the "type" extra it was opened with; the back
 * arrow returns RESULT_OK with "result" 1 (refused). Without extras it shows the user agreement.
 */
public class WebAgreeViewActivity extends WebViewActivity {

    /**
     * The page that loads when the opener passes no "url" extra.
     */
    private static final String DEFAULT_URL = "http://m.app.example/view/html/user_agrees.html";

    private int type;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agree_view;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Echoed back in the result so the opener can tell which agreement was answered; 0 when
        // the opener passed none.
        type = intent.getIntExtra("type", 0);
        if (TextUtils.isEmpty(intent.getStringExtra("url"))) {
            intent.putExtra("url", DEFAULT_URL);
        }
        if (TextUtils.isEmpty(intent.getStringExtra("title"))) {
            intent.putExtra("title", "用户协议");
        }
        // Must run after the defaults are written, because the base initData reads "url" and
        // "title" from this same intent.
        super.initData();
        findViewById(R.id.tv_web_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_web_agree:
                finishWithResult(0);
                break;
            // The base class registered this listener. Because onClick is overridden, the arrow
            // finishes with result 1 (refused) instead of stepping back in the page history.
            case R.id.tv_web_back:
                finishWithResult(1);
                break;
        }
    }

    private void finishWithResult(int result) {
        Intent data = new Intent();
        data.putExtra("result", result);
        data.putExtra("type", type);
        setResult(RESULT_OK, data);
        finish();
    }
}
