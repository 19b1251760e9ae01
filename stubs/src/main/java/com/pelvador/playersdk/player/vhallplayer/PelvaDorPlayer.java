// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.PelvaDorPlayer: a silent player on a clock.
package com.pelvador.playersdk.player.vhallplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Decodes nothing: prepare() reports preparing (2), reads the source's playlist for its length
 * (the sum of its #EXTINF segments), then reports ready (4) and a 1280x720 picture, or an error
 * when there is no playlist. While playWhenReady the position runs on the uptime clock up to
 * that length, where it reports ended (5). Listeners are called on the main looper.
 */
public class PelvaDorPlayer {
    private final String source;
    /** -1 until the playlist is read; a seek before then is kept as asked. */
    private long duration = -1;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = this::checkEnded;
    private int state = 1;
    private boolean playWhenReady;
    private long basePosition, baseTime;

    public PelvaDorPlayer(RendererBuilder rendererBuilder, String monitorJson) {
        source = rendererBuilder.url;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void prepare() {
        report(2);
        new Thread(() -> {
            long length = 0;
            try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(source).build()).execute()) {
                for (String line : response.body().string().split("\n")) {
                    if (line.startsWith("#EXTINF:")) length += (long) (Double.parseDouble(line.substring(8, line.indexOf(','))) * 1000);
                }
            } catch (java.io.IOException | RuntimeException e) {
                length = 0;
            }
            final long loaded = length;
            handler.post(() -> {
                if (state != 2) return; // released meanwhile
                if (loaded <= 0) {
                    for (Listener l : listeners) l.onError(new java.io.IOException("no playlist at " + source));
                    return;
                }
                duration = loaded;
                report(4);
                handler.post(() -> { for (Listener l : listeners) l.onVideoSizeChanged(1280, 720, 0, 1f); });
                schedule();
            });
        }).start();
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
        return within(p);
    }

    public long getDuration() {
        return duration;
    }

    public void seekTo(long positionMs) {
        basePosition = Math.max(0, within(positionMs));
        baseTime = SystemClock.uptimeMillis();
        if (state == 5 && basePosition < duration) report(4);
        schedule();
    }

    public void setBackgrounded(boolean backgrounded) {
    }

    private long within(long position) {
        return duration < 0 ? position : Math.min(position, duration);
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
        if (playWhenReady && state == 4) handler.postDelayed(endCheck, duration - getCurrentPosition());
    }

    private void checkEnded() {
        if (state == 4 && getCurrentPosition() >= duration) {
            basePosition = duration;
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

    /** Names the source to play. */
    public abstract static class RendererBuilder {
        final String url;

        protected RendererBuilder(String url) {
            this.url = url;
        }
    }
}
