// Stand-in for the CC (bokecc) video SDK's com.bokecc.sdk.mobile.play.DWMediaPlayer (SDK not available).
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;

import com.bokecc.sdk.mobile.exception.DreamwinException;

/**
 * A MediaPlayer that plays a CC cloud video by its id. The real SDK asks the CC cloud for the
 * video's address; this one builds it from the system property "cc.play.url" (a prefix, to which
 * the video id is appended). The id is kept across reset(): prepareAsync() sets the source when
 * none is set, and reports a source that cannot be set through OnDreamWinErrorListener.
 */
public class DWMediaPlayer extends MediaPlayer {

    public static final int NORMAL_DEFINITION = 10;

    private String videoId;
    private boolean sourceSet;
    private MediaMode playMode = MediaMode.VIDEO;
    private OnPlayModeListener playModeListener;
    private OnDreamWinErrorListener errorListener;

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, Context context) {
        this.videoId = videoId;
        sourceSet = false;
    }

    public void setDefaultDefinition(int definition) {
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
        playMode = mode;
        playModeListener = listener;
    }

    public void setHttpsPlay(boolean https) {
    }

    public void setAudioPlay(boolean audio) {
        playMode = audio ? MediaMode.AUDIO : MediaMode.VIDEO;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void reset() {
        sourceSet = false;
        super.reset();
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (videoId != null && !sourceSet) {
            try {
                setDataSource(System.getProperty("cc.play.url", "http://cc.play.example/video/") + videoId);
                sourceSet = true;
            } catch (Exception e) {
                if (errorListener != null) {
                    errorListener.onPlayError(new DreamwinException("cannot play video " + videoId, e));
                }
                return;
            }
        }
        if (playModeListener != null) {
            playModeListener.onPlayMode(playMode);
        }
        super.prepareAsync();
    }
}
