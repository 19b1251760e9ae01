// Stand-in for the live SDK's com.pelvador.vhalllive.playlive.PelvadorPlayLive: the live stream player, with no stream.
package com.pelvador.vhalllive.playlive;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.vhalllive.common.LiveParam;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * startPlay takes a JSON array of addresses. A usable one makes it report buffering (2), playing
 * (4) and a 1280x720 picture (12) to the delegate on the main looper; otherwise it returns -1.
 */
public class PelvadorPlayLive {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PelvadorPlayEventDelegate delegate;
    private boolean watching;

    public void setPelvadorPlayEventDelegate(PelvadorPlayEventDelegate delegate) {
        this.delegate = delegate;
    }

    public void setWatchParam(LiveParam.WatchParam param) {
    }

    public void setMonitorLogParam(String json) {
    }

    public void setPlayView(GLPlayInterface view) {
    }

    public int startPlay(String urlJsonArray) {
        try {
            if (urlJsonArray == null || new JSONArray(urlJsonArray).length() == 0) return -1;
        } catch (JSONException e) {
            return -1;
        }
        watching = true;
        event(2, "");
        event(4, "");
        event(12, "{\"width\":1280,\"height\":720}");
        return 0;
    }

    public void stopPlay() {
        watching = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean getIsWatching() {
        return watching;
    }

    private void event(final int what, final String arg) {
        handler.post(() -> { if (watching && delegate != null) delegate.onEvent(what, arg); });
    }

    public interface PelvadorPlayEventDelegate {
        void onEvent(int what, String arg);
    }
}
