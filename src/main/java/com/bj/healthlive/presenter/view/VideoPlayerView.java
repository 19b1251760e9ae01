/*
 * Screen contract for a video player page: it sets player visuals and state from int, long and
 * boolean values, returns the TextureView, container and position, and receives comments, class
 * details and courses.
 */
package com.bj.healthlive.presenter.view;

import android.view.TextureView;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.pelvador.business.widget.ContainerLayout;

public interface VideoPlayerView extends BaseView {
    void showVideoUrl(String url, String title);

    void setFullScreen(boolean fullScreen);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoProgress(int percent);

    /**
     * Takes the current and total times as long values, while getPlayerPosition returns an int.
     */
    void updatePlayTime(long curTime, long totalTime);

    TextureView getVideoView();

    void setCurrentTime(long time);

    void setControlsVisible(boolean visible);

    void setVideoVolume(int volume);

    /**
     * The only method here that both takes values and returns one: an int worked out from the
     * video's width and height.
     */
    int computeVideoHeight(int videoWidth, int videoHeight);

    void setLoading(boolean loading);

    void setPlayerState(int state);

    void setMute(boolean mute);

    void setBufferProgress(int progress);

    void setPlaybackSpeed(int speed);

    /**
     * Exposes the view's ContainerLayout from the com.pelvador.business.widget package to its caller.
     */
    ContainerLayout getContainerLayout();

    void startPlayback();

    void releasePlayer();

    int getPlayerPosition();

    void showVideoComment(CommentListBean.ResultObjectBean commentListBean);

    void showClassDetailItem(ClassDetailsBean.ResultObjectBean resultObjectBean);

    void showVideoCourses(CourseListBean courseListBean);

}
