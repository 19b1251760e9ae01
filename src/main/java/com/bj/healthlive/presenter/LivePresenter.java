/*
 * Drives a live broadcast screen. It fetches an access token, lazily builds a Broadcast from the
 * view's camera filter view and the stored RequestCodes, and then initialises or starts
 * publishing. It also relays chat, camera, mute and filter actions. Token callbacks post message
 * codes to a Handler, which forwards them to the view. REST calls for course details, rankings,
 * gifts and statistics run as RxJava subscriptions observed on the main thread. The isPublishing
 * flag, updated by broadcast state callbacks, decides whether stopLive stops the stream or
 * finishes at once.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.live.LiveChatBean;
import com.bj.healthlive.bean.live.LiveRankingListBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.LiveView.LiveRoomView;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.utils.pelvador.AccessTokenCallback;
import com.bj.healthlive.utils.pelvador.CommentCallback;
import com.bj.healthlive.utils.pelvador.PelvadorApi;
import com.bj.healthlive.utils.pelvador.PelvadorCallback2;
import com.pelvador.business.Broadcast;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.gpuimage.gpuimagefilter.GPUImageFilter;
import com.pelvador.gpuimage.gpuimagefilter.PelvadorBeautyFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class LivePresenter implements BasePresenter<LiveRoomView> {
    private LiveRoomView view;
    private HealthApiClient apiService;
    /**
     * Gains one entry per REST call. Unlike the other presenters, detachView also clears this list
     * after cancelling the entries.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private Context context;
    private RealmManager database;
    /**
     * Built lazily by getBroadcast. destroyBroadcast and detachView call destory() but never reset
     * this field to null, so later getBroadcast() calls keep returning the same instance.
     */
    private Broadcast broadcast;

    @Inject
    public LivePresenter(HealthApiClient apiService, Context context, RealmManager database) {
        this.database = database;
        this.apiService = apiService;
        this.context = context;
    }

    @Override
    public void attachView(LiveRoomView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared first, so getBroadcast() will not build a new Broadcast here. Only
        // an existing one is destroyed. Network subscriptions are unsubscribed.
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
        if (getBroadcast() != null) {
            getBroadcast().destory();
        }
    }

    /**
     * Holds the RequestCodes from the latest startLive or resumeLive call. frameRate and
     * videoBitrate are read when the Broadcast is first built; broId and broToken are read by
     * prepareBroadcast and finishLive. The field is null until one of those two methods runs, so
     * those readers throw before then.
     */
    public RequestCodes broadcastParams;
    private List<Subscription> pendingSubscriptions = new ArrayList<>();

    /**
     * Reads the first Session up to three times in a row, with no delay, and stops at the first
     * non-null result. For example, a miss followed by a hit makes two reads. If all three reads
     * return null, null is returned, after three log lines.
     */
    public Session getSession() {
        int tryTimes = 3;
        Session session = null;
        for (int i = 0; i < tryTimes; i++) {
            session = database.findFirst(Session.class);
            Log.e("tag", "getUserInfo,pelvadorId=" + (session != null ? session.getmPelvadorId() : null));
            if (session != null) {
                break;
            }
        }
        return session;
    }

    private boolean canStart = true;

    /**
     * Stores the params and fetches an access token asynchronously. When the token arrives, it is
     * written into the current params, isPublishing is reset, and message 0 is posted, which the
     * handler turns into view.onCameraSwitch(). An IOException from fetchAccessToken is only
     * printed, and the view gets no signal.
     */
    public void startLive(final RequestCodes requestCodes) {
        try {
            broadcastParams = requestCodes;
            PelvadorApi.fetchAccessToken(new AccessTokenCallback() {
                @Override
                public void onAccessToken(String broToken) {
                    broadcastParams.broToken = broToken;
                    // broadcastParams may have been replaced by a later startLive or resumeLive
                    // call before this callback runs. In that case, this call's token and broId
                    // are written into the newer params object.
                    broadcastParams.broId = requestCodes.broId;

                    isPublishing = false;
                    handler.sendEmptyMessage(0);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as startLive, but it posts message 2, which the handler maps to view.onStopPlay()
     * instead of onCameraSwitch().
     */
    public void resumeLive(final RequestCodes requestCodes) {
        try {
            broadcastParams = requestCodes;
            PelvadorApi.fetchAccessToken(new AccessTokenCallback() {
                @Override
                public void onAccessToken(String broToken) {
                    broadcastParams.broToken = broToken;
                    broadcastParams.broId = requestCodes.broId;
                    isPublishing = false;
                    handler.sendEmptyMessage(2);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the broadcast for the chat history, logs each message's text, and hands the whole list
     * to the view. getBroadcast() must return a non-null instance here, which needs either an
     * attached view or an earlier build. onDataLoaded calls the view without a null check, and a
     * failure is only logged.
     */
    public void fetchChatRecord() {
        getBroadcast().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> msgs) {
                for (ChatServer.ChatInfo info : msgs) {
                    Log.e("tag", "acquireChatRecord ==" + info.msgData.text);
                }
                view.showChatList(msgs);
            }

            @Override
            public void onFailed(int code, String s) {
                Log.e("tag", "acquireChatRecord fail");
            }
        });
    }

    /**
     * Calls PelvadorApi.stopLive for the given record file. Only onStopResult is acted on: the
     * duration is forwarded to the view if one is still attached. The hot count and chat records
     * are ignored, and an IOException is only printed.
     */
    public void requestPlayback(String recordFile) {
        try {
            PelvadorApi.stopLive(recordFile, new PelvadorCallback2() {
                @Override
                public void onCount(int hot) {
                }

                @Override
                public void onStopResult(int duration) {
                    if (view != null) {
                        view.setDuration(duration);
                    }
                }

                @Override
                public void onChatRecords(List<LiveChatBean> chatData) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Forwards token and progress events to the view on the main thread
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after detach are dropped. Code 0 maps to onCameraSwitch, 1 to
            // setOnlineCount(arg1) and 2 to onStopPlay. Any other code is ignored.
            if (view == null) return;
            switch (msg.what) {
                case 0:
                    view.onCameraSwitch();
                    break;
                case 1:
                    view.setOnlineCount(msg.arg1);
                    break;
                case 2:
                    view.onStopPlay();
                    break;

            }
        }
    };

    /**
     * Does nothing while publishing. Otherwise, if the broadcast reports it is available, it
     * starts directly; if not, it initialises it through the SDK and starts it on success. The log
     * line already dereferences getBroadcast(), so a Broadcast must exist or a view must be
     * attached.
     */
    public void resumeOrStart() {
        Log.e("tag", "isPublishing=" + isPublishing + "getBroadcast().isAvaliable()=" + getBroadcast().isAvaliable());
        if (!isPublishing) {
            if (getBroadcast().isAvaliable()) {
                Log.e("tag", "resume start param.broId=" + broadcastParams.broId + "param.broToken=" + broadcastParams.broToken);
                startBroadcast();
            } else {
                prepareBroadcast();
            }
        }
    }

    /**
     * Uses getCourseDetails and passes the whole bean to the view without checking isSuccess().
     * Transport errors produce no view call.
     */
    public void loadClassDetails(String classId) {

        Subscription subscription = apiService.getCourseDetails(classId, database.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object result) {
                        handleClassDetails((ClassDetailsBean) result);
                    }

                    public void handleClassDetails(ClassDetailsBean classDetailsBean) {
                        if (view != null) {
                            view.showClassDetail(classDetailsBean);
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Returns whatever findFirst yields for ResultObjectBean from the local store.
     */
    public ResultObjectBean getResultObject() {
        return database.findFirst(ResultObjectBean.class);
    }

    /**
     * Asks the SDK to end the broadcast using the current broId and broToken. On success, canStart
     * is set and the view is told playback paused. On error, the view gets the message and code
     * joined as text: message "x" with code 3 becomes "x,errorCode,3".
     */
    public void finishLive() {
        Log.e("tag", "3param.broId=" + broadcastParams.broId + "param.broToken=" + broadcastParams.broToken);
        PelvadorSDK.finishBroadcast(broadcastParams.broId, broadcastParams.broToken, getBroadcast(), new RequestCallback() {
            @Override
            public void onSuccess() {
                canStart = true;
                Log.e("TAG", "finishBroadcast finished onSucess");
                if (view != null) {
                    view.onPausePlay();
                } else {
                    Log.e("TAG", "finishBroadcast finished fail mView is null");
                }

            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TAG", "finishBroadcast onError,errorCode=" + code + "reason=" + msg);
                if (view != null) {
                    view.showError(msg + ",errorCode," + code);
                } else {
                    Log.e("TAG", "finishBroadcast onError fail mView is null");
                }
            }
        });
    }

    /**
     * Calls destory() on the current instance. This throws if no Broadcast was built and no view
     * is attached, because getBroadcast() then returns null.
     */
    public void destroyBroadcast() {
        getBroadcast().destory();
    }

    private void startBroadcast() {
        getBroadcast().start();
    }


    /**
     * Initialises the broadcast with the stored id and token, and starts it only after the SDK
     * reports success. On failure, a short toast shows the SDK message.
     */
    private void prepareBroadcast() {
        Log.e("tag", "initBroadcast,param.broId=" + broadcastParams.broId + "param.broToken=" + broadcastParams.broToken);
        PelvadorSDK.initBroadcast(broadcastParams.broId, broadcastParams.broToken, getBroadcast(), new RequestCallback() {
            @Override
            public void onSuccess() {
                startBroadcast();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "finishfaild : " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Set false by both token callbacks, true on state 20151, and false on state 20154. It is read
     * by resumeOrStart, stopLive and isPublishing().
     */
    private boolean isPublishing = false;

    /**
     * While publishing, this only stops the stream; view.onFinish() follows later from the state
     * 20154 callback. When not publishing, onFinish() is called at once, without a null check on
     * the view.
     */
    public void stopLive() {

        Log.e("tag", "stopLive,isPublishing==" + isPublishing);
        if (isPublishing) {
            getBroadcast().stop();
        } else {
            view.onFinish();
        }
    }

    /**
     * Receives broadcast state, upload speed and error events. State events are ignored once the
     * view is detached.
     */
    private class BroadcastCallback implements Broadcast.BroadcastEventCallback {
        @Override
        public void onStateChanged(int state) {
            if (view == null) return;
            // 20151: publishing started, 20154: publishing stopped
            switch (state) {
                case 20151:
                    isPublishing = true;
                    break;
                case 20154:
                    isPublishing = false;
                    view.onFinish();
                    break;
                default:
                    break;
            }
            // Every state, including ones the switch does not handle, is passed to showRankChange
            // after the flag is updated.
            view.showRankChange(state);
            Log.e("tag", "onStateChanged s=" + state);
        }

        @Override
        public void uploadSpeed(String s) {
            Log.e("tag", "uploadSpeed s=" + s);
        }

        /**
         * Broadcast errors are only logged; the view is not notified.
         */
        @Override
        public void onError(int code, final String s) {
            Log.e("tag", "onError BroadcastEventCallback s=" + s);
        }
    }


    /**
     * Drops empty or null text and sends nothing when no view is attached. Success is silent. A
     * send failure shows the SDK's message, provided a view is still attached when the callback
     * runs.
     */
    public void sendChat(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (view != null) {
            getBroadcast().sendChat(String.valueOf(message), new RequestCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, final String message) {
                    if (view != null) {
                        view.showChatSendError(message);
                    }
                }
            });
        }
    }

    /**
     * Builds the Broadcast only on the first call made while a view is attached. It uses that
     * view's camera filter view, plus frameRate and videoBitrate from broadcastParams, and
     * registers new state and chat callbacks. With no view and no earlier build, it returns null.
     */
    public Broadcast getBroadcast() {
        if (broadcast == null) {
            if (view != null) {
                broadcast = new Broadcast.Builder()
                        .cameraView(view.getCameraFilterView())
                        .frameRate(broadcastParams.frameRate)
                        .videoBitrate(broadcastParams.videoBitrate)
                        .callback(new BroadcastCallback())
                        .chatCallback(new ChatCallback())
                        .build();
            }
        }
        return broadcast;
    }

    public boolean isPublishing() {
        return isPublishing;
    }

    /**
     * Runs only when a Session with a live token exists; otherwise it just logs. It requests the
     * given ranking page and position and passes the result to showRanking with true.
     */
    public void loadRanking(String roomId, int page, int position) {
        if (database.findFirst(Session.class) != null && database.findFirst(Session.class).getLiveToken() != null) {
            Subscription subscription = apiService.getLiveRanking(database.findFirst(Session.class).getLiveToken(), roomId, page, position)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                        @Override
                        public void onError(Throwable e) {
                            Log.e("Throwable", e.toString());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Object result) {
                            handleRankingList((LiveRankingListBean) result);
                        }

                        public void handleRankingList(LiveRankingListBean favoriteListBean) {
                            if (view != null) {
                                view.showRanking(favoriteListBean, true);
                            }
                        }

                    });
            subscriptions.add(subscription);
        } else {
            Log.e("tag", "get token fail");
        }
    }

    /**
     * Passes giftId to purchaseCourse along with the session's live token, once a token exists.
     * The resulting DefaultBean goes to showDefault with no null check on the view.
     */
    public void sendGift(String giftId) {
        if (database.findFirst(Session.class) != null && database.findFirst(Session.class).getLiveToken() != null) {
            Subscription subscription = apiService.purchaseCourse(giftId, database.findFirst(Session.class).getLiveToken())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                        @Override
                        public void onError(Throwable e) {
                            Log.e("Throwable", e.toString());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Object result) {
                            handleDefault((DefaultBean) result);
                        }

                        public void handleDefault(DefaultBean result) {
                            view.showDefault(result);
                        }
                    });
            subscriptions.add(subscription);
        } else {
            Log.e("tag", "get token fail");
        }
    }

    /**
     * Same request as loadRanking. The only difference is that the result reaches showRanking with
     * false instead of true.
     */
    public void loadRankingList(String roomId, int page, int position) {
        if (database.findFirst(Session.class) != null && database.findFirst(Session.class).getLiveToken() != null) {
            Subscription subscription = apiService.getLiveRanking(database.findFirst(Session.class).getLiveToken(), roomId, page, position)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                        @Override
                        public void onError(Throwable e) {
                            Log.e("Throwable", e.toString());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Object result) {
                            handleRankingList((LiveRankingListBean) result);
                        }

                        public void handleRankingList(LiveRankingListBean favoriteListBean) {
                            if (view != null) {
                                view.showRanking(favoriteListBean, false);
                            }
                        }

                    });
            subscriptions.add(subscription);
        } else {
            Log.e("tag", "get token fail");
        }
    }

    /**
     * Reports status to getLiveStatus without a session token. The response is cast to DefaultBean
     * and then dropped, and errors are only logged.
     */
    public void loadStatistics(int courseId, int customerId, int status, int type) {
        Subscription subscription = apiService.getLiveStatus(courseId, customerId, status, type)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", e.toString());
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object favoriteListBean) {
                        handleDefault((DefaultBean) favoriteListBean);
                    }

                    public void handleDefault(DefaultBean favoriteListBean) {

                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Both filters are created lazily by applyFilter and then reused. setBeautyLevel dereferences
     * beautyFilter, so it needs a prior applyFilter call with a type from 1 to 5.
     */
    PelvadorBeautyFilter beautyFilter = null;
    GPUImageFilter gpuFilter = null;

    public void onVideoSelected(String videoPath) {

    }

    /**
     * Sends the comment fields through PelvadorApi.sendComment. The result code and any
     * IOException are both discarded.
     */
    public void uploadRecord(String roomId, String topicid, String commentId, String createdate) {
        try {
            PelvadorApi.sendComment(roomId, topicid, commentId, createdate, new CommentCallback() {
                @Override
                public void onResult(int code) {

                }
            });
        } catch (IOException e) {

        }
    }

    /**
     * Connection events have no effect. Every received message, whatever its event name, falls
     * through to default: it is logged and appended to the view without a null check.
     */
    private class ChatCallback implements ChatServer.Callback {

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
        public void onChatMessageReceived(ChatServer.ChatInfo msg) {
            switch (msg.event) {
                case "msg":
                case "online":
                case "offline":
                case "question":
                default:
                    Log.e("tag", "onChatMessageReceived=" + msg.event);
                    view.appendChat(msg);
                    break;
            }
        }
    }

    /**
     * changeCamera() returns the index of the camera now in use. Camera.CameraInfo facing 0 is
     * CAMERA_FACING_BACK, so the back camera leads to setLiked(true) and any other facing to
     * setLiked(false).
     */
    public void switchCamera() {
        int whichCamera = getBroadcast().changeCamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(whichCamera, info);
        if (info.facing == 0) {
            view.setLiked(true);
        } else {
            view.setLiked(false);
        }
    }

    /**
     * The view receives the mute state from before the toggle. For example, when unmuted,
     * setMute(true) is applied and the view gets setMuted(false).
     */
    public void toggleMute() {
        boolean isMuted = getBroadcast().isMute();
        getBroadcast().setMute(!isMuted);
        view.setMuted(isMuted);
    }

    public void setBeautyLevel(int level) {
        beautyFilter.setBeautyLevel(level);
    }

    /**
     * Type 0 applies a plain GPUImageFilter. Types 1 to 5 apply the beauty filter with a level
     * equal to the type, so type 3 gives level 3. Any other value changes nothing.
     */
    public void applyFilter(int type) {
        switch (type) {
            case 0:
                if (gpuFilter == null) {
                    gpuFilter = new GPUImageFilter();
                }
                view.getCameraFilterView().setFilter(gpuFilter);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                if (beautyFilter == null) {
                    beautyFilter = new PelvadorBeautyFilter();
                }
                view.getCameraFilterView().setFilter(beautyFilter);
                setBeautyLevel(type);
                break;
        }
    }
}
