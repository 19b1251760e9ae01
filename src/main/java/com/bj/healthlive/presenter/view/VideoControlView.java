/*
 * Declares an outer view with no methods of its own and a nested PlayerControl interface covering
 * seeking, surface and seek bar binding, playback, controls, full screen and screen lock.
 */
package com.bj.healthlive.presenter.view;

import android.graphics.SurfaceTexture;
import android.widget.SeekBar;

import com.bj.healthlive.base.BaseView;

public interface VideoControlView extends BaseView {

    interface PlayerControl {

        void setSeekPosition(int position);

        void bindSurfaceTexture(SurfaceTexture surfaceTexture);

        void bindSeekBar(SeekBar seekBar);

        /**
         * Matches the arguments of SeekBar.OnSeekBarChangeListener.onProgressChanged, where
         * fromUser separates touches from programmatic changes.
         */
        void onSeekBarProgress(SeekBar seekBar, int progress, boolean fromUser);

        void pausePlayback();

        void resumePlayback();

        void stopPlayback();

        void showControls();

        void hideControls();

        void enterFullScreen();

        void exitFullScreen();

        int getCurrentPosition();

        int getDuration();

        void playNext();

        int getBufferPercent();

        int getVolume();

        void lockScreen();

        void unlockScreen();

        boolean isPlaying();

    }

}
