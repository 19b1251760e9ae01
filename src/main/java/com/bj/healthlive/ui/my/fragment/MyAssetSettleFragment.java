/*
 * Shows an anchor's balance and a paged list of settlement records, driven by the injected
 * AssetPresenter through the AssetView callbacks. initData calls initList, which puts the state
 * overlay into loading, requests the console info and the first page, and wires pull-to-refresh
 * (back to page 1) and load-more (the next page). showConsoleInfo fills in the balance and clears
 * the overlay or switches it to no-network. showAssetSettlement replaces or appends adapter rows
 * and ends the refresh or load-more animation. The shared page field links each request to how its
 * answer is handled. Tapping retry, or the "settle_finish" or "tradecash_finish" bus events,
 * resets to page 1 and reloads both.
 */
package com.bj.healthlive.ui.my.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.AssetsettlementBean;
import com.bj.healthlive.bean.AssettradecashBean;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.presenter.AssetPresenter;
import com.bj.healthlive.presenter.view.AssetView;
import com.bj.healthlive.ui.my.adapter.AnchorAssetsettlementAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import javax.inject.Inject;

/**
 * 我的结算
 */

public class MyAssetSettleFragment extends BaseFragment<AssetPresenter> implements AssetView {
    @BindView(R.id.tv_rmb_number)
    TextView mTvRmbNum;
    @BindView(R.id.tv_tixian)
    TextView mTvtixian;
    @BindView(R.id.settle_smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlv_settle)
    RecyclerView mRecyclerView;
    private AnchorAssetsettlementAdapter adapter;
    /**
     * This is the page last requested. showAssetSettlement reads it to choose between replacing
     * and appending rows, so it must be updated before each request is made. It only ever holds 1
     * or a value increased from 1.
     */
    private int page = 1;
    /**
     * This page size is sent with every settlement request.
     */
    private static int pageSize = 10;
    private MyAssetSettleFragment self;


    @BindView(R.id.ll_no_record)
    LinearLayout mLLnorecord;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    private OnErrorListener errorListener;

    /**
     * Toggles the overlay container and its loading and no-network children. SUCCESS hides all
     * three, and any other state value leaves the views as they are.
     */
    private void setLoadState(int state) {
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
    public void showMessage(String message) {
        // Only messages that contain "invalid" switch the overlay to no-network; every other
        // message is ignored.
        if (message != null && message.contains("invalid")) {
            setLoadState(LoadState.NO_NETWORK);
        }
    }

    @Inject
    AssetPresenter assetPresenter;
    @Inject
    Activity activity;

    private String balance;

    @Override
    protected void initViews() {
        // assetPresenter and activity stay null until this inject call runs, and initList uses
        // both.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_anchor_asset_settle;
    }

    @Override
    protected void initData() {
        initList();
        onViewReady();
        self = this;
    }

    @OnClick({R.id.tv_no_network, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                // Retry puts the overlay back into loading and resets page so the first page that
                // comes back replaces the list.
                setLoadState(LoadState.LOADING);
                page = 1;
                assetPresenter.loadConsole();
                assetPresenter.loadSettlement(page, pageSize);
                break;
            case R.id.tv_tixian:
                // balance is null until showConsoleInfo has received a bean.
                ActivityNavigator.openAnchorAssetSettle(getActivity(), balance);
                break;
        }
    }

    /**
     * An RxBus subscriber for events posted with this tag. The payload is ignored, and the balance
     * and first page are reloaded.
     */
    @Subscribe(tags = {
            @Tag("settle_finish")
    })
    public void settlefinished(String mcount) {
        Log.e("tag", "settlefinished");
        page = 1;
        assetPresenter.loadConsole();
        assetPresenter.loadSettlement(page, pageSize);
    }

    /**
     * The same reload as above, triggered by a finished cash trade.
     */
    @Subscribe(tags = {
            @Tag("tradecash_finish")
    })
    public void tradecashfinished(String mcount) {
        Log.e("tag", "settlefinished");
        page = 1;
        assetPresenter.loadConsole();
        assetPresenter.loadSettlement(page, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void onViewReady() {

    }

    /**
     * 初始化列表
     */
    private void initList() {
        setLoadState(LoadState.LOADING);
        assetPresenter.loadConsole();
        // Header and footer are built with the injected activity as their context.
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadmore(true);
        adapter = new AnchorAssetsettlementAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is increased before the request, so the answer is handled as a later page.
                // For example, after the first page, load-more requests page 2 with size 10, and
                // the new rows are appended.
                page++;
                assetPresenter.loadSettlement(page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clears the no-more-data flag set after an empty later page, so load-more works
                // again once the list is refreshed.
                smartRefresh.setLoadmoreFinished(false);
                assetPresenter.loadSettlement(page, pageSize);
            }
        });
        // The first page is requested only after the adapter and listener are in place.
        assetPresenter.loadSettlement(page, pageSize);
    }

    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }


    @Override
    public void showAssetSettlement(AssetsettlementBean bean) {
        // Ends the header animation when this answer came from a pull-to-refresh.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        mLLnorecord.setVisibility(View.GONE);
        // Empty first page: show the no-record view, empty the adapter and disable load-more.
        // Because page never drops below 1, the next branch covers every empty page after the
        // first: it stops the footer and marks that there is no more data. For example, an empty
        // page 3 leaves the rows already loaded in place.
        if (bean.getResultObject().size() == 0 && page == 1) {
            mLLnorecord.setVisibility(View.VISIBLE);
            adapter.setItems(bean.getResultObject());

            smartRefresh.setVisibility(View.VISIBLE);
            smartRefresh.setEnableLoadmore(false);
        } else if (bean.getResultObject().size() == 0 && page >= 1) {
            smartRefresh.finishLoadmore();
            smartRefresh.setLoadmoreFinished(true);
        } else if (bean.getResultObject().size() > 0 && page == 1) {
            adapter.setItems(bean.getResultObject());
            smartRefresh.setEnableLoadmore(true);
            smartRefresh.finishLoadmore();
        } else if (bean.getResultObject().size() > 0) {
            // A non-empty later page is appended below the rows already loaded.
            adapter.appendItems(bean.getResultObject());
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void showAssetCash(AssettradecashBean bean) {

    }


    private CustomAlertDialog dialog;

    /**
     * With at least one bank card, opens the cash-trade screen with the balance text currently
     * shown. With none, shows a dialog that cannot be cancelled, stating that a debit card must be
     * added. Its "取消" button dismisses the dialog and its other button opens the bank card screen.
     * A result that is not a success does nothing.
     */
    @Override
    public void showAssetBanks(UserBankListBean bean) {
        if (bean.isSuccess()) {
            if (bean.getResultObject().size() > 0) {
                ActivityNavigator.openAnchorAssetTradeCash(getActivity(), mTvRmbNum.getText().toString());
            } else {
                // Kept in a field so the button listener can dismiss the same dialog.
                dialog = new CustomAlertDialog(getActivity());
                dialog.build()
                        .setTitle("使用提现功能需添加一张支持提现的储蓄卡")
                        .setCancelable(false)
                        .setPositiveButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("添加储蓄卡", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityNavigator.openAnchorAssetBankCard(activity);
                            }
                        })
                        .show();

            }
        }
    }

    @Override
    public void showConsoleInfo(AnchorDeskConsoleBean.ResultObjectBean bean) {
        if (bean != null) {
            // The same number is shown as text and kept in balance for the withdraw click. A null
            // bean switches the overlay to no-network.
            mTvRmbNum.setText(String.valueOf(bean.getXmbNumber()));
            balance = String.valueOf(bean.getXmbNumber());
            setLoadState(LoadState.SUCCESS);

        } else {
            setLoadState(LoadState.NO_NETWORK);
        }
    }

    /**
     * Callback type held by setErrorListener.
     */
    public interface OnErrorListener {
        void onError(String errorMessage);
    }
}
