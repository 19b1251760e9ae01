/*
 * Drives an audio playback screen: it shows progress on a seek bar and time labels, forwards play,
 * seek, orientation and surface events to the injected PlaybackPresenter, and saves history under
 * a course-and-directory key. Playback starts in onViewCreated from the fragment arguments and is
 * switched by startPlay, and each of the two queues a delayed album-position save. The
 * mPlayFinished flag, set by setCurrentTime and cleared by startPlay and the play button, stops
 * periodic history saves after completion. Vertical drags from the host activity's touch stream
 * change music volume on the right half and window brightness on the left, and incoming_call bus
 * events pause and resume playback.
 */
package com.bj.healthlive.ui.videoplayer.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.view.VideoPlayerView;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenter;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.DisplayUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.pelvador.business.widget.ContainerLayout;

import javax.inject.Inject;

public class PlayAudioFragment extends BaseFragment<PlaybackPresenter> implements TextureView.SurfaceTextureListener,
    VideoPlayerView {
    /**
     * Minimum vertical travel and maximum sideways travel, in pixels, for a move to count as a
     * volume or brightness drag; both are measured from the ACTION_DOWN point, so the first
     * applied change already reflects at least 50 px of travel.
     */
    private static final float MIN_SCROLL_Y = 50;
    private static final float MIN_SCROLL_X = 50;

    /**
     * Injected by initViews through the fragment component; lifecycle methods such as onPause and
     * onDestroy call it without a null check.
     */
    @Inject
    PlaybackPresenter mPresenter;
    @BindView(R.id.playerSurfaceView)
    TextureView mPlaySurfaceView;
    @BindView(R.id.rl_loadding_bg)
    RelativeLayout mProgressbar;
    @BindView(R.id.play)
    ImageView mPlayBtn;
    @BindView(R.id.media_progress)
    SeekBar mPlaySeekBar;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.fullscreen)
    ImageView mFullscreen;
    @BindView(R.id.rl_player_bg)
    RelativeLayout mRlAudioPlayerBg;
    @BindView(R.id.layout_media_controller)
    LinearLayout mMediaController;
    @BindView(R.id.rl_audio_adjust_layout)
    RelativeLayout mRlaudioLayout;
    @BindView(R.id.rl_brightness_adjust_layout)
    RelativeLayout mRlbrinessLayout;
    @BindView(R.id.tv_audio_bar)
    ProgressBar mTvAudioBar;
    @BindView(R.id.tv_brightness_bar)
    ProgressBar mTvBrightnessBar;

    /**
     * System brightness setting read in onViewCreated; it stays 0 if the setting cannot be read,
     * and it is the starting value of the first left-side drag.
     */
    private int mOriginalBrightness;
    private int mStartBrightness = -1;
    private CustomAlertDialog mControlPanel;
    /**
     * Course given by setPendingCourseId; while it is null the delayed saveAlbumPosition tasks do
     * nothing.
     */
    private String mPendingCourseId;
    private WindowManager mWindowManager;
    /**
     * Read from the type argument in onViewCreated; elsewhere it is only logged.
     */
    private int mFragmentType = 1;
    private String mDirectId;
    private String mCourseId;
    private boolean mPlayFinished = false;
    /**
     * Set only when an incoming call paused audio that was playing, so the call-ended event
     * resumes only playback that this fragment paused.
     */
    private boolean mResumeAfterCall = false;

    /**
     * Any message sent to this handler restarts the player for the current directory; runnables
     * posted with postDelayed run their own code instead and never reach handleMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.startPlayer(mDirectId);

        }
    };

    /**
     * Both accessors lock on the fragment itself, so reads and writes of the flag share one
     * monitor.
     */
    public void setPlayFinished(boolean playFinished) {
        synchronized (this) {
            mPlayFinished = playFinished;
        }
    }

    public boolean isPlayFinished() {
        synchronized (this) {
            return mPlayFinished;
        }
    }

    public void setCourseId(String courseId) {
        mCourseId = courseId;
    }

    public String getCourseId() {
        return mCourseId;
    }

    /**
     * Only courseId is kept; the delayed tasks queued in onViewCreated and startPlay pass it, with
     * mDirectId and getCourseId, to saveAlbumPosition, so it takes effect only if it is set before
     * those 500 ms run out.
     */
    public void setPendingCourseId(String courseId, String directId) {
        mPendingCourseId = courseId;

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Handed to the presenter in onViewCreated, so it must be set before the view is created.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    private Activity mActivity;

    @Override
    public void showClassDetailItem(ClassDetailsBean.ResultObjectBean resultObjectBean) {

    }

    @Override
    public void showVideoComment(CommentListBean.ResultObjectBean resultObjectBean) {

    }

    @Override
    public void showVideoCourses(CourseListBean courseListBean) {

    }

    /**
     * Toggles the play button icon: true shows the play drawable and false the pause one; it is
     * skipped once the views are unbound and mPlayBtn is null.
     */
    @Override
    public void setFullScreen(boolean isFullScreen) {
        //切换播放/暂停按钮图标
        if (mPlayBtn != null) {
            if (isFullScreen) {
                mPlayBtn.setImageResource(R.drawable.iv_vedio_play);
            } else {
                mPlayBtn.setImageResource(R.drawable.ic_media_pasue);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static PlayAudioFragment newInstance() {
        return new PlayAudioFragment();
    }

    /**
     * 切换到指定课程、目录的内容进行播放
     */
    public boolean startPlay(String courseId, String directId) {
        // mDirectId and the course id must be set before buildCourseKey runs so that the
        // presenter's key and later history saves use the new item; for example, course 12 and
        // directory 34 give 12@##@34.
        mDirectId = directId;
        setCourseId(courseId);
        // Clearing the finished flag re-enables updatePlayTime's history saves for the new item.
        setPlayFinished(false);
        mPresenter.setCourseId(buildCourseKey());
        LogUtils.log("courseid=" + courseId + "directid=" + directId);
        // The album position is saved 500 ms later using the field values at that moment, and only
        // if setPendingCourseId has supplied a course.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPendingCourseId != null && mDirectId != null)
                    mPresenter.saveAlbumPosition(mPendingCourseId, mDirectId, getCourseId());
            }
        }, 500);
        mPresenter.changeVideo(directId);
        // Always reports success; the actual switch happens in the presenter.
        return true;
    }

    /**
     * Showing the overlay also hides the controller bar, but hiding the overlay leaves the
     * controller hidden; setControlsVisible(false) is what shows the controller again. Views are
     * null-checked because this can run after unbinding.
     */
    public void showLoading(boolean bShow) {
        if (bShow) {
            if (mMediaController != null)
                mMediaController.setVisibility(View.GONE);

            if (mProgressbar != null)
                mProgressbar.setVisibility(View.VISIBLE);
        } else {
            if (mProgressbar != null)
                mProgressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // History is backed up under the current course key on every pause, so the last position
        // survives leaving the screen.
        super.onPause();
        Log.e("tag", "audio onPause!");
        //先保存信息
        mPresenter.backupHistory(buildCourseKey());
    }


    private String buildCourseKey() {
        StringBuffer courseKey = new StringBuffer();
        courseKey.append(getCourseId());
        courseKey.append(mCourseKeySeperator);
        courseKey.append(mDirectId);
        LogUtils.log("dbcourseid=" + courseKey.toString());
        return courseKey.toString();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("tag", "audio onStart!");
        // The duration returned by the host callback is not used here; the call runs only after
        // setCallback has supplied a callback.
        if (mCallback != null) {
            mCallback.getDuration();
        }
    }

    @Override
    public void startPlayback() {

    }

    @Override
    public void showVideoUrl(String currentPosition, String totalLength) {
        mTvCurrentTime.setText(currentPosition);
        mTvEndTime.setText(totalLength);
    }

    @Override
    public void setVideoProgress(int progress) {
        // The value becomes the seek bar's maximum, so positions passed later to setVideoVolume
        // are read on the scale 0 to this value.
        mPlaySeekBar.setMax(progress);
    }

    @Override
    public void setVideoVolume(int volume) {
        // Moving the thumb fires onProgressChanged with fromUser false, and the listener forwards
        // that to the presenter.
        mPlaySeekBar.setProgress(volume);
    }

    @Override
    public void updatePlayTime(long current, long total) {
        // Once playback has finished, periodic saves stop, so they do not replace the record that
        // setCurrentTime saved.
        if (!isPlayFinished())
            mPresenter.saveHistory(buildCourseKey(), current, total);
    }

    @Override
    public void setControlsVisible(boolean isVisible) {

        // True shows the loading overlay; false hides it and shows the controller bar. Both views
        // must still be bound when this runs.
        if (isVisible) {
            mProgressbar.setVisibility(View.VISIBLE);
        } else {
            mProgressbar.setVisibility(View.GONE);
            mMediaController.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whatever the argument, this announces media_prepare with 0 on the bus and hides the loading
     * overlay.
     */
    @Override
    public void setLoading(boolean isLoading) {
        //video is ready to play
        MainThreadBus.getInstance().post("media_prepare", "0");
        showLoading(false);

    }

    @Override
    public void setPlayerState(int state) {

    }

    @Override
    public TextureView getVideoView() {
        return mPlaySurfaceView;
    }

    @Override
    public void setBufferProgress(int progress) {

    }

    @Override
    public void setPlaybackSpeed(int speed) {

    }

    @Override
    public ContainerLayout getContainerLayout() {
        return null;
    }

    @Override
    public void setMute(boolean isMuted) {

    }

    @Override
    public void releasePlayer() {

    }

    @Override
    public void setVideoSize(int width, int height) {

    }

    /**
     * Handled as completion: position 0 is saved with time as the total, and the finished flag,
     * set before the save, keeps updatePlayTime from saving over that record.
     */
    @Override
    public void setCurrentTime(long time) {
        if (getCourseId() != null)
            MainThreadBus.getInstance().post("videoplayfinished", getCourseId());
        //播放完成
        setPlayFinished(true);
        mPresenter.saveHistory(buildCourseKey(), 0, time);
    }

    @Override
    public int getPlayerPosition() {
        //get the play time of the video
        if (mCallback != null) {
            return mCallback.getCurrentPosition();
        }

        return 0;
    }

    /**
     * Implemented by the host and given through setCallback; getPlayerPosition reads
     * getCurrentPosition and onStart calls getDuration.
     */
    public interface PlaybackCallback {
        int getCurrentPosition();

        int getDuration();
    }

    @Override
    public int computeVideoHeight(int width, int height) {
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // An alpha of 1 out of 255 leaves the background almost transparent; the view must have a
        // background, or this throws a NullPointerException.
        view.getBackground().setAlpha(1);

        super.onViewCreated(view, savedInstanceState);
        // Arguments are required here: getInt returns 0 if type is absent, and getString returns
        // null if directid is absent.
        mFragmentType = getArguments().getInt("type");
        mDirectId = getArguments().getString("directid");
        mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The activity goes to the presenter before startPlayer, and the course key is set
        // afterwards; at this point the course id is whatever setCourseId gave before the view was
        // created.
        mPresenter.setActivity(mActivity);
        mPresenter.startPlayer(mDirectId);
        mPresenter.setCourseId(buildCourseKey());
        Log.e("tag", "audio onViewCreated!!");


        // Every progress change goes to the presenter, including changes made by setVideoVolume,
        // and the fromUser flag tells them apart; the start of a touch is ignored and its end is
        // forwarded.
        mPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPresenter.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPresenter.onStopTrackingTouch(seekBar);
            }
        });

        // The same delayed album-position save as in startPlay, which checks the pending course
        // when the task runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPendingCourseId != null && mDirectId != null)
                    mPresenter.saveAlbumPosition(mPendingCourseId, mDirectId, getCourseId());
            }
        }, 500);

        // In landscape every event drives volume or brightness. In portrait only events above 252
        // dp do; lower events can only close the panels on ACTION_UP. The check runs per event, so
        // a drag that crosses the line switches handler partway through.
        VideoPlayerActivity.TouchEventListener touchListener = new VideoPlayerActivity.TouchEventListener() {
            @Override
            public void onTouch(MotionEvent event) {
                if (!isPortrait()) {
                    LogUtils.log("event===");
                    // 全屏状态下拖动
                    handleTouchMove(event);
                } else {
                    // 小屏状态下拖动
                    if (event.getY() < DisplayUtils.dpToPx(getActivity(), 252)) { // 小屏状态下仅在上部区域响应滑动
                        handleTouchMove(event);
                    } else {
                        handleTouchUp(event);
                    }
                }
            }
        };
        ((VideoPlayerActivity) getActivity()).addTouchListener(touchListener);


        // Screen size is captured here in the orientation of the moment; handleTouchMove uses half
        // the width as the volume/brightness split and the shorter side as the full drag range.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        mScreenHeight = wm.getDefaultDisplay().getHeight();

        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        //获取当前亮度
        try {
            // The system setting is read once; if it is missing, the exception is printed and
            // mOriginalBrightness stays 0.
            mOriginalBrightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * The type is parsed with Integer.valueOf, so a non-numeric type throws NumberFormatException;
     * values other than 0 and 1 are ignored.
     */
    @Subscribe(
        tags = {
            @Tag("incoming_call")
        }
    )
    public void incomingcall(String type) {
        LogUtils.log("incomingcall type=" + type);
        switch (Integer.valueOf(type)) {
            // Call ended: playback resumes only if this fragment paused it for the call and the
            // player is still paused, because onPlayPauseClick toggles and would pause a playing
            // track.
            case 0:
                if (mResumeAfterCall && !(mPresenter.isPlaying())) {
                    LogUtils.log("incomingcall start play");
                    mPresenter.onPlayPauseClick();
                }
                mResumeAfterCall = false;
                break;
            // Call started: pause only if audio is playing, and remember that, so a call during an
            // already paused track does not start it afterwards.
            case 1: //incoming call
                if (mPresenter != null && mPresenter.isPlaying()) {
                    mResumeAfterCall = true;
                    LogUtils.log("incomingcall stop play");
                    mPresenter.onPlayPauseClick();
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("tag", "Audio onDestroy");
        // Stops the presenter's playback on destroy; onFragmentDestroy is a separate hook the host
        // can call.
        mPresenter.stopPlay();
    }

    @Override
    protected void initViews() {

        // Injection happens here, so mPresenter can be used only after initViews has run.
        getFragmentComponent().inject(this);


    }

    @Override
    protected int getLayoutId() {
        Log.e("tag", "getLayoutId =" + mFragmentType);
        return R.layout.fragment_audio_playback;
    }

    @Override
    protected void initData() {
        // The presenter receives the surface only after the TextureView reports it available
        // through this listener.
        mPlaySurfaceView.setSurfaceTextureListener(this);
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mPresenter.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @OnClick({R.id.play, R.id.fullscreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play:

                // Pressing play clears the finished flag so that history saving resumes for a
                // replayed track.
                setPlayFinished(false);

                if (mPresenter != null) {
                    mPresenter.onPlayPauseClick();
                }
                break;
            case R.id.fullscreen:
                if (mPresenter != null) {
                    // Presenter progress is read before the orientation flips; portrait requests
                    // landscape, and any other orientation requests portrait.
                    mPresenter.getProgress();
                    if (isPortrait()) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                break;
        }
    }

    private boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

        // Returning true lets the TextureView release the SurfaceTexture; returning false, when
        // the presenter is not full screen, leaves releasing it to whoever holds it.
        return mPresenter.isFullScreen();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private PlaybackCallback mCallback;

    public void setCallback(PlaybackCallback callback) {
        mCallback = callback;
    }

    /**
     * Forwards the host's teardown to the presenter; if injection never happened, it only logs.
     */
    public void onFragmentDestroy() {
        if (mPresenter != null) {
            LogUtils.log("PlayAudioFragment onFragmentDestory ");
            mPresenter.onFragmentDestroy();
        } else {
            Log.e("tag", "PlayAudioFragment onFragmentDestory is null");
        }
    }


    //////////////////屏幕旋转的时候小屏状态下上下拖动面板调整音量、亮度/////////////////////////////////

    private static final String mCourseKeySeperator = "@##@";  //保存的课程播放时间的键值分隔符

    private AudioManager mAudioManager;
    /**
     * The touch-down point and stream volume are captured on ACTION_DOWN and serve as the base for
     * every later move of the same drag.
     */
    private float mStartY;
    private float mStartX;
    private int mDownVolume;
    private int mMaxVolume;
    /**
     * Read in onViewCreated; half the width separates volume drags from brightness drags.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Used for portrait events below the 252 dp area: only ACTION_UP has an effect, hiding both
     * adjust panels.
     */
    private void handleTouchUp(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:
                showAdjustLayout(0, false);
                break;
        }
    }

    private void handleTouchMove(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new drag restarts from the current finger position and stream volume, so
                // moves apply relative to the state at touch-down instead of accumulating.
                mStartY = event.getY();
                mStartX = event.getX();
                mDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // -1 marks no brightness swipe yet, so the first one starts from the system
                // brightness; later ones continue from the brightness bar's progress.
                if (mStartBrightness >= 0) {
                    mStartBrightness = mTvBrightnessBar.getProgress();
                }
                int max = mMaxVolume;
                int crrent = mDownVolume;

                // The bar is primed with the current volume so that it is correct when the panel
                // first appears.
                int percent = calcVolumePercent(crrent, max);
                mTvAudioBar.setMax(max);
                mTvAudioBar.setProgress(crrent);

                LogUtils.log("MotionEvent.ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                float mCurrentY = event.getY();
                float mCurrentX = event.getX();
                // Positive distances mean the finger moved up or left; moving up raises volume or
                // brightness.
                float Y = mStartY - mCurrentY;
                float x = mStartX - mCurrentX;
                //否则滑动幅度太小
                if (Math.abs(Y) < MIN_SCROLL_Y || Math.abs(x) > MIN_SCROLL_X) {
                    break;
                }
                Log.e("tag", "distanceY=" + Y + "screenWidth=" + mScreenWidth + "startX=" + mStartX + "startY" + mStartY + "endX" + mCurrentX + "endY=" + mCurrentY + "maxVolume=" + mMaxVolume + "downVol=" + mDownVolume);
                // Drags that start right of the screen centre set the volume; the side is fixed by
                // the start point, not the current one.
                if (mStartX > mScreenWidth / 2) {//判断是左侧或者右侧
                    showAdjustLayout(1, true);

                    // The full drag range is the shorter screen side, or 212 dp in portrait;
                    // dragging that far changes the value by its whole span.
                    int mTouchRang = Math.min(mScreenWidth, mScreenHeight);

                    if (isPortrait()) {
                        //小屏情况下，滑动范围为212dp
                        mTouchRang = DisplayUtils.dpToPx(getActivity(), 212);
                    }

                    // Example: with max 15, a range of 1080 px, 5 at touch-down and a 360 px
                    // upward drag, 360*15/1080 = 5 gives volume 10; the result is clamped to 0
                    // through max.
                    Y = (int) ((Y * mMaxVolume) / mTouchRang + mDownVolume);
                    Y = Math.min(Y, mMaxVolume);
                    Y = (int) Math.max(0, Y);
                    percent = calcVolumePercent((int) Y, mMaxVolume);

                    mTvAudioBar.setMax(mMaxVolume);
                    mTvAudioBar.setProgress((int) Y);

                    setVolume((int) Y, false);
                } else {//左侧调节亮度
                    showAdjustLayout(0, true);
                    // The first brightness drag starts from the system brightness.
                    if (mStartBrightness < 0) {
                        mStartBrightness = mOriginalBrightness;
                    }

                    int mTouchRang = Math.min(mScreenWidth, mScreenHeight);

                    if (isPortrait()) {
                        //小屏情况下，滑动范围为212dp
                        mTouchRang = DisplayUtils.dpToPx(getActivity(), 212);
                    }

                    // Example: with start 128, a range of 1080 px and a 540 px upward drag,
                    // 540*255/1080 = 127.5 truncates to 127; 128+127 = 255, clamped to 0 through
                    // 255 before adjustBrightness.
                    float curvol = (int) ((Y * 255) / mTouchRang);
                    LogUtils.log("mCurrentBrightness=" + mStartBrightness + "touchRang=" + mTouchRang + "distanceY=" + Y + "curvol=" + curvol);
                    adjustBrightness(Math.min(Math.max(0, mStartBrightness + curvol), 255));

                    mTvBrightnessBar.setMax(255);
                    mTvBrightnessBar.setVisibility(View.VISIBLE);

                    // The bar receives the unclamped sum, which ProgressBar itself limits to 0
                    // through max; this progress is where the next drag's mStartBrightness comes
                    // from.
                    mTvBrightnessBar.setProgress((int) (mStartBrightness + curvol));
                }
                break;
            case MotionEvent.ACTION_UP:
                showAdjustLayout(0, false);
                break;
        }
    }

    /**
     * 将音量转换为0-100的百分比
     */
    public int calcVolumePercent(int volume, int maxVolume) {
        // Examples: 7 of 15 gives 46; a volume at or above the maximum gives 100; maxVolume 0 with
        // volume 0 also takes the 100 branch, so no division by zero happens there.
        int percent = 0;
        if (volume < maxVolume) {
            int tmppercent = (volume * 100) / maxVolume;
            percent = tmppercent < 100 ? tmppercent : 100;
            percent = percent > 0 ? percent : 0;
        } else {
            percent = 100;
        }

        return percent;
    }

    /**
     * Flag 0 sets the music stream without showing the system volume UI or playing a sound; isMute
     * forces the volume to 0.
     */
    private void setVolume(int i, boolean isMute) {


        LogUtils.log("----------progress=" + i);

        if (isMute) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        }

    }

    /**
     * Sets the window's brightness to brightness/255, replacing its current value, then clamps to
     * 0.1..1. A brightness of 0 gives 0 and is clamped to 0.1.
     */
    public void adjustBrightness(float brightness) {
        // 获取窗口亮度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = (brightness / 255);//调节亮度
        // 调节亮度
        if (lp.screenBrightness > 1f) {//每次调节亮度不能超过1
            lp.screenBrightness = 1f;
        } else if (lp.screenBrightness < 0.1) {//每次调节亮度小于零.1
            lp.screenBrightness = 0.1f;
        }
        // Writing the attributes back is what applies the change, and it affects only this window,
        // not the system setting.
        getActivity().getWindow().setAttributes(lp);
    }

    //显示音量、亮度调节布局，type="0"代表调节亮度，type="1"代表调节音量
    public void showAdjustLayout(int type, boolean isShow) {
        // Hiding closes both panels whatever the type; showing makes exactly one of them visible.
        if (!isShow) {
            mRlbrinessLayout.setVisibility(View.GONE);
            mRlaudioLayout.setVisibility(View.GONE);
        } else {
            if (type == 1) {
                mRlbrinessLayout.setVisibility(View.GONE);
                mRlaudioLayout.setVisibility(View.VISIBLE);
            } else {
                mRlbrinessLayout.setVisibility(View.VISIBLE);
                mRlaudioLayout.setVisibility(View.GONE);
            }
        }

    }
}
