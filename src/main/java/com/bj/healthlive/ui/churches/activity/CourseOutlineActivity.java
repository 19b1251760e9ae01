/*
 * Shows a course outline page in an embedded AgentWeb browser under a title bar, loading the
 * address passed in the intent extra "courseOutline". initData builds the browser and loads the
 * page. The resume, pause and destroy overrides forward those events to the browser, so agentWeb
 * must exist before onResume first runs. The back icon closes the screen, and messages from the
 * presenter are ignored.
 */
package com.bj.healthlive.ui.churches.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.ServicePresenter;
import com.bj.healthlive.presenter.view.ErrorView;
import com.bj.healthlive.utils.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import javax.inject.Inject;

public class CourseOutlineActivity extends BaseActivity<ServicePresenter> implements ErrorView {

    @Inject
    ServicePresenter servicePresenter;

    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @BindView(R.id.wv_introduction)
    LinearLayout wvIntroduction;

    private AgentWeb agentWeb;
    /**
     * Page-start events get no extra handling here; the client is handed to AgentWeb in
     * loadOutline.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    /**
     * Progress events get no extra handling here; the client is handed to AgentWeb in loadOutline.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_outline;
    }

    @Override
    protected void initData() {
        loadOutline();
    }

    @Override
    public void showMessage(String message) {

    }

    private void loadOutline(){
        Intent intent = getIntent();
        //获取大纲项的链接地址
        String courseOutline = intent.getStringExtra("courseOutline");
        // A missing extra gives null, which is logged and then passed to go as the address.
        LogUtils.info("info", "courseOutline------------------------>  " + courseOutline);

        dialogEditRight.setVisibility(View.GONE);
        dialogEditTitle.setText("大纲");

        // The browser fills wvIntroduction. Links that would open other pages are refused, unknown
        // schemes are intercepted, and main-frame load errors show the agentweb_error_page layout.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(wvIntroduction, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(courseOutline);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false); // 隐藏纵向滚动条
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.dialog_edit_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        // The web view is told before the base activity's own handling; onPause and onDestroy
        // follow the same order, so the web view is torn down with the screen.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
