/*
 * Drives the live-watching screen. loadDetails fetches the course details with the stored token
 * and shows them. setupWatch then copies the course's direct id and the stored user's streaming
 * credentials into WatchParams, and initialises the SDK with a WatchLive player that is built
 * lazily. After a successful initialisation the player is started unless ready is already true,
 * and the chat history is loaded into the view. WatchCallback keeps ready and the mute state in
 * step with the player's state codes, and detachView cancels pending requests and destroys the
 * player if one was built.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.presenter.view.LiveRoomPlayerView;
import com.bj.healthlive.utils.DebugLog;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.WatchParams;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business_support.WatchLive;
import com.pelvador.business.data.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveWatchPresenter implements BasePresenter<LiveRoomPlayerView> {

    private Context context;
    private LiveRoomPlayerView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    private HealthApiClient apiService;
    private RealmManager repository;

    private ClassDetailsBean classDetails;
    /**
     * Changed only by WatchCallback state codes. startIfNotReady calls start only while it is
     * false.
     */
    public boolean ready = false;

    /**
     * Created by setupWatch. initWatch and getLiveWatch read these, so setupWatch must run before
     * either of them.
     */
    private WatchParams watchParams;
    private WatchLive liveWatch;
    private RequestCodes helper;

    @Inject
    public LiveWatchPresenter(HealthApiClient mApiService, Context mContext, RealmManager mRepository) {
        this.apiService = mApiService;
        this.context = mContext;
        this.repository = mRepository;
    }

    @Override
    public void attachView(LiveRoomPlayerView mvpView) {
        this.view = mvpView;
    }

    @Override
    public void detachView() {
        view = null;
        //rxjava 解绑
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        // The player exists only if getLiveWatch has run, so it is destroyed only in that case.
        if (liveWatch != null)
            liveWatch.destory();
    }

    public void loadDetails(String courseId) {
        // The token comes from the first stored Session at the moment of the call.
        String token = repository.findFirst(Session.class).getLiveToken();

        rx.Subscription subscription = apiService.getClassDetails(courseId, token)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error and an unsuccessful reply both show the same failure
                        // message.
                        view.showMessage("获取失败");

                    }

                    public void handleResult(ClassDetailsBean result) {
                        if (result.isSuccess()) {
                            // Only a successful result is kept and passed to the view.
                            classDetails = result;
                            view.showClassDetail(result.getResultObject());
                        } else {
                            view.showMessage("获取失败");
                        }

                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ClassDetailsBean) result);
                    }
                });
        subscriptions.add(subscription);

    }


    public void setupWatch(ClassDetailsBean.ResultObjectBean classDetails) {
        watchParams = new WatchParams();
        helper = new RequestCodes();

        // User credentials come from the first stored login result record.
        ResultObjectBean userBean = repository.findFirst(ResultObjectBean.class);

        watchParams.directId = classDetails.getDirectId();
        watchParams.userId = userBean.getUserId();
        watchParams.pelvadorId = userBean.getPelvadorId();
        watchParams.avatar = userBean.getSmallHeadPhoto();      //用户图像url
        watchParams.pelvadorPass = userBean.getPelvadorPass();
        watchParams.pelvadorName = userBean.getPelvadorName();

        // initWatch runs right away with the parameters just filled in.
        initWatch();
    }

    public void initWatch() {
        // Passes the stored credentials and the player from getLiveWatch, which builds the player
        // on first use. The callback reports whether setup succeeded.
        PelvadorSDK.initWatch(watchParams.directId, watchParams.userId, watchParams.pelvadorName,watchParams.pelvadorPass,getLiveWatch(), 1, new RequestCallback() {
            @Override
            public void onSuccess() {
                DebugLog.logDebug("初始化观看直播页面成功");

                // start is skipped while ready is true. Chat history is then requested from the
                // same player.
                startIfNotReady();
                loadChatRecords();
            }

            @Override
            public void onError(int code, String msg) {
                // An initialisation failure is only logged; nothing is shown to the user.
                DebugLog.logDebug("初始化观看失败 %s", msg);
            }
        });
    }

    private void startIfNotReady() {
        if (!this.ready) {
            getLiveWatch().start();
        }
    }


    private void loadChatRecords() {
        getLiveWatch().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                // The loaded list goes to the view as it is. Load failures are ignored.
                view.showChatList(list);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    public WatchLive getLiveWatch() {
        // The first call needs an attached view for the container layout, and helper from
        // setupWatch for the buffer delay. Later calls return the same instance.
        if (liveWatch == null) {
            liveWatch = new WatchLive.Builder()
                    .context(context)
                    .containerLayout(view.getContainerLayout())//直播布局容器
                    .bufferDelay(helper.bufferDelay)      //直播延迟缓存设置
                    .callback(new WatchCallback())
                    .messageCallback(new MessageCallback())
                    .connectTimeoutMils(5000) //消息超时设置
                    .chatCallback(new ChatCallback())
                    .build();
        }

        return liveWatch;
    }

    /**
     * Only onStateChanged changes anything; the other player events are ignored.
     */
    private class WatchCallback implements Watch.WatchEventCallback {

        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onStateChanged(int state) {
            //直播状态码
            switch (state) {
                // 20251 sets ready and 20256 clears it. 20254 mutes the view only while ready is
                // true, and 20255 unmutes it in any case. Any other code changes nothing.
                case 20251:
                    ready = true;
                    break;
                case 20254:
                    if (ready) {
                        view.setMuted(true);
                    }
                    break;
                case 20255:
                    view.setMuted(false);
                    break;
                case 20256:
                    ready = false;
                    break;
            }
        }

        @Override
        public void videoInfo(int width, int height) {
        }

        @Override
        public void uploadSpeed(String downSpeed) {

        }

        @Override
        public void onPelvadorPlayerStatue(boolean available, int statue) {

        }
    }

    /**
     * Only a failed chat connection is logged; the other chat events do nothing.
     */
    private class ChatCallback implements ChatServer.Callback {
        @Override
        public void onChatServerConnected() {
        }

        @Override
        public void onConnectFailed() {
            DebugLog.logDebug("链接聊天室失败 ");
        }

        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {

        }

        @Override
        public void onChatServerClosed() {
            //聊天结束
        }
    }

    /**
     * Only a failed message-server connection is logged; the other events do nothing.
     */
    private class MessageCallback implements MessageServer.Callback {

        @Override
        public void onEvent(MessageServer.MsgInfo info) {
        }

        @Override
        public void onMsgServerConnected() {

        }

        @Override
        public void onConnectFailed() {
            DebugLog.logDebug("消息发送失败 ");
        }

        @Override
        public void onMsgServerClosed() {
            //消息结束
        }
    }
}
