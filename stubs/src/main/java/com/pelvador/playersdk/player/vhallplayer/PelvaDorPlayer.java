// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.PelvaDorPlayer: a silent player on a clock.
package com.pelvador.playersdk.player.vhallplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Decodes nothing: prepare() reports preparing (2) then ready (4) and a 1280x720 picture, and
 * while playWhenReady the position runs on the uptime clock up to DURATION, where it reports
 * ended (5). Listeners are called on the main looper.
 */
public class PelvaDorPlayer {
    public static final long DURATION = 30 * 60 * 1000L;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = this::checkEnded;
    private int state = 1;
    private boolean playWhenReady;
    private long basePosition, baseTime;

    public PelvaDorPlayer(RendererBuilder rendererBuilder, String monitorJson) {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void prepare() {
        report(2);
        report(4);
        handler.post(() -> { for (Listener l : listeners) l.onVideoSizeChanged(1280, 720, 0, 1f); });
        schedule();
    }

    public void release() {
        rebase();
        playWhenReady = false;
        state = 1;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    public void setSurface(Surface surface) {
    }

    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        rebase();
        playWhenReady = play;
        report(state);
        schedule();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getCurrentPosition() {
        long p = basePosition + (playWhenReady && state == 4 ? SystemClock.uptimeMillis() - baseTime : 0);
        return Math.min(p, DURATION);
    }

    public long getDuration() {
        return DURATION;
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, Math.min(positionMs, DURATION));
        baseTime = SystemClock.uptimeMillis();
        if (state == 5 && basePosition < DURATION) report(4);
        schedule();
    }

    public void setBackgrounded(boolean backgrounded) {
    }

    /** Folds the time played so far into basePosition before the clock's rate changes. */
    private void rebase() {
        basePosition = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
    }

    private void report(final int newState) {
        rebase();
        state = newState;
        final boolean play = playWhenReady;
        handler.post(() -> { for (Listener l : listeners) l.onStateChanged(play, newState); });
    }

    private void schedule() {
        handler.removeCallbacks(endCheck);
        if (playWhenReady && state == 4) handler.postDelayed(endCheck, DURATION - getCurrentPosition());
    }

    private void checkEnded() {
        if (state == 4 && getCurrentPosition() >= DURATION) {
            basePosition = DURATION;
            report(5);
        } else {
            schedule();
        }
    }

    public interface Listener {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public interface RendererBuilder {
    }
}
