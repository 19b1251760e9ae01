/*
 * Drives a DWMediaPlayer for a course's audio and mirrors its state onto an attached
 * VideoPlayerView. Callers set the activity and course id and call startPlayer with a media id,
 * which builds and configures the player. onSurfaceAvailable then switches it to audio mode,
 * attaches the surface and starts async preparation. onPrepared starts a one-second timer whose
 * ticks reach progressHandler, which pushes position text to the view and refreshes the play time
 * every fifth tick. Fragment lifecycle callbacks pause, stop, re-prepare or release the player,
 * steered by the shared flags prepared, preparing, stopped, frozen and wasPlaying, while playback
 * positions and album choices are kept per course in Realm through RealmManager.
 */
package com.bj.healthlive.ui.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.SeekBar;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.realm.MediaAlbum;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.view.VideoPlayerView;
import com.bj.healthlive.utils.DurationUtils;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.OnPlayModeListener;
import com.pelvador.business.data.Survey;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.chat.ChatContract;

import io.realm.Realm;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * handle audio
 *
 */
@AppScope
public class PlaybackPresenter
        implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, BasePresenter<VideoPlayerView>, PlaybackContract.PlayerPresenter, OnDreamWinErrorListener,
        PlaybackContract.SurveyView {


    public static final int MAX_RETRY_COUNT = 10;
    private static final String TAG = "PlaybackPresenter";
    private final HealthApiClient dataManager;
    private final Context context;
    private final RealmManager realmManager;
    private com.bj.healthlive.ui.videoplayer.PlaybackContract.PlayerView playerView;
    private com.bj.healthlive.ui.videoplayer.PlaybackContract.HostView hostView;
    private ChatContract.ChatView chatView;
    private com.bj.healthlive.ui.videoplayer.PlaybackContract.SettingsView settingsView;
    private com.bj.healthlive.ui.videoplayer.PlaybackContract.ControlView controlView;
    private DWMediaPlayer player;
    /**
     * Key that restoreHistory uses to look up the saved position; set through setCourseId.
     */
    private String courseId = "";
    private Param param;
    private long duration;
    private Activity activity;
    private String directId;
    private CustomAlertDialog dialog;
    /**
     * True from ensurePlayerInitialized until onPrepared, onError, a failed setup in
     * onSurfaceAvailable or onFragmentDestroy; while true, startPlayer builds no second player.
     */
    private boolean preparing = false;
    /**
     * True only between onPrepared and the next onFragmentResume re-prepare or reloadVideo; timer
     * ticks, toggles, pauses and resumes check it before touching the player.
     */
    private boolean prepared;
    /**
     * Set by onFragmentStop so onFragmentResume knows a stopped player must be prepared again
     * rather than just started.
     */
    private boolean stopped;
    private boolean audio = false;
    private boolean localPlay = false;
    /**
     * Null until the first onPrepared, which sets it to true so the first preparation autoplays;
     * false makes onPrepared restore the position but stay paused.
     */
    private Boolean wasPlaying;
    private int definition = DWMediaPlayer.NORMAL_DEFINITION; // 默认为标清
    /**
     * Set when the fragment pauses while not in audio mode or before preparation; onPrepared then
     * skips auto-start and onFragmentResume clears it.
     */
    private boolean frozen;
    /**
     * Set by onError or a failed surface setup; startPlay then shows the course error dialog
     * instead of starting, and onPrepared clears it.
     */
    boolean playError = false;
    /**
     * One Timer serves the whole presenter; each startProgressTimer cancels the previous TimerTask
     * before scheduling a new one.
     */
    private Timer timer = new Timer();
    private TimerTask progressTask;
    private int freezePosition;
    /**
     * Playback position in milliseconds, read from the player on each tick, taken from the seek
     * bar on release and reset to 0 on completion or at the end of buffering past the duration.
     */
    private long position = 0;
    private List<Subscription> tasks = new ArrayList<>();
    private String formattedPosition;
    /**
     * tickCount cycles 0 to 4 against updateInterval, so with one-second ticks updatePlayTime runs
     * every fifth second.
     */
    private int updateInterval = 5;
    private int tickCount = 0;
    /**
     * 1 stops onSurfaceAvailable from preparing again and is set by onPlayerFreeze;
     * onFragmentResume sets it back to 0 when it restarts the player.
     */
    private int playerState = 0;
    private OnPlayModeListener playModeListener;
    private Surface surface;
    private VideoPlayerView view;

    /**
     * Created without a Looper argument, so it runs on the thread that built the presenter; the
     * TimerTask runs on the Timer's thread and only posts here.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((player == null) || (view == null)) {
                return;
            }

            position = player.getCurrentPosition();
            // Example: tickCount 4 becomes 5, then 5 % 5 gives 0, so this tick sends
            // updatePlayTime.
            tickCount++;
            tickCount %= updateInterval;
            if (tickCount == 0) {
                view.updatePlayTime(position, duration);
            }

            // Position and duration text is refreshed on every tick, unlike updatePlayTime.
            view.showVideoUrl(LoadState.formatDurationMillis(position), LoadState.formatDurationMillis(duration));
            view.setVideoVolume((int) position);
        }
    };
    private boolean audioMode = true;

    /**
     * Only stores the dependencies; no player exists until startPlayer.
     */
    @Inject
    public PlaybackPresenter(HealthApiClient dataManager, Context context, RealmManager realmManager) {
        this.dataManager = dataManager;
        this.context = context;
        this.realmManager = realmManager;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseId() {
        return courseId;
    }

    @Override
    public void attachView(VideoPlayerView view) {
        this.view = view;
    }

    /**
     * After this, callbacks that check view skip all UI work; subscriptions that are still active
     * are unsubscribed.
     */
    @Override
    public void detachView() {
        view = null;

        for (Subscription task : tasks) {
            if (!task.isUnsubscribed()) {
                task.unsubscribe();
            }
        }
    }

    /**
     * Repeated startPlayer calls during preparation return here, so only one player is built until
     * preparing is cleared.
     */
    private void ensurePlayerInitialized() {
        if (preparing) {
            return;
        }

        preparing = true;
        initPlayer();
    }

    /**
     * Registers this presenter for errors, preparation, completion, size and info events, then
     * resets the player. For streaming it sets play info and the definition; a local play skips
     * both. The exceptions caught here are only logged, leaving the player in place unconfigured,
     * and preparation starts later in onSurfaceAvailable.
     */
    private void initPlayer() {
        prepared = false;
        player = new DWMediaPlayer();

        player.setOnErrorListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setOnInfoListener(this);
        player.reset();

        // Empty listener that onSurfaceAvailable passes to setDefaultPlayMode.
        playModeListener = new OnPlayModeListener() {
            @Override
            public void onPlayMode(MediaMode playMode) {

            }
        };

        Log.e("tag", "initPlayInfo,mCurrentVideoId=" + directId + "isLocalPlay=" + localPlay);
        try {
            if (!localPlay) {
                player.setVideoPlayInfo(directId,
                        "YOUR_USER_ID", "YOUR_API_KEY",
                        activity);
                Log.e("tag", "initPlayInfo,mCurrentVideoId11=" + directId + "isLocalPlay=" + localPlay);
                player.setDefaultDefinition(definition);
            }
        } catch (IllegalArgumentException e) {
            Log.e("player error", e.getMessage());
        } catch (SecurityException e) {
            Log.e("player error", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("player error", "" + e);
        }
    }

    /**
     * First tick runs at once and then every 1000 ms; ticks while not prepared or after the
     * handler is cleared are dropped inside the task.
     */
    private void startProgressTimer() {
        stopProgressTimer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                Handler handler = progressHandler;
                if (prepared && (handler != null)) {
                    handler.sendEmptyMessage(0);
                }
            }
        };

        timer.schedule(progressTask, 0, 1000);
    }

    /**
     * Cancelling stops further runs of the current task; the Timer itself stays alive for the next
     * schedule.
     */
    private void stopProgressTimer() {
        if ((progressTask != null) && (timer != null)) {
            progressTask.cancel();
        }
    }

    /**
     * After stop the player needs prepareAsync before it can start, so stopped tells
     * onFragmentResume to prepare it again.
     */
    @Override
    public void onFragmentStop() {
        Log.e("tag", "onFragmentStop stopPlay");
        stopPlay();
        stopped = true;
        stopProgressTimer();
    }

    /**
     * In audio mode with a prepared player the current playing state is kept for onFragmentResume
     * and the player pauses; otherwise only frozen is set.
     */
    @Override
    public void onFragmentPause() {
        if (audioMode && prepared) {
            if (player.isPlaying()) {
                wasPlaying = true;
            } else {
                wasPlaying = false;
            }
            player.pause();
        } else {
            frozen = true;
        }
    }

    /**
     * Releasing and nulling the player while clearing preparing lets a later startPlayer build a
     * fresh one. Nulling the handler after dropping its queued messages makes any late TimerTask
     * run skip its post.
     */
    @Override
    public void onFragmentDestroy() {
        if (player != null) {
            LogUtils.log("PlayAudioPresenter onFragmentDestory ");

            player.reset();
            player.release();

            player = null;
            preparing = false;
        } else {
            Log.e("tag", " PlayaudioPresenter player is null!");
        }

        stopProgressTimer();
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
    }

    @Override
    public void onPlayPauseClick() {
        togglePlayback();
    }

    /**
     * Starts only when a player exists, is prepared, is not playing and has been through
     * onPrepared once; then it seeks to the saved history. In every other case the controls are
     * shown again, and a pending playError shows the error dialog instead.
     */
    @Override
    public void startPlay() {
        if (view == null) {
            return;
        }

        view.setControlsVisible(false);

        if (playError) {
            showCourseErrorDialog();
            view.setControlsVisible(false);
            return;
        }
        if (wasPlaying != null) {
            Log.e("tag", "startPlay!=null=" + (player != null) + "isPrepared=" + prepared + "player.isPlaying()=" + player.isPlaying());
        }
        if ((player != null) && (wasPlaying != null)
                && !player.isPlaying() && prepared) {
            startPlayback();

            restoreHistory();
        } else {
            view.setControlsVisible(true); // player not started
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }

        return false;
    }

    /**
     * Stores the media id that initPlayer passes to setVideoPlayInfo.
     */
    public void startPlayer(String id) {
        Log.e("tag", "startPlayer directid=" + id);
        directId = id;
        ensurePlayerInitialized();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The dialog host is hostView's activity when hostView is set, otherwise the activity from
     * setActivity.
     */
    private void showCourseErrorDialog() {

        // Shows at most one dialog at a time. No dialog appears without a hostView or activity to
        // supply the context.
        if ((dialog == null) || !dialog.isShowing()) {
            if (view != null) {
                view.setControlsVisible(false);
            }


            Activity host = (hostView != null) ? hostView.getActivity() : activity;
            if (host != null) {
                dialog = new CustomAlertDialog(host)
                        .build()
                        .setCancelable(false)
                        .setMessage("课程迷路了，请试试其他课程。")
                        .setNegativeButton(host.getString(R.string.ysf_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                dialog.show();
            }
        }
    }

    /**
     * Pauses, tells the view to go full screen and records the player's playing state, as read
     * after the pause calls, in wasPlaying.
     */
    @Override
    public void pausePlay() {

        if (player != null) {
            player.pause();

            if (view != null) {
                view.setFullScreen(true);
            }
        }

        if (player == null) {
            return;
        }

        Log.e("tag", "paushPlay,player.isPlaying()" + player.isPlaying());
        if (player.isPlaying()) {
            player.pause();
        }

        if (player.isPlaying()) {
            wasPlaying = true;
        } else {
            wasPlaying = false;
        }
    }

    @Override
    public void stopPlay() {
        player.stop();
        if (view != null) {
            view.setFullScreen(true);
        }
    }

    /**
     * Only updates the time text while the thumb moves; the actual seek waits for
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if ((view == null) || (player == null)) {
            return;
        }

        view.showVideoUrl(LoadState.formatDurationMillis(progress), LoadState.formatDurationMillis(duration));
    }

    /**
     * The seek bar's progress is taken as milliseconds. A paused player is started first, then
     * seeked, and the play time is pushed at once instead of waiting for the fifth timer tick.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        position = seekBar.getProgress();
        if (!player.isPlaying()) {
            startPlay();
        }
        player.seekTo((int) position);
        view.updatePlayTime(position, duration);
    }

    @Override
    public int getProgressMax() {
        return 0;
    }

    @Override
    public int getProgress() {
        // Reads the position from the view, not from the player; 0 with no view attached.
        return view != null ? view.getPlayerPosition() : 0;
    }

    @Override
    public void onPlayerIdle() {

    }

    @Override
    public void onCourseLoaded(String courseId) {

    }

    @Override
    public void onSurveyShown(Survey survey, String directId) {

    }

    @Override
    public void onSizeChanged(int newW) {

    }

    @Override
    public void onProgressUpdate(int currrentTime) {

    }

    @Override
    public void onSpeedChanged(double newSpeed) {

    }

    /**
     * Only streamed playback with an attached view reacts: the timer stops and completionHandler
     * resets the display 500 ms later.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!localPlay && view != null) {
            stopProgressTimer();
            completionHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onPlayerStopped() {

    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playError = true;
        preparing = false;
        return true;
    }

    @Override
    public void onPlayError(DreamwinException e) {

    }

    /**
     * Skipped while already playing in audio mode or while playerState is 1; setting playerState
     * to 1 keeps later surface callbacks from preparing again. Preparation finishes in onPrepared,
     * and any setup exception sets playError so the next startPlay shows the error dialog.
     */
    @Override
    public void onSurfaceAvailable(SurfaceTexture surface) {
        Log.e("tag", "audio setLayout!" + player.isPlaying() + "isAudio=" + audioMode + "mPlayerState" + playerState);
        if ((player.isPlaying()) && (audioMode)) {
            return;
        }

        if (playerState == 1) {
            return;
        }

        playerState = 1;

        this.surface = new Surface(surface);

        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
            player.setDefaultPlayMode(MediaMode.AUDIO, playModeListener);
            player.setSurface(this.surface);
            player.setScreenOnWhilePlaying(true);
            player.setHttpsPlay(false);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("videoPlayer", "error", e);
            preparing = false;
            playError = true;
        }
        Log.e("setLayout PlayAudio", "surface created");
    }

    @Override
    public void onVolumeChanged(int newVolume) {

    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    /**
     * Three cases: a stopped player is prepared again; a frozen one restarts only if prepared;
     * otherwise it restarts only if it was playing at the last pause and is prepared.
     */
    @Override
    public void onFragmentResume() {
        Log.e("tag", "audio fragmentResume!,isFreeze=" + frozen + "isPrepared=" + prepared);
        if (stopped && (player != null)) {
            // A stopped player is prepared again; onPrepared restarts the timer and playback.
            stopped = false;
            frozen = false;
            prepared = false;
            player.prepareAsync();
            return;
        }
        if (frozen) {
            frozen = false;
            if (prepared) {
                player.start();
                playerState = 0;
            }
        } else if (wasPlaying != null && wasPlaying && prepared) {
            player.start();
            playerState = 0;
        }
    }

    /**
     * Keeps the current position and sets playerState to 1 so a new surface does not re-prepare,
     * then pauses through pausePlay.
     */
    @Override
    public void onPlayerFreeze() {
        playerState = 1;
        freezePosition = player.getCurrentPosition();

        pausePlay();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    /**
     * Returns false for every code. The -15 case is only logged.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case -15:
                Log.e(TAG, "MEDIA_ERROR_DRM_LOCAL_SERVER");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.e(TAG, "MEDIA_INFO_BUFFERING_END");

                // playback reached the end: rewind and stay paused
                if (position >= duration) {
                    if (view != null) {
                        view.setVideoVolume(0);
                        view.setControlsVisible(false);
                    }

                    position = 0;
                    mp.seekTo(0);

                    if (view != null) {
                        view.setVideoVolume(0);
                    }

                    mp.pause();

                    if (view != null) {
                        view.setFullScreen(true);
                    }
                }
                break;

            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (view != null) {
                    view.setControlsVisible(false);
                    view.setPlayerState(MediaPlayer.MEDIA_INFO_BUFFERING_START);
                    // Clamps the shown position to the duration, so a position of 181000 with
                    // duration 180000 shows 180000.
                    if (position > duration) {
                        position = duration;
                    }
                    view.showVideoUrl(LoadState.formatDurationMillis(position), LoadState.formatDurationMillis(duration));
                }
                formattedPosition = LoadState.formatDurationMillis(mp.getCurrentPosition());
                Log.e(TAG, "MEDIA_INFO_BUFFERING_START");
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Passes the buffered percentage, 0 to 100, straight to the view.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {
        if (view != null) {
            view.setPlaybackSpeed(percent);
        }
    }

    /**
     * Marks the player ready, clears errors and starts the timer. Unless frozen, it either starts
     * playback and seeks to the saved history, or, when wasPlaying is false, starts, seeks and
     * pauses again so the position is restored without playing. The duration is then read for the
     * seek bar and the time text, and position restarts at 0.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        prepared = true;
        preparing = false;
        playError = false;
        startProgressTimer();
        if (wasPlaying != null) {
            Log.e("tag", "PlayAudioPresenter onPrepared=" + prepared + "isFreeze=" + frozen + "isPlaying=" + wasPlaying);
        } else {
            Log.e("tag", "PlayAudioPresenter onPrepared=" + prepared + "isFreeze=" + frozen + "isPlaying null");
        }
        prepared = true;
        if (wasPlaying == null) {
            wasPlaying = true;
        }


        if (!frozen) {
            if ((wasPlaying != null) && !wasPlaying) {
                player.start();
                restoreHistory();
                player.pause();
            } else {
                startPlayback();
                restoreHistory();
            }
        }

        duration = player.getDuration();
        formattedPosition = DurationUtils.formatDuration((int) duration);
        position = 0;

        if (view != null) {
            view.setVideoProgress((int) duration);
            view.setControlsVisible(false);
            view.setLoading(true);
        }
    }

    @Override
    public void onFinish() {

    }

    /**
     * Seeks to the saved millisecond position for the current course; with no saved record nothing
     * happens. Call it only after start, as onPrepared and startPlay do.
     */
    public void restoreHistory() {

        MediaHistory updatehistory = getHistory(getCourseId());
        if (updatehistory != null) {
            LogUtils.log("updateHistory=" + updatehistory.getHistory() + "Totaltime=" + updatehistory.getTotaltime());
            if (updatehistory != null) {
                player.seekTo((int) updatehistory.getHistory());
            }
        }
    }

    /**
     * 本地记录课程播放时间
     *
     * @param courseid 课程id
     * @param history  上次播放到的位置
     * @return
     */
    public boolean saveHistory(String courseid, long history, long totaltime) {
        LogUtils.log("courseid=" + courseid + "Totaltime=" + totaltime + "history=" + history);
        // Writes a new record with copyToRealmOrUpdate, so a record with the same primary key is
        // overwritten; a failing transaction throws rather than returning false.
        synchronized (this) {
            final MediaHistory mediaHistory = new MediaHistory();
            mediaHistory.setCourseid(courseid);
            mediaHistory.setHistory(history);
            mediaHistory.setTotaltime(totaltime);
            realmManager.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(mediaHistory);
                }
            });
            return true;
        }
    }

    /**
     * 临时备份课程播放时间
     *
     * @param courseid
     * @return
     */
    public boolean backupHistory(String courseid) {
        // Saves the current position, keeping the total time from any existing record; with no
        // record the total time stays at MediaHistory's default.
        synchronized (this) {
            final MediaHistory mediaHistory = new MediaHistory();
            mediaHistory.setCourseid(courseid);
            mediaHistory.setHistory(position);
            LogUtils.log("audiobackupMediaHistory==courseid=" + courseid);
            if (getHistory(courseid) != null) {
                mediaHistory.setTotaltime(getHistory(courseid).getTotaltime());
            }
            realmManager.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(mediaHistory);
                }
            });

            return true;
        }
    }

    public MediaHistory getHistory(String courseid) {
        // Returns null when the course has no record; that case is only logged as a stack trace.
        synchronized (this) {
            MediaHistory mediaHistory = new MediaHistory();

            LogUtils.log("audiogetMediaHistory==courseid=" + courseid);
            mediaHistory = realmManager.findFirst(MediaHistory.class, "courseid", courseid);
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

    public boolean saveAlbumPosition(String albumid, String directid, String courseid) {

        // Writes the album choice under the lock, then posts the media_album_record event with the
        // course id outside it.
        synchronized (this) {
            final MediaAlbum mediaAlbum = new MediaAlbum();
            Log.e("tag", "backupAlbumPosition directid=" + directid + "albumid=" + albumid + "courseid=" + courseid);
            mediaAlbum.setAblumid(albumid);
            mediaAlbum.setDirectid(directid);
            mediaAlbum.setId(courseid);

            realmManager.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(mediaAlbum);
                }
            });


        }
        MainThreadBus.getInstance().post("media_album_record", courseid);

        return true;

    }

    public MediaAlbum getAlbum(String albumid) {
        // Looks up by the ablumid field; null when none is stored, with the miss logged as a stack
        // trace.
        synchronized (this) {
            MediaAlbum mediaAlbum = new MediaAlbum();
            mediaAlbum = realmManager.findFirst(MediaAlbum.class, "ablumid", albumid);
            if (mediaAlbum == null) {
                try {
                    throw new Exception("getMediaAlbum is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mediaAlbum;

        }
    }

    /**
     * Needs a player built by startPlayer and a surface from onSurfaceAvailable, since reloadVideo
     * uses both.
     */
    public void changeVideo(String directid) {
        this.directId = directid;
        reloadVideo();
    }

    /**
     * Clears prepared first so timer ticks and toggles are ignored until onPrepared runs again.
     * Unlike onSurfaceAvailable, this path sets play info directly and calls setAudioPlay(false).
     */
    private void reloadVideo() {
        prepared = false;
        stopProgressTimer();
        player.pause();
        player.stop();
        player.reset();
        player.setDefaultDefinition(definition);
        player.setVideoPlayInfo(directId,
                "YOUR_USER_ID",
                "YOUR_API_KEY", activity);
        player.setSurface(surface);
        player.setAudioPlay(false);
        player.prepareAsync();
    }

    /**
     * The timer starts before the player, so the first tick reads the position right away.
     */
    private void startPlayback() {
        startProgressTimer();
        if (view != null) {
            view.setFullScreen(false);
        }

        player.start();
    }

    private void togglePlayback() {
        if (player == null) {
            Log.e("tag", "changePlayStatus player is null error");
            return;
        }
        LogUtils.log("changePlayStatus isPrepared" + prepared + "player.isPlaying()=" + player.isPlaying());

        // Clicks before onPrepared do nothing.
        if (prepared) { // only toggle play mode when ready

            if (player.isPlaying()) {
                pausePlayback();
            } else {
                startPlayback();
            }
        }
    }

    private void pausePlayback() {
        if (view != null) {
            view.setFullScreen(true);
        }


        player.pause();
    }

    /**
     * An existing player is reset and prepared again; with none, ensurePlayerInitialized builds
     * one, and preparation then waits for onSurfaceAvailable.
     */
    public void replayAfterShare() {
        if (player != null) {

            player.reset();

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setHttpsPlay(false);
            player.prepareAsync();
            Log.e("得到shareEnd", "end 视频播放页面");

        } else {
            ensurePlayerInitialized();
        }
    }

    /**
     * Bound to the thread that built the presenter; it resets position before the view check, then
     * shows 0 against the full duration.
     */
    Handler completionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            position = 0;
            if (view == null) {
                return;
            }
            view.setFullScreen(true);
            view.setCurrentTime(duration);
            view.setVideoVolume(0);
            view.showVideoUrl(LoadState.formatDurationMillis(0), LoadState.formatDurationMillis(duration));
        }
    };

}
