/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. `initListeners`
 * sets up the list and refresh layout and requests page 1. The presenter answers through
 * `showMessages` for data and `showMessage` for errors. The `page` field ties requests to
 * responses: it is set before each `loadMessages` call, and `showMessages` reads it to choose
 * between replacing the list, appending to it, showing the empty layout or marking the end of
 * data. `showLoadState` switches the overlay between loading, no-network and hidden. Tapping an
 * item that has a non-empty URL hands it to `UrlRouter`.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.MyMsgBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.MessagePresenter;
import com.bj.healthlive.presenter.view.MyMsgView;
import com.bj.healthlive.ui.my.adapter.MyMessageAdapter;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import javax.inject.Inject;

public class MyMsgActivity extends BaseActivity<MessagePresenter> implements MyMsgView, MyMessageAdapter.OnItemClickListener {

    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.msg_smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlv_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_no_course)
    RelativeLayout mRlNoCourse;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @BindView(R.id.ll_common_no_data_layout)
    LinearLayout mNodataLayout;
    @BindView(R.id.tv_common_warning)
    TextView mTvNodata;

    private MyMessageAdapter adapter;

    /**
     * Items requested per page; passed unchanged to every `loadMessages` call.
     */
    private static int PAGE_SIZE = 8;
    /**
     * Page number (starting at 1) of the latest request; `showMessages` reads it when the response
     * arrives, so it must be updated before each request.
     */
    private int page = 1;

    /**
     * Filled by the `inject` call in `initViews`; `initListeners` and the click handlers
     * dereference it.
     */
    @Inject
    MessagePresenter presenter;
    /**
     * Injected activity, used as the context for the refresh header and footer.
     */
    @Inject
    Activity activity;

    @Override
    protected void initViews() {
        // Injection must happen before `initListeners` runs, because that method uses `presenter`
        // and `activity` right away.
        this.buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_mymsg_layout;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_no_network, R.id.rl_head_back})
    public void onViewClicked(View view) {
        // `tv_no_network` acts as a retry: it shows the loading overlay again and restarts from
        // page 1.
        switch (view.getId()) {
            //加载失败
            case R.id.tv_no_network: {
                showLoadState(LoadState.LOADING);
                page = 1;
                presenter.loadMessages(page, PAGE_SIZE);
                break;
            }
            //返回
            case R.id.rl_head_back: {
                finish();
                break;
            }
            default:
                break;

        }
    }

    @Override
    protected void initListeners() {
        mRightTitle.setVisibility(View.GONE);
        mHeadTitle.setText(getString(R.string.me_mymessage_title));


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyMessageAdapter(this);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);

        // Text shown inside the empty-data layout when the first page comes back empty.
        mTvNodata.setText(getResources().getString(R.string.common_ndata_msg));

        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(activity));//下拉刷新
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(activity));//上拉加载
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadmore(true);
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout lodmore) {
                // Incrementing before the request makes the response's page greater than 1, so
                // `showMessages` appends instead of replacing.
                page++;
                presenter.loadMessages(page, PAGE_SIZE);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout lodmore) {
                // Refresh restarts at page 1 and clears the no-more-data flag that an empty later
                // page sets; without this, load-more would stay blocked after a refresh.
                page = 1;
                smartRefresh.setLoadmoreFinished(false);
                presenter.loadMessages(page, PAGE_SIZE);
            }
        });

        // The first request is sent only after the adapter and refresh listeners exist, so the
        // response always has somewhere to go.
        showLoadState(LoadState.LOADING);
        presenter.loadMessages(page, PAGE_SIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showMessage(String message) {

        // Only error texts containing "invalid" change the UI; any other message is ignored here.
        if (message != null && message.contains("invalid")) {
            showLoadState(LoadState.NO_NETWORK);
        }
    }

    @Override
    public void showMessages(MyMsgBean myMsgBean) {
        // A failed response only shows the no-network overlay; the refresh animation is not
        // finished on that path.
        if(myMsgBean.isSuccess()){
            if (smartRefresh.isRefreshing())
                smartRefresh.finishRefresh();

            // Four cases, chosen by result size and `page`. An empty page 1 hides the list, shows
            // the no-data layout and disables load-more. An empty later page marks the end of
            // data. A non-empty page 1 replaces the items. Any other non-empty page appends.
            // Example: `page` is 3 and 0 items arrive, so the second branch runs and load-more is
            // finished for good until a refresh.
            if (myMsgBean.getResultObject().size() == 0 && page == 1) {
                //empty first page
                mRlNoCourse.setVisibility(View.GONE);
                mNodataLayout.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                smartRefresh.setEnableLoadmore(false);
            } else if (myMsgBean.getResultObject().size() == 0 && page >= 1) {
                smartRefresh.finishLoadmore();//无需更多
                smartRefresh.setLoadmoreFinished(true);
            }else if(myMsgBean.getResultObject().size() > 0 && page == 1){
                // Replacing rather than appending on page 1 is what makes a pull-to-refresh drop
                // the pages loaded earlier.
                adapter.setItems(myMsgBean.getResultObject());
                smartRefresh.finishLoadmore();//加载更多完成
            }else if(myMsgBean.getResultObject().size() > 0){
                adapter.addItems(myMsgBean.getResultObject());
                smartRefresh.finishLoadmore();//加载更多完成
            }
            // Runs for all four success cases, hiding the whole loading overlay.
            showLoadState(LoadState.SUCCESS);
        }else{
            showLoadState(LoadState.NO_NETWORK);
        }

    }

    @Override
    public void onItemClick(int position) {
        LogUtils.log("MyMsgActivity onItemClick =position=" + position);
        // `getItem` may return null, so it is checked before reading the URL; items without a URL
        // do nothing when tapped.
        if (adapter.getItem(position) != null && !TextUtils.isEmpty(adapter.getItem(position).getUrl())) {
            UrlRouter.handleUrl(this, adapter.getItem(position).getUrl(),presenter.getLiveToken());

        }
    }

    /**
     * The container is shown for LOADING and NO_NETWORK, with exactly one of its two children
     * visible; a value outside the three known states leaves visibility unchanged.
     */
    private void showLoadState(int state) {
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
