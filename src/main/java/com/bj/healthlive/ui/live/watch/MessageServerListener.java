/*
 * Listens to the message server and reacts only to event 1, which calls showCount on the
 * RankingView with the fixed value 1. Other events and all connection callbacks are ignored.
 */
package com.bj.healthlive.ui.live.watch;

import com.bj.healthlive.ui.live.presenter.RankingView;
import com.pelvador.business.MessageServer;

public class MessageServerListener implements MessageServer.Callback {

    private RankingView presenter;

    public MessageServerListener(RankingView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(MessageServer.MsgInfo event) {
        switch (event.event) {
            case 1://当前在线人数
                presenter.showCount(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMsgServerConnected() {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onMsgServerClosed() {

    }
}
