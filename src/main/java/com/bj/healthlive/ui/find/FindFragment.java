/*
 * Shows a web page in a fragment and switches overlay views between loading, success and
 * no-network states. initData runs initTitleBar, which calls setupWebView to load the presenter's
 * URL and install the clients. Every link the page tries to open is intercepted. Depending on the
 * link, it sends a signed-out user to the register screen, starts the presenter's anchor-status
 * request, or opens the link in a separate web view activity; a reload link is simply dropped. The
 * presenter answers the anchor request through showAnchorState, which navigates by result code, or
 * reloadWithAnchorState, which reloads the page. A long press on an image offers a menu item that
 * downloads the picture into the Download folder of external storage on a background task and
 * reports the outcome in a toast.
 */
package com.bj.healthlive.ui.find;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.presenter.WebPagePresenter;
import com.bj.healthlive.presenter.view.CommentView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DownloadViewListener;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import javax.inject.Inject;

public class FindFragment extends BaseFragment<WebPagePresenter> implements CommentView {
    @BindView(R.id.dialog_edit_left)
    ImageView dialog_edit_left;
    @BindView(R.id.dialog_edit_right)
    ImageView dialog_edit_right;
    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.wv_find)
    WebView mFindWebview;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;//加载中的父容器
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;//加载状态父容器
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;//无网络layout
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    /**
     * Filled by the component injection in initViews. It stays null until then, yet every
     * navigation call and toast below uses it as the context.
     */
    @Inject
    Activity hostActivity;
    @BindView(R.id.ll_head_layout)
    LinearLayout mHeadLayout;
    /**
     * Holds the result code from the last reloadWithAnchorState call.
     */
    private int resultObject = 0;
    private static final boolean DEBUG = true;

    /**
     * SUCCESS hides every overlay, LOADING shows the loading view, NO_NETWORK shows the no-network view
     * plus the header; any other mode leaves visibility unchanged.
     */
    private void showState(int mode) {
        if (mode == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);//加载状态父容器
            mLyoutloading.setVisibility(View.GONE);//加载中的父容器
            mLyoutnonet.setVisibility(View.GONE);//无网络layout
            mHeadLayout.setVisibility(View.GONE);//头部状态栏
        } else if (mode == LoadState.LOADING) {//加载中
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
            mHeadLayout.setVisibility(View.GONE);
        } else if (mode == LoadState.NO_NETWORK) {//加载失败
            mHeadLayout.setVisibility(View.VISIBLE);
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a message containing "invalid" switches to the failure view. A null or any other
     * message is ignored, and the overlays stay as they were.
     */
    @Override
    public void showError(String invalid) {
        if (invalid != null && invalid.contains("invalid")) {
            //Token无效
            showState(LoadState.NO_NETWORK);
        }
    }

    @Override
    protected void initViews() {
        // Fills the @Inject fields, among them hostActivity, so this must have run before any link
        // handling, button click or toast that uses hostActivity.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_find;
    }

    @Override
    protected void initData() {
        // The title bar comes first because initTitleBar also starts the page load through
        // setupWebView. The status bar is set up last, on the host activity.
        initTitleBar();
        initEvents();
        StatusBarUtils.initStatusBar(getActivity());
    }

    private void initEvents() {
    }

    public void setLoading(boolean loading) {

    }

    private void initTitleBar() {
        dialog_edit_left.setVisibility(View.GONE);
        dialog_edit_title.setText(R.string.find_title);
        dialog_edit_right.setVisibility(View.GONE);
        Log.e("tag", "findFragment");
        // The header is hidden after the web view is set up; only showState(NO_NETWORK) reveals it
        // again.
        setupWebView();
        //先隐藏整个头部数据，然后发生错误时显示
        mHeadLayout.setVisibility(View.GONE);
    }

    private void setupWebView() {
        // The page load starts here, and each later call starts a fresh one. This method runs on
        // first setup, from the no-network retry and from reloadWithAnchorState. Each run
        // registers the bridge again under the name "android", replaces both clients and installs
        // a new download listener.
        mFindWebview.loadUrl(presenter.buildWebUrl());
        mFindWebview.addJavascriptInterface(new JsBridge(), "android");
        mFindWebview.setWebChromeClient(webChromeClient);
        mFindWebview.setWebViewClient(webViewClient);
        mFindWebview.setDownloadListener(new DownloadViewListener(getActivity()));
        WebSettings ws = mFindWebview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        mFindWebview.setHorizontalScrollBarEnabled(false);
        mFindWebview.setVerticalScrollBarEnabled(false);
        // Every load, including retries, skips the cache and goes to the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不要缓存
        WebSettings webSettings = mFindWebview.getSettings();
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        webSettings.setJavaScriptEnabled(true);
        // Long presses on the page now call onCreateContextMenu below, which is how an image gets
        // offered for saving.
        registerForContextMenu(mFindWebview);  //设置长按
    }

    private WebViewClient webViewClient = new WebViewClient() {
        // 拦截所有链接，按地址分别处理，始终返回true
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.logMessage("拦截url:" + url);

            // The login check comes first, so a signed-out user is sent to the register screen
            // whatever the URL is, including a reload link. The cn_login/enter branch is reached
            // only when the user is already logged in. onLoginRequested then checks isLoggedIn
            // again and opens the register screen only if that now returns false.
            if (!presenter.isLoggedIn()) {
                //未登录，打开登录界面
                ActivityNavigator.openResister(hostActivity);
            } else if (url.contains("/xcview/html/down_load.html")) {
                onBecomeAnchorClick();
            } else if (url.contains("/xcview/html/cn_login.html") || url.contains("/xcview/html/enter.html")) {
                onLoginRequested();
            } else if (!url.contains("browser://reload_webview")) {
                ActivityNavigator.openXcWebview(hostActivity, "", presenter.appendUserParams(url));
            }
            // Returning true keeps this WebView from navigating itself, so the fragment always
            // stays on the page setupWebView loaded.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // A load error of the main page switches to the failure view with the header shown.
            if (request == null || request.isForMainFrame()) {
                showState(LoadState.NO_NETWORK);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            setLoading(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setLoading(false);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        //处理js对话框，网站图标，网站标题等
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming at once and returning true means no alert dialog is ever shown, and the
            // page's script carries on as if the user pressed OK.
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("tag", "网页标题:" + title);
        }
    };

    // 监听登录事件
    private void onLoginRequested() {
        if (!presenter.isLoggedIn()) {
            ActivityNavigator.openResister(hostActivity);
        }
    }

    //成为主播操作
    private void onBecomeAnchorClick() {
        if (presenter.isLoggedIn()) {
            showState(LoadState.LOADING);
            // The loading view stays up until showAnchorState or reloadWithAnchorState sets SUCCESS.
            presenter.requestAnchorState();//请求身份判断
        } else {
            //登录
            ActivityNavigator.openResister(hostActivity);
        }
    }

    /**
     * Shared between onCreateContextMenu, which sets it to the long-pressed image's URL, and
     * SaveImageTask, which reads it on the background thread instead of using its params.
     */
    private String downloadUrl;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean result = false;
                if (item.getTitle() == "保存图片到手机") {
                    // The task gets an empty array; saveImage takes its URL from downloadUrl
                    // instead.
                    new SaveImageTask().execute(new String[0]);
                    result = true;
                }
                return result;
            }
        };

        // Only image and image-link hits set downloadUrl and add the save item. A null hit result
        // or any other type adds nothing, and downloadUrl keeps its previous value.
        if (v instanceof WebView) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result) {
                return;
            }
            int type = result.getType();

            // 这里可以拦截很多类型，我们只处理图片类型就可以了
            switch (type) {

                case WebView.HitTestResult.IMAGE_TYPE:
                case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                    downloadUrl = result.getExtra();

                    menu.setHeaderTitle("温馨提示");
                    // 扩展菜单条目
                    menu.add(0, v.getId(), 0, "保存图片到手机")
                            .setOnMenuItemClickListener(listener);

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * doInBackground runs saveImage off the main thread. onPostExecute then shows the returned
     * message in a toast on the main thread.
     */
    private class SaveImageTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return saveImage((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResultToast((String) result);
        }

        protected String saveImage(String... params) {
            try {
                //在SD卡目录下建立一个文件夹
                String sdpath = Environment.getExternalStorageDirectory().toString();
                File dirs = new File(sdpath + "/Download");
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }


                // The suffix runs from the last "." of the URL path to its end, so ".../p/cat.jpg"
                // gives ".jpg", and the file is named by the current time in milliseconds plus it;
                // a last path segment without "." gives no suffix.
                String path = new URL(downloadUrl).getPath();
                int calsize = path.lastIndexOf(".");
                // A dot in an earlier segment does not count. For example, "/img/a.b/photo" has
                // its last "." at 6 and its last "/" at 8, and since 6 > 8 is false the suffix is
                // empty.
                String sufix = calsize > path.lastIndexOf("/") ? path.substring(calsize) : "";
                //根据SD卡目录文件夹的路径名和文件名新建一个文件。
                File file = new File(sdpath + "/Download/" + (new Date()).getTime() + sufix);

                // A malformed downloadUrl makes either URL constructor throw. The outer catch
                // turns that into a failure message.
                URL u = new URL(downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                InputStream is = null;
                FileOutputStream out = null;
                try {
                    conn.setRequestMethod("GET");
                    // Connecting may take up to 20 seconds before it throws, and the outer catch
                    // reports that as a failure.
                    conn.setConnectTimeout(20000);
                    // On any status other than 200, is stays null and failure is reported
                    // without creating a file.
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                    }
                    if (is == null) {
                        return "保存失败！" + conn.getResponseMessage();
                    }

                    // Copies in 4 KB chunks, writing only the k bytes each read returned, so the
                    // last partial chunk is not padded.
                    byte[] b = new byte[1024 * 4];
                    int k = 0;
                    out = new FileOutputStream(file);
                    while ((k = is.read(b)) != -1) {
                        out.write(b, 0, k);
                    }
                    // Closing here makes sure the file is complete before the success path is
                    // reported. The close in finally then repeats on an already closed stream.
                    out.close();
                    return "图片已保存至：" + file.getAbsolutePath();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    conn.disconnect();
                }
            } catch (Exception e) {
                return "保存失败！" + e.getLocalizedMessage();
            }
        }

        protected void showResultToast(String result) {
            // Uses the injected hostActivity as the toast context, and runs from onPostExecute on
            // the main thread.
            Toast.makeText(hostActivity, result, Toast.LENGTH_SHORT).show();
        }

    }

    private final class JsBridge {

        @JavascriptInterface
        public void showToast(String toast) {
        }

        @JavascriptInterface
        public void showJsText(String text) {
        }
    }

    @OnClick({R.id.tv_no_network, R.id.find_my_coupon, R.id.find_tobe_anchor, R.id.ll_nonetwork_layout})
    public void onClicked(View view) {
        // ll_nonetwork_layout is bound but matches no case, so tapping the overlay outside the
        // retry text does nothing.
        switch (view.getId()) {
            case R.id.tv_no_network://没网刷新
                // The overlays are cleared before the reload. If that load fails again,
                // onReceivedError brings the failure view back.
                showState(LoadState.SUCCESS);
                setLoading(false);
                setupWebView();//再次加载外网url
                mHeadLayout.setVisibility(View.GONE);
                break;
            case R.id.find_my_coupon://我的优惠券
                ActivityNavigator.openMyCoupon(getActivity());
                break;
            case R.id.find_tobe_anchor://成为主播
                onBecomeAnchorClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAnchorState(AddCommentBean.Appybean resultObject) {
        int resultCode = resultObject.getResultObject();
        // SUCCESS is set before the success check, so the loading overlay from onBecomeAnchorClick
        // is cleared even when the request failed and only a toast appears.
        showState(LoadState.SUCCESS);
        if (resultObject.isSuccess()) {
            handleResultCode(resultCode);
        } else {
            Toast.makeText(hostActivity, "加载数据失败!请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    //跳转认证详情
    private void handleResultCode(int resultObject) {
        // Codes 1, 3 and 5 open openAnchorAuthenticationDetail, codes 2, 4 and 6 open
        // openHospitalAuthenticationDetails, and 7 opens openWantToBeAnchor. For example, 4 opens
        // the hospital details, while 0, 8 or any other value does nothing.
        switch (resultObject) {
            case 1://个人
            case 3:
            case 5:
                ActivityNavigator.openAnchorAuthenticationDetail(hostActivity);
                break;
            case 2://医院
            case 4:
            case 6:
                ActivityNavigator.openHospitalAuthenticationDetails(hostActivity);
                break;
            case 7:
                ActivityNavigator.openWantToBeAnchor(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void reloadWithAnchorState(AddCommentBean.Appybean resultObject) {
        // Unlike showAnchorState, this navigates nowhere. The code is only stored, the overlays
        // are cleared and the page is reloaded through setupWebView.
        this.resultObject = resultObject.getResultObject();
        showState(LoadState.SUCCESS);
        setupWebView();
        mHeadLayout.setVisibility(View.GONE);
    }
}
