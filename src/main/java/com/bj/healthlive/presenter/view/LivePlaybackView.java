/*
 * Playback contract that receives chat entries, messages, history, replies, a course list, a focus
 * update, gift ranking, viewer count, mute state and class detail, and hands back its container
 * layout and current index.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

public interface LivePlaybackView extends BaseView{
    ContainerLayout getContainerLayout();

    void appendChat(ChatServer.ChatInfo chatInfo);

    void showCourseList(CourseListBean bean);

    void removeMessage(MessageServer.MsgInfo msgInfo);

    /**
     * Passes a delay id along with the message list; showReplies follows the same pattern.
     */
    void showHistory(String mDelayId, List<MessageServer.MsgInfo> infoList);

    void showFocusUpdate(UpdateFocusBean bean);

    void showChatList(List<ChatServer.ChatInfo> infoList);

    void showRankingGift(RankingGiftBean bean);

    void appendMessage(MessageServer.MsgInfo msgInfo);

    void showReplies(String delayId, List<MessageServer.MsgInfo> list);

    void setViewerCount(int count);

    void setMuted(boolean muted);

    /**
     * Named getCurrentIndex here, whereas LiveRoomPlayerView and PlayerControlView use getIndex.
     */
    int getCurrentIndex();

    void showClassDetail(ClassDetailsBean.ResultObjectBean bean);
}
