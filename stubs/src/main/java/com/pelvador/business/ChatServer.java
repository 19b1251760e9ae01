// Stand-in for the live SDK's com.pelvador.business.ChatServer: an in-process chat room per webinar.
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joining a room (setWebinarInfo) connects. A message sent is kept in the room's record and
 * delivered to every connected server of that room, the sender's included, as the chat service
 * echoes it. Callbacks arrive on the main looper.
 */
public class ChatServer {
    /**
     * Static collections keep rooms and their records in this process only, lost when it ends,
     * where the live SDK's chat service keeps history on its server.
     */
    private static final Map<String, List<ChatInfo>> records = new HashMap<>();
    private static final List<ChatServer> online = new ArrayList<>();
    private Callback callback;
    private WebinarInfo webinarInfo;
    private boolean connected;

    public void setCallback(Callback callback) {
        this.callback = callback;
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
        synchronized (online) { online.add(this); }
        PelvadorSDK.post(() -> { if (callback != null) callback.onChatServerConnected(); });
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        synchronized (online) { online.remove(this); }
        PelvadorSDK.post(() -> { if (callback != null) callback.onChatServerClosed(); });
    }

    public void sendChat(String msg, RequestCallback callback) {
        send("msg", msg, callback);
    }

    public void sendCustom(String custom, RequestCallback callback) {
        send("custom_broadcast", custom, callback);
    }

    public void sendQuestion(String userId, String question, RequestCallback callback) {
        send("question", question, callback);
    }

    /** chatOrQA true gives the room's chat messages, false its questions. */
    public void acquireChatRecord(final boolean chatOrQA, final ChatRecordCallback callback) {
        if (webinarInfo == null) {
            PelvadorSDK.post(() -> callback.onFailed(20001, "获取视频信息失败！"));
            return;
        }
        final List<ChatInfo> list = new ArrayList<>();
        synchronized (records) {
            List<ChatInfo> all = records.get(webinarInfo.webinar_id);
            if (all != null) for (ChatInfo i : all) if (i.event.equals(chatOrQA ? "msg" : "question")) list.add(i);
        }
        PelvadorSDK.post(() -> callback.onDataLoaded(list));
    }

    /** The chat messages ("msg") kept for a room, oldest first; a replay's chat record starts with them. */
    public static List<ChatInfo> record(String webinarId) {
        List<ChatInfo> list = new ArrayList<>();
        synchronized (records) {
            List<ChatInfo> all = records.get(webinarId);
            if (all != null) for (ChatInfo i : all) if (i.event.equals("msg")) list.add(i);
        }
        return list;
    }

    private void send(String event, String text, final RequestCallback cb) {
        if (!connected) {
            PelvadorSDK.post(() -> PelvadorCallback.ErrorCallback(cb, 20401, "聊天服务未连接"));
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            final ChatInfo info = new ChatInfo();
            info.event = event;
            // The signed-in account's id and name, else the viewer this room was joined as.
            info.account_id = PelvadorSDK.user != null ? PelvadorSDK.user.user_id : webinarInfo.viewer_id;
            info.user_name = PelvadorSDK.user != null ? PelvadorSDK.user.nick_name : webinarInfo.viewer_name;
            info.avatar = "";
            info.id = String.valueOf(System.currentTimeMillis());
            info.msgData.text = text;
            String room = webinarInfo.webinar_id;
            synchronized (records) {
                if (!records.containsKey(room)) records.put(room, new ArrayList<ChatInfo>());
                records.get(room).add(info);
            }
            synchronized (online) {
                for (final ChatServer s : online) {
                    if (s.webinarInfo != null && room.equals(s.webinarInfo.webinar_id)) {
                        PelvadorSDK.post(() -> { if (s.callback != null) s.callback.onChatMessageReceived(info); });
                    }
                }
            }
        }
        PelvadorSDK.post(() -> { if (cb != null) cb.onSuccess(); });
    }

    public interface Callback {
        void onChatServerConnected();

        void onConnectFailed();

        void onChatServerClosed();

        void onChatMessageReceived(ChatInfo info);
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int code, String msg);
    }

    public static class ChatInfo {
        /** "msg", "online", "offline", "question" or "custom_broadcast". */
        public String event;
        public String user_name, account_id, avatar, id;
        public MsgData msgData = new MsgData();
        public OnlineData onlineData = new OnlineData();

        public static class MsgData {
            public String text;
        }

        public static class OnlineData {
            public int concurrent_user;
            public String role;
        }
    }
}
