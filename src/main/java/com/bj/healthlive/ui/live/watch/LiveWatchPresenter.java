/*
 * Drives watching a live class. It lazily builds one WatchLive player wired to three listeners
 * that all report to the same RankingView, and initialises it through the SDK with the user's
 * account fields. Once initialisation succeeds, it starts the stream and then loads chat history.
 * setData is the normal entry point, though initWatch can also be called directly with prepared
 * WatchParams. Chat messages are sent through the same player, and destroy releases it so the next
 * access builds a fresh one.
 */
package com.bj.healthlive.ui.live.watch;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.ui.live.presenter.RankingView;
import com.bj.healthlive.utils.DebugLog;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.WatchParams;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business_support.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.uilibs.Param;
import com.pelvador.vhalllive.common.Constants;

import java.util.List;

public final class LiveWatchPresenter {

    private Context context;
    private WatchLive watchLive;
    private ContainerLayout containerLayout;
    private RankingView presenter;
    private Param param;

    public LiveWatchPresenter(Context context, RankingView presenter, ContainerLayout containerLayout, Param param) {
        this.context = context;
        this.presenter = presenter;
        this.containerLayout = containerLayout;
        this.param = param;
    }

    /**
     * Creates the player on first use, with a 5000 ms connect timeout and a buffer delay taken
     * from param.bufferSecond, and returns the same instance until destroy. Every other method
     * goes through here, so calling one after destroy rebuilds the player.
     */
    public WatchLive getWatchLive() {
        if (watchLive == null) {
            watchLive = new WatchLive.Builder()

                    .context(context)

                    .containerLayout(containerLayout)

                    .bufferDelay(param.bufferSecond)

                    .callback(new WatchEventListener(presenter))

                    .messageCallback(new MessageServerListener(presenter))

                    .connectTimeoutMils(5000)

                    .chatCallback(new ChatServerListener(presenter))

                    .build();
        }
        return watchLive;
    }

    /**
     * Copies the class's direct id and the user's SDK account fields into new WatchParams. It sets
     * aspect-fill scaling on the player before initialising, then hands off to initWatch.
     */
    public void setData(ClassDetailsBean.ResultObjectBean classDetailsBean, ResultObjectBean user) {
        WatchParams watchParams = new WatchParams();
        watchParams.watchId = classDetailsBean.getDirectId();
        watchParams.userCustomId = user.getUserId();
        watchParams.userPelvadorId = user.getPelvadorId();
        watchParams.userAvatar = user.getSmallHeadPhoto();
        watchParams.key = user.getPelvadorPass();
        watchParams.userName = user.getPelvadorName();
        getWatchLive().setScaleType(Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());
        initWatch(watchParams);
    }

    /**
     * Initialisation is asynchronous. On success it starts the stream and then requests chat
     * history; on error it only logs, leaving the player unstarted.
     */
    public void initWatch(WatchParams watchParams) {
        PelvadorSDK.initWatch(watchParams.watchId, watchParams.userCustomId, watchParams.userName, watchParams.key, getWatchLive(),
                1, new RequestCallback() {

                    @Override
                    public void onSuccess() {
                        DebugLog.logDebug("初始化观看直播页面成功");
                        LogUtils.log("info", "初始化观看直播页面成功");
                        startWatch();
                        loadChatHistory();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        DebugLog.logDebug("初始化观看失败 %s", msg);
                        LogUtils.log("info", "初始化观看失败 :: " + msg);
                    }
                });
    }

    /**
     * 开始观看
     */
    private void startWatch() {
        // The stream is started, and an empty chat message sent, only while the RankingView
        // reports itself inactive; otherwise this method does nothing.
        if (!presenter.isActive()) {
            getWatchLive().start();
            getWatchLive().sendChat("",new RequestCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.log("info", "startWatch done!!!!!!!!!");
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.log("info", "startWatch Error = "+i+" :: " + s);
                }
            });
        }
    }

    /**
     * Failures are logged and shown in a toast. Success is logged at error level together with the message text.
     */
    public void sendChat(final String message) {

        // message is final so the anonymous callback can capture it for the success log.
        getWatchLive().sendChat(message,new RequestCallback() {
            @Override
            public void onSuccess() {
                Log.e("===发送聊天消息成功", message);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.log("info", "sendChat Error = " + i + " :: " + s);
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadChatHistory() {
        // Results arrive asynchronously and the whole list goes to showChatHistory; failures are
        // only logged.
        getWatchLive().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                presenter.showChatHistory(list);
            }

            @Override
            public void onFailed(int i, String s) {
                LogUtils.log("info", "getChatHistory Error : " + i+ " --- " + s);
            }
        });
    }

    /**
     * The null guard makes repeated calls harmless, and nulling the field lets getWatchLive build
     * a new player afterwards.
     */
    public void destroy() {
        if (watchLive != null) {
            watchLive.destory();
            watchLive = null;
        }
    }

}
