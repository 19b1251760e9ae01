/*
 * Controls replay of a recorded class. It lazily builds a WatchPlayback player and initialises it
 * through the SDK with the user's account fields, then loads chat history and starts playback; it
 * also keeps per-course resume positions in Realm. setData must come first, since it fills the
 * watchParams and classId that initWatch and play read. play acts as a toggle and re-runs
 * initialisation while the player is unavailable, and pause, stop and startPlayback report state
 * codes to the optional PlaybackEventListener. saveHistory and queryHistory are synchronized on
 * the presenter, so history writes and reads do not interleave.
 */
package com.bj.healthlive.ui.live.watch;

import android.content.Context;

import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.ui.live.presenter.ChatPresenter;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.WatchParams;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business_support.WatchPlayback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.widget.ContainerLayout;

import io.realm.Realm;

/**
 * 回播
 */

public class PlaybackPresenter {


    private Context context;

    private Watch.WatchEventCallback eventCallback;

    /**
     * Filled by setData and read when initialising; release sets it to null.
     */
    private WatchParams watchParams = new WatchParams();

    private WatchPlayback playback;
    private ChatPresenter liveView;

    private String classId;

    /**
     * Receives 258 after pause(), 259 after stop(), and 260 just before playback starts.
     */
    public interface PlaybackEventListener {
        void onStateChange(int state);
    }

    private PlaybackEventListener listener;
    private RealmManager realmManager;

    /**
     * True while an SDK initialisation is in flight, so repeated initWatch calls are dropped until
     * that attempt succeeds or fails.
     */
    private boolean initializing = false;
    private boolean autoPlay = false;

    private ContainerLayout containerLayout;

    public PlaybackPresenter(Context context, ContainerLayout containerLayout, ChatPresenter liveView,
                             RealmManager realmManager, Watch.WatchEventCallback eventCallback,
                             PlaybackEventListener listener) {
        this.context = context;
        this.containerLayout = containerLayout;
        this.eventCallback = eventCallback;
        this.realmManager = realmManager;
        this.liveView = liveView;
        this.listener = listener;
    }

    /**
     * Built on first use with the caller's event callback, then reused.
     */
    public WatchPlayback getPlayback() {
        if (playback == null) {
            playback = new WatchPlayback.Builder()
                    .context(context)
                    .containerLayout(containerLayout)
                    .callback(eventCallback)
                    .build();
        }
        return playback;
    }

    public void setData(ClassDetailsBean.ResultObjectBean classDetailsBean, ResultObjectBean user) {
        LogUtils.log("info", getClass().getSimpleName() + "  setData...........................................................");

        // With a null user the call does nothing, so the player is never initialised.
        if (user != null) {
            classId = classDetailsBean.getId();
            watchParams.watchId = classDetailsBean.getDirectId();
            watchParams.userCustomId = user.getUserId();
            watchParams.userPelvadorId = user.getPelvadorId();
            watchParams.userAvatar = user.getSmallHeadPhoto();
            watchParams.key = user.getPelvadorPass();
            watchParams.userName = user.getPelvadorName();
            getPlayback().setScaleType(3);
            initWatch();
            LogUtils.log("info", String.format("watchId  %s,userCustomId  %s,userName  %s",
                    watchParams.watchId,
                    watchParams.userCustomId, watchParams.userName));
        }
    }

    private void initWatch() {
        LogUtils.log("info", getClass().getSimpleName() + "  initWatchBack...........................................................");

        // Both SDK callbacks reset the flag, so a failed attempt can be retried by a later play
        // call.
        if (initializing) return;
        initializing = true;
        PelvadorSDK.initWatch(watchParams.watchId, watchParams.userCustomId, watchParams.userName, watchParams.key, getPlayback(),
                4, new RequestCallback() {

                    @Override
                    public void onSuccess() {
                        LogUtils.log("info", String.format("微吼初始化成功 watchId %s,播放时长%s", watchParams.watchId, getPlayback().getDuration()));

                        initializing = false;

                        // Chat history is requested before play. Because play toggles, this starts
                        // playback only when the player is not already playing.
                        liveView.loadChatHistory(watchParams.watchId);

                        play();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        initializing = false;
                        LogUtils.log("info", String.format("微吼初始化失败 watchId %s", watchParams.watchId));
                        LogUtils.log("info", String.format("初始化失败原因: %s  ErrorCode %s", msg, code));

                    }
                });
    }


    public void play() {
        // The play history entry is recorded on every call, including calls that stop playback.
        liveView.addPlayHistory(classId);
        // Toggle: a playing player is stopped. Otherwise an unavailable player is initialised
        // first, and that initialisation's success calls play again. A player in state 5 is
        // rewound to 0 before starting.
        if (getPlayback().isPlaying()) {
            autoPlay = false;
            stop();
        } else {
            autoPlay = true;
            if (!getPlayback().isAvaliable()) {
                initWatch();
            } else {
                if (getPlayback().getPlayerState() == 5) {//播放完成
                    getPlayback().seekTo(0L);
                }
                startPlayback();
            }
        }
    }

    public boolean isPlaying() {
        return getPlayback().isPlaying();
    }

    public void pause() {
        getPlayback().onPause();
        if (listener != null) {
            listener.onStateChange(258);
        }
    }

    public void stop() {
        getPlayback().stop();
        if (listener != null) {
            listener.onStateChange(259);
        }
    }

    /**
     * Does nothing while the player is unavailable. The listener is told before start is called,
     * so it sees the state change ahead of playback.
     */
    private void startPlayback() {
        if (getPlayback().isAvaliable()) {
            if (listener != null) {
                listener.onStateChange(260);
            }
            getPlayback().start();
        }
    }

    /**
     * getPlayback is called here, so a presenter whose player was never built creates one only to
     * destroy it.
     */
    public void release() {
        if (watchParams != null) {
            watchParams = null;
        }
        if (eventCallback != null) {
            eventCallback = null;
        }
        if (getPlayback() != null) {
            getPlayback().destory();
        }
    }

    /**
     * Builds a detached MediaHistory and, when a RealmManager exists, writes it in one
     * transaction; without a RealmManager nothing is stored. copyToRealmOrUpdate overwrites any
     * stored object with the same primary key.
     */
    public void saveHistory(final String courseId, final long updatehistory, final long totalTime) {
        synchronized (this) {
            final MediaHistory mediaHistory = new MediaHistory();
            mediaHistory.setCourseid(courseId);
            mediaHistory.setHistory(updatehistory);
            mediaHistory.setTotaltime(totalTime);
            if (realmManager != null) {
                realmManager.getRealm().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(mediaHistory); //这是保存数据的数据
                    }
                });
            }
        }
    }

    /**
     * 进入历史
     *
     * @param courseId 课程id
     */
    public void seekToHistory(String courseId) {


        MediaHistory mediaHistory = queryHistory(courseId);
        if (mediaHistory != null) {
            LogUtils.log("info", "updateHistory=" + mediaHistory.getHistory() + "totalTime=" +
                    mediaHistory.getTotaltime() + "courseId=" + mediaHistory.getCourseid());
            // A position at or past the end resumes 5 before the end: history 120 with total 100
            // seeks to 95, while history 40 with total 100 seeks to 40. Values are cast to int
            // before seeking.
            if (mediaHistory.getHistory() >= mediaHistory.getTotaltime()) {
                getPlayback().seekTo(((int) mediaHistory.getTotaltime()) - 5L);
            } else {
                getPlayback().seekTo((int) mediaHistory.getHistory());
            }
        }
    }

    /**
     * Returns the first stored record whose courseid matches. When there is none, it prints a
     * stack trace and returns null.
     */
    public MediaHistory queryHistory(String courseId) {
        synchronized (this) {
            MediaHistory mediaHistory = new MediaHistory();
            mediaHistory = realmManager.findFirst(MediaHistory.class, "courseid", courseId);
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

}
