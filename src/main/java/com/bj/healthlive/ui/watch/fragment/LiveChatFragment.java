/*
 * Chat panel of the live room: initData gives the chat list a vertical layout and the adapter
 * field, and clicks on the search text and gift icon are routed to showAction.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.presenter.RankingGiftPresenter;
import com.bj.healthlive.presenter.WatchPresenter;
import com.bj.healthlive.presenter.view.RankingGiftView;
import com.bj.healthlive.ui.watch.adapter.ChatListAdapter;

import javax.inject.Inject;

/**
 * 直播间聊天模块
 */

public class LiveChatFragment extends BaseFragment<RankingGiftPresenter> implements RankingGiftView {

    @Inject
    RankingGiftPresenter rankingGiftPresenter;
    @Inject
    WatchPresenter chatPresenter;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rl_chat)
    RecyclerView rl_chat;
    private ChatListAdapter adapter;


    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected void initData() {
        // Vertical and not reversed, so the list fills from the top and the first item sits at the
        // top.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rl_chat.setLayoutManager(manager);
        // Attaches the current value of adapter; assigning the field later needs another
        // setAdapter call to take effect.
        rl_chat.setAdapter(adapter);

    }

    @OnClick({R.id.tv_search, R.id.iv_gift})
    public void showAction(View view) {
        // Both bound click targets, tv_search and iv_gift, arrive here; view.getId() tells them
        // apart.
        switch (view.getId()) {

        }
    }

    @Override
    public void showRankingGift(RankingGiftBean.ResultObjectBean resultObject) {

    }
}
