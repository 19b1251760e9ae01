// Stand-in for the live SDK's com.pelvador.business.MessageServer: the room's document/whiteboard event socket.
package com.pelvador.business;

import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhalllive.playlive.PelvadorPlayLive;

import java.util.HashMap;

/** Joining a room connects; no presenter drives slides here, so no events follow. */
public class MessageServer {
    private Callback callback;
    private WebinarInfo webinarInfo;
    private boolean connected;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setmPlayLive(PelvadorPlayLive playLive) {
    }

    public void setWebinarInfo(WebinarInfo info) {
        disconnect();
        webinarInfo = info;
        if (info != null) connect();
    }

    public void connect() {
        if (connected) return;
        if (webinarInfo == null) {
            PelvadorSDK.post(() -> { if (callback != null) callback.onConnectFailed(); });
            return;
        }
        connected = true;
        PelvadorSDK.post(() -> { if (callback != null) callback.onMsgServerConnected(); });
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        PelvadorSDK.post(() -> { if (callback != null) callback.onMsgServerClosed(); });
    }

    public interface Callback {
        void onEvent(MsgInfo info);

        void onMsgServerConnected();

        void onConnectFailed();

        void onMsgServerClosed();
    }

    public static class MsgInfo {
        /** 1 online count, 6 document switch, 19-23 whiteboard, 24/25/32 document page events. */
        public int event;
        public String doc, pptUrl, page;
        /** Seconds from the start of the recording. */
        public int created_at;
        public int showType;
        public Step step;
    }

    public static class Step {
        public String pageID;
    }

    public static class SwitchVideoCallback {
        private static final SwitchVideoCallback INSTANCE = new SwitchVideoCallback();
        private CommonCallback commonCallback;

        public static SwitchVideoCallback getInstance() {
            return INSTANCE;
        }

        public void setCommonCallback(CommonCallback callback) {
            commonCallback = callback;
        }

        public interface CommonCallback {
            void onCommon(String key, HashMap msg);
        }
    }
}
