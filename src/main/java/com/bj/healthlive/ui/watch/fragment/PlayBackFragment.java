/*
 * Runs the playback screen for one class. It reads the class details passed as a fragment argument
 * and sets up the cover, the controls and the state panels from the class type and line state.
 * Playback work goes to the injected PlayBackPresenter, which reports back through the RefreshView
 * and LiveView.LiveChatView methods to move the seek bar, time labels, icons and loading bar, and
 * to pass chat and document messages to the host through PlaybackAction. The host must implement
 * PlaybackAction and be a WatchLiveBackActivity, whose touch listener feeds the swipe gestures
 * that change music volume and window brightness. onResume, onPause and onStop each drive the
 * presenter.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.bj.healthlive.presenter.PlayBackPresenter;
import com.bj.healthlive.presenter.view.LiveView;
import com.bj.healthlive.presenter.view.RefreshView;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.watch.activity.WatchLiveBackActivity;
import com.bj.healthlive.ui.watch.dialog.HorLiveShareDialog;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.widget.DisplayUtils;
import com.bj.helper_imageloader.ImageLoader;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view. Touch, lifecycle and seek bar events go to the presenter, and its
 * callbacks change views here or go on to the host activity.
 */
public class PlayBackFragment extends BaseFragment<PlayBackPresenter> implements RefreshView, LiveView.LiveChatView {
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.rl_container)
    ContainerLayout rl_container;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.iv_start_play)
    ImageView iv_start_play;
    @BindView(R.id.tv_no_live_tips)
    Button tv_no_live_tips;
    @BindView(R.id.play)
    ImageView mPlaySmallIcon;
    @BindView(R.id.media_progress)
    SeekBar media_progress;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_live_end)
    View ll_live_end;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.iv_live_back)
    ImageView ivLiveBack;
    @BindView(R.id.ibtn_watch_recycle)
    ImageButton ibtnWatchRecycle;
    @BindView(R.id.btn_study_center)
    Button btnStudyCenter;
    @BindView(R.id.tv_finish_status)
    TextView tvFinishStatus;
    @BindView(R.id.iv_back_landscape)
    ImageView iv_back_landscape;
    @BindView(R.id.iv_hor_live_share)
    ImageView iv_hor_live_share;
    //progressbar
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    //音乐和voice
    @BindView(R.id.rl_brightness_adjust_layout)
    RelativeLayout mRlbrinessLayout;
    @BindView(R.id.rl_audio_adjust_layout)
    RelativeLayout mRlaudioLayout;
    @BindView(R.id.tv_brightness_bar)
    ProgressBar mTvBrightnessBar;
    @BindView(R.id.tv_audio_bar)
    ProgressBar mTvAudioBar;

    private WindowManager windowManager;
    @BindView(R.id.layout_media_controller)
    RelativeLayout layout_media_controller;
    /**
     * Set from outside through setCourseInfo. While it is null, the share icon opens no dialog.
     */
    private CourseListBean courseInfo;
    /**
     * A status code read only by updatePlayBackState. That runs only from initData, so a value set
     * after initData changes nothing on screen.
     */
    private String playBackState;

    @Inject
    PlayBackPresenter presenter;
    /**
     * The host context, cast in onAttach. Every chat, document and finish callback below goes
     * through it.
     */
    private PlaybackAction action;
    private ClassDetailsBean.ResultObjectBean detailsBean;

    /**
     * Copied from the class details in initData. onPlayClicked uses it to choose between in-place
     * playback and opening another screen, and updateLiveStatus uses it to choose the controls.
     */
    private int lineState;
    /**
     * The class type, copied in initData. It decides whether the presenter gets the details and
     * which layout updateLayoutByType applies.
     */
    private int type;
    private String liveSourceType;

    /**
     * Both thresholds are in touch pixels. A move counts only after at least 50 vertically, with
     * at most 50 sideways.
     */
    private static final float SWIPE_THRESHOLD_Y = 50f;
    private static final float SWIPE_THRESHOLD_X = 50f;
    private AudioManager audioManager;
    /**
     * Both are read on ACTION_DOWN, so each move in a gesture is measured from the same starting
     * volume.
     */
    private int maxVolume, startVolume;
    private float touchStartY;
    private float touchStartX;
    /**
     * The system brightness on its 0 to 255 scale, read once in initData. It stays 0 if the
     * setting is not found.
     */
    private int initialBrightness;
    /**
     * -1 means no gesture has run yet. The first ACTION_DOWN then seeds the brightness bar from
     * initialBrightness.
     */
    private int startBrightness = -1;
    /**
     * Display size when initData ran. It is not read again after rotation, and the width split
     * decides between volume and brightness.
     */
    private int screenWidth;
    private int screenHeight;


    @Override
    protected void initViews() {
        // Fills the @Inject presenter field. Every presenter call in this class depends on it.
        buildFragmentComponent().inject(this);
    }

    public void setPlayBackState(String playBackState) {
        this.playBackState = playBackState;
    }


    /**
     * Null or empty state leaves the panels alone, and so does any code other than "0", "1" or
     * "2". "0" and "2" show the same end panel with the study center button, hide the back icon
     * and replay button, and differ only in text. "1" hides the panel.
     */
    private void updatePlayBackState() {
        LogUtils.logTagged("info", "playBackState-----------------------> " + playBackState);
        if (!TextUtils.isEmpty(playBackState)) {
            if (TextUtils.equals(playBackState, "0")) {
//             生成中
                ll_live_end.setVisibility(View.VISIBLE);
                ivLiveBack.setVisibility(View.INVISIBLE);
                tvFinishStatus.setVisibility(View.VISIBLE);
                tvFinishStatus.setText("正在生成回放...");
                btnStudyCenter.setVisibility(View.VISIBLE);
                ibtnWatchRecycle.setVisibility(View.INVISIBLE);
            } else if (TextUtils.equals(playBackState, "1")) {
//                生成完成
                ll_live_end.setVisibility(View.GONE);
            } else if (TextUtils.equals(playBackState, "2")) {
//            生成失败
                ll_live_end.setVisibility(View.VISIBLE);
                ivLiveBack.setVisibility(View.INVISIBLE);
                tvFinishStatus.setVisibility(View.VISIBLE);
                tvFinishStatus.setText("哎呀，回放生成失败了...");
                btnStudyCenter.setVisibility(View.VISIBLE);
                ibtnWatchRecycle.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_playback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Needs the "DATA" argument that newInstance stores. A fragment built any other way fails
        // on the next line.
        detailsBean = (ClassDetailsBean.ResultObjectBean) getArguments().get("DATA");
        lineState = detailsBean.getLineState();
        type = detailsBean.getType();
        liveSourceType = detailsBean.getLiveSourceType();

        // Kept for buildLayoutParams, which sizes the view from this display.
        windowManager = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        tv_current_time.setText("00:00:00");
        ImageLoader.load(mContext,detailsBean.getSmallImgPath(),iv_cover,R.drawable.default_load_icon);
        // Shows the cover image. It stays until the presenter calls setFullscreen(false).
        setFullscreen(true);
        // Types 2 and 4 never hand the details to the presenter. Every other type does.
        switch (type) {
            case 2:
                break;
            case 4:
                break;
            default:
                presenter.setClassDetails(detailsBean);
                break;
        }

        media_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser flag lets the presenter tell a drag from the updates
                // setPlayProgress makes. The seek itself happens only on release, in
                // onSeekProgress.
                presenter.onProgressChanged(seekBar, progress, fromUser);
                Log.e("DanmakuTextureView", "progress == " + progress + " fromUser == " + fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.onSeekProgress(seekBar);
                Log.e("DanmakuTextureView", "onStopTrackingTouch == " + seekBar.getProgress());

            }
        });

        // The autoplay branch below runs after this and sets iv_start_play's visibility last, so
        // its choice wins over the one made here.
        updateLayoutByType();
        // Both branches turn on tap-to-show controls. Autoplay also hides the start button and
        // starts at once, as a tap on it would.
        if (StatusBarUtils.shouldAutoPlay(getActivity())){
            setTouchToShowController();
            iv_start_play.setVisibility(View.GONE);
            onPlayClicked();
        }else {
            setTouchToShowController();
            iv_start_play.setVisibility(View.VISIBLE);
        }

        WatchLiveBackActivity.TouchListener touchListener = new WatchLiveBackActivity.TouchListener() {

            @Override
            public void onTouch(MotionEvent event) {
                // In landscape every touch is a gesture. In portrait only touches less than 252dp
                // from the top are, which is 756px at 3x density. Touches below that are only
                // checked for ACTION_UP, to hide the overlays.
                if (!isPortrait()){
                    LogUtils.log("event===");
                    handleVolumeBrightnessGesture(event);
                }else if (event.getY() < DisplayUtils.dpToPx(getActivity(), 252)){
                    handleVolumeBrightnessGesture(event);
                }else {
                    onTouchEnd(event);
                }
            }
        };
        ((WatchLiveBackActivity)getActivity()).addTouchListener(touchListener);
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        // 音频
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // 当前亮度
        try {
            // On failure initialBrightness keeps 0, so the first brightness swipe starts from 0.
            initialBrightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 手释放
    private void onTouchEnd(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                showAdjustLayout(0, false);
                break;
        }
    }


    @Subscribe(tags = { @Tag("incoming_call")})
    public void incomingcall(String type) {
        LogUtils.log("incomingcall PlayBackFragment type="+type);
        switch (Integer.valueOf(type)) {
            case 1:
                if (presenter!=null) {
                    presenter.stopPlayback();
                }
                break;
        }
    }

    // 手点
    private void handleVolumeBrightnessGesture(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                touchStartX = event.getX();
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // The first gesture starts from the system brightness read in initData; later
                // gestures start from the bar, which is seeded on the first down event and then
                // holds the value last applied to the window.
                if(startBrightness < 0) {
                    startBrightness = initialBrightness;
                    mTvBrightnessBar.setMax(255);
                    mTvBrightnessBar.setProgress(initialBrightness);
                } else
                    startBrightness = mTvBrightnessBar.getProgress();
                int currentVoicePercent = calcPercent(startVolume,maxVolume);

                mTvAudioBar.setMax(maxVolume);
                mTvAudioBar.setProgress(currentVoicePercent);

                break;

            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveX = event.getX();
                // Positive when the finger moves up, since y shrinks upward, so swiping up raises
                // the value.
                final float mOffsetY = touchStartY - moveY;
                final float mOffsetX = touchStartX - moveX;
                // 垂直滑动不足阈值或水平滑动过大时不处理
                if (Math.abs(mOffsetY) < SWIPE_THRESHOLD_Y || Math.abs(mOffsetX) > SWIPE_THRESHOLD_X ) {
                    break;
                }
                //屏幕中间以左是亮度，以右是音量
                if (touchStartX > (screenWidth / 2)){

                    showAdjustLayout(1, true);

                    // min is the swipe length that covers the full range: 210dp in portrait,
                    // otherwise the shorter screen side.
                    int min = Math.min(screenWidth, screenHeight);
                    if (isPortrait()) {
                        // 竖屏
                        min = DisplayUtils.dpToPx(getActivity(), 210);
                    } else {
                        // 横屏
                        int d = Math.min(screenWidth, screenHeight);
                    }

                    // Example: maxVolume 15 and min 630px (210dp at 3x). A 210px swipe up gives an
                    // offset of 5, so startVolume 6 becomes 11. The result is then clamped to
                    // 0..15.
                    float mOffset = mOffsetY * maxVolume / min;
                    int volume = Math.min(Math.max(0, (int) (startVolume + mOffset)), maxVolume);
                    calcPercent(volume, maxVolume);

                    mTvAudioBar.setMax(maxVolume);
                    mTvAudioBar.setProgress(volume);
                    setVolume(volume,false);
                }else {

                    showAdjustLayout(0, true);

                    int min = Math.min(screenWidth, screenHeight);
                    if (isPortrait()) {
                        // 竖屏
                        min = DisplayUtils.dpToPx(getActivity(), 210);
                    } else {
                        // 横屏
                        int d = Math.min(screenWidth, screenHeight);
                    }

                    // The int cast drops the fraction. Example: a 126px swipe with min 630 gives
                    // 126*255/630 = 51, and startBrightness 100 becomes 151.
                    float brightnessPercentage = (int) (mOffsetY * 255 / min);
                    // Clamped to 0..255 before it is applied to the window.
                    float brightness = Math.min(Math.max(0, (startBrightness + brightnessPercentage)), 255);

                    //显示亮度条，进度条
                    int percent = (int)brightnessPercentage;
                    setScreenBrightness(brightness);
                    mTvBrightnessBar.setMax(255);
                    mTvBrightnessBar.setVisibility(View.VISIBLE);
                    // This sum is not clamped, but ProgressBar clamps it to 0..255. The next
                    // ACTION_DOWN reads that clamped value back.
                    mTvBrightnessBar.setProgress(percent + startBrightness);

                }
                break;
            //滑动结束要隐藏
            case MotionEvent.ACTION_UP:
                showAdjustLayout(0, false);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
    }

    // 获取百分比
    public int calcPercent(int a, int b) {
        int n = 100;
        if (a < b) {
            int percent = a * 100 / b;
            if (percent < 100)
                n = percent;
            if (n <= 0)
                n = 0;
        }
        return n;
    }

    //实现声音控制的功能
    private void setVolume(int target, boolean flag){
        LogUtils.log("----------progress="+target);

        if (flag) {
            audioManager.setStreamVolume(audioManager.STREAM_MUSIC, 0, 0);
        }else {
            audioManager.setStreamVolume(audioManager.STREAM_MUSIC, target, 0);
        }
    }

    //设置屏幕亮度
    public void setScreenBrightness(float value) {
        WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
        float f = value/255 ;//这里的255对应最高为255
        localLayoutParams.screenBrightness =  f ;
            if (localLayoutParams.screenBrightness > 1.0f) {
                localLayoutParams.screenBrightness = 1.0f;
            } else if (localLayoutParams.screenBrightness < 0.1) {
                localLayoutParams.screenBrightness = 0.1f;
            }
        getActivity().getWindow().setAttributes(localLayoutParams);
    }

    //展现声音和亮度的样式
    public void showAdjustLayout(int type, boolean isShow){
        /**
         * type == 0 亮度
         * type == 1 音量
         * */
        // 隐藏进度条和声音条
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

    /**
     * Only types 3 and 4 change views here. updatePlayBackState always runs last, so its end panel
     * goes on top of either.
     */
    private void updateLayoutByType() {
        switch (type) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                updateLiveStatus();
                break;
            case 4:
                iv_start_play.setVisibility(View.GONE);
                layout_media_controller.setVisibility(View.GONE);
                break;
        }

        updatePlayBackState();
    }

    /**
     * lineState 1 and 2 hide both the start button and the controller and show the no-live tip. 3
     * turns on tap-to-show with the start button visible. Any other value shows the start button
     * and hides the controller.
     */
    private void updateLiveStatus() {
        switch (lineState) {
            default:
                iv_start_play.setVisibility(View.VISIBLE);
                layout_media_controller.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                iv_start_play.setVisibility(View.GONE);
                layout_media_controller.setVisibility(View.GONE);
                tv_no_live_tips.setVisibility(View.VISIBLE);
                break;

            case 3:
                setTouchToShowController();
                iv_start_play.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void setTouchToShowController() {
        // Every touch on the root shows the controller and restarts a 3 second hide timer.
        // Returning true consumes the touch, so the root keeps getting the rest of the gesture.
        ll_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                layout_media_controller.setVisibility(View.VISIBLE);
                // Removing before posting keeps one pending hide at most, so repeated taps push
                // the hide back rather than stacking.
                ll_root.removeCallbacks(hideControllerTask);
                ll_root.postDelayed(hideControllerTask, 3000);
                return true;
            }
        });
    }

    /**
     * Hides the controller. The timer calls in this class post it 3 seconds after the last touch
     * or play-state change.
     */
    private Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            if (layout_media_controller != null) {
                layout_media_controller.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // The presenter saves progress and pauses. The pending hide is dropped so it cannot
            // run while the fragment is paused.
            presenter.saveAndPause();
        }
        ll_root.removeCallbacks(hideControllerTask);
    }

    /**
     * Stores the bean as a Serializable under "DATA", the key initData reads.
     */
    public static PlayBackFragment newInstance(final ClassDetailsBean.ResultObjectBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("DATA", bean);
        PlayBackFragment fragment = new PlayBackFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void setCourseInfo(CourseListBean bean) {
        this.courseInfo = bean;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            try {
                action = (PlaybackAction) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement PlaybackAction");
            }
        }
    }

    @OnClick({R.id.play, R.id.fullscreen,R.id.iv_hor_live_share,R.id.iv_start_play, R.id.iv_back_landscape, R.id.btn_study_center})
    void showAction(View view) {
        switch (view.getId()) {
            case R.id.play:
                onPlayClicked();
                break;
            case R.id.fullscreen:
                iv_start_play.setVisibility(View.GONE);
                action.onFullscreenRequested();
                break;
            case R.id.iv_hor_live_share:
                showShareDialog();
                break;
            case R.id.iv_start_play:
                onPlayClicked();
                break;
            case R.id.iv_back_landscape:
                getActivity().onBackPressed();
                break;
            case R.id.btn_study_center:
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("tag", "2");
                getActivity().startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    private void showShareDialog() {
        if (courseInfo != null) {
            LogUtils.logTagged("info", "showHorShareDialog...............");
            HorLiveShareDialog shareDialog = new HorLiveShareDialog();
            shareDialog.setShareContent(courseInfo);
            shareDialog.show(getChildFragmentManager(), "HorLiveShareDialog");
        }
    }


    /**
     * lineState 3 plays in place through the presenter. Every other state opens a separate watch
     * screen through startPlayback.
     */
    private void onPlayClicked() {
        switch (lineState) {
            case 3:
                presenter.playOrResume();
                break;
            default:
                startPlayback();
                break;
        }
    }


    /**
     * A null liveSourceType throws in the String switch. Values other than "0" and "1" do nothing.
     * Both cases open the watch screen with the class id and the parsed numeric source type.
     */
    private void startPlayback() {
        switch (liveSourceType) {
            case "0":
                ActivityNavigator.openPcWatchLive(getActivity(), detailsBean.getId(), Integer.parseInt(detailsBean.getLiveSourceType()));
                break;
            case "1":
                ActivityNavigator.openPcWatchLive(getActivity(), detailsBean.getId(), Integer.parseInt(detailsBean.getLiveSourceType()));
                break;
        }
    }


    @Override
    public void showRankChange(int userCount) {

    }

    /**
     * The contract the host activity must meet. The presenter callbacks in this fragment are
     * passed on to these methods.
     */
    public interface PlaybackAction {
        void onPlaybackFinished();

        void onChatHistory(List<ChatServer.ChatInfo> infoList);

        void onWhiteboardDoc(MessageServer.MsgInfo msgInfo);

        void onWhiteboardListDoc(String header, List<MessageServer.MsgInfo> msgInfo);

        void onPptDoc(MessageServer.MsgInfo msgInfo);

        void onPptListDoc(String header, List<MessageServer.MsgInfo> msgInfos);

        int isLandscape();

        void onFullscreenRequested();

        void onBackRequested();
    }

    @Override
    public ContainerLayout getContainerLayout() {
        return rl_container;
    }

    @Override
    public void setMuted(boolean isMuted) {
        if (isMuted) {
            mPlaySmallIcon.setImageResource(R.drawable.iv_vedio_play);
        } else {
            mPlaySmallIcon.setImageResource(R.drawable.iv_vedio_play_pause);
        }
        ll_root.removeCallbacks(hideControllerTask);
        ll_root.postDelayed(hideControllerTask, 3000);
    }

    @Override
    public void setLiked(boolean liked) {
        if (liked) {
            iv_start_play.setVisibility(View.VISIBLE);
        } else {
            iv_start_play.setVisibility(View.GONE);
        }
        ll_root.removeCallbacks(hideControllerTask);
        ll_root.postDelayed(hideControllerTask, 3000);
    }

    @Override
    public void setRecording(boolean recording) {
        if (recording) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {
        if (isFullscreen) {
            iv_cover.setVisibility(View.VISIBLE);
        } else {
            iv_cover.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity getHostActivity() {
        return this.getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes with the fragment. onPause saved the position, and onStop stopped
        // playback.
        presenter.resumePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stopPlayback();
    }

    @Override
    public void setPlayProgress(int curPostion) {
        media_progress.setProgress(curPostion);
    }

    @Override
    public void setProgress(int duration) {
        media_progress.setMax(duration);
    }

    @Override
    public void showDuration(long duration, long curPostion) {
        if (detailsBean != null) {
            presenter.backupMediaHistory(detailsBean.getDirectId(), duration, curPostion);
        } else {
            Log.e("tag", "mDatas is null error");
        }
    }

    @Override
    public void onChatHistory(List<ChatServer.ChatInfo> list) {
        action.onChatHistory(list);
    }

    @Override
    public void showUserInfo(String tv_current_time_str, String mTvEndTime_str) {
        tv_current_time.setText(tv_current_time_str);
        mTvEndTime.setText(mTvEndTime_str);
    }

    @Override
    public void appendMessage(MessageServer.MsgInfo msgInfo) {
        Log.e("==回放文档", "白板测试");

        action.onWhiteboardDoc(msgInfo);
    }

    @Override
    public void showHistory(String header, List<MessageServer.MsgInfo> msgInfo) {
        Log.e("==回放文档", "白板list测试");
        action.onWhiteboardListDoc(header, msgInfo);
    }

    @Override
    public void removeMessage(MessageServer.MsgInfo msgInfo) {
        Log.e("==回放文档", "ppt测试");
        action.onPptDoc(msgInfo);
    }

    @Override
    public void showReplies(String header, List<MessageServer.MsgInfo> msgInfos) {
        Log.e("==回放文档", "ppt_list测试");
        action.onPptListDoc(header, msgInfos);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void clearMessages() {
        action.onPlaybackFinished();
    }

    @Override
    public void showEmpty() {
        presenter.detachView();
    }

    /**
     * Anything not landscape, including an undefined orientation, counts as portrait.
     */
    private boolean isPortrait() {
        return getActivity().getResources()
                .getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * mode is ignored. In portrait the height is 2/5 of the display, so 1920px gives 768px. In
     * landscape it is the full display.
     */
    private RelativeLayout.LayoutParams buildLayoutParams(int mode) {
        int width;
        int height;
        if (isPortrait()) {
            width = windowManager.getDefaultDisplay().getWidth();
            height = windowManager.getDefaultDisplay().getHeight() * 2 / 5;
        } else {
            width = windowManager.getDefaultDisplay().getWidth();
            height = windowManager.getDefaultDisplay().getHeight();
        }
        return new RelativeLayout.LayoutParams(width, height);
    }

    @Subscribe(tags = { @Tag("orientation")})
    public void LandShow(String type) {
        if (type.equals("横屏")) {
            fullscreen.setVisibility(View.GONE);
            iv_back_landscape.setVisibility(View.VISIBLE);
        }else {
            fullscreen.setVisibility(View.VISIBLE);
            iv_back_landscape.setVisibility(View.GONE);
            iv_hor_live_share.setVisibility(View.GONE);
        }
    }
}
