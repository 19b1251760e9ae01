/*
 * Hosts a video player screen: a TextureView whose surface is handed to an injected
 * PlaybackPresenter2, plus a seek bar, time labels, play and fullscreen buttons, a head bar and
 * swipe gestures that change media volume and window brightness. The presenter calls back through
 * the VideoPlayerView methods with durations, progress, video size and completion, while this
 * fragment passes user actions, lifecycle events and a history key built from the course id and
 * directId to the presenter. Fullscreen works by flipping the activity's requested orientation and
 * posting "full_screen" on MainThreadBus; in that state a 3-second Timer, relayed to the main
 * thread through mHideHandler, hides the controls. Swipe gestures arrive only through touch
 * listeners registered on a VideoPlayerActivity or AnchorInfoActivity host, and an "incoming_call"
 * bus event pauses and later resumes playback. setActivity must be called before the view is
 * created, because onViewCreated passes that activity to the presenter.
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
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivity;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenter2;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.VideoLayoutCalculator;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.DisplayUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.pelvador.business.widget.ContainerLayout;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PlayVideoFragment extends BaseFragment<PlaybackPresenter2> implements TextureView.SurfaceTextureListener, VideoPlayerView {
    /**
     * Filled in by the dependency injector when initViews runs; most methods below dereference it,
     * and only some of them check for null first.
     */
    @Inject
    PlaybackPresenter2 mPresenter;
    @BindView(R.id.playerSurfaceView)
    TextureView mPlaySurfaceView;
    @BindView(R.id.tv_audio_bar)
    ProgressBar mTvAudioBar;
    @BindView(R.id.rl_audio_adjust_layout)
    RelativeLayout mRlaudioLayout;
    @BindView(R.id.rl_brightness_adjust_layout)
    RelativeLayout mRlbrinessLayout;
    @BindView(R.id.tv_brightness_bar)
    ProgressBar mTvBrightnessBar;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.media_progress)
    SeekBar mPlaySeekBar;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.play)
    ImageView mPlayBtn;
    @BindView(R.id.fullscreen)
    ImageView mFullscreen;
    @BindView(R.id.layout_media_controller)
    LinearLayout mMediaController;
    @BindView(R.id.rl_loadding_bg)
    RelativeLayout mProgressbar;
    @BindView(R.id.rl_player_bg)
    RelativeLayout mRlplayerlayout;
    @BindView(R.id.rl_head_bar)
    RelativeLayout mRlheadbar;
    @BindView(R.id.rl_back)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.rl_share)
    RelativeLayout mRlshare;
    private String mCourseId;
    private String mDirectId;
    private String mClassId;
    /**
     * Default only; onViewCreated overwrites it with the "type" argument.
     */
    private int mType=1;
    private CustomAlertDialog mLoadingView;
    /**
     * When true, the head bar stays visible after a fullscreen toggle made while the activity is
     * in portrait.
     */
    private boolean mHeadBarShown=false;
    private boolean mShared=false;
    /**
     * Set on completion and cleared on a play click or loadCourse; while set, updatePlayTime stops
     * writing progress history.
     */
    private boolean mFinished=false;
    private PlaybackActionListener mActionListener;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Touch start point and the volume at that moment are captured on ACTION_DOWN; each
     * ACTION_MOVE measures from them, not from the previous move.
     */
    private float mTouchStartY;
    private float mTouchStartX;
    private int mStartVolume;
    private int mMaxVolume;
    private AudioManager mAudioManager;
    private String mCourseName="";
    /**
     * Delivers delayed hide requests on its own background thread; cancelled and set to null in
     * onDestroy.
     */
    private Timer mHideTimer = new Timer();
    private TimerTask mHideTask;
    /**
     * True after updateControlsVisibility(true); a tap on the player layout reveals the controls
     * only while this is set.
     */
    private boolean mControlsHidden=false;
    private WindowManager mWindowManager;
    private VideoLayoutCalculator mVideoSizer;
    /**
     * Index into mScaleOptions; 1 selects the "100%" label passed to VideoLayoutCalculator.
     */
    private int mScaleIndex=1;//视频大小
    private Activity mActivity;
    /**
     * Pixel thresholds for a swipe: at least 50 px of vertical travel and at most 50 px of
     * horizontal drift from the touch start.
     */
    private final static float SWIPE_Y_THRESHOLD = 50;
    private final static float SWIPE_X_THRESHOLD = 50;
    /**
     * Base brightness (0 to 255) that a swipe adds to; it stays fixed for the whole gesture, so
     * each move computes an absolute value rather than accumulating.
     */
    private int mCurrentBrightness=-1;
    /**
     * Read once from system settings in onViewCreated; stays 0 if the setting is missing.
     */
    private int mSystemBrightness;
    private  final String[] mScaleOptions=new String[]{"满屏","100%","75%","50%"};
    private int mLastProgress=0;
    private boolean mResumeAfterCall=false;
    private int mRetryCount;

    /**
     * Course name and finished flag are read and written under the fragment's monitor; the other
     * fields are not guarded.
     */
    public void setCourseName(String courseName) {
        synchronized (this) {
            this.mCourseName = courseName;
        }
    }

    public String getCourseName() {
        synchronized (this) {
            return mCourseName;
        }
    }

    public void setFinished(boolean finished) {
        synchronized (this) {
            this.mFinished = finished;
        }
    }

    public boolean isFinished() {
        synchronized (this) {
            return mFinished;
        }
    }

    /**
     * Only the first argument is stored; the delayed recordAlbum calls read mClassId when they
     * run, so a value set within that 500 ms still counts.
     */
    public void setClassId(String gsdId,String teacherId){
        mClassId=gsdId;
    }


    public void setCourseId(String courseId) {
        mCourseId = courseId;

    }

    public String getCourseId() {
        return mCourseId;
    }

    public void setHeadBarShown(boolean flag){
        mHeadBarShown=flag;
    }

    /**
     * Before injection only the local flag is stored; the presenter sees the value only if it
     * already exists.
     */
    public void setShared(boolean flag){
        mShared=flag;
        if(mPresenter!=null)
            mPresenter.setKeepPosition(flag);

    }




    public static PlayVideoFragment newInstance() {
        return new PlayVideoFragment();
    }

    public void setActivity(Activity activity){
        this.mActivity=activity;
    }

    /**
     * Injection has to happen here, before onViewCreated and the surface callbacks use mPresenter.
     */
    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showVideoComment(CommentListBean.ResultObjectBean resultObject) {

    }

    @Override
    public void showVideoCourses(CourseListBean courseListBean) {

    }

    @Override
    public void showClassDetailItem(ClassDetailsBean.ResultObjectBean classDetailItem) {

    }

    @Override
    protected int getLayoutId() {
        Log.e("tag","getLayoutId ="+mType);
        return R.layout.fragment_video_playback;
    }

    /**
     * Registering the listener is what eventually hands the surface to the presenter in
     * onSurfaceTextureAvailable.
     */
    @Override
    protected void initData() {
        mPlaySurfaceView.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mPresenter.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * By the TextureView contract, returning true lets the view release the SurfaceTexture, while
     * false leaves it alive for the presenter to keep using; the presenter's fullscreen state
     * decides which happens.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return mPresenter.isFullScreen();

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public interface PlaybackActionListener {
        int onVideoSizeReady();

        int onBackClicked();

        int onShareClicked();
    }

    /**
     * The fullscreen and back handlers both toggle the requested orientation based on the current
     * configuration, so each press flips between portrait and landscape whatever the button's name
     * suggests.
     */
    @OnClick({R.id.play, R.id.fullscreen, R.id.rl_back, R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play:
                setFinished(false);
                if(mPresenter!=null)
                    mPresenter.togglePlayback();
                break;
            case R.id.fullscreen:
                Log.e("tag", "video onViewClicked fullscreen");
                // Arms the 3-second auto-hide; it takes effect only because the fullscreen button
                // is set to GONE on the next line, which is the condition mHideHandler checks.
                scheduleHideControls();
                mFullscreen.setVisibility(View.GONE);
                mRlheadbar.setVisibility(View.VISIBLE);
                // Other components learn about the mode change through this bus event; the rl_back
                // handler posts "false".
                MainThreadBus.getInstance().post("full_screen", "true");
                if (mPresenter != null)  {
                    mPresenter.getProgress();
                    if(isPortraitOrientation()) {
                        if(mHeadBarShown) {
                            mRlheadbar.setVisibility(View.VISIBLE);
                        }
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        mRlheadbar.setVisibility(View.GONE);
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
                break;
            // Reverses the fullscreen state: the fullscreen button comes back, so pending hide
            // timers no longer hide the controls.
            case R.id.rl_back:
                Log.e("tag", "video onViewClicked rl_back");
                mFullscreen.setVisibility(View.VISIBLE);
                mRlheadbar.setVisibility(View.GONE);
                mPresenter.getProgress();
                MainThreadBus.getInstance().post("full_screen", "false");
                if(isPortraitOrientation()) {
                    if(mHeadBarShown) {
                        mRlheadbar.setVisibility(View.VISIBLE);
                    }
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    mRlheadbar.setVisibility(View.GONE);
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.rl_share:
                if (this.mActionListener != null) {
                    this.mActionListener.onShareClicked();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any configuration other than landscape, including an undefined one, counts as portrait here.
     */
    private boolean isPortraitOrientation() {
        return getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }


    /**
     * Chooses the play icon when the flag is true and the pause icon otherwise; the null check
     * covers calls before views are bound or after they are released.
     */
    @Override
    public void setFullScreen(boolean isfullscreen) {
        if(mPlayBtn!=null) {
            if(isfullscreen) {
                mPlayBtn.setImageResource(R.drawable.iv_vedio_play);
            } else {
                mPlayBtn.setImageResource(R.drawable.ic_media_pasue);
            }
        }

    }

    @Override
    public void startPlayback() {

    }

    /**
     * Showing the loader also hides the controller; hiding it leaves the controller as it is.
     */
    public void showLoading(boolean isshow) {
        if (isshow) {
            if (mMediaController != null) {
                mMediaController.setVisibility(View.GONE);
            }
            if (mProgressbar != null) {
                mProgressbar.setVisibility(View.VISIBLE);
            }
        } else {
            if (mProgressbar != null) {
                mProgressbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives RxBus events tagged "incoming_call"; the payload must be a numeric string, since
     * Integer.valueOf throws on anything else, and values other than 0 and 1 are ignored.
     */
    @Subscribe(tags = {@Tag("incoming_call")})
    public void incomingcall(String type) {
        LogUtils.log("incomingcall type=" + type);
        switch (Integer.valueOf(type)) {

            case 1://电话中
                // Pauses only if something is playing and remembers that, so hanging up resumes
                // only playback this fragment paused itself.
                if (mPresenter != null&& mPresenter.isPlaying()) {
                    mResumeAfterCall=true;
                    mPresenter.togglePlayback();
                }
                break;
            case 0://挂电话
                if(mResumeAfterCall&&!mPresenter.isPlaying()){
                    mPresenter.togglePlayback();
                }
                // Cleared on every hang-up so a later call does not resume playback the user
                // paused.
                mResumeAfterCall=false;
                break;
            default:
                break;
        }
    }



    @Override
    public void showVideoUrl(String currentPosition, String maxPosition) {
        mTvCurrentTime.setText(currentPosition);
        mTvEndTime.setText(maxPosition);
    }

    /**
     * The TimerTask runs on the Timer thread, so it only sends a message; mHideHandler then
     * touches the views on the thread that created it. mHideTask keeps a reference to the most
     * recent task only.
     */
    private void scheduleHideControls() {
        mHideTask = new TimerTask() {
            @Override
            public void run() {
                mHideHandler.sendEmptyMessage(0);
            }
        };
        mHideTimer.schedule(mHideTask, 3000);
    }

    /**
     * Showing the controls also re-arms the 3-second hide, so in fullscreen they disappear again
     * unless another tap arrives.
     */
    public void updateControlsVisibility(boolean isHide) {
        if (isHide) {
            mRlheadbar.setVisibility(View.GONE);
            mMediaController.setVisibility(View.GONE);
            mControlsHidden = true;
        } else {
            // The head bar is shown only when the display is wider than it is tall.
            if(!isDisplayPortrait()) {
                mRlheadbar.setVisibility(View.VISIBLE);
            } else {
                mRlheadbar.setVisibility(View.GONE);
            }
            mMediaController.setVisibility(View.VISIBLE);
            mControlsHidden = false;
            scheduleHideControls();
        }
    }


    /**
     * The value passed in becomes the seek bar's maximum, so positions sent to setVideoVolume must
     * use the same units.
     */
    @Override
    public void setVideoProgress(int duration) {
        mPlaySeekBar.setMax(duration);
    }

    @Override
    public void setVideoVolume(int progress) {

        mPlaySeekBar.setProgress(progress);
    }

    /**
     * Skipped after completion so that the zero position written by setCurrentTime is not
     * overwritten by later progress ticks.
     */
    @Override
    public void updatePlayTime(long currentTime, long maxTime) {
        if(!isFinished())
            mPresenter.backupMediaHistory(buildDbKey(), currentTime, maxTime);
    }

    /**
     * True shows the loading layer and hides the controller; false does the reverse.
     */
    @Override
    public void setControlsVisible(boolean isShown) {
        if (isShown) {
            mProgressbar.setVisibility(View.VISIBLE);
            if (mMediaController != null) {
                mMediaController.setVisibility(View.GONE);
            }
        } else {
            mProgressbar.setVisibility(View.GONE);
            if (mMediaController != null)

                mMediaController.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Whatever the flag, it posts "media_prepare" and hides the loader; true also shows the
     * controller.
     */
    @Override
    public void setLoading(boolean enable) {
        if (enable) {

            if(mMediaController!=null)
                mMediaController.setVisibility(View.VISIBLE);
        }
        MainThreadBus.getInstance().post("media_prepare", "1");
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
    public void setBufferProgress(int percent) {
    }

    /**
     * Drives the seek bar's secondary progress, on the same scale as the maximum set by
     * setVideoProgress.
     */
    @Override
    public void setPlaybackSpeed(int speed) {
        mPlaySeekBar.setSecondaryProgress(speed);
    }

    @Override
    public ContainerLayout getContainerLayout() {
        return null;
    }

    @Override
    public void setMute(boolean isOn) {

    }

    @Override
    public void releasePlayer() {

    }

    public void setActionListener(PlaybackActionListener mActionListener) {
        this.mActionListener = mActionListener;

    }


    /**
     * The calculator is created lazily on first use; resizing needs mWindowManager, which is set
     * in onViewCreated, so calls made before that do nothing else.
     */
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if(mVideoSizer==null) {
            mVideoSizer=new VideoLayoutCalculator(getActivity());
        }
        if(mWindowManager!=null) {
            RelativeLayout.LayoutParams params=null;
            // Only an explicit SCREEN_ORIENTATION_PORTRAIT request takes the portrait branch; an
            // unspecified request is sized as landscape.
            if(getActivity().getRequestedOrientation()== ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                params=mVideoSizer.createLayoutParams(true,mWindowManager,mScaleOptions[mScaleIndex], videoWidth, videoHeight);
            } else {
                params=mVideoSizer.createLayoutParams(false,mWindowManager, mScaleOptions[mScaleIndex],  videoWidth, videoHeight);
            }
            LogUtils.log("videowidth="+videoWidth+"videoheight"+videoHeight+"w="+params.width+",h="+params.height);
            // Centering keeps a scaled-down surface in the middle of the player layout rather than
            // at its top-left corner.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mPlaySurfaceView.setLayoutParams(params);
        }
    }

    /**
     * Called on completion: it notifies listeners with the course id, marks the fragment finished,
     * then stores position 0 with the full duration so the course restarts from the beginning next
     * time.
     */
    @Override
    public void setCurrentTime(long duration) {
        Log.e("tag", "onCompletion,maxtime=" + duration + "mDirectid=" + mDirectId);
        if(getCourseId()!=null) {
            MainThreadBus.getInstance().post("videoplayfinished", getCourseId());
        }

        setFinished(true);
        mPresenter.backupMediaHistory(buildDbKey(), 0, duration);

    }

    @Override
    public int getPlayerPosition() {

        return 0;
    }

    /**
     * Resizes the surface and then notifies the listener; the listener's return value is ignored
     * and 0 is always returned.
     */
    @Override
    public int computeVideoHeight(int videoWidth, int videoHeight) {
        setVideoSize(videoWidth,videoHeight);
        if (PlayVideoFragment.this.mActionListener != null) {
            PlayVideoFragment.this.mActionListener.onVideoSizeReady();
        }

        return 0;
    }

    /**
     * Created on the main thread as a field, so its messages run there; it hides the controls only
     * while the fullscreen button is GONE, and it stops early once views are unbound.
     */
    Handler mHideHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mFullscreen == null) {
                return;
            }
            if (mFullscreen.getVisibility() == View.GONE) {
                updateControlsVisibility(true);
            }
        }
    };

    /**
     * Requires arguments holding "type", "directid" and "coursename"; getArguments() returning
     * null would throw here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mType = getArguments().getInt("type");
        mDirectId = getArguments().getString("directid");
        mCourseName = getArguments().getString("coursename");
        mTvCourseName.setText(mCourseName);
        mWindowManager=(WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        Log.e("tag", "video onViewCreated!!mDirectid" + mDirectId);
        // The activity has to reach the presenter before changeVideo loads the first video; the
        // history key is set right after.
        mPresenter.setActivity(mActivity);
        mPresenter.changeVideo(mDirectId);
        mPresenter.setCourseId(buildDbKey());
        // Progress changes and the end of a drag are forwarded to the presenter, which performs
        // any seeking; the start of a drag is ignored.
        mPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPresenter.onStopTrackingTouch(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPresenter.onProgressChanged(seekBar, progress, fromUser);
            }
        });
        mMediaController.setVisibility(View.GONE);
        // A tap on the player area only reveals hidden controls; it never hides them.
        mRlplayerlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlsHidden) {
                    updateControlsVisibility(false);
                }
            }

        });
        // Runs 500 ms later on the main thread and only if both the class id and directId are set
        // by then.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mClassId!=null&&mDirectId!=null)
                    mPresenter.recordAlbum(mClassId,mDirectId,getCourseId());
            }
        },500);
        // Gestures arrive only through the host activity's touch listener. In a
        // VideoPlayerActivity, landscape sends every event to the gesture handler, while portrait
        // sends only events whose y is above 252 dp; the rest go to handleTouchEnd so the overlays
        // still close on release.
        if(getActivity() instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) getActivity()).addTouchListener(new VideoPlayerActivity.TouchEventListener() {
                @Override
                public void onTouch(MotionEvent event) {
                    if (!isPortraitOrientation()) {
                        LogUtils.log("event===");
                        handleTouchGesture(event);
                    } else if (event.getY() < DisplayUtils.dpToPx(getActivity(), 252)) {
                        handleTouchGesture(event);
                    } else {
                        handleTouchEnd(event);
                    }
                }
            });
        } else if(getActivity() instanceof AnchorInfoActivity) {
            ((AnchorInfoActivity) getActivity()).addTouchListener(new AnchorInfoActivity.TouchEventListener() {
                @Override
                public void dispatchTouch(MotionEvent event) {
                    if (!isPortraitOrientation()) {
                        LogUtils.log("event===");
                        handleTouchGesture(event);
                    }
                }
            });
        }

        // Screen size is taken once here, so the left-half versus right-half split keeps using the
        // width seen when the view was created.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = windowManager.getDefaultDisplay().getWidth();
        mScreenHeight = windowManager.getDefaultDisplay().getHeight();
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        try {
            mSystemBrightness=Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles touches outside the gesture area: the only thing it does is close both overlays on
     * ACTION_UP.
     */
    private void handleTouchEnd(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                setGestureOverlayVisible(0,false);
                break;
        }
    }

    /**
     * An upward swipe gives a positive distanceY, which raises the value; a downward swipe lowers
     * it. The right half of the screen controls volume and the left half brightness.
     */
    private void handleTouchGesture(MotionEvent event) {

        float curX;
        float curY;
        float distanceY;
        float distanceX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = event.getY();
                mTouchStartX = event.getX();
                mStartVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // -1 means no brightness swipe yet, so the first one starts from the system
                // brightness. Later swipes start from the bar, which holds the last value set.
                if(mCurrentBrightness>=0) {
                    mCurrentBrightness=mTvBrightnessBar.getProgress();
                }
                // Volume is converted to a percentage only for the bar's initial fill when a
                // gesture starts.
                int curProgress=computeVolumePercent(mStartVolume,mMaxVolume);
                mTvAudioBar.setMax(mMaxVolume);

                mTvAudioBar.setProgress(curProgress);
                break;
            case MotionEvent.ACTION_MOVE:
                curX = event.getX();
                curY = event.getY();
                distanceY = mTouchStartY - curY;
                distanceX = mTouchStartX - curX;
                if (Math.abs(distanceY) < SWIPE_Y_THRESHOLD) {
                    return;
                }
                if (Math.abs(distanceX) > SWIPE_X_THRESHOLD) {
                    return;
                }
                Log.e("tag", "distanceY=" + distanceY + "screenWidth=" + mScreenWidth + "startX=" + mTouchStartX + "startY" + mTouchStartY + "endX" + curX + "endY=" + curY + "maxVolume=" + mMaxVolume + "downVol=" + mStartVolume);
                // Volume example: start 5, max 15, travel length 600 px, swipe up 200 px, giving 5
                // + 200*15/600 = 10, then clamped to 0..15.
                if (mTouchStartX > mScreenWidth/2) {
                    setGestureOverlayVisible(1,true);
                    // Travel length is a fixed 212 dp in portrait, or the shorter screen side in
                    // landscape, so a swipe across that length moves the value through its whole
                    // range.
                    int len = isPortraitOrientation() ? DisplayUtils.dpToPx(getActivity(), 212) : Math.min(mScreenWidth, mScreenHeight);
                    int curVol =(int) (mStartVolume + distanceY*mMaxVolume/len) ;

                    int tmpVal = Math.min(Math.max(0, curVol), mMaxVolume);
                    computeVolumePercent(tmpVal,mMaxVolume);
                    mTvAudioBar.setMax(mMaxVolume);
                    mTvAudioBar.setProgress(tmpVal);
                    setVolume(tmpVal, false);
                } else {
                    setGestureOverlayVisible(0,true);
                    if(mCurrentBrightness<0) {
                        mCurrentBrightness=mSystemBrightness;
                    }
                    int len = isPortraitOrientation() ? DisplayUtils.dpToPx(getActivity(), 212) : Math.min(mScreenWidth, mScreenHeight);
                    // Brightness example: 300 px up over a 600 px length gives (int)(255*300/600)
                    // = 127, so a base of 100 asks for 227, clamped to 0..255.
                    float curVol =(int) (255*distanceY/len);
                    LogUtils.log("mCurrentBrightness="+mCurrentBrightness+"touchRang="+len+"distanceY="+distanceY+"curvol="+curVol);
                    setScreenBrightness(Math.min(Math.max(0, mCurrentBrightness + curVol), 255));
                    mTvBrightnessBar.setMax(255);
                    mTvBrightnessBar.setVisibility(View.VISIBLE);
                    // The bar gets the unclamped sum; the ProgressBar limits it to its 0..255
                    // range by itself.
                    mTvBrightnessBar.setProgress(mCurrentBrightness+(int)curVol);
                }
                break;
            case MotionEvent.ACTION_UP:
                setGestureOverlayVisible(0, false);
                break;

            default:
                break;
        }
    }

    /**
     * Returns vol as a whole percentage of maxVol, using integer division: 7 of 15 gives 700/15 =
     * 46. Any vol at or above maxVol gives 100, including 0 of 0, which never reaches the
     * division, and negative results become 0.
     */
    public int computeVolumePercent(int vol,int maxVol) {
        int curProgress=100;
        if(vol<maxVol) {
            curProgress=(vol*100/maxVol);
            if(curProgress>=100) {
                curProgress=100;
            }
        }
        if(curProgress<=0) {
            curProgress=0;
        }

        return curProgress;
    }


    /**
     * Flags of 0 change the music stream without showing the system volume panel.
     */
    private void setVolume(int progress, boolean isMute) {
        LogUtils.log("----------progress="+progress);
        if (isMute) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        } else {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    /**
     * Changes brightness only for this activity's window, not the system setting; the 0..255 input
     * is mapped to 0..1 and then held at 0.1 or above, so 20 gives 0.078, which becomes 0.1.
     */
    public void setScreenBrightness(float value) {
        //设置当前activity的屏幕亮度
        WindowManager.LayoutParams lp=getActivity().getWindow().getAttributes();
        //0到1,调整亮度暗到全亮
        lp.screenBrightness=value/255;
        if(lp.screenBrightness>1.0f) {
            lp.screenBrightness=1.0f;
        } else if(lp.screenBrightness<0.1) {
            lp.screenBrightness=0.1f;
        }
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Type 1 shows the volume overlay and any other type the brightness overlay; with isOpen false
     * both are hidden whatever the type.
     */
    public void setGestureOverlayVisible(int type, boolean isOpen) {
        if(!isOpen) {
            mRlbrinessLayout.setVisibility(View.GONE);
            mRlaudioLayout.setVisibility(View.GONE);
        } else {
            if(type==1) {
                mRlbrinessLayout.setVisibility(View.GONE);
                mRlaudioLayout.setVisibility(View.VISIBLE);
            } else {
                mRlbrinessLayout.setVisibility(View.VISIBLE);
                mRlaudioLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Judges orientation by display size rather than configuration; a square display, or no window
     * manager yet, counts as portrait.
     */
    private boolean isDisplayPortrait() {
        return (mWindowManager == null || mWindowManager.getDefaultDisplay().getWidth() <= mWindowManager.getDefaultDisplay().getHeight());
    }

    /**
     * Created on the main thread; it reloads the current directId through the presenter when a
     * plain message reaches it, and also carries the delayed recordAlbum runnables.
     */
    Handler mDelayHandler=new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mPresenter.changeVideo(mDirectId);
        }
    };

    @Override
    public void onResume() {
        Log.e("playVideoFragment", "playVideoFragment,ResumemShared=" + mShared);
        if(mPresenter!=null)  {
            mPresenter.onFragmentResume();
        }
        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();

        Log.e("player error", "playVideoFragment,onStop");
        if(mPresenter!=null) {
        }
    }

    /**
     * Switches the fragment to another video without recreating it; mDirectId and the course id
     * must be updated before buildDbKey so the new key points at the new video. Always returns
     * true.
     */
    public boolean loadCourse(String courseId,String directId,String coursename) {
        this.mDirectId=directId;
        setCourseId(courseId);
        setFinished(false);
        mPresenter.setCourseId(buildDbKey());
        mTvCourseName.setText(coursename);
        LogUtils.log("courseid="+courseId+"directid="+directId);
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mClassId!=null&&mDirectId!=null)
                    mPresenter.recordAlbum(mClassId,mDirectId,getCourseId());
            }
        },500);
        // Playback starts immediately, while the album record follows 500 ms later.
        mPresenter.playVideo(directId);
        return true;
    }

    private String buildDbKey() {
        StringBuffer sb=new StringBuffer();
        sb.append(getCourseId());
        sb.append("@##@");
        sb.append(mDirectId);
        LogUtils.log("dbcourseid="+sb.toString());
        return sb.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The history entry for the current key is saved before the presenter freezes playback.
     */
    @Override
    public void onPause() {

        Log.e("player error", "playVideoFragment,onPause");
        if(mPresenter!=null) {
            mPresenter.saveHistory(buildDbKey());
            mPresenter.onPlayerFreeze();
        }
        super.onPause();

    }

    /**
     * Cancelling the Timer drops any pending hide tasks, so no hide message arrives after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("player error", "playVideoFragment,onDestroy");
        if(mPresenter!=null)  {
            mPresenter.onFragmentDestroy();
        }
        if (mHideTimer != null) {
            mHideTimer.cancel();
            mHideTimer = null;
        }
        if (mHideTask != null) {
            mHideTask.cancel();
            mHideTask = null;
        }

    }

    /**
     * Runs the same presenter teardown as onDestroy but leaves the hide timer running.
     */
    public void releaseMediaPlayer() {
        if(mPresenter!=null) {
            mPresenter.onFragmentDestroy();
        }
    }

    /**
     * Mirrors the rl_back click, flipping orientation from the current configuration, but posts no
     * "full_screen" event.
     */
    public void onBackPressed() {
        Log.e("tag", "onBackPress rl_back");
        mFullscreen.setVisibility(View.VISIBLE);
        mRlheadbar.setVisibility(View.GONE);

        mPresenter.getProgress();
        if(isPortraitOrientation()) {
            if(mHeadBarShown) {
                mRlheadbar.setVisibility(View.VISIBLE);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mRlheadbar.setVisibility(View.GONE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }



}
