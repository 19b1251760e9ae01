/*
 * Drives a DWMediaPlayer for course video and pushes time, progress and state changes to an
 * attached VideoPlayerView. changeVideo creates the player, and it is prepared asynchronously
 * against a Surface built in onSurfaceAvailable or in startPlayback. onPrepared marks it ready,
 * starts a one-second Timer whose task posts to progressHandler, and seeks to the Realm history
 * stored for courseId. Fragment lifecycle calls pause, freeze, resume and release the player, and
 * the prepared, frozen and wasPlaying flags decide whether to restart it. Playback history and
 * album records go through RealmManager inside synchronized blocks.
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
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.pelvador.business.data.Survey;
import com.pelvador.uilibs.Param;
import com.pelvador.uilibs.chat.ChatContract;

import rx.Subscription;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@AppScope
public class PlaybackPresenter2 implements
        MediaPlayer.OnBufferingUpdateListener,  //缓冲更新
        MediaPlayer.OnCompletionListener, // 完成
        MediaPlayer.OnErrorListener,   //错误
        MediaPlayer.OnInfoListener,    //信息
        MediaPlayer.OnPreparedListener,  //准备
        MediaPlayer.OnVideoSizeChangedListener, //视频大小改变
        BasePresenter<VideoPlayerView>,  //视频播放View
        PlaybackContract.PlayerPresenter, //播放及控制契约
        PlaybackContract.SurveyView,  //问卷回调View
        OnDreamWinErrorListener { // 错误监听
    public static final int MAX_RETRY = 10;
    private static final String TAG = "PlaybackPresenter";
    //UI拖动位置
    private long position;
    /**
     * Each subscription still active here is unsubscribed in detachView.
     */
    private List<Subscription> listeners;
    /**
     * When true, isFullScreen keeps the player running instead of stopping and resetting it.
     */
    private boolean audioOnly;
    //进度回调周期，
    private int reportInterval = 5;
    //线程计数，用来控制回调周期
    private int tickCount = 0;
    private boolean keepPosition = false;
    private boolean stopped;
    /**
     * Total length in milliseconds, read in onPrepared; it is 0 before that, so the clamp in
     * onInfo limits the position to 0 until preparation.
     */
    private int duration = 0;
    /**
     * Key that restoreHistory uses to find the saved MediaHistory.
     */
    private String courseId = "";
    //view
    private VideoPlayerView playbackView;
    private PlaybackContract.PlayerView playerView;
    private PlaybackContract.HostView hostView;
    private PlaybackContract.ControlView controlView;
    private PlaybackContract.SettingsView settingsView;
    private ChatContract.ChatView chatView;
    /**
     * Set by onPlayerFreeze when the player was not yet prepared; while set, onPrepared does not
     * start playback, and onFragmentResume clears it.
     */
    private boolean frozen;
    /**
     * True from onPrepared until startPlayback or isFullScreen resets it; it gates the tick task,
     * start calls and position reads.
     */
    private boolean prepared;
    /**
     * Handler bound to the Looper of the constructing thread; the Timer thread posts to it so view
     * updates run on that thread.
     */
    private Handler progressHandler;
    /**
     * Created by createPlayer and nulled in onFragmentDestroy; onSurfaceAvailable, playVideo,
     * stopPlay and onStopTrackingTouch use it without a null check, so they need changeVideo first
     * and must not follow onFragmentDestroy.
     */
    private DWMediaPlayer mediaPlayer;
    private int playerState;
    private String timeText;
    /**
     * Lets prepareIfNeeded build a player once per preparation cycle; onPrepared clears it so the
     * next changeVideo builds a new player.
     */
    private boolean initialized = false;
    private boolean pending = false;
    /**
     * When true, createPlayer skips setting the online source and onCompletion does nothing.
     */
    private boolean localPlay = false;
    private String videoId;
    /**
     * Quality passed to setDefaultDefinition each time the player is configured.
     */
    private int definition = DWMediaPlayer.NORMAL_DEFINITION;
    /**
     * The single live tick task; startProgressTimer cancels the previous one before replacing it,
     * so two never run at once.
     */
    private TimerTask progressTask;
    /**
     * Wraps the latest SurfaceTexture; the previous Surface is released when a new texture
     * arrives.
     */
    private Surface surface;

    /**
     * A boxed Boolean, which is why reads check for null before unboxing.
     */
    private Boolean wasPlaying = false; //标记当前播放状态
    /**
     * Set by onError and cleared by onPrepared; while it is set, startPlay shows the error dialog
     * instead of starting.
     */
    boolean hasError = false;
    private Activity activity;
    private int savedPosition;
    private Param param;
    /**
     * One Timer for the object's lifetime; cancelProgressTimer cancels tasks but not the Timer, so
     * it can be scheduled again.
     */
    private Timer timer = new Timer();
    /**
     * Kept so showErrorDialog does not open a second dialog while one is showing.
     */
    private CustomAlertDialog errorDialog;
    private HealthApiClient repository;
    private Context context;
    private RealmManager database;
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
    public String getCourseId() {
        return courseId;
    }
    public void setKeepPosition(boolean keepPosition) {
        this.keepPosition = keepPosition;
    }
    /**
     * Each Timer tick sends one empty message, and the handler reads the current position, shows
     * it against the duration, and every reportInterval ticks reports it through updatePlayTime.
     */
    @Inject
    public PlaybackPresenter2(HealthApiClient repository, Context context, RealmManager database) {
        this.repository = repository;
        this.context = context;
        this.database = database;
        position = 0;
        listeners = new ArrayList<>();
        progressHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Ticks that arrive after detachView or after the player is released are dropped
                // here.
                if (mediaPlayer == null || playbackView == null) {
                    return;
                }
                //更新播放进度
                position = mediaPlayer.getCurrentPosition();
                tickCount++;
                // The modulo keeps tickCount in 0 to reportInterval-1; with 5, ticks 1 to 5 give
                // 1, 2, 3, 4, 0, so updatePlayTime runs on every fifth tick, about every 5 s.
                tickCount = tickCount % reportInterval;
                if (tickCount == 0) {
                    playbackView.updatePlayTime(position, duration);
                }
                playbackView.showVideoUrl(LoadState.formatDurationMillis(position), LoadState.formatDurationMillis(duration));
                playbackView.setVideoVolume((int) position);
            }
        };

    }
    @Override
    public void attachView(VideoPlayerView view) {
        this.playbackView = view;
    }
    /**
     * Drops the view first so later handler callbacks skip view updates; the player and the timer
     * are left running.
     */
    @Override
    public void detachView() {
        playbackView = null;
        for (Subscription subscription : listeners) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }
    /**
     * While initialized is true, repeated changeVideo calls before onPrepared keep the current
     * player and only change videoId.
     */
    private void prepareIfNeeded() {
        if (!initialized) {
            initialized = true;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            createPlayer();
        }
    }
    /**
     * Builds a new player, registers this presenter for error, prepared, completion, size,
     * DreamWin error and info callbacks, and for online play sets the source and definition. It
     * neither attaches a surface nor prepares; onSurfaceAvailable or startPlayback does that, and
     * only onSurfaceAvailable adds the buffering listener.
     */
    private void createPlayer() {
        prepared = false;
        mediaPlayer = new DWMediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnDreamWinErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.reset();
        Log.e("tag", "initPlayInfo,mCurrentVideoId=" + videoId + "isLocalPlay=" + localPlay);
        try {
            if (!localPlay) { // 在线播放
                mediaPlayer.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", activity);
                Log.e("tag", "initPlayInfo,mCurrentVideoId11=" + videoId +
                        "isLocalPlay=" + localPlay);
                mediaPlayer.setDefaultDefinition(definition);
            }
        } catch (IllegalArgumentException illegal) {
            Log.e("player error", illegal.getMessage());
        } catch (SecurityException security) {
            Log.e("player error", security.getMessage());
        } catch (IllegalStateException illegalState) {
            Log.e("player error", "" + illegalState);
        }
    }
    /**
     * Returns true at once; the real outcome arrives later through onPrepared or onError.
     */
    public boolean playVideo(String vid) {
        this.videoId = vid;
        startPlayback();
        return true;
    }
    /**
     * Stops ticks and returns the player to the idle state so a new source can be set, then
     * prepares asynchronously with the current surface, which is null if onSurfaceAvailable has
     * not run.
     */
    private void startPlayback() {
        prepared = false;
        cancelProgressTimer();
        mediaPlayer.pause();
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.setDefaultDefinition(definition);
        mediaPlayer.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", activity);
        mediaPlayer.setSurface(surface);
        mediaPlayer.setAudioPlay(false);
        mediaPlayer.prepareAsync();
    }
    /**
     * Runs immediately and then every 1000 ms; before onPrepared the task posts nothing, so early
     * ticks are skipped rather than queued.
     */
    private void startProgressTimer() {
        cancelProgressTimer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if (prepared) {
                    progressHandler.sendEmptyMessage(0);
                }
            }
        };
        timer.schedule(progressTask, 0, 1000);
    }
    /**
     * A cancelled TimerTask cannot be scheduled again, which is why startProgressTimer always
     * builds a new one.
     */
    private void cancelProgressTimer() {
        if (progressTask != null && timer != null) {
            progressTask.cancel();
        }
    }
    /**
     * stopPlay dereferences the player, so this must not run after onFragmentDestroy.
     */
    @Override
    public void onFragmentStop() {
        stopPlay();
        cancelProgressTimer();
    }
    @Override
    public void onFragmentPause() {
        pausePlay();
    }

    /**
     * Resets and releases the player, then nulls it so null-checking methods become no-ops; the
     * tick task is cancelled and queued messages are removed so no tick reaches the released
     * player.
     */
    @Override
    public void onFragmentDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } else Log.e("tag", "player is null!!");
        cancelProgressTimer();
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
     * There are three cases: an earlier error shows the dialog; a prepared player starts and seeks
     * to saved history; otherwise the view is reset and onPrepared starts playback later. The tick
     * timer starts in each case while a view is attached.
     */
    @Override
    public void startPlay() {
        if (playbackView != null) {
            playbackView.setControlsVisible(false);
            Log.e("tag", "startPlay video!!!isPrepared=" + prepared + "mPlayerCurrentPosition=" + savedPosition);
            startProgressTimer();
            if (hasError) {
                showErrorDialog();
                playbackView.setControlsVisible(false);
            } else if (mediaPlayer != null && prepared) {
                mediaPlayer.start();
                playbackView.setFullScreen(false);
                restoreHistory();
            } else {
                playbackView.setVideoVolume(0);
                playbackView.setControlsVisible(false);
            }
        }
    }
    /**
     * Does not prepare; a surface callback or playVideo must follow before anything plays.
     */
    @Override
    public void changeVideo(String videoId) {
        this.videoId = videoId;
        prepareIfNeeded();
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    /**
     * Only one dialog at a time, and it is built only while hostView or activity is set.
     */
    private void showErrorDialog() {
        if (errorDialog == null || !errorDialog.isShowing()) {
            if (playbackView != null) {
                playbackView.setControlsVisible(false);
            }
            // hostView's activity wins over the one given to setActivity; with neither set, no
            // dialog is shown.
            Activity host = (hostView != null) ? hostView.getActivity() : activity;
            if (host != null) {
                errorDialog = new CustomAlertDialog(host).build().setCancelable(false)
                        .setMessage("课程迷路了，请试试其他课程。")
                        .setNegativeButton(host.getString(R.string.ysf_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                errorDialog.show();
            }
        }
    }
    /**
     * Records whether it was playing so onFragmentResume restarts only in that case; the view gets
     * setFullScreen(true), as in the other pause and stop paths.
     */
    @Override
    public void pausePlay() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                wasPlaying = true;
            } else {
                wasPlaying = false;
            }
            mediaPlayer.pause();
            if (playbackView != null)
                playbackView.setFullScreen(true);
        }
    }

    /**
     * After stop, the player has to be prepared again before it can start.
     */
    @Override
    public void stopPlay() {
        mediaPlayer.stop();
        if (playbackView != null) {
            playbackView.setFullScreen(true);
        }
    }

    /**
     * Returns false when no player exists.
     */
    public boolean isPlaying() {
        return this.mediaPlayer != null ? this.mediaPlayer.isPlaying() : false;
    }

    /**
     * Releases the old Surface and wraps the new texture. If the player is idle, it is reset and
     * fully configured, including the music stream and buffering listener, then prepared
     * asynchronously; if it is playing, the new surface is only stored. Setup exceptions are
     * logged and prepared stays false.
     */
    @Override
    public void onSurfaceAvailable(SurfaceTexture surfaceTexture) {
        Log.e("tag", "Video setLayout!" + mediaPlayer.isPlaying() + "isAudio=" + audioOnly + "mPlayerState" + playerState);
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(surfaceTexture);
        if (!mediaPlayer.isPlaying()) {
            if (playbackView != null) {
                playbackView.setControlsVisible(true);
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDefaultDefinition(definition);
                mediaPlayer.setVideoPlayInfo(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", activity);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnPreparedListener(PlaybackPresenter2.this);
                mediaPlayer.setSurface(surface);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setHttpsPlay(false);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Log.e("videoPlayer", "error", e);
            }
            Log.e("videoPlayer", "surface created");
        }
    }

    /**
     * Only updates the time text while dragging; the seek waits for onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (playbackView != null && mediaPlayer != null) {
            playbackView.showVideoUrl(LoadState.formatDurationMillis(progress), LoadState.formatDurationMillis(duration));
        }
    }

    /**
     * SeekBar progress counts milliseconds, because onPrepared passes the duration to
     * setVideoProgress; releasing at 30000 starts playback if paused, then seeks to 30 s. It needs
     * both the player and the view.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        position = seekBar.getProgress();
        Log.e("tag", "video onStopTrackingTouch,mPlayerCurrentPosition=" + position);
        if (!mediaPlayer.isPlaying()) {
            startPlay();
        }
        mediaPlayer.seekTo((int) position);
        playbackView.updatePlayTime(position, duration);
    }

    @Override
    public int getProgressMax() {
        return 0;
    }

    @Override
    public int getProgress() {
        return playbackView != null && mediaPlayer != null ? playbackView.computeVideoHeight(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight()) : 0;
    }

    @Override
    public void onVolumeChanged(int progress) {
    }

    @Override
    public void onPlayerIdle() {
    }

    @Override
    public void onCourseLoaded(String text) {
    }

    @Override
    public void onSurveyShown(Survey survey, String count) {
    }

    @Override
    public void onPlayerStopped() {
    }

    /**
     * Needs a live player; there is no null check.
     */
    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    /**
     * Starts only when prepared and either a pre-preparation freeze happened or playback was
     * running at pause. frozen is cleared even when not prepared, so onPrepared then starts
     * playback on its own.
     */
    @Override
    public void onFragmentResume() {
        Log.e("tag", "video fragmentResume,isAudio=" + audioOnly + "isPrepared=" + prepared + "player.isPlaying()="
                + mediaPlayer.isPlaying() + "isFreeze=" + frozen +
                "isPlaying.booleanValue()=" + wasPlaying.booleanValue());

        if (playbackView != null) {
            playbackView.setControlsVisible(false);
        }
        if (frozen) {
            frozen = false;
            if (prepared) {//准备就绪
                if (mediaPlayer != null) {
                    startProgressTimer();
                    mediaPlayer.start();
                }
            }
        } else if (wasPlaying != null && wasPlaying) {
            if (prepared) {//准备就绪
                if (mediaPlayer != null) {
                    startProgressTimer();
                    mediaPlayer.start();
                }
            }
        }
    }

    /**
     * If prepared, it stores the play state and pauses; if not, it sets frozen so onPrepared will
     * not start. The position is saved in both cases.
     */
    @Override
    public void onPlayerFreeze() {
        Log.e("tag", "video fragmentPause isAudio=" + audioOnly + "isPrepared=" + prepared + "player.isPlaying()=" + mediaPlayer.isPlaying() + "isFreeze=" + frozen);
        cancelProgressTimer();
        if (prepared) {//准备就绪后
            if (mediaPlayer.isPlaying()) {//播放中
                wasPlaying = true;//标记播放中
            } else {//暂停中
                wasPlaying = false;//标记暂停中
            }
            mediaPlayer.pause();
        } else {//未准备就绪
            frozen = true;
        }
        savedPosition = mediaPlayer.getCurrentPosition();
    }

    /**
     * For a video course this saves the position when prepared, then stops and resets the player
     * and clears prepared; the player needs a new source, for example via playVideo, before it can
     * play again.
     */
    @Override
    public boolean isFullScreen() {
        if (mediaPlayer != null) {
            if (prepared) {//准备就绪
                position = mediaPlayer.getCurrentPosition();
            }
            if (!audioOnly) {//不是音频课程
                cancelProgressTimer();
                prepared = false;
                stopped = true;
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
        }
        return false;
    }

    @Override
    public void onProgressUpdate(int progress) {

    }

    @Override
    public void onSizeChanged(int size) {

    }

    @Override
    public void onSpeedChanged(double speed) {

    }

    /**
     * Stops ticks and shows the completion state 500 ms later; local play or a detached view skips
     * it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!localPlay && playbackView != null) {
            cancelProgressTimer();
            completionHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Shows the end state: position 0 shown against the duration, the current time set to the
     * duration, and 0 sent through setVideoVolume, the same call the tick handler feeds with the
     * position.
     */
    Handler completionHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            position = 0;
            if (playbackView == null) {
                return;
            }
            playbackView.setFullScreen(true);
            playbackView.setCurrentTime(duration);
            playbackView.setVideoVolume(0);
            playbackView.showVideoUrl(LoadState.formatDurationMillis(position), LoadState.formatDurationMillis(duration));
        }
    };

    /**
     * Returning true marks the error handled, so MediaPlayer does not also call onCompletion; the
     * flag makes the next startPlay show the dialog.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        hasError = true;
        return true;
    }

    @Override
    public void onPlayError(DreamwinException arg0) {
    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

    /**
     * 701 and 702 are MediaPlayer's buffering start and end info codes; false is returned for
     * every code.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case -15://MEDIA_ERROR_DRM_LOCAL_SERVER
                Log.e(TAG, "MEDIA_ERROR_DRM_LOCAL_SERVER");
                break;
            case 701://MEDIA_INFO_BUFFERING_START:
                timeText = LoadState.formatDurationMillis(mp.getCurrentPosition());
                if (playbackView != null)
                    playbackView.setControlsVisible(true);
                else
                    Log.e(TAG, "mView is null");
                Log.e(TAG, "MEDIA_INFO_BUFFERING_START,mPlayerCurrentPosition="
                        + position + "player.getDuration()=" + duration + "mp.getCurrentPosition()+" + mp.getCurrentPosition());

                // Clamps the shown position to the duration, so position 61000 with duration 60000
                // shows 60000, and before onPrepared it shows 0.
                if (playbackView != null) {
                    if (position > duration)
                        position = duration;
                    playbackView.showVideoUrl(LoadState.formatDurationMillis(position), LoadState.formatDurationMillis(duration));
                }
                break;
            case 702://MEDIA_INFO_BUFFERING_END: 缓冲结束
                Log.e(TAG, "MEDIA_INFO_BUFFERING_END,mPlayerCurrentPosition=" + position);
                // If the position has reached the duration, including when both are 0, the player
                // rewinds to 0 and pauses instead of continuing.
                if (position < duration) {
                    if (playbackView != null)
                        playbackView.setControlsVisible(false);
                } else {
                    if (playbackView != null) {
                        playbackView.setVideoVolume(0);
                        playbackView.setControlsVisible(false);
                    } else
                        Log.e(TAG, "MEDIA_INFO_BUFFERING_END mView is null");
                    position = 0;
                    mediaPlayer.seekTo(0);
                    if (playbackView != null)
                        playbackView.setVideoVolume(0);
                    mediaPlayer.pause();
                    if (playbackView != null)
                        playbackView.setFullScreen(true);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * percent is the buffered share, 0 to 100, and is forwarded to setPlaybackSpeed.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (playbackView != null) {
            playbackView.setPlaybackSpeed(percent);
        }
    }

    /**
     * Marks the player ready, clears initialized and hasError, and restarts ticks. wasPlaying is
     * set to true just before the check, so unless frozen the player starts and seeks to saved
     * history. position is then reset to 0, and the next tick reads the real position after that
     * seek.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;//准备好播放了
        initialized = false;
        hasError = false;
        startProgressTimer();
        if (wasPlaying != null) {
            Log.e("tag", "PlayAudioPresenter onPrepared=" + prepared + "isFreeze="
                    + frozen + "isPlaying=" + (wasPlaying));
        } else {
            Log.e("tag", "PlayAudioPresenter onPrepared=" + prepared + "isFreeze="
                    + frozen + "isPlaying null");
        }
        prepared = true;
        wasPlaying = true;
        if (!frozen) {
            if (wasPlaying != null && !wasPlaying) {
                mediaPlayer.start();
                restoreHistory();
                mediaPlayer.pause();
            } else {
                resumePlayer(); // 开始播放
                restoreHistory();
            }
        }
        duration = mediaPlayer.getDuration();   //从播放器获得播放时长
        timeText = DurationUtils.formatDuration(duration);
        position = 0;
        if (playbackView != null) {
            playbackView.setVideoProgress(duration);
            playbackView.setControlsVisible(false);
            playbackView.setLoading(true);
            playbackView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }


    @Override
    public void onFinish() {
    }

    /**
     * Does nothing until prepared; pausing leaves the tick timer running.
     */
    public void togglePlayback() {
        if (mediaPlayer == null) {
            Log.e("tag", "changePlayStatus player is null error");
            return;
        }
        LogUtils.log("changePlayStatus isPrepared"
                + prepared + "player.isPlaying()=" + mediaPlayer.isPlaying());

        if (prepared) {
            if (mediaPlayer.isPlaying()) {
                pausePlayer();
            } else {
                resumePlayer();
                startProgressTimer();
            }
        }
    }

    /**
     * Updates playbackView only while it is attached.
     */
    private void resumePlayer() {
        if (playbackView != null)
            playbackView.setFullScreen(false);
        mediaPlayer.start();
    }

    /**
     * Needs an attached view, unlike resumePlayer.
     */
    private void pausePlayer() {
        playbackView.setFullScreen(true);
        mediaPlayer.pause();
    }

    //    保存播放历史
    public boolean saveHistory(String courseId) {
        // Stores the current position and, when a record exists, keeps its total time.
        // copyToRealmOrUpdate inserts or replaces the row with the same primary key, and the
        // synchronous transaction has finished before true is returned.
        synchronized (this) {
            final MediaHistory mediaHistory = new MediaHistory();
            mediaHistory.setCourseid(courseId);
            mediaHistory.setHistory(position);
            if (getMediaHistory(courseId) != null)
                mediaHistory.setTotaltime(getMediaHistory(courseId).getTotaltime());
            database.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(mediaHistory);
                }
            });
        }
        return true;
    }

    //    保存播放历史
    public boolean backupMediaHistory(String courseId, long position, long duration) {
        // The same upsert as saveHistory, but with the position and duration the caller supplies
        // instead of the presenter's state.
        synchronized (this) {
            final MediaHistory mediaHistory = new MediaHistory();
            Log.e("tag", "backupMediaHistory history=" + position);
            mediaHistory.setCourseid(courseId);
            mediaHistory.setHistory(position);
            mediaHistory.setTotaltime(duration);
            database.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(mediaHistory);
                }
            });
            return true;
        }
    }

    //    存专辑id
    public boolean recordAlbum(String ablumid, String directid, String courseId) {
        synchronized (this) {
            final MediaAlbum mediaAlbum = new MediaAlbum();
            Log.e("tag", "directid position=" + directid + "albumid=" + ablumid + "courseid=" + courseId);
            mediaAlbum.setAblumid(ablumid);
            mediaAlbum.setDirectid(directid);
            mediaAlbum.setId(courseId);
            database.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(mediaAlbum);
                }
            });

        }
        // Posted after the write transaction has completed, so a listener reading the record sees
        // it.
        MainThreadBus.getInstance().post("media_album_record", courseId);
        return true;
    }

    //    获得mediaalbum
    public MediaAlbum getMediaAlbum(String ablumid) {
        // Returns null when no album matches; the exception is thrown and caught at once only to
        // print a stack trace, so callers must handle null.
        synchronized (this) {
            MediaAlbum mediaAlbum = new MediaAlbum();
            mediaAlbum = database.findFirst(MediaAlbum.class, "ablumid", ablumid);
            if (mediaAlbum == null)
                try {
                    throw new Exception("getMediaAlbum is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return mediaAlbum;
        }
    }

    //    获得本地历史并跳转到历史进度
    public void restoreHistory() {
        // Seeks to the stored position for courseId, or leaves playback where it is if there is no
        // record; the long is cast to int milliseconds, which holds up to about 24.8 days. It
        // needs a live player.
        MediaHistory mediaHistory = getMediaHistory(getCourseId());
        if (mediaHistory != null) {
            LogUtils.log("updateHistory=" + mediaHistory.getHistory() + "Totaltime=" + mediaHistory.getTotaltime());
            if (mediaHistory != null)
                mediaPlayer.seekTo((int) mediaHistory.getHistory());
        }
    }

    /**
     * Returns null when the course has no history, after printing a stack trace; saveHistory and
     * restoreHistory both check for null.
     */
    public MediaHistory getMediaHistory(String courseid) {
        synchronized (this) {
            MediaHistory mediaHistory = new MediaHistory();
            mediaHistory = database.findFirst(MediaHistory.class, "courseid", courseid);

            if (mediaHistory == null)
                try {
                    throw new Exception("mediaHistory is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return mediaHistory;
        }
    }


}
