// Stand-in for the live SDK's com.pelvador.business.Broadcast: camera push to the live room, with no camera or encoder.
package com.pelvador.business;

import android.hardware.Camera;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhalllive.pushlive.CameraFilterView;

/** Publishing starts at once once initBroadcast has joined the room; its chat connects then. */
public class Broadcast {
    private final Builder builder;
    private final ChatServer chatServer = new ChatServer();
    private WebinarInfo webinarInfo;
    private boolean publishing, mute;
    /** Milliseconds published before the current run, and when the current run began (uptime). */
    private long published, since;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private Broadcast(Builder builder) {
        this.builder = builder;
        chatServer.setCallback(builder.chatCallback);
    }

    void setWebinarInfo(WebinarInfo info) {
        if (info == null) stop();
        webinarInfo = info;
        chatServer.setWebinarInfo(info);
    }

    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    public void start() {
        final BroadcastEventCallback cb = builder.callback;
        if (!isAvaliable()) {
            PelvadorSDK.post(() -> { if (cb != null) cb.onError(20102, "请先初始化直播!"); });
            return;
        }
        publishing = true;
        since = android.os.SystemClock.uptimeMillis();
        PelvadorSDK.post(() -> { if (cb != null) cb.onStateChanged(20151); });
    }

    public void stop() {
        if (!publishing) return;
        published += android.os.SystemClock.uptimeMillis() - since;
        publishing = false;
        final BroadcastEventCallback cb = builder.callback;
        PelvadorSDK.post(() -> { if (cb != null) cb.onStateChanged(20154); });
    }

    /** How long this broadcast has been published, in seconds. */
    long publishedSeconds() {
        return (published + (publishing ? android.os.SystemClock.uptimeMillis() - since : 0)) / 1000;
    }

    public void destory() {
        publishing = false;
        chatServer.disconnect();
    }

    /** Switches between the back (0) and front (1) camera and returns the new camera id. */
    public int changeCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        return cameraId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void sendChat(String msg, RequestCallback callback) {
        chatServer.sendChat(msg, callback);
    }

    public void acquireChatRecord(boolean chatOrQA, ChatServer.ChatRecordCallback callback) {
        chatServer.acquireChatRecord(chatOrQA, callback);
    }

    public static class Builder {
        private BroadcastEventCallback callback;
        private ChatServer.Callback chatCallback;

        /**
         * The camera view, like frame rate and bitrate, is ignored here: no preview, capture or
         * encoding takes place, and changeCamera only flips the stored id.
         */
        public Builder cameraView(CameraFilterView view) {
            return this;
        }

        public Builder frameRate(int fps) {
            return this;
        }

        public Builder videoBitrate(int bps) {
            return this;
        }

        public Builder callback(BroadcastEventCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback chatCallback) {
            this.chatCallback = chatCallback;
            return this;
        }

        public Broadcast build() {
            return new Broadcast(this);
        }
    }

    public interface BroadcastEventCallback {
        /** 20151 publishing, 20154 stopped. */
        void onStateChanged(int state);

        void uploadSpeed(String speed);

        void onError(int code, String msg);
    }
}
