/*
 * Opens and logs in one XMPP TCP connection on a background thread and reports the outcome to an
 * ImClient.ConnectionCallback. connect builds the configuration, registers a listener that logs in
 * as soon as the socket connects, then starts the connect on a new thread; success arrives through
 * the listener's authenticated event. Failures of the connect, the login and a reconnection reach
 * the callback as false with the exception message. disconnect drops the connection so the status
 * checks report false afterwards.
 */
package com.bj.healthlive.utils.im;

import com.bj.healthlive.utils.LogUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

public class XmppConnector {

    private static final String TAG = "pandalive";

    private static final String SERVER_HOST = "203.0.113.10";

    private static final String BACKUP_HOST = "203.0.113.11";

    private static final int PORT = 5222;

    /**
     * Replaced on each connect and nulled by disconnect; both the connect thread and the listener
     * read it.
     */
    private XMPPTCPConnection connection;

    /**
     * Refers to the same callback as the strong field below; failures are reported through this
     * weak reference, and since the strong field holds the callback for the connector's lifetime,
     * this reference stays set while the connector is reachable.
     */
    private WeakReference<ImClient.ConnectionCallback> callbackRef;

    private ImClient.ConnectionCallback callback;

    public XmppConnector(ImClient.ConnectionCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
        this.callback = callback;
    }

    /**
     * TLS is required, and the connect timeout is 15000 ms, which is 15 s. Host, port and service
     * name come from the system properties im.host, im.port and im.service (default: SERVER_HOST, PORT).
     */
    public void connect(String userName, String password) {
        //创建配置
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setServiceName(System.getProperty("im.service", SERVER_HOST))
                .setHost(System.getProperty("im.host", SERVER_HOST))
                .setPort(Integer.getInteger("im.port", PORT))
                .setUsernameAndPassword(userName, password)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setConnectTimeout(15000)
                .setCompressionEnabled(false)
                .setDebuggerEnabled(false)
                .build();

        //创建连接
        LogUtils.log("userName="+userName);
        // The listener is attached before the connect thread starts, so the connected event that
        // triggers login is never missed.
        connection = new XMPPTCPConnection(config);
        //添加监听
        connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void reconnectionSuccessful() {
                LogUtils.log("reconnectionSuccessful");
            }
            @Override
            public void reconnectionFailed(Exception e) {
                LogUtils.log("reconnectionFailed");
                final ImClient.ConnectionCallback callback = callbackRef.get();
                // A failed reconnection, a failed first connect and a failed login all reach the
                // callback with a false result.
                if (callback != null) callback.onConnectResult(false, e.getMessage());
            }
            @Override
            public void reconnectingIn(int i) {
                LogUtils.log("reconnectingIn");
            }
            @Override
            public void connectionClosedOnError(Exception e) {
                LogUtils.log("connectionClosedOnError");
            }
            @Override
            public void connectionClosed() {
                LogUtils.log("connectionClosed");
            }
            @Override
            public void connected(XMPPConnection xmppConnection) {
                LogUtils.log("connected");
                try {
                    // Authentication follows every successful connect without a separate call.
                    // Login errors are printed and sent to the callback as a false result.
                    connection.login();
                } catch (XMPPException e) {
                    e.printStackTrace();
                    reportFailure(e);
                } catch (SmackException e) {
                    e.printStackTrace();
                    reportFailure(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    reportFailure(e);
                }
            }
            @Override
            public void authenticated(XMPPConnection xmppConnection, boolean resumed) {
                final ImClient.ConnectionCallback callback = callbackRef.get();
                LogUtils.log("authenticated1=" + (callback != null));
                // Success goes through the strong field with a null description; the weak
                // reference is only used for the log line.
                if (XmppConnector.this.callback != null) XmppConnector.this.callback.onConnectResult(true, null);
            }
        });

        //连接服务器
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Local copy: if disconnect cleared the field before this thread ran, it returns
                // without connecting, and a later reset cannot change the connection mid-call.
                final XMPPTCPConnection conn = connection;
                if (conn == null) return;
                try {
                    // Blocks up to the 15 s connect timeout; on success the listener's connected
                    // event fires and starts the login.
                    conn.connect();
                } catch (SmackException e) {
                    e.printStackTrace();
                    reportFailure(e);
                } catch (IOException e) {
                    e.printStackTrace();
                    reportFailure(e);
                } catch (XMPPException e) {
                    e.printStackTrace();
                    reportFailure(e);
                }
            }
        }).start();
    }

    public boolean isConnected() {
        return connection != null ? connection.isConnected() : false;
    }

    public boolean isAuthenticated() {
        return connection != null ? connection.isAuthenticated() : false;
    }

    public XMPPTCPConnection getConnection() {
        return connection;
    }

    /**
     * Clearing the field makes isConnected and isAuthenticated return false; a later connect
     * builds a new connection.
     */
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
        connection = null;
    }

    /**
     * Does nothing once the callback has been collected; the description is the exception's
     * message, which may be null.
     */
    private void reportFailure(Exception e) {
        final ImClient.ConnectionCallback callback = callbackRef.get();
        if (callback != null) callback.onConnectResult(false, e.getMessage());
    }
}
