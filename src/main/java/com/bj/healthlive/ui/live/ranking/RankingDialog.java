/*
 * Bottom dialog that lists gift ranking entries in a RecyclerView with pull-to-refresh and
 * load-more. It never fetches data itself: on creation and on each gesture it asks its Listener
 * for a page. Results come back through setGifts, which replaces the list, or appendGifts, which
 * adds to it. pageIndex holds the last page requested. It is reset to 1 on creation and on refresh
 * and raised by one on load-more, and the page size stays at 10. Tapping the background or the
 * close text dismisses the dialog.
 */
package com.bj.healthlive.ui.live.ranking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.ui.watch.adapter.RankingAdapter;
import com.bj.healthlive.widget.BaseBottomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RankingDialog extends BaseBottomDialog implements View.OnClickListener {
    private RelativeLayout backgroundLayout;
    private RankingAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout emptyLayout;
    private TextView closeButton;
    private Listener listener;
    /**
     * The last page requested; pages start at 1 here.
     */
    private int pageIndex=1;
    /**
     * Static, so it is shared by every instance. appendGifts compares each page's length with it
     * to decide whether more data follows.
     */
    private static int pageSize=10;
    /**
     * After setGifts this is the same list the adapter shows, so appendGifts adds to it and then
     * reports the inserted range.
     */
    private List<RankingGiftBean.ResultObjectBean> gifts=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_live_ranking_layout;
    }

    public void setPageIndex(int idx) {
        this.pageIndex=idx;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // pageIndex is reset to 1 inside the call's argument, so the reset happens only when a
        // listener is set. With no listener, nothing is requested and the old index stays.
        if (listener!=null)
        listener.loadPage(pageIndex=1,pageSize);
    }
    @Override
    public void initViews(View view) {
        recyclerView=(RecyclerView)view.findViewById(R.id.rlv_ranking);
        refreshLayout=(SmartRefreshLayout)view.findViewById(R.id.ranking_smart_refresh);
        emptyLayout=(RelativeLayout)view.findViewById(R.id.rl_no_ranking);
        closeButton=(TextView)view.findViewById(R.id.tv_close);
        closeButton.setOnClickListener(this);
        backgroundLayout=(RelativeLayout)view.findViewById(R.id.rl_bg);
        backgroundLayout.setOnClickListener(this);
        // Must run after the views are found, because it checks recyclerView and configures
        // refreshLayout.
        initRefresh(getContext());
    }

    public void initRefresh(Context mContext) {
        // If the list view was not found, the whole setup is skipped and neither refresh nor
        // load-more is wired.
        if (recyclerView!=null){
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadmore(true);
            refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
            refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
            refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout layout) {
                    // The index is raised before asking, so after page 1 the first load-more
                    // requests page 2. It still rises when no listener is set.
                    pageIndex++;
                    if (listener!=null)
                    listener.onLoadMore(pageIndex,pageSize);
                }

                @Override
                public void onRefresh(RefreshLayout layout) {
                    // Clears the no-more-data state that appendGifts may have set, so load-more
                    // works again after a refresh.
                    refreshLayout.setLoadmoreFinished(false);
                    pageIndex=1;
                    listener.onRefresh(pageIndex,pageSize);
                }
            });
        }
    }

    public RankingAdapter getAdapter() {
        return adapter;
    }

    /**
     * Adds entries only when an adapter exists from an earlier setGifts and the page has entries.
     * Insertion starts at the old size, so with 10 entries present and 4 new, positions 10 to 13
     * are reported. A full page of 10 ends loading normally, while a short page such as 4, or an
     * empty or null page, marks that no more data follows.
     */
    public void appendGifts(RankingGiftBean page) {
        if(adapter!=null && page!=null && page.getResultObject()!=null&&!page.getResultObject().isEmpty()){
            int size =gifts.size();
            gifts.addAll(page.getResultObject());
            adapter.notifyItemRangeInserted(size,page.getResultObject().size());
            if (page.getResultObject().size()<pageSize){
                refreshLayout.finishLoadmoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadmore();
            }
        }else {
            refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    /**
     * Ends the refresh spinner, then replaces the list with the response's entries, or with an
     * empty list when there are none. It builds a new adapter on that list, which appendGifts
     * later adds to. The empty-state layout is shown only when there are no entries.
     */
    public void setGifts(RankingGiftBean rankingGiftBean) {
        refreshLayout.finishRefresh();
        gifts=rankingGiftBean.getResultObject()!=null?rankingGiftBean.getResultObject():new ArrayList<RankingGiftBean.ResultObjectBean>();
        adapter=new RankingAdapter(getContext(),gifts);
        recyclerView.setAdapter(adapter);

        if (gifts==null || gifts.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Owner callbacks. loadPage is called on creation, onRefresh on pull-down and onLoadMore on
     * pull-up, each with the page to fetch and pageSize. onDismiss is declared but nothing in this
     * class calls it.
     */
    public interface Listener{
        void onDismiss();
        void onRefresh(int pageIndex,int pageSize);
        void onLoadMore(int pageIndex,int pageSize);
        void loadPage(int pageIndex,int pageSize);
    }

    public void setListener(Listener l) {
        this.listener=l;
    }

    @Override
    public void onClick(View view) {
        // The background and the close text share one case, so a tap on either dismisses the
        // dialog.
        switch (view.getId()){
            case R.id.rl_bg:
            case R.id.tv_close:
                this.dismiss();
                break;
        }
    }
}
