/*
 * Shows the anchor certification agreement as a web page in a WebView and reports the user's
 * choice to the activity that started this screen. Both the agree button and the back button
 * finish with RESULT_OK; they differ only in an int "result" extra, 0 for agree and 1 for reject.
 * Of the DoctorHospitalView callbacks, only showMessage does anything, and it shows a toast.
 */
package com.bj.healthlive.ui.authentication;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.MDoctorBean;
import com.bj.healthlive.bean.MHospitalBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.presenter.DoctorCommentPresenter;
import com.bj.healthlive.presenter.view.DoctorHospitalView;

/**
 * 主播认证协议页面
 */
public class AnchorAuthenticationAgreementActivity extends BaseActivity<DoctorCommentPresenter> implements DoctorHospitalView {

    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;
    @BindView(R.id.wv_agreement)
    WebView wv_agreement;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_authentication_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        tv_title.setText("主播认证协议");
        iv_right.setVisibility(View.GONE);

        String url = "http://m.clinic.example/xcviews/html/payment_agrees.html";
        wv_agreement.loadUrl(url);
        // 设置Web视图
        wv_agreement.setWebViewClient(new WebViewClient() {
            // Links tapped in the page are loaded in this same WebView rather than passed to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                wv_agreement.loadUrl(url);
                return false;
            }
        });
        WebSettings webSettings = wv_agreement.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Cached copies are used even when stale, and the network is used only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wv_agreement.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    onLoadFinished();
                } else {
                    onLoadProgress(newProgress);
                }
            }
            private void onLoadFinished() {
            }
            private void onLoadProgress(int newProgress) {
            }
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both branches return RESULT_OK, so the caller must read the "result" extra to tell agree
     * from reject. Leaving with the system back key calls no setResult, so the caller gets
     * RESULT_CANCELED with no extra.
     */
    @OnClick({R.id.dialog_edit_left, R.id.tv_agreement_btn})
    public void onClickView(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.tv_agreement_btn:
                //勾选协议
                intent.putExtra("result",0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.dialog_edit_left:
                //拒绝协议
                intent.putExtra("result",1);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showDoctor(MDoctorBean bean) {

    }

    @Override
    public void showHospitalInfo(MHospitalBean bean) {

    }

    @Override
    public void showApplySubmitted(String message) {

    }

    @Override
    public void showAppointment(AddCommentBean.Appybean appybean) {

    }

    private void showTip(String msg) {
    }

    private void showLoading(String msg) {
    }

}
