/*
 * Callbacks a ranking screen implements: a count, ranking pages with a refresh flag, follow
 * results, single and past chat messages, loading and refresh toggles, and an isActive query.
 * Within this package RankingPresenter calls only showRanking and showFocusResult.
 */
package com.bj.healthlive.ui.live.presenter;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.pelvador.business.ChatServer;

import java.util.List;

public interface RankingView extends BaseView {
    void showCount(int count);
    void showRanking(RankingGiftBean rankingGiftBean, boolean isRefresh);
    void showFocusResult(UpdateFocusBean updateFocusBean);
    void showChatMessage(ChatServer.ChatInfo chatInfo);
    void showChatHistory(List<ChatServer.ChatInfo> chatInfoList);
    void showLoading(boolean isShow);
    void setRefreshEnabled(boolean enabled);
    boolean isActive();
}
