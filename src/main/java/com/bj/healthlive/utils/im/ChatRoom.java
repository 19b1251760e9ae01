/*
 * Joins an XMPP multi-user chat room over the shared ImClient connection and turns each room
 * message into a MessageModel delivered to a MessageCallback. The constructor either connects and
 * logs in first, joining once the connect callback reports success, or joins straight away on a
 * worker thread when the client is already authenticated. processMessage parses each body with
 * MessageParser and posts the result through a Handler, so onMessage runs on the Looper thread
 * that built the ChatRoom. sendRoomMessage and leaveRoom do nothing while room is null.
 */
package com.bj.healthlive.utils.im;

import android.os.Handler;
import android.os.Message;

import com.bj.healthlive.ui.live.model.MessageModel;
import com.bj.healthlive.utils.AppLog;
import com.bj.healthlive.utils.LogUtils;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

public class ChatRoom implements MessageListener {

    private static final String TAG = "pandalive";
    private static final String SERVER_HOST = "203.0.113.10";

    private String roomJid;
    private String nickname;
    private String password;
    /**
     * Assigned in joinRoom before the join is attempted, so it is non-null even when the join
     * failed; leaveRoom resets it to null.
     */
    private MultiUserChat room;

    private MessageCallback callback;

    public ChatRoom(MessageCallback callback, String roomName, String nickname, String password) {
        // Room address is the room name, the fixed "xczh" suffix, then the conference subdomain of
        // the service named by the im.service property, e.g. room "42" becomes
        // "42xczh@conference." followed by that service name.
        this.roomJid = roomName + "xczh@conference." + System.getProperty("im.service", SERVER_HOST);
        this.nickname = nickname;
        this.password = password;
        this.callback = callback;

        //创建连接
        if (!ImClient.getInstance().isAuthenticated()) {
            // Only a true result leads to a join; a false result from a failed connect, login or
            // reconnection is just logged and the room is never joined.
            ImClient.getInstance().connectServer(new ImClient.ConnectionCallback() {
                @Override
                public void onConnectResult(boolean result, String desc) {
                    LogUtils.log("info", "ChatRoomPresenter#[connectServer]#onImConnectedResult " + result);
                    if (result) {
                        joinRoom();
                    }
                }
            }, nickname,password);
        } else {
            LogUtils.log("info", "ChatRoomPresenter#[connectServer]#isConnected true");
            // The join blocks on the server's reply, so it runs off the calling (UI) thread, as
            // the connect path's does.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    joinRoom();
                }
            }).start();
        }
    }

    /**
     * 加入聊天室
     */
    private void joinRoom() {
        // Set to true only after join returns without an exception, so it decides whether a retry
        // follows.
        boolean res = false;
        try {
            room = MultiUserChatManager.getInstanceFor(ImClient.getInstance().getConnection())
              .getMultiUserChat(roomJid);

            // create history and set max chars 0
            DiscussionHistory history = new DiscussionHistory();
            // Zero max chars asks the server to send no backlog, so only messages posted after
            // joining reach processMessage.
            history.setMaxChars(0);

            LogUtils.log("info","Smack-----------joinRoom------------------------------------>start");
            // join room
            room.join(nickname, password, history, ImClient.getInstance().getConnection().getPacketReplyTimeout());
            LogUtils.log("info","Smack-----------joinRoom------------------------------------>end");
            res = true;
            // add message listener
            room.addMessageListener(this); // 处理发言
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            LogUtils.log("info", "joinRoom error1 ; " + e.getMessage());
        } catch (XMPPException.XMPPErrorException e) {
            e.printStackTrace();
            LogUtils.log("info", "joinRoom error2 ; " + e.getMessage());
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.log("info", "joinRoom error3 ; " + e.getMessage());
        }
        // Retries at once by recursion while retryCount is below 10; it counts 0 to 9 before each
        // retry, so a room that never accepts the join is tried 11 times in all, and the counter
        // goes back to 0 after success or after the last attempt so a later join starts fresh.
        if (res == false && retryCount < 10) {
            LogUtils.log("info","Smack-----------joinRoom--------------retry---------------> " + retryCount);
            retryCount++;
            joinRoom();
        } else {
            retryCount = 0;
        }
    }

    /**
     * 离开聊天室
     */
    public void leaveRoom() {
        // If leave throws NotConnectedException, the listener stays registered and room keeps its
        // value, so a later call can try again.
        if (room != null) {
            try {
                // leave room
                room.leave();
                room.removeMessageListener(this);
                // release room instance
                room = null;
                AppLog.error(TAG, "leaveRoom success");
                LogUtils.log("info", "leaveRoom success");
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                LogUtils.log("info", "leaveRoom error ： " + e.getMessage());
            }
        }
    }

    /**
     * Kept as a field so the count survives across the nested joinRoom calls.
     */
    int retryCount = 0;

    /**
     * 在聊天室中发送消息，给聊天室中的每一位成员
     */
    public void sendRoomMessage(String message) {
        // Sends to every occupant; before a join it does nothing, and a send on a dropped
        // connection is only printed.
        if (room != null) {
            AppLog.error(TAG, "sendRoomMessage " + message);
            org.jivesoftware.smack.packet.Message msg = room.createMessage();
            msg.setBody(message);
            try {
                room.sendMessage(msg);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析收到的聊天室消息，并交给主线程回调
     */
    @Override
    public void processMessage(org.jivesoftware.smack.packet.Message msg) {
        AppLog.error(TAG, msg.toString());
        // Parsing runs on the thread Smack delivers messages on; the model, null for a body
        // without a known messageType, travels in obj with what 1 to the handler.
        handler.sendMessage(handler.obtainMessage(1, MessageParser.parseMessage(msg.getBody())));
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the ChatRoom,
     * because field initializers run during construction; that thread therefore runs onMessage and
     * must have a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The callback may receive null when parseMessage found no usable messageType.
            if (callback != null) callback.onMessage((MessageModel) msg.obj);
        }
    };

    public interface MessageCallback {
        void onMessage(MessageModel msgModel);
    }
}
