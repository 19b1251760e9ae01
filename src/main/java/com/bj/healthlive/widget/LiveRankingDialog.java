/*
 * Shows a dimmed bottom sheet with a paged ranking list and reports paging and closing to one
 * OnRankingListener. setupRecycler creates a new LiveRankingListAdapter, turns on pull-up loading
 * and requests the current page at once. It runs from setContext and initViews but does nothing
 * until the views exist. The caller answers with setRankingData for the first page, which also
 * switches the empty-state view, and with updateRanking for later pages, which also ends the
 * load-more spinner.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.live.LiveRankingListBean;
import com.bj.healthlive.ui.anchor.adapter.LiveRankingListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.SoftReference;
import java.util.List;

public class LiveRankingDialog extends BaseBottomDialog implements View.OnClickListener {

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    private RecyclerView recyclerView;
    private LiveRankingListAdapter adapter;
    /**
     * Starts at 1 and can be set by setPageNo. It is incremented before each load-more request and
     * reset to 1 on refresh.
     */
    private int pageNo = 1;
    private static int PAGE_SIZE = 10;
    private SoftReference<Context> contextRef;
    private SmartRefreshLayout refreshLayout;
    private OnRankingListener listener;
    private TextView closeView;
    private RelativeLayout bgView;
    private RelativeLayout noRankingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_live_ranking_layout;
    }

    /**
     * Before initViews recyclerView is null and nothing happens. After initViews the list and
     * adapter are rebuilt with this context, which drops the rows already loaded.
     */
    public void setContext(Context context) {
        contextRef = new SoftReference<>(context);
        setupRecycler(contextRef.get());
    }

    /**
     * Changes only the counter. The next setupRecycler request sends it as is, and the next
     * load-more sends pageNo + 1.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_ranking);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.ranking_smart_refresh);
        noRankingView = (RelativeLayout) view.findViewById(R.id.rl_no_ranking);
        closeView = (TextView) view.findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
        bgView = (RelativeLayout) view.findViewById(R.id.rl_bg);
        bgView.setOnClickListener(this);
        setupRecycler(getActivity());
    }


    public LiveRankingListAdapter getAdapter() {
        return adapter;
    }

    public void onRankingLoaded(List<LiveRankingListBean.ResultObjectBean> list) {

    }

    public void onRankingAppended(List<LiveRankingListBean.ResultObjectBean> list) {

    }

    /**
     * Appends a further page and calls finishLoadmore so the layout accepts another pull-up.
     * Without an adapter nothing happens, finishLoadmore included.
     */
    public void updateRanking(LiveRankingListBean rankingList) {
        if (adapter != null) {
            adapter.addRankingList(rankingList);
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Replaces the whole list. An empty result shows noRankingView and, for example, three entries
     * hide it. The result list is read for its size, so it has to be non-null.
     */
    public void setRankingData(LiveRankingListBean rankingListBean) {
        if (adapter != null) {
            adapter.setRankingList(rankingListBean.getResultObject());
            if (rankingListBean.getResultObject().size() == 0) {
                noRankingView.setVisibility(View.VISIBLE);
            } else {
                noRankingView.setVisibility(View.GONE);
            }
        }
    }

    public void setupRecycler(Context context) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new LiveRankingListAdapter(context);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            refreshLayout.setEnableRefresh(false);
            // Refresh stays off but pull-up loading is on, so reaching the end of the list
            // triggers onLoadmore below.
            refreshLayout.setEnableLoadmore(true);
            refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {

                @Override
                public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    // For example, after the first page pageNo goes from 1 to 2 and onLoadMore(2,
                    // 10) is sent.
                    pageNo++;
                    if (listener != null) {
                        listener.onLoadMore(pageNo, PAGE_SIZE);
                    }
                }

                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    pageNo = 1;
                    listener.onRefresh(pageNo, PAGE_SIZE);
                }
            });
            // The first request uses the current pageNo, so a value from setPageNo or from earlier
            // paging carries over.
            if (listener != null) {
                listener.onLoadMore(pageNo, PAGE_SIZE);
            }
        }

    }

    private void initArguments() {
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // The background and the close label both only notify the listener with onClose;
        // dismissing is left to the listener.
        switch (view.getId()) {
            case R.id.rl_bg:
            case R.id.tv_close:
                if (listener != null) {
                    listener.onClose();
                }
                break;
        }
    }

    public void setOnRankingListener(OnRankingListener listener) {
        this.listener = listener;
    }

    public interface OnRankingListener {
        void onRefresh(int pageNo, int pageSize);

        void onLoadMore(int pageNo, int pageSize);

        void onClose();
    }
}
