/*
 * Shows a physician's introduction page: hospital name, phone and address, a weekly
 * morning/afternoon schedule and an HTML description. initViews injects the presenter, then
 * initData switches to the loading panel and asks the presenter for the record of physicianId. The
 * presenter answers through showIntroduce, which fills the sections or shows an empty or error
 * panel. showLoadingState is the single place that toggles the overlay panels, and both the retry
 * text and the phone text route taps through onViewClicked.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.physician.PhysicianIntroduceBean;
import com.bj.healthlive.presenter.PhysicianIntroducePresenter;
import com.bj.healthlive.presenter.view.IntroduceView;
import com.bj.healthlive.utils.LoadState;

import javax.inject.Inject;

public class PhysicianIntroduceFragment extends BaseFragment<PhysicianIntroducePresenter> implements IntroduceView {

    @BindView(R.id.wv_introduce)
    WebView mWvIntroduce;
    @BindView(R.id.tv_am_1)
    TextView mTvAM1;
    @BindView(R.id.tv_am_2)
    TextView mTvAM2;
    @BindView(R.id.tv_am_3)
    TextView mTvAM3;
    @BindView(R.id.tv_am_4)
    TextView mTvAM4;
    @BindView(R.id.tv_am_5)
    TextView mTvAM5;
    @BindView(R.id.tv_am_6)
    TextView mTvAM6;
    @BindView(R.id.tv_am_7)
    TextView mTvAM7;
    @BindView(R.id.tv_pm_1)
    TextView mTvPM1;
    @BindView(R.id.tv_pm_2)
    TextView mTvPM2;
    @BindView(R.id.tv_pm_3)
    TextView mTvPM3;
    @BindView(R.id.tv_pm_4)
    TextView mTvPM4;
    @BindView(R.id.tv_pm_5)
    TextView mTvPM5;
    @BindView(R.id.tv_pm_6)
    TextView mTvPM6;
    @BindView(R.id.tv_pm_7)
    TextView mTvPM7;
    @BindView(R.id.tv_chuzheng)
    TextView mTvchuzheng;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_no_record)
    RelativeLayout mNoRecord;
    @BindView(R.id.tv_warning)
    TextView mTvwarning;
    @BindView(R.id.ll_content)
    LinearLayout mLlcontent;
    @BindView(R.id.ll_worktime)
    LinearLayout mLlworktime;
    @BindView(R.id.ll_info_title)
    LinearLayout mLlinfotitle;
    @BindView(R.id.ll_yiguan)
    LinearLayout mLlyiguan;
    @BindView(R.id.ll_address)
    LinearLayout mLladdress;
    @BindView(R.id.ll_phone)
    LinearLayout mLlphone;
    @BindView(R.id.ll_yiguan_layout)
    LinearLayout mLlyiguanlayout;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout mLlintroducelayout;

    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @BindView(R.id.rl_loading12)
    RelativeLayout mRlLoading;


    /**
     * Maps a LoadState value to the visibility of the four overlay views. SUCCESS hides all four;
     * LOADING shows the container, the spinner layout and mRlLoading; NO_NETWORK shows the
     * container and the retry panel only. Any other value leaves every view as it was.
     */
    private void showLoadingState(int state) {
        if (state == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
            mRlLoading.setVisibility(View.GONE);
        } else if (state == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
            mRlLoading.setVisibility(View.VISIBLE);
        } else if (state == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
            mRlLoading.setVisibility(View.GONE);
        }

    }

    /**
     * initData and the retry tap both dereference this field, so it must be injected before either
     * of them runs.
     */
    @Inject
    PhysicianIntroducePresenter mPresenter;

    /**
     * Stays empty until setPhysicianId is called. initData and retry send whatever value it holds
     * at that moment, so the id must be set before initData for a real request.
     */
    private String physicianId = "";
    /**
     * Set only when the hospital tel is non-empty and never cleared, so a later response without a
     * tel keeps the earlier number for the dial tap.
     */
    private String phone;

    public static PhysicianIntroduceFragment newInstance() {
        return new PhysicianIntroduceFragment();
    }

    @Override
    protected void initViews() {
        // Injection happens here rather than in a constructor, so mPresenter is null until
        // initViews runs.
        getFragmentComponent().inject(this);
    }

    public void setPhysicianId(String physicianId) {
        this.physicianId = physicianId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physician_introduce;
    }

    @Override
    protected void initData() {
        // The loading panel goes up before the request so that it covers the views until
        // showIntroduce switches the state.
        showLoadingState(LoadState.LOADING);
        mPresenter.loadPhysicianIntroduce(physicianId);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showIntroduce(PhysicianIntroduceBean model) {
        if (model.isSuccess()) {

            // The record counts as empty only when all three parts are absent: no hospital object,
            // a blank work time and a blank description. A hospital object with a blank name still
            // takes the else branch, where both sections end up hidden.
            if (model.getResultObject().getHospital() == null && TextUtils.isEmpty(model.getResultObject().getWorkTime())
                    && TextUtils.isEmpty(model.getResultObject().getDescription())) {
                mNoRecord.setVisibility(View.VISIBLE);
                // Stretching the no-record panel to MATCH_PARENT in both directions lets it fill
                // its LinearLayout parent while mLlcontent is gone.
                mNoRecord.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mLlcontent.setVisibility(View.GONE);
                mTvwarning.setText("暂无医师介绍...");


                showLoadingState(LoadState.SUCCESS);
            } else {
                mNoRecord.setVisibility(View.GONE);
                mLlcontent.setVisibility(View.VISIBLE);
                // Hospital details and the schedule are filled only when the hospital has a name.
                // With a null or nameless hospital the whole block stays hidden, including any
                // work time.
                if (model.getResultObject().getHospital() != null && !TextUtils.isEmpty(model.getResultObject().getHospital().getName())) {
                    if (!TextUtils.isEmpty(model.getResultObject().getHospital().getName()))
                        mTvchuzheng.setText(model.getResultObject().getHospital().getName());
                    // Blank fields are skipped rather than cleared, so text from the layout or
                    // from an earlier response stays in place.
                    if (!TextUtils.isEmpty(model.getResultObject().getHospital().getTel())) {
                        mTvPhone.setText(model.getResultObject().getHospital().getTel());
                        phone = model.getResultObject().getHospital().getTel();
                    }

                    if (!TextUtils.isEmpty(model.getResultObject().getHospital().getDetailedAddress()))
                        mTvAddress.setText(model.getResultObject().getHospital().getDetailedAddress());

                    if (!TextUtils.isEmpty(model.getResultObject().getWorkTime())) {
                        showWorkTime(model.getResultObject().getWorkTime());
                    }

                    mLlyiguanlayout.setVisibility(View.VISIBLE);

                } else {
                    mLlyiguanlayout.setVisibility(View.GONE);
                }
                // The description is HTML; it goes to the WebView, and its section is shown only
                // when the description is non-empty.
                if (!TextUtils.isEmpty(model.getResultObject().getDescription())) {
                    loadIntroduction(mWvIntroduce, model.getResultObject().getDescription());
                    mLlintroducelayout.setVisibility(View.VISIBLE);
                } else {
                    mLlintroducelayout.setVisibility(View.GONE);
                }

                showLoadingState(LoadState.SUCCESS);
            }

        } else {
            // Any unsuccessful response, not only a network failure, ends on the retry panel.
            showLoadingState(LoadState.NO_NETWORK);
        }


    }

    /**
     * Turns on one label for each substring found: "d.1" shows morning label d and "d.2" shows
     * afternoon label d, for d from 1 to 7. For "2.1,5.2" only mTvAM2 and mTvPM5 become visible.
     * Labels are never hidden here, so on a repeated load the earlier ones stay visible.
     */
    private void showWorkTime(String workTime) {
        if (workTime.contains("1.1")) {
            mTvAM1.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("2.1")) {
            mTvAM2.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("3.1")) {
            mTvAM3.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("4.1")) {
            mTvAM4.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("5.1")) {
            mTvAM5.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("6.1")) {
            mTvAM6.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("7.1")) {
            mTvAM7.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("1.2")) {
            mTvPM1.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("2.2")) {
            mTvPM2.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("3.2")) {
            mTvPM3.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("4.2")) {
            mTvPM4.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("5.2")) {
            mTvPM5.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("6.2")) {
            mTvPM6.setVisibility(View.VISIBLE);
        }
        if (workTime.contains("7.2")) {
            mTvPM7.setVisibility(View.VISIBLE);
        }

    }


    /**
     * A phone tap opens the dialer with the stored number and is ignored while it is empty. A retry tap
     * restores LOADING and repeats the same request.
     */
    @OnClick({R.id.tv_phone, R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                if (!TextUtils.isEmpty(phone))
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            case R.id.tv_no_network:
                showLoadingState(LoadState.LOADING);
                mPresenter.loadPhysicianIntroduce(physicianId);
                break;
        }
    }

    private void loadIntroduction(WebView webView, String content) {
        // JavaScript stays off; pinch zoom works while the on-screen zoom buttons are hidden.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient, links tapped in the description load inside this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // allow mixed http/https content
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Inlines a style into every img tag so wide images shrink to the view width and keep
        // their aspect ratio. For example, "<img src=a>" becomes "<img
        // style='max-width:100%;height:auto;' src=a>".
        String data = content.replace("<img", "<img style='max-width:100%;height:auto;'");
        // With a null base URL the page has no origin to resolve relative links or image paths
        // against, so only absolute URLs in the HTML load.
        String baseUrl = null;
        String mimeType = "text/html";
        String encoding = "UTF-8";
        String historyUrl = null;

        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

    }

}
