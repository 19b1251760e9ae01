/*
 * Shows a dimmed bottom sheet that lists albums in a RecyclerView and reports paging, closing and
 * album picks to one OnAlbumSelectListener. setupRecycler builds a new MediaAlbumListAdapter,
 * fills it from albumList, passes keyword to it as the current course id and asks the listener for
 * the current page. It runs from both setContext and initViews, but it does work only once the
 * views exist. A tap on the background, on the close label or on the album whose id equals keyword
 * calls onClose; a tap on any other album calls onAlbumClick with its position. setupRecycler
 * reads keyword, albumList and listener, so their setters must run before the views are built.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.find.AlbumListBean;
import com.bj.healthlive.ui.videoplayer.adapter.MediaAlbumListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.SoftReference;
import java.util.List;

public class AlbumSelectDialog extends BaseBottomDialog implements View.OnClickListener {

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    private RecyclerView recyclerView;
    private MediaAlbumListAdapter adapter;
    /**
     * Page number that starts at 1. Load-more increments it before sending, refresh resets it to
     * 1, and setupRecycler's first request sends it unchanged.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page, sent with pageNo in every paging call to the listener.
     */
    private static int PAGE_SIZE = 10;
    /**
     * Soft reference to the context from setContext; it is read once, right after it is set.
     */
    private SoftReference<Context> contextRef;
    private SmartRefreshLayout refreshLayout;
    private OnAlbumSelectListener listener;
    private TextView closeView;
    private RelativeLayout bgView;
    /**
     * Items placed in each newly built adapter; setAlbumList does not refresh an adapter that
     * already exists.
     */
    private List<AlbumListBean.ResultObjectBean> albumList;
    /**
     * Compared with each album's id: it is handed to the adapter as the current course id and
     * decides whether a tap closes the dialog or selects an album.
     */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_album_select_layout;
    }

    /**
     * Before initViews recyclerView is null, so setupRecycler only logs. After initViews the list
     * is rebuilt with this context and a new page request goes out.
     */
    public void setContext(Context context) {
        contextRef = new SoftReference<>(context);
        setupRecycler(contextRef.get());
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_ranking);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.ranking_smart_refresh);
        closeView = (TextView) view.findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);
        bgView = (RelativeLayout) view.findViewById(R.id.rl_bg);
        bgView.setOnClickListener(this);
        // Builds the list with the hosting activity, so the list works even if setContext is never
        // called.
        setupRecycler(getActivity());
    }


    public MediaAlbumListAdapter getAdapter() {
        return adapter;
    }

    public void onAlbumsLoaded(List<AlbumListBean.ResultObjectBean> list) {

    }

    public void onAlbumsAppended(List<AlbumListBean.ResultObjectBean> list) {

    }

    /**
     * Appends to the current adapter; calls made before the adapter exists are dropped.
     */
    public void updateAlbums(List<AlbumListBean.ResultObjectBean> list) {
        if (adapter != null) {
            adapter.addAll(list);
        }
    }

    public void setAlbumList(List<AlbumListBean.ResultObjectBean> list) {
        albumList = list;
    }

    /**
     * Each call replaces the adapter, so items added earlier through updateAlbums are lost unless
     * albumList also holds them.
     */
    public void setupRecycler(Context context) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new MediaAlbumListAdapter(context);

            adapter.setCurrentCourseId(keyword);
            if (albumList != null) {
                adapter.setItems(albumList);
            }
            adapter.setOnItemClickListener(new MediaAlbumListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Example: with keyword "12", tapping an album whose id is "12" calls onClose,
                    // and tapping one whose id is "15" calls onAlbumClick(position).
                    if (adapter.getItem(position).getId().equals(keyword)) {
                        if (listener != null) {
                            listener.onClose();
                        }
                    } else {
                        if (listener != null) {
                            listener.onAlbumClick(position);
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // Both pull gestures are turned off here, so the paging callbacks below fire only if
            // something enables them later.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);
            refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {

                @Override
                public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    // Load-more advances the page first, for example from 1 to 2, and reports it
                    // through the listener's onRefresh.
                    pageNo++;
                    if (listener != null) {
                        listener.onRefresh(pageNo, PAGE_SIZE);
                    }
                }

                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                    // Refresh restarts at page 1 and reports it through the listener's onLoadMore.
                    pageNo = 1;
                    listener.onLoadMore(pageNo, PAGE_SIZE);
                }
            });
            // Requests the current page right away. pageNo is not reset, so a rebuild after paging
            // asks for the last page reached.
            if (listener != null) {
                listener.onLoadMore(pageNo, PAGE_SIZE);
            }
        } else {
            Log.e("tag", "mRylRankingList is null!");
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
        // The background and the close label share one case and both end in onClose; the dialog
        // does not dismiss itself here.
        switch (view.getId()) {
            case R.id.rl_bg:
            case R.id.tv_close:
                if (listener != null) {
                    listener.onClose();
                }
                break;
        }
    }

    public void setOnAlbumSelectListener(OnAlbumSelectListener listener) {
        this.listener = listener;
    }

    public interface OnAlbumSelectListener {
        void onRefresh(int pageNo, int pageSize);

        void onLoadMore(int pageNo, int pageSize);

        void onClose();

        void onAlbumClick(int position);
    }
}
