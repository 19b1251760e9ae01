// Stand-in for the live SDK's com.pelvador.business.Watch: the base of live and playback watching.
package com.pelvador.business;

import com.pelvador.business.data.DisPatchUrl;
import com.pelvador.business.data.WebinarInfo;

public abstract class Watch {
    public abstract void start();

    public abstract void stop();

    public abstract void destory();

    public boolean isAvaliable() {
        return false;
    }

    /** The player's state; 5 means playback ended. */
    public int getPlayerState() {
        return 0;
    }

    public void setScaleType(int scaleType) {
    }

    /** PelvadorSDK.initWatch hands the room it joined to the watch here. */
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
    }

    public interface WatchEventCallback {
        void onStateChanged(int state);

        void onError(int code, String msg);

        void uploadSpeed(String speed);

        void videoInfo(int width, int height);

        void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState);
    }

    public interface RefreshCallback {
        void refreshSuccess(DisPatchUrl url, String token);

        void onError(int code, String message);
    }
}
