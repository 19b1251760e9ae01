/*
 * Groups three contracts: the outer one carries live start and stop, course status, errors and
 * line-class results, while the nested LiveRoomView and LiveChatView each extend BaseView directly
 * rather than LiveView. A class implementing a nested view therefore owes none of the outer
 * methods, and one implementing LiveView owes none of the nested ones. Nested interfaces here are
 * implicitly public and static.
 */
package com.bj.healthlive.presenter.view;

import android.app.Activity;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.LinClassBean;
import com.bj.healthlive.bean.live.LiveRankingListBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.vhalllive.pushlive.CameraFilterView;

import java.util.List;

public interface LiveView extends BaseView {


    interface LiveRoomView extends BaseView{

        void showDefault(DefaultBean bean);

        /**
         * Takes the whole ClassDetailsBean, unlike the views that receive only its inner
         * ResultObjectBean.
         */
        void showClassDetail(ClassDetailsBean bean);

        void showRanking(LiveRankingListBean bean,boolean showGift);

        void showLikeCount(int likeCount);

        void showChatSendError(String msg);

        /**
         * Separate from setOnlineCount below; both take an int, so callers must pick the right
         * method by name.
         */
        void setViewerCount(int viewerCount);

        void setLiked(boolean liked);

        void setOnlineCount(int count);

        void showChatList(List<ChatServer.ChatInfo> infoList);

        void showRankChange(int type);

        /**
         * Returns the implementer's pelvador CameraFilterView to the caller.
         */
        CameraFilterView getCameraFilterView();

        /**
         * Takes an int here, while LiveChatView.showDuration takes two longs.
         */
        void setDuration(int duration);

        void showError(String msg);


        void appendChat(ChatServer.ChatInfo chatInfo);

        void onCameraSwitch();

        void setMuted(boolean muted);

        void onStopPlay();

        void onFinish();

        void onPausePlay();

        void onResumePlay();
    }


    /**
     * Shares setLiked, showRankChange and setMuted with LiveRoomView; a
     * class implementing both writes each once.
     */
    interface LiveChatView extends BaseView{
        /**
         * Receives the access token and the room id as two Strings, token first.
         */
        void showUserInfo(String accessToken, String roomId);

        void showHistory(String delayId, List<MessageServer.MsgInfo> infoList);

        /**
         * setPlayProgress and setProgress below both take a single int and differ only by name.
         */
        void setPlayProgress(int position);

        @Override
        void showMessage(String roomId);

        void showReplies(String delayId, List<MessageServer.MsgInfo> infoList);

        void showDuration(long curTime, long duration);

        void appendMessage(MessageServer.MsgInfo msgInfo);


        void removeMessage(MessageServer.MsgInfo msgInfo);

        void setMuted(boolean muted);

        ContainerLayout getContainerLayout();

        void setLiked(boolean liked);

        void showRankChange(int type);

        void setProgress(int progress);

        /**
         * Takes the same chat list type as LiveRoomView.showChatList, under a different name.
         */
        void onChatHistory(List<ChatServer.ChatInfo> infoList);

        void setFullscreen(boolean fullscreen);

        void setRecording(boolean recording);

        /**
         * Returns an Android Activity, so an implementer that is not itself an activity must
         * return one it holds.
         */
        Activity getHostActivity();

        /**
         * Sent when the document list is emptied (no documents, or a null message); the screen
         * treats it as the end of the playback.
         */
        void clearMessages();

    }

    void onLiveStart();

    void onLiveStop();

    void showCourseStatus(CourseStatusBean bean);

    void showError(String msg);

    void showLineClass(LinClassBean.LineClassResult bean);
}
