/*
 * Controls playback of a recorded course through the Pelvador SDK and keeps the attached
 * LiveChatView in step. setClassDetails starts the chain: it fills WatchParams from the cached
 * user record and initializes the watch, and a successful start launches a one-second timer, loads
 * comment history and begins playing. Timer ticks go to a Handler that reads the player position
 * for the progress bar and, on every fifth tick, the duration display; the same Handler applies
 * play or pause requests. Player and document events arrive through two inner callbacks, and play
 * positions are kept in Realm while play history is also reported to the server.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;

import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.LiveView;
import com.bj.healthlive.utils.DebugLog;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.WatchParams;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business_support.WatchPlayback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.uilibs.util.PelvadorUtil;
import com.pelvador.vhalllive.common.Constants;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@AppScope
public class PlayBackPresenter implements BasePresenter<LiveView.LiveChatView> {
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dbHelper;
    private LiveView.LiveChatView view;
    /**
     * Every API call made here adds its returned handle to this list. Finished handles are dropped
     * on the next call, and detachView releases the rest.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private ClassDetailsBean.ResultObjectBean classDetail;
    /**
     * Login-derived parameters for the SDK; setClassDetails creates a new object on every call.
     */
    private WatchParams pelvadorParams;
    /**
     * Created lazily by getPlayback and destroyed in detachView, so it may be null; code here goes
     * through getPlayback instead of the field.
     */
    private WatchPlayback playback;
    //初始化标识符
    private boolean initializing = false;
    private int initAttempts = 0;
    /**
     * Records the last request made through playOrResume: true after a start, false after a stop.
     * resumePlayback uses it to decide whether to unmute and seek.
     */
    private boolean wasPlaying = false;
    /**
     * Last known position, set by timer ticks, seeks, saveAndPause and the end-of-playback event;
     * requestPlayState ignores requests while it is still 0.
     */
    private long position = 0;
    private long duration;
    /**
     * Total length as text, shown by onProgressChanged; it keeps this initial text until the
     * player reports its duration.
     */
    private String durationText = "00:00:00";
    /**
     * With one tick per second, tickCounter runs 1, 2, 3, 4, 0 and the duration text updates only
     * at 0, so about once every five playing ticks.
     */
    private static final int REPORT_INTERVAL = 5;
    private int tickCounter = 0;
    private Timer progressTimer;
    private int pendingCount = 0;
    /**
     * Message 0 is a timer tick. Message 1 carries a Boolean in obj that starts playback when true
     * and pauses when false, and the player then goes back to the stored position.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Ticks are ignored while the player is not playing or reports position 0.
                    if (getPlayback().isPlaying()) {
                        position = getPlayback().getCurrentPosition();
                        if (position != 0) {
                            //更新进度条
                            if (view != null) {
                                view.setPlayProgress((int) position);
                            }

                            throttleProgress(position, getPlayback().getDuration());
                        }
                    }
                    break;
                case 1:
                    if (((boolean) msg.obj)) {
                        playOrResume();
                    } else {
                        pauseInternal();
                    }
                    // After the toggle the player is moved back to the position the timer or a
                    // seek last stored.
                    getPlayback().seekTo(position);
                    break;
            }
        }
    };

    @Inject
    public PlayBackPresenter(HealthApiClient apiService, Context context, RealmManager dbHelper) {
        this.apiService = apiService;
        this.context = context;
        this.dbHelper = dbHelper;
    }

    /**
     * Called once per playing tick: the first four calls only advance the counter, the fifth shows
     * position and duration, then the cycle starts again.
     */
    private void throttleProgress(long currentPosition, long duration) {
        tickCounter = (tickCounter + 1);
        tickCounter %= REPORT_INTERVAL;
        if (tickCounter == 0) {
            view.showDuration(currentPosition, duration);

        }
    }


    /*
     * 备份媒体播放历史
     */
    public boolean backupMediaHistory(final String courseid, long history,
                                      long totalTime) {

        // Locks on the presenter, the same lock queryHistory takes, so this write and that read do
        // not overlap. copyToRealmOrUpdate writes the record and replaces any stored object with
        // the same primary key; the method returns true whenever the transaction does not throw.
        synchronized (this) {
            final MediaHistory mediaHistory = new MediaHistory();
            Log.e("tag", "backupMediaHistory history=" + history);
            mediaHistory.setCourseid(courseid);
            mediaHistory.setHistory(history);
            mediaHistory.setTotaltime(totalTime);
            dbHelper.getRealm()
                    .executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(mediaHistory);
                        }
                    });
        }
        return true;
    }

    /*
*历史播放
*/
    public void seekToHistory() {
        // Looks up the saved position by the course's direct id. A saved value at or past the
        // total length seeks five units before the end, e.g. history 100000 and total 100000 seek
        // to 99995; otherwise it seeks to the saved value. With no classDetail or no record,
        // nothing happens.
        if (classDetail != null) {
            MediaHistory history = queryHistory(classDetail.getDirectId());
            if (history != null) {
                LogUtils.log("updateHistory=" + history.getHistory() + "Totaltime=" + history.getTotaltime() + "courseid=" + history.getCourseid());
                if (history != null) {
                    if (history.getHistory() >= history.getTotaltime()) {
                        getPlayback().seekTo((int) history.getTotaltime() - 5);
                    } else {
                        getPlayback().seekTo((int) (history.getHistory()));
                    }
                }
            }
        }
    }

    /*
     * 查询播放历史
     */
    public MediaHistory queryHistory(String courseid) {
        synchronized (this) {
            MediaHistory mediaHistory = new MediaHistory();
            // findFirst returns null when no record matches; the exception is created only to
            // print a stack trace, and the null is still returned.
            mediaHistory = dbHelper
                    .findFirst(MediaHistory.class, "courseid", courseid);
            if (mediaHistory == null) {
                try {
                    throw new Exception("mediaHistory is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mediaHistory;
        }
    }

    @Override
    public void attachView(LiveView.LiveChatView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The playback field is cleared, so a later getPlayback() builds a new player for the
        // next attached view.
        if (progressTimer != null) {
            // The timer is stopped first so it cannot post new ticks while the rest is torn down.
            progressTimer.cancel();
            progressTimer = null;
        }
        // Queued ticks and play-state messages are removed here, so none of them reaches
        // getPlayback after the player is destroyed and the view cleared.
        handler.removeCallbacksAndMessages(null);
        for (rx.Subscription s : subscriptions) {
            s.unsubscribe();
        }
        subscriptions.clear();
        if (playback != null) {
            playback.destory();
            playback = null;
        }
        view = null;
    }

    /*
    * 初始化直播所需要的参数
    * **/
    public void setClassDetails(ClassDetailsBean.ResultObjectBean details) {
        // Must run before playOrResume or reportPlayHistory, which read classDetail; each call
        // also starts a new watch initialization.
        this.classDetail = details;
        pelvadorParams = new WatchParams();
        initWatchParams();
    }

    private void initWatchParams() {
        //加载缓存中获取用户关于直播所需要的数据
        ResultObjectBean resultObjectBean = dbHelper.findFirst(ResultObjectBean.class);
        // Without a cached user record nothing is set up and the player is not created.
        if (resultObjectBean != null) {
            pelvadorParams.watchId = classDetail.getDirectId();

            pelvadorParams.userId = resultObjectBean.getUserId();

            pelvadorParams.pelvadorId = resultObjectBean.getPelvadorId();

            pelvadorParams.avatar = resultObjectBean.getSmallHeadPhoto();

            pelvadorParams.key = resultObjectBean.getPelvadorPass();

            pelvadorParams.userName = resultObjectBean.getName();

            // This getPlayback call creates the player, so a view must already be attached.
            getPlayback().setScaleType(Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());

            initWatch();
            DebugLog.logDebug("watchId  %s,userCustomId  %s,userName  %s", pelvadorParams.watchId, pelvadorParams.userId, pelvadorParams.userName);
            LogUtils.logWithTag("info", String.format("watchId  %s,userCustomId  %s,userName  %s", pelvadorParams.watchId, pelvadorParams.userId, pelvadorParams.userName));
        }


    }

    private void initWatch() {
        // 防止重复请求初始化
        if (initializing) {
            return;
        }
        initializing = true;
        // The player from getPlayback is handed to the SDK together with the stored login
        // parameters.
        PelvadorSDK.initWatch(pelvadorParams.watchId,
                pelvadorParams.userId,
                pelvadorParams.userName,
                pelvadorParams.key,
                getPlayback(),
                4,
                new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        DebugLog.logDebug("微吼初始化成功 watchId %s,播放时长%s", pelvadorParams.watchId, getPlayback().getDuration());
                        initializing = false;
                        // 定时查询
                        startProgressTimer();
                        // 初始化失败重试次数
                        initAttempts = 0;
                        loadCommentHistory(pelvadorParams.watchId);
                        // Playback starts here, and playOrResume also reports play history to the
                        // server.
                        playOrResume();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        initializing = false;
                        DebugLog.logDebug("微吼初始化失败 watchId %s", pelvadorParams.watchId);
                        DebugLog.logDebug("初始化失败原因: %s  ErrorCode %s", msg, errorCode);
                    }
                }
        );
    }

    /**
     * Creates the timer only when none is running; otherwise it does nothing. The first tick comes after 1000 ms,
     * then one every 1000 ms.
     */
    private void startProgressTimer() {
        if (progressTimer == null) {
            progressTimer = new Timer();
            progressTimer.schedule(new TimerTask() {
                                       @Override
                                       public void run() {
                                           handler.sendEmptyMessage(0);
                                       }
                                   }, 1000,
                    1000);
        }
    }

    /**
     * Acts only once a position above 0 is known; the request is queued to the Handler as message
     * 1 with b in obj.
     */
    public void requestPlayState(boolean b) {
        if ((position > 0) && (handler != null)) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = b;
            handler.sendMessage(msg);
        }
    }

    private class WatchCallback implements Watch.WatchEventCallback {

        @Override
        public void onStateChanged(int i) {
        }

        @Override
        public void onPelvadorPlayerStatue(boolean stated, int type) {
            if (view == null) {
                Log.e("tag", "PlayBackPresenter,onPelvadorPlayerStatue mView is null!");
                return;
            }
            LogUtils.log("onPelvadorPlayerStatue=" + type);
            switch (type) {
                case 2:
                    view.setRecording(true);
                    //获取历史时间
                    seekToHistory();
                    break;
                case 3:
                    view.setRecording(true);
                    break;
                case 4:
                    // The durationText formatted here is the total that onProgressChanged shows.
                    duration = getPlayback().getDuration();
                    view.setRecording(false);
                    durationText = PelvadorUtil.converLongTimeToStr(duration);
                    view.setProgress((int) duration);
                    if (stated) {
                        view.setMuted(false);
                    } else {
                        view.setMuted(true);
                    }

                    break;
                case 5:
                    position = 0;
                    getPlayback().seekTo(position);
                    if (view != null) {
                        view.showDuration(position, getPlayback().getDuration());
                        view.setPlayProgress(0);
                    }
                    getPlayback().stop();
                    view.setMuted(true);

                    break;
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            // On any player error the player is started again if it still reports itself
            // available.
            if (getPlayback().isAvaliable()) getPlayback().start();
            DebugLog.logError("播放出错: %s  ", msg);
        }

        @Override
        public void uploadSpeed(String speed) {
            DebugLog.logDebug("播放出错: %s  ", speed);
        }

        @Override
        public void videoInfo(int width, int height) {

        }
    }

    /**
     * Builds the player on first use from the view's host activity and container layout, so the
     * first call must happen while a view is attached.
     */
    public WatchPlayback getPlayback() {
        if (playback == null) {
            playback = new WatchPlayback.Builder().context(view.getHostActivity())
                    .containerLayout(view.getContainerLayout())
                    .callback(new WatchCallback())
                    //文档消息等回调
                    .docCallback(new DocumentCallback())
                    .build();
        }
        return playback;
    }

    /**
     * Toggles playback and reports play history on every call, whether starting or stopping. If
     * the player is not playing and not available, initWatch runs instead and its success calls
     * back here; in player state 5 it seeks to 0 before starting.
     */
    public void playOrResume() {
        reportPlayHistory();
        if (getPlayback().isPlaying()) {
            wasPlaying = false;
            stopPlayback();
        } else {
            wasPlaying = true;
            if (!getPlayback().isAvaliable()) {
                initWatch();
            } else {
                if (getPlayback().getPlayerState() == 5) {
                    getPlayback().seekTo(0);
                }
                startPlayback();
            }
        }
    }

    public void stopPlayback() {
        getPlayback().stop();
        view.setMuted(true);
    }

    public void pausePlayback() {
        getPlayback().onPause();
        view.setMuted(true);
    }

    private void startPlayback() {
        // If the player is unavailable, nothing changes, including the view flags.
        if (getPlayback().isAvaliable()) {
            view.setRecording(true);
            view.setMuted(false);
            view.setLiked(false);
            getPlayback().start();
            view.setFullscreen(false);
        }
    }

    /**
     * 课程回放记录
     */
    public void reportPlayHistory() {

        // Needs a stored Session and classDetail; it sends the course id, not the direct id used
        // for local history, with the literal "2".
        String liveToken = dbHelper.findFirst(Session.class).getLiveToken();

        String courseid = classDetail.getId();

        rx.Subscription subscription = apiService.addPlayHistory(courseid, liveToken, "2")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleHistoryResult((AddPlayHistory) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("===回放保存异常", e.toString());
                    }

                    public void handleHistoryResult(AddPlayHistory history) {
                        if (history.isSuccess()) {
                            Log.e("===保存播放课程", history.getResultObject());
                        }
                    }
                });
        for (java.util.Iterator<rx.Subscription> it = subscriptions.iterator(); it.hasNext(); ) {
            if (it.next().isUnsubscribed()) {
                it.remove();
            }
        }
        subscriptions.add(subscription);
    }

    /**
     * 拖动进度条回调方法
     */
    public void onSeekProgress(SeekBar seekBar) {
        // The seek bar value becomes the new position; a stopped player is started first, which
        // also reports history, and is then moved there.
        position = seekBar.getProgress();
        if (!getPlayback().isPlaying()) {
            playOrResume();
        }
        getPlayback().seekTo(position);
        if (view != null) {
            view.showDuration(position, getPlayback().getDuration());
        }


    }

    public void resumePlayback() {
        // Passes the remembered request to the SDK; only if playback was requested and the player
        // is available is it unmuted and moved to the position stored by saveAndPause.
        getPlayback().onResume(wasPlaying);
        if (wasPlaying && getPlayback().isAvaliable()) {
            view.setMuted(false);
            getPlayback().seekTo(position);
        } else {
            view.setMuted(true);

        }
    }

    public void saveAndPause() {
        // Stores the current position before pausing so resumePlayback or a play-state request can
        // seek back to it.
        position = getPlayback().getCurrentPosition();
        pauseInternal();
    }

    private void pauseInternal() {
        getPlayback().onPause();
        view.setMuted(true);

    }

    /*
   * 请求历史评论
   * liveId 直播相关的id
   * */
    public void loadCommentHistory(String liveId) {
        // Results reach the view only if one is still attached; a failure is only logged.
        getPlayback().requestCommentHistory(liveId, 50, 0, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                Log.e("===回放历史记录", list.toString());
                if (view != null) {
                    view.onChatHistory(list);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Log.e("===回放历史记录", errorMsg);
            }
        });
    }

    private class DocumentCallback implements WatchPlayback.DocumentEventCallback {

        /**
         * Counts entries with a non-null pptUrl; if there is at least one, the whole list,
         * including entries without one, goes to both showReplies and showHistory. Example: three
         * entries, one with pptUrl, shows all three. A null or empty list clears the messages.
         */
        @Override
        public void onEvent(String docId, List<MessageServer.MsgInfo> list) {

            if (list != null && list.size() > 0) {
                int j = 0;
                for (int i = 0; i < list.size(); i++) {
                    LogUtils.log("==list=doc=" + list.get(i).doc + "==pptUrl=" + list.get(i).pptUrl);
                    if (list.get(i).pptUrl != null && list.get(i) != null) {
                        j++;
                    }
                }
                if (j > 0) {
                    view.showReplies(docId, list);
                    view.showHistory(docId, list);
                }
            } else {
                //直播的手风琴中数据清空
                view.clearMessages();
            }

        }

        /**
         * A message with pptUrl is removed and one with doc is appended, so one carrying both is
         * removed and then appended again; a null message clears all messages.
         */
        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            if (msgInfo != null) {
                LogUtils.log("===doc=" + msgInfo.doc + "==pptUrl=" + msgInfo.pptUrl);
                //删除数据
                if (msgInfo.pptUrl != null) {
                    view.removeMessage(msgInfo);
                }
                //新增文档
                if (msgInfo.doc != null) {
                    view.appendMessage(msgInfo);
                }
            } else {
                //直播的手风琴中数据清空
                LogUtils.log("msgInfo is null");
                view.clearMessages();
            }
        }
    }

    /**
     * 设置无缝进度条
     **/
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // seekBar and fromUser are not read, so the text updates for progress changes of any
        // origin; before the duration is known the total keeps its initial text.
        view.showUserInfo(PelvadorUtil.converLongTimeToStr(progress), durationText);
    }
}
