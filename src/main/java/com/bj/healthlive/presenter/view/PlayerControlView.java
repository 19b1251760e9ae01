/*
 * Player contract that receives info text and mute, viewer count, fullscreen, duration, like,
 * brightness, volume and recording state, and returns a TextureView and two containers to the
 * caller.
 */
package com.bj.healthlive.presenter.view;

import android.view.TextureView;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.pelvador.business.ChatServer;
import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

public interface PlayerControlView extends BaseView{
    void showInfo(String title, String content);

    TextureView getTextureView();

    /**
     * getPlayerContainer and getChatContainer return the same ContainerLayout type; callers choose
     * between them by name.
     */
    ContainerLayout getPlayerContainer();

    void setMuted(boolean muted);

    void onPlayStart();

    void setViewerCount(int viewerCount);

    void setFullscreen(boolean fullscreen);

    void setDuration(int duration);

    void setLiked(boolean liked);

    void setBrightness(int brightnessValue);

    void setVolume(int volumeValue);

    void setRecording(boolean recording);

    void onBackPress();

    ContainerLayout getChatContainer();

    void showChatList(List<ChatServer.ChatInfo> infoList);

    int getIndex();

    void showClassDetail(ClassDetailsBean.ResultObjectBean bean);
}
