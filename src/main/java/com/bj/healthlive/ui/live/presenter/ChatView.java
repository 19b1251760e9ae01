/*
 * Callbacks that ChatPresenter uses to push results to the chat screen: course details, the course
 * list from share data, ranking pages, the follow result and comment history. The flag given to
 * showRanking is true only for pages after the first.
 */
package com.bj.healthlive.ui.live.presenter;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.pelvador.business.ChatServer;

import java.util.List;

public interface ChatView extends BaseView {
    void showClassDetails(ClassDetailsBean.ResultObjectBean resultObjectBean);
    void showCourseList(CourseListBean courseListBean);
    void showRanking(RankingGiftBean rankingGiftBean, boolean isRefresh);
    void showFocusResult(UpdateFocusBean updateFocusBean);
    void showChatHistory(List<ChatServer.ChatInfo> chatInfoList);
}
