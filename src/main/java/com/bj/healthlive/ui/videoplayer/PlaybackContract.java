/*
 * Declares the callback interfaces that split the video player screen into roles. Some are views a
 * presenter drives: player, host, controls, settings and detail. The others receive lifecycle,
 * touch and playback events. Each view interface extends ResultCallback typed with another
 * interface from this contract, and the event-side interfaces extend FinishListener, so the roles
 * refer to each other through these interfaces rather than through concrete classes.
 * PlaybackPresenter2 implements PlayerPresenter and SurveyView from here.
 */
package com.bj.healthlive.ui.videoplayer;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.SeekBar;

import com.pelvador.business.data.Survey;
import com.pelvador.business.widget.ContainerLayout;

public class PlaybackContract {
    /**
     * Surface the presenter pushes player output to: time text, progress, loading and buffer
     * state, and the TextureView whose SurfaceTexture later reaches
     * PlayerPresenter.onSurfaceAvailable.
     */
    public interface PlayerView extends ResultCallback<PlayerPresenter> {
        void setPlayerState(int state);

        void showVideoUrl(String playTime, String videoUrl);

        void startPlayback();

        void setFullScreen(boolean fullscreen);

        void setVideoVolume(int progress);

        void setControlsVisible(boolean visible);

        void setVideoProgress(int duration);

        void setLoading(boolean loading);

        void setBufferProgress(int progress);

        void releasePlayer();

        ContainerLayout getContainerLayout();

        TextureView getVideoView();
    }

    /**
     * Fragment lifecycle and SeekBar events arrive here; in PlaybackPresenter2, onSurfaceAvailable
     * is where the player is given a Surface and prepared, so a surface must arrive before video
     * frames can show.
     */
    public interface PlayerPresenter extends FinishListener {
        void onFragmentStop();

        void onFragmentPause();

        void onFragmentResume();

        void onPlayPauseClick();

        void changeVideo(String videoUrl);

        void startPlay();

        void pausePlay();

        void stopPlay();

        /**
         * In PlaybackPresenter2 this returns false in every case and, for a video course, stops
         * and resets the player as a side effect.
         */
        boolean isFullScreen();

        void onSurfaceAvailable(SurfaceTexture surface);

        int getProgressMax();
        int getProgress();
        int getVideoWidth();
        int getVideoHeight();
        void onVolumeChanged(int volume);
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
        void onStopTrackingTouch(SeekBar seekBar);
        void onPlayerStopped();

        void onPlayerFreeze();
        void onFragmentDestroy();
    }

    /**
     * getActivity supplies the host for the error dialog in PlaybackPresenter2 and takes
     * precedence over an activity set there directly.
     */
    public interface HostView extends ResultCallback<SurveyView> {
        void setHostName(String name);

        int getHostState();

        void setHostState(int hostState);

        void setHostAvatar(String avatar);

        Activity getActivity();

    }

    public interface ControlView extends ResultCallback<ActivityView> {
        void setControlsVisible(boolean visible);
    }

    public interface SettingsView extends ResultCallback<VideoInfoView> {
        void setDefinition(String position);

        void showSettings();
    }

    public interface DetailView extends ResultCallback<ScreenView> {
        ContainerLayout getContainerLayout();

        void setPlaybackSpeed(double speed);

        void setDuration(int duration);

        void setPlayTime(String time);

        void setControlsVisible(boolean visible);

        void setProgress(int progress);

        void setLoading(boolean loading);
    }

    public interface ActivityView extends FinishListener {
        /**
         * 退出播放界面
         */
        void closePlayer();

        void showErrorDialog();

    }

    /**
     * Player control from the screen side; getPlayerPosition reports the current position as an
     * int.
     */
    public interface ScreenView extends FinishListener {
        void startPlayback();
        void pausePlayback();
        void stopPlayback();
        void togglePlayback();
        int getPlayerPosition();
        void releasePlayer();
    }

    /**
     * 问卷
     */
    public interface SurveyView  extends FinishListener{
        /**
         * count is passed as a String next to the Survey rather than as a number.
         */
        void onSurveyShown(Survey survey,String count);
        void onProgressUpdate(int size);
        void onSizeChanged(int size);
        void onSpeedChanged(double speed);
        void onCourseLoaded(String text);
        void onPlayerIdle();
    }

    public interface VideoInfoView  extends FinishListener{
        void showVideoInfo(String title, String resolution);
    }
}
