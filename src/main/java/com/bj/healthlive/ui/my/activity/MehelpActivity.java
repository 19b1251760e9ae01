/*
 * Shows a list of help entries loaded through AnchorHelpPresenter and opens an answer screen for
 * the tapped entry. initListeners shows the loading panel, asks the presenter for the entries and
 * wires the RecyclerView adapter. The presenter reports back through showAnchorHelp or
 * showMessage, which either fill the adapter or switch to the no-network panel. Tapping the
 * no-network text repeats the request. initListeners uses the injected presenter and activity, so
 * the injection in initViews has to run before it.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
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
import com.bj.healthlive.bean.my.AnchorHelpBean;
import com.bj.healthlive.presenter.AnchorHelpPresenter;
import com.bj.healthlive.presenter.view.AnchorHelpView;
import com.bj.healthlive.ui.my.adapter.MeHelpAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;

import javax.inject.Inject;

public class MehelpActivity extends BaseActivity<AnchorHelpPresenter> implements AnchorHelpView {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.RecyclerView_help)
    RecyclerView mHelpRecyclerView;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;

    @Inject
    AnchorHelpPresenter presenter;

    @Inject
    Activity activity;

    private MeHelpAdapter adapter;


    /**
     * Only a non-null message containing "invalid" has an effect: it swaps the loading panel for
     * the no-network panel. Any other text, and null, is ignored.
     */
    @Override
    public void showMessage(String message) {
        if (message != null) {
            if (message.contains("invalid")) {
                setLoadingState(LoadState.NO_NETWORK);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_help;
    }

    @Override

    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_no_network, R.id.rl_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This is the retry path. The spinner is shown again before the request is reissued,
            // so the no-network panel does not stay up while the app waits.
            case R.id.tv_no_network:
                setLoadingState(LoadState.LOADING);
                presenter.loadAnchorHelp();
                break;

            case R.id.rl_head_back:
                finish();
                break;
        }
    }

    @Override
    protected void initListeners() {
        setLoadingState(LoadState.LOADING);
        mHeadTitle.setText("帮助");
        presenter.loadAnchorHelp();
        mHelpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeHelpAdapter(this);
        mHelpRecyclerView.setAdapter(adapter);
        adapter.setListener(new MeHelpAdapter.OnHelpItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the adapter, so getItem(position) reads the entry under
                // the tap. Its value and description are passed to the answer screen.
                ActivityNavigator.openMeAnswer(activity, adapter.getItem(position).getValue(), adapter.getItem(position).getDescription());

            }
        });
    }

    /**
     * A successful bean replaces the adapter's items with its result list and hides every status
     * panel. An unsuccessful one leaves the old items in place and shows the no-network panel.
     */
    @Override
    public void showAnchorHelp(AnchorHelpBean anchorHelpBean) {
        if (anchorHelpBean.isSuccess()) {
            adapter.setItems(anchorHelpBean.getResultObject());
            setLoadingState(LoadState.SUCCESS);
        } else {
            setLoadingState(LoadState.NO_NETWORK);
        }

    }

    //切换加载中、无网络和内容的显示
    private void setLoadingState(int state) {
        // mLyoutlstate is the shared container. It is hidden only for SUCCESS; LOADING and
        // NO_NETWORK show it with exactly one of the two inner panels. A state matching none of
        // the three leaves all visibility as it was.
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

}
