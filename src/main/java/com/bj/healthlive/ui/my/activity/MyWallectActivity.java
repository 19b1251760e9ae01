/*
 * Wallet screen showing a balance and a paged list of wallet records, loaded through
 * WalletPresenter. initListeners shows the loading overlay, sets up pull-to-refresh and load-more,
 * and requests page 1; onResume requests page 1 again along with the balance. Record pages return
 * in showWallet, which replaces or appends adapter records depending on currentPage and the page's
 * size. The balance returns in showDefault, the only place that hides the loading overlay.
 * currentPage is shared state: load-more increments it, refresh and onResume reset it to 1, and
 * showWallet reads it to decide how to apply each response.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyWalletBean;
import com.bj.healthlive.presenter.WalletPresenter;
import com.bj.healthlive.presenter.view.WalletView;
import com.bj.healthlive.ui.my.adapter.MyWalletRecordAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import javax.inject.Inject;

public class MyWallectActivity extends BaseActivity<WalletPresenter> implements WalletView {
    @Inject
    Activity activity;
    @Inject
    WalletPresenter presenter;

    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_xmb_number)
    TextView mTvXmbNum;
    @BindView(R.id.ll_no_record)
    LinearLayout mLLnorecord;
    @BindView(R.id.wallect_smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlv_wallect)
    RecyclerView mRecyclerView;

    /**
     * Page number of the most recent records request, starting at 1.
     */
    private int currentPage = 1;
    /**
     * Number of records asked for in every page request.
     */
    private static int pageSize = 10;
    private MyWalletRecordAdapter recordAdapter;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;

    //加载状态显示布局
    private void showLoadState(int state) {
        // Each state toggles the outer container plus either the spinner or the no-network panel;
        // any other state value leaves visibility unchanged.
        if (state == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void showMessage(String msg) {
        // Only a message containing "invalid" switches to the no-network panel; all other messages
        // are ignored.
        if (msg != null && msg.contains("invalid")) {
            showLoadState(LoadState.NO_NETWORK);
        }
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_wallet_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        showLoadState(LoadState.LOADING);
        mRightTitle.setVisibility(View.GONE);
        mHeadTitle.setText(getString(R.string.me_wallet_title));
        smartRefresh.setRefreshHeader((RefreshHeader)new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter((RefreshFooter)new ClassicsFooter(activity));
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadmore(true);
        recordAdapter = new MyWalletRecordAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(recordAdapter);
        // Load-more advances currentPage before requesting. Refresh resets it to 1 and re-enables
        // load-more, which an empty later page may have marked finished.
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage++;
                presenter.getWalletRecords(currentPage, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                smartRefresh.setLoadmoreFinished(false);
                presenter.getWalletRecords(currentPage, pageSize);
            }
        });
        presenter.getWalletRecords(currentPage, pageSize);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the reply replace the list in showWallet instead of appending
        // to it.
        currentPage=1;
        presenter.getWalletRecords(currentPage, pageSize);  //刷新页面
        presenter.getWallet();

    }

    @Override
    public void showWallet(MyWalletBean data) {
        // Ends a pull-to-refresh spinner if this response answers one.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        mLLnorecord.setVisibility(View.GONE);
        // An empty first page clears the list, shows the empty view and disables load-more. An
        // empty later page marks loading finished. A non-empty first page replaces the records,
        // and any other non-empty page is appended: after two load-mores currentPage is 3, and its
        // 10 records go after the first 20.
        if (data.getResultObject().size() == 0 && currentPage == 1) {
            recordAdapter.setRecords(data.getResultObject());
            mLLnorecord.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.VISIBLE);
            smartRefresh.setEnableLoadmore(false);
        } else if (data.getResultObject().size() == 0 && currentPage >= 1) {
            smartRefresh.finishLoadmore();
            smartRefresh.setLoadmoreFinished(true);
        } else if (data.getResultObject().size() > 0 && currentPage == 1) {
            recordAdapter.setRecords(data.getResultObject());
            smartRefresh.setEnableLoadmore(true);
            smartRefresh.finishLoadmore();
        } else if (data.getResultObject().size() > 0) {
            recordAdapter.appendRecords(data.getResultObject());
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void showDefaultError(DefaultBean data) {

    }

    @Override
    public void showDefault(DefaultBean data) {
        if (data.isSuccess()) {
            // The balance text changes only when resultObject is non-null, but success hides the
            // overlay either way; a failed response shows the no-network panel.
            if (data.getResultObject() != null) {
                mTvXmbNum.setText(data.getResultObject());
            }
            showLoadState(LoadState.SUCCESS);
        }else {
            showLoadState(LoadState.NO_NETWORK);
        }

    }

    @Override
    public void showWxPay(WXBean data) {

    }


    @OnClick({R.id.tv_recharge, R.id.rl_head_back,R.id.tv_no_network })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                // Retry reuses currentPage, so after a load-more it requests that later page, and
                // showWallet appends the result.
                showLoadState(LoadState.LOADING);//重新加载页面
                presenter.getWallet();  //刷新页面
                presenter.getWalletRecords(currentPage, pageSize);  //刷新页面
                break;
            case R.id.tv_recharge:
                ActivityNavigator.openMyWallectCharge(activity);
                break;
            case R.id.rl_head_back:     //返回键
                finish();
                break;
        }
    }
}
