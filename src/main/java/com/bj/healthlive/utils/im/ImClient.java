/*
 * Holds the one XmppConnector for the app and hands out its connection; connectServer swaps in a
 * fresh connector unless already logged in, and both status checks report false until a connector
 * exists.
 */
package com.bj.healthlive.utils.im;

import android.util.Log;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class ImClient {

    private static final String TAG = "pandalive";

    private XmppConnector xmppConnector;

    private static ImClient instance;
    /**
     * Creates the instance on the first call and returns it on every later one.
     */
    public static ImClient getInstance() {
        if (instance == null) {
            instance = new ImClient();
        }
        return instance;
    }
    private ImClient() {}

    /**
     * 用户登录连接服务器
     */
    public void connectServer(ConnectionCallback callback,String userName,String password) {
        // When already logged in the call is ignored and the callback never fires; otherwise any
        // earlier connector is disconnected first so only one connection is open.
        if (!isAuthenticated()) {
            //创建连接
            Log.e(TAG, "connectServer! ");
            if (xmppConnector != null) {
                xmppConnector.disconnect();
                xmppConnector = null;
            }
            xmppConnector = new XmppConnector(callback);
            xmppConnector.connect(userName,password);
        }
    }

    public boolean isConnected() {
        return xmppConnector != null ? xmppConnector.isConnected() : false;
    }

    public boolean isAuthenticated() {
        return xmppConnector != null ? xmppConnector.isAuthenticated() : false;
    }

    /**
     * Requires connectServer to have run at least once, since xmppConnector is null before that.
     */
    public XMPPTCPConnection getConnection() {
        return xmppConnector.getConnection();
    }

    public interface ConnectionCallback {
        void onConnectResult(boolean result, String desc);
    }
}
