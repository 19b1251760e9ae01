/*
 * Drives recorded-course playback. loadDetails fetches the course details with the stored token.
 * setupWatch copies the course's direct id and the stored user's credentials into WatchParams, and
 * initWatch registers a WatchPlayback player, built lazily, with the SDK. WatchCallback turns the
 * player's status codes into view updates and records the duration. togglePlay pauses playback,
 * restarts from zero after status 5, or initialises again when the player is unavailable.
 * detachView cancels the requests and the progress timer, then stops and destroys the player.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.presenter.view.PlayerControlView;
import com.bj.healthlive.presenter.view.VideoControlView;
import com.bj.healthlive.utils.DebugLog;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.WatchParams;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business_support.WatchLive;
import com.pelvador.business_support.WatchPlayback;
import com.pelvador.business.data.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PhonePlaybackPresenter implements BasePresenter<PlayerControlView>, VideoControlView.PlayerControl {

    private static final String TAG = "PhoneLivePlayBackPresenter";
    private Context context;
    /**
     * Set by attachView and cleared by detachView. The SDK callbacks and the progress handler all
     * call it without a null check.
     */
    private PlayerControlView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient apiService;
    private RealmManager repository;
    private ClassDetailsBean classDetails;
    public boolean ready = false;
    private RequestCodes helper;
    private WatchParams watchParams;
    private WatchLive watchLive;
    /**
     * Built once by getPlayback and shared by the SDK setup, togglePlay, hideControls, the status
     * callback and the progress handler.
     */
    private WatchPlayback playback;
    private boolean isPrepared = false;
    /**
     * Updated by the progress handler while playing, and reset to 0 when status 5 arrives.
     */
    private long position = 0;
    /**
     * Read from the player when status 4 arrives.
     */
    private long duration;
    private Timer progressTimer;
    /**
     * Formatted form of duration. It stays "00:00:00" until status 4 arrives.
     */
    private String durationText = "00:00:00";
    private boolean isPaused = false;
    private boolean wantPlay = false;
    private int state = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the presenter. Each
     * message sent by the progress timer is handled on that thread, not on the timer's thread.
     */
    private Handler progressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            // The position is sampled only while the player is playing; it goes to the view as an
            // int.
            if (getPlayback().isPlaying()){
                position = getPlayback().getCurrentPosition();
                view.setViewerCount((int) position);

            }
        }
    };

    @Inject
    public PhonePlaybackPresenter(HealthApiClient mApiService, Context mContext, RealmManager mRepository) {
        this.apiService = mApiService;
        this.context = mContext;
        this.repository = mRepository;

    }

    @Override
    public void attachView(PlayerControlView mvpView) {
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

        if (watchLive != null)
            watchLive.destory();

        // The timer is cancelled and then set to null, so startProgressTimer is able to create a
        // new one.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }

        // The player is stopped before it is destroyed. Nothing is done if no player was built.
        if (playback != null) {
            playback.stop();
            playback.destory();
        }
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


    /**
     * Fills WatchParams and creates helper before calling initWatch. togglePlay can call initWatch
     * again later, and it reuses these params.
     */
    public void setupWatch(ClassDetailsBean.ResultObjectBean classDetails) {
        watchParams = new WatchParams();
        helper = new RequestCodes();

        // Credentials come from the first stored login result record.
        ResultObjectBean userBean = repository.findFirst(ResultObjectBean.class);

        watchParams.directId = classDetails.getDirectId();
        watchParams.userId = userBean.getUserId();
        watchParams.pelvadorId = userBean.getPelvadorId();
        watchParams.avatar = userBean.getSmallHeadPhoto();      //用户图像url
        watchParams.pelvadorPass = userBean.getPelvadorPass();
        watchParams.pelvadorName = userBean.getPelvadorName();

        initWatch();
    }

    public void initWatch() {
        // Passes the stored credentials, the player from getPlayback and the literal 4 to the SDK.
        // This call builds the player if it does not exist yet.
        PelvadorSDK.initWatch(watchParams.directId, watchParams.userId, watchParams.pelvadorName,watchParams.pelvadorPass,getPlayback(), 4, new RequestCallback() {
            @Override
            public void onSuccess() {
                DebugLog.logDebug("初始化回放直播页面成功");
                // A successful initialisation unmutes the view.
                view.setMuted(false);
                onWatchReady();
            }
            @Override
            public void onError(int code, String msg) {
                DebugLog.logDebug("初始化观看失败 %s", msg);
            }
        });
    }

    private void startPlayback(){
        getPlayback().start();
    }

    private void onWatchReady() {
    }


    public WatchPlayback getPlayback() {
        // The first call needs an attached view, whose chat container holds the player. Later
        // calls return the same instance.
        if (playback == null) {
            playback = new WatchPlayback.Builder()
                    .context(context)
                    .containerLayout(view.getChatContainer())
                    .callback(new WatchCallback())
                    .docCallback(new DocumentCallback())
                    .build();
        }
        return playback;
    }

    @Override
    public void pausePlayback() {

    }

    @Override
    public void resumePlayback() {

    }

    @Override
    public void stopPlayback() {

    }

    @Override
    public void showControls() {

    }

    @Override
    public void hideControls() {
        // Only when the player reports itself available does this call setFullscreen(false), start
        // the player and call setRecording(false). Otherwise nothing changes.
        if (getPlayback().isAvaliable()) {
            view.setFullscreen(false);
            getPlayback().start();
            view.setRecording(false);
        }
    }

    /**
     * Records the wanted state in wantPlay. A playing recording is paused and the play icon shown.
     * When the player is not playing and is unavailable,
     * watching is initialised again instead of started.
     */
    public void togglePlay() {
        if (getPlayback().isPlaying()) {
            wantPlay = false;
            getPlayback().pause();
            view.setFullscreen(true);
            exitFullScreen();
        } else {
            // The request to play is recorded before either path is taken, so it is kept even when
            // initialisation has to happen first.
            wantPlay = true;
            if (!getPlayback().isAvaliable()) {
                initWatch();
            }else {
                //播放结束时跳转至0 开始播放
                if (getPlayback().getPlayerState() == 5){
                    // Status 5 is the same code that onPelvadorPlayerStatue handles by zeroing
                    // position and stopping the player.
                    getPlayback().seekTo(0L);
                }
                // hideControls starts the player again, but only if it is still available.
                hideControls();
            }
        }
    }


    @Override
    public void enterFullScreen() {

    }

    @Override
    public void exitFullScreen() {

    }

    @Override
    public void onSeekBarProgress(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void bindSeekBar(SeekBar seekBar) {

    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void playNext() {

    }

    @Override
    public void bindSurfaceTexture(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void setSeekPosition(int position) {

    }

    @Override
    public int getBufferPercent() {
        return 0;
    }

    @Override
    public int getVolume() {
        return 0;
    }

    @Override
    public void lockScreen() {

    }

    @Override
    public void unlockScreen() {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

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
        }
    }


    private class WatchCallback implements Watch.WatchEventCallback {

        @Override
        public void onError(int code, String msg) {
            // Every error is logged with its message. The text is compared exactly, so only that
            // one server message triggers the toast.
            Log.e("tag", "onStartFailed " + msg);
            if (msg.equals("获取数据失败!")) {
                Toast.makeText(context, "未录制成功的回放", Toast.LENGTH_SHORT).show();
                view.setLiked(false);
            }
            // These two view calls run after any error, whether or not the toast was shown.
            view.setRecording(true);
            view.setFullscreen(true);
        }

        @Override
        public void onStateChanged(int state) {
        }

        @Override
        public void videoInfo(int width, int height) {
        }

        @Override
        public void uploadSpeed(String downSpeed) {
        }

        @Override
        public void onPelvadorPlayerStatue(boolean available, int statue) {

            Log.e("tag","onPelvadorPlayerStatue=" + statue);
            //播放器状态码
            switch (statue) {
                // Statuses 2 and 3 set liked to true, and 2 also calls setFullscreen(false).
                // Status 5 resets the position, stops the player and calls setFullscreen(true).
                // Status 4 records the duration. Any other status is only logged.
                case 5:
                    view.setLiked(false);
                    position = 0;
                    getPlayback().stop();
                    view.setFullscreen(true);
                    break;
                case 2:
                    Log.e("tag","STATE_PREPARING");
                    view.setFullscreen(false);
                    view.setLiked(true);
                    break;
                case 3:
                    view.setLiked(true);
                    break;
                case 4:
                    view.setLiked(false);
                    // The duration is read once here. formatDuration treats it as milliseconds.
                    // The int cast passed to setDuration holds the value exactly only up to
                    // Integer.MAX_VALUE.
                    duration = getPlayback().getDuration();
                    durationText = formatDuration(duration);
                    view.setDuration((int) duration);
                    // available picks setFullscreen(false); unavailable picks setFullscreen(true).
                    if (available) {
                        view.setFullscreen(false);
                    } else {
                        view.setFullscreen(true);
                    }
                    break;
            }
        }
    }
    /**
     * Splits milliseconds into hours, minutes and seconds by integer division, dropping fractions
     * of a second. For example, 3,725,000 gives 1 h, 2 min and 5 s, which prints "01:02:05", and
     * 125,000 gives "00:02:05".
     */
    public static String formatDuration(long duration) {
        // One hour is 3,600,000 ms. Minutes and seconds are then taken from what remains after the
        // whole hours are removed.
        long hours = duration / (60 * 60 * 1000);
        long minutes = (duration - hours * 60 * 60 * 1000) / (60 * 1000);
        long seconds = (duration - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;

        // Values below 10 are padded with a leading zero. Hours of 100 or more print with three
        // digits.
        String result_hours = hours < 10 ? "0" + hours : "" + hours;
        String result_minutes = minutes < 10 ? "0" + minutes : "" + minutes;
        String result_seconds = seconds < 10 ? "0" + seconds : "" + seconds;

        // When hours is 0, the else branch prints "00:", which is the same text the padded hours
        // would give.
        if (hours > 0) {
            return result_hours + ":" + result_minutes + ":" + result_seconds;
        } else {
            return "00:" + result_minutes + ":" + result_seconds;
        }
    }

    /**
     * Creates at most one timer. It first fires after 1000 ms and then every 1000 ms, each time
     * posting an empty message to progressHandler.
     */
    private void startProgressTimer() {
        if (progressTimer == null){
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    progressHandler.sendEmptyMessage(0);
                }
            },1000,1000);
        }
    }

    private class DocumentCallback implements WatchPlayback.DocumentEventCallback {
        @Override
        public void onEvent(String event, List<MessageServer.MsgInfo> list) {
            if (list != null && list.size() > 0) {
            }
        }

        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {

        }
    }
}
