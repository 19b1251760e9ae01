/*
 * Receives chat-server callbacks for a live watch and forwards msg, online and offline events to
 * the RankingView given at construction. Connection callbacks and the custom_broadcast and
 * question events do nothing.
 */
package com.bj.healthlive.ui.live.watch;

import com.bj.healthlive.ui.live.presenter.RankingView;
import com.bj.healthlive.utils.LogUtils;
import com.pelvador.business.ChatServer;

public class ChatServerListener implements ChatServer.Callback {

    RankingView presenter;

    /**
     * Package-private, so only code in this package, such as LiveWatchPresenter, can create it.
     */
    ChatServerListener(RankingView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChatServerConnected() {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onChatServerClosed() {

    }

    @Override
    public void onChatMessageReceived(ChatServer.ChatInfo info) {
        switch (info.event) {
            case "msg":
                // Only the msg branch reads msgData, and it logs that text before forwarding.
                LogUtils.log("info", "chat msg :: " + info.msgData.text);
                presenter.showChatMessage(info);
                break;
            case "online":
                if (info != null) {
                    presenter.showChatMessage(info);
                }
                break;

            case "offline":
                presenter.showChatMessage(info);
                break;

            case "custom_broadcast":
                break;

            case "question":
                break;

            default:
                break;
        }
    }


}
