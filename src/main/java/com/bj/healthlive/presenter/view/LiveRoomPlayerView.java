/*
 * Receives class detail, a chat list and mute state, and returns a container layout and an index;
 * each method also appears with the same signature in PlayerControlView or LivePlaybackView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.pelvador.business.ChatServer;
import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

public interface LiveRoomPlayerView extends BaseView {

    void showClassDetail(ClassDetailsBean.ResultObjectBean bean);

    ContainerLayout getContainerLayout();

    void showChatList(List<ChatServer.ChatInfo> infoList);

    void setMuted(boolean muted);

    int getIndex();

}
