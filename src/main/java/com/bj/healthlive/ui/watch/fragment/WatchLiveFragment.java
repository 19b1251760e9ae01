/*
 * Drives the live-class viewing screen inside its host activity: it shows the pre-live, live and
 * ended states, volume and brightness drag gestures, scrolling chat bullets (danmaku), gift
 * animations, and the landscape overlay that hides itself after a delay. Presenter callbacks and
 * RxBus tag events arrive here, and chat, whiteboard and PPT data is passed on to the host through
 * WatchLiveFragmentAction, which the host must implement. One Handler carries two kinds of
 * message: control show/hide timing keyed on what, and counter or orientation updates keyed on
 * arg1. setLiveData must run before most actions, since classDetails and loginResult are read by
 * the gift, input, replay and gift-forwarding paths.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.ImLiveBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.input.InputTextMsgDialog;
import com.bj.healthlive.presenter.WatchPresenter;
import com.bj.healthlive.presenter.view.LivePlaybackView;
import com.bj.healthlive.ui.live.model.MessageModel;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.watch.activity.PcWatchLiveActivity;
import com.bj.healthlive.ui.watch.dialog.HorLiveGiftDialog;
import com.bj.healthlive.ui.watch.dialog.HorLiveShareDialog;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.im.ChatRoom;
import com.bj.healthlive.widget.DisplayUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.uilibs.util.emoji.EmojiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.dync.giftlibrary.GiftControl;
import org.dync.giftlibrary.widget.GiftModel;
import org.dync.giftlibrary.widget.PandaliveGiftAnim;

/**
 *  直播Mvp view浏览器
 * **/
public class WatchLiveFragment extends BaseFragment<WatchPresenter> implements LivePlaybackView, ChatRoom.MessageCallback {

    //手指滑动超过50像素，弹出音量或者亮度进度条
    private static final float DEFAULT_THRESHOLD_Y = 50;
    /**
     * Horizontal limit for a vertical drag: a move that drifts more than this many pixels sideways
     * is ignored, so that diagonal swipes leave volume and brightness alone.
     */
    private static final float DEFAULT_THRESHOLD_X = 50;
    public static final int MSG_LIVE_CHECK = 49;
    /**
     * Only ever removed in cancelDelayedMessages; nothing in this class posts it.
     */
    public static final int MSG_HIDE_CONTROLS_DELAYED = 50;
    public static final long HIDE_DELAY_MS = 4500;

    /**
     * Handler what-codes that drive the landscape overlay: show makes the title and input bars
     * visible and starts the hide timer, and hide removes them.
     */
    public static final int MSG_SHOW_CONTROLS = 0x300;//显示控件
    public static final int MSG_HIDE_CONTROLS = 0x301;//隐藏控件
    /**
     * Delay used by scheduleHideControls before the landscape controls disappear on their own.
     */
    public static final long UI_HIDE_DELAY_MS = 4500L;

    /**
     * Video surface container; clicks on it toggle the landscape controls, and getContainerLayout
     * hands it to the presenter side.
     */
    @BindView(R.id.rl_container)
    ContainerLayout rl_container;// 直播容器
    /**
     * Loading spinner that setMuted shows or hides.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.black_bg)
    View blackBg;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_class_time)
    TextView tv_class_time;
    /**
     * Panel shown while the class is scheduled but not yet live.
     */
    @BindView(R.id.ll_no_live)
    LinearLayout ll_no_live;

    /**
     * Last gift total posted through the handler from the gift_sum event.
     */
    private int giftCount;
    /**
     * Orientation text stored by the handler from the send_chat event; only written here.
     */
    private String orientation;
    /**
     * Online user count as a string, taken from the latest online or offline chat event.
     */
    private String concurrentUser;
    @BindView(R.id.rl_audio_adjust_layout)
    RelativeLayout mRlaudioLayout;
    @BindView(R.id.rl_brightness_adjust_layout)
    RelativeLayout mRlbrinessLayout;
    @BindView(R.id.rl_audio_or_brightness)
    RelativeLayout rlaudioorbrightness;
    @BindView(R.id.tv_audio_bar)
    ProgressBar mTvAudioBar;
    @BindView(R.id.tv_brightness_bar)
    ProgressBar mTvBrightnessBar;
    /**
     * Finger position at ACTION_DOWN; MOVE events measure their drag distance from it.
     */
    private float touchStartY;
    private float touchStartX;
    /**
     * Screen size in pixels, refreshed on every ACTION_DOWN; the left/right half split and the
     * landscape drag length are worked out from these.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Music-stream volume and its maximum captured at ACTION_DOWN, so a drag changes volume
     * relative to where it started.
     */
    private int startVolume;
    private AudioManager audioManager;
    private int maxVolume;
    /**
     * System brightness setting read once in initData; if the setting is missing it stays 0.
     */
    private int initialBrightness;
    /**
     * Set by setLiveData; null until then, and getLineState() == 4 on it is treated as "not live
     * yet".
     */
    private ClassDetailsBean.ResultObjectBean classDetails;
    /**
     * Share content from showCourseList; the share dialog opens only once this is set.
     */
    private CourseListBean courseList;
    // 全屏时导航监听
    @BindView(R.id.iv_watch_back)
    ImageView ivWatchBack;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.live_data_count)
    View liveDataCount;
    @BindView(R.id.live_hor_layout)
    View horLiveLayout;
    @BindView(R.id.iv_live_back)
    ImageView ivLiveBack;
    @BindView(R.id.iv_hor_live_back)
    ImageView ivHorLiveBack;
    @BindView(R.id.iv_hor_live_share)
    ImageView ivHorLiveShare;
    @BindView(R.id.tv_hor_live_chat)
    TextView tvHorLiveChat;
    @BindView(R.id.ibtn_hor_danmu)
    ImageButton ibtnHorDanmu;
    @BindView(R.id.ibtn_hor_gift)
    ImageButton ibtnHorGift;
    @BindView(R.id.tv_anchor_gift_count)
    TextView mAnchorGiftCount;
    @BindView(R.id.tv_hor_live_title)
    TextView tvHorLiveTitle;
    @BindView(R.id.tv_anchor_concern_count)
    TextView mAnchorConcernCount;
    @BindView(R.id.ll_live_end)
    View ll_live_end;
    @BindView(R.id.tv_finish_status)
    TextView tvFinishStatus;
    @BindView(R.id.btn_study_center)
    Button btnStudyCenter;
    @BindView(R.id.ibtn_watch_recycle)
    ImageButton ibtnWatchRecycle;

    /**
     * Host activity, cast in onAttach; chat, document and navigation requests all go through it.
     */
    private WatchLiveFragmentAction actionListener;

    @BindView(R.id.title_bar_container)
    View titleBarHor;
    @BindView(R.id.input_container)
    View inputLayoutHor;
    // 亮度调节的起始值，小于0表示尚未初始化
    private int savedBrightness = -1;
    /**
     * Cleared when a volume/brightness overlay appears; setStatusBarVisible then shows the bars
     * once without restoring the system UI and sets it back to true.
     */
    private boolean statusBarShown = true;
    @BindView(R.id.danmu_view)
    DanmakuView mDanmakuView;
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    private master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;
    @BindView(R.id.gift_container)
    LinearLayout giftContainer;
    private GiftControl giftControl;
    @BindView(R.id.iv_player_bg)
    ImageView mIvPlaybg;// 预告图片
    // 默认的过滤级别(最多显示3行)
    HashMap<Integer, Integer> maxLinesMap = new HashMap<Integer, Integer>();
    // 重叠过滤
    HashMap<Integer, Boolean> overlapMap = new HashMap<Integer, Boolean>();
    /**
     * Login data from setLiveData; showGiftDialog reads its ticket, user id and password.
     */
    private ResultObjectBean loginResult;
    /**
     * Created with no Looper argument, so it posts to the thread that builds the fragment.
     */
    private Handler handler;

    /**
     * Fills the danmaku line and overlap maps before initDanmakuView hands them to the
     * DanmakuContext, and builds the handler. Key 1 is the same type id addDanmaku passes to
     * createDanmaku, so scrolling bullets get at most 3 lines and overlap prevention.
     */
    public WatchLiveFragment() {
        maxLinesMap.put(1, 3);
        this.overlapMap.put(1, true);
        this.overlapMap.put(5, true);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Messages from obtainMessage(msgId) carry a what-code and arg1 = 0, while data
                // messages are built with new Message(), so what = 0 and only the arg1 switch
                // matches; one message never takes both branches.
                switch (msg.what) {
                    case MSG_SHOW_CONTROLS:
                        setStatusBarVisible(true);
                        // Showing always restarts the 4500 ms hide timer, so the controls never
                        // stay up on their own.
                        scheduleHideControls();
                        break;
                    case MSG_HIDE_CONTROLS:
                        setStatusBarVisible(false);
                        break;
                    default:
                        break;
                }
                switch (msg.arg1) {
                    // gift_num must be a decimal string; parseInt throws NumberFormatException on
                    // anything else.
                    case 0x001: {
                        Bundle data = msg.getData();
                        giftCount = Integer.parseInt(data.getString("gift_num"));
                        mAnchorGiftCount.setText(String.valueOf(giftCount));
                        break;
                    }
                    case 0x002: {
                        Bundle data = msg.getData();
                        orientation = data.getString("oritation");
                        break;
                    }
                    // The shown count is the online count plus the course's learned count, e.g.
                    // "12" online and 300 learned shows 312; this needs classDetails set.
                    case 0x003: {
                        Bundle data = msg.getData();
                        concurrentUser = data.getString("concurrent_user");
                        int userCount = Integer.parseInt(concurrentUser);
                        int learndCount = classDetails.getLearndCount();
                        mAnchorConcernCount.setText(String.valueOf(userCount + learndCount));
                        break;
                    }
                    default:
                        break;
                }
                // Returning false lets Handler.handleMessage run as well; the base implementation
                // does nothing.
                return false;
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Do nothing
    }

    @Override
    protected void initViews() {
        // Dependency injection fills presenter before initData and any click can use it.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pc_watch_live;
    }

    /**
     * Registers the touch listener with the host, reads the screen size, audio service and
     * starting brightness, then sets up danmaku and the gift queue; initDanmakuView must follow
     * the maps filled in the constructor.
     */
    @Override
    protected void initData() {
        // Landscape passes every touch to the volume/brightness gesture. In portrait only touches
        // above 252 dp (756 px at density 3) adjust; lower touches are used only to hide the
        // overlay on ACTION_UP.
        PcWatchLiveActivity.TouchListener touchListener = new PcWatchLiveActivity.TouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // 判断屏幕方向
                if (!isPortrait()) {
                    onTouchAdjust(event);
                } else {// 竖屏时只允许触摸视频区域
                    if (event.getY() < DisplayUtils.dpToPx(getActivity(), 252)) {
                        onTouchAdjust(event);
                    } else {
                        onTouchUp(event);
                    }
                }
            }
        };
        // Touches are only received when the host is PcWatchLiveActivity; in any other host the
        // gestures are off.
        if (getActivity() instanceof PcWatchLiveActivity) {
            ((PcWatchLiveActivity) getActivity()).addTouchListener(touchListener);
        }
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Screen size is first read here and read again on each touch down. The volume/brightness
        // split and the landscape drag length use these values.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Settings.System throws SettingNotFoundException when the value is absent; the stack
        // trace is printed and brightness starts from 0.
        try {
            initialBrightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // 弹幕
        initDanmakuView();
        // 礼物
        setupGiftControl();
        initExtra();
    }


    /**
     * Gift animations are laid out inside giftContainer with the library's PandaliveGiftAnim;
     * showGift feeds models into this control.
     */
    private void setupGiftControl() {
        giftControl = new GiftControl(getContext());
        // 礼物样式
        giftControl.setGiftLayout(giftContainer, 3)
                .setHideMode(false)
                .setCustormAnim(new PandaliveGiftAnim());
    }

    public static WatchLiveFragment newInstance() {
        return new WatchLiveFragment();
    }

    /**
     * Ignores calls before initData has built the control and null models.
     */
    public void showGift(GiftModel model) {
        if (giftControl != null && model != null) {
            giftControl.loadGift(model);
        }
    }

    /**
     * Fails fast with a ClassCastException naming the context when the host does not implement
     * WatchLiveFragmentAction, since most callbacks call actionListener without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            try {
                actionListener = (WatchLiveFragmentAction) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement WatchLiveFragmentAction");
            }
        }
    }

    @OnClick({R.id.rl_container,R.id.fullscreen, R.id.iv_watch_back, R.id.iv_hor_live_back, R.id.iv_live_back,
            R.id.iv_hor_live_share, R.id.tv_hor_live_chat, R.id.ibtn_hor_danmu, R.id.ibtn_hor_gift,
            R.id.btn_study_center, R.id.ibtn_watch_recycle})
    public void clickView(View v) {
        // A pending hide message is taken to mean the controls are showing. Tapping the video then
        // hides them at once, and otherwise it shows them and starts the timer, so each tap
        // toggles.
        switch (v.getId()) {
            case R.id.rl_container:
                if(handler != null && handler.hasMessages(MSG_HIDE_CONTROLS)){
                    handler.removeMessages(MSG_HIDE_CONTROLS);
                    // 发空消息立马隐藏控件
                    sendDelayedMessage(MSG_HIDE_CONTROLS, -1);
                    LogUtils.log("info","onClick##Canvas..................................." + true);
                }else
                {
                    sendDelayedMessage(MSG_SHOW_CONTROLS, -1);
                    LogUtils.log("info","onClick##Canvas..................................." + false);
                }
                break;
            case R.id.iv_watch_back:
            case R.id.iv_hor_live_back:
                getActivity().onBackPressed();
                break;
            case R.id.fullscreen:// 全屏
                actionListener.onFullscreenRequested();
                break;
            case R.id.iv_live_back:
                // Lets the host act on the back request first, then detaches the presenter so no
                // further view callbacks arrive.
                actionListener.onBackRequested();
                presenter.detachView();
                break;
            case R.id.iv_hor_live_share:
                // The overlay is hidden before each dialog opens so the dialog is not drawn under
                // the bars.
                setStatusBarVisible(false);
                showShareDialog();
                break;
            case R.id.tv_hor_live_chat:
                setStatusBarVisible(false);
                showInputDialog();
                break;
            case R.id.ibtn_hor_danmu:
                toggleDanmaku();
                // Toggling bullets counts as activity and pushes the auto-hide back by another
                // 4500 ms.
                scheduleHideControls();
                break;
            case R.id.ibtn_hor_gift:
                setStatusBarVisible(false);
                showGiftDialog();
                break;
            case R.id.btn_study_center:
                // Finishes this screen and opens MainActivity with tag "2".
                getActivity().finish();
                Intent intent = new Intent(getActivity() , MainActivity.class);
                intent.putExtra("tag", "2");
                getActivity().startActivity(intent);
                break;
            case R.id.ibtn_watch_recycle:
                // Opens the replay screen for the current class with mode "3"; classDetails must
                // be set.
                ActivityNavigator.openWatchLiveBack(getActivity(), classDetails.getId(), classDetails.getType(), classDetails.getUserLecturerId(),"3");
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The danmaku view is paused only when prepared and resumed only when prepared and paused,
        // so lifecycle calls before prepare completes do nothing.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDanmakuView != null) {
            if (mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
                mDanmakuView.resume();
            }
        }

    }

    /**
     * Releases the danmaku renderer and nulls the field; addDanmaku and the lifecycle checks test
     * for null and stop there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean resultObjectBean) {

    }

    @Override
    public ContainerLayout getContainerLayout() {
        return rl_container;
    }

    /**
     * Controls the loading spinner: true shows it, false hides it, and hiding happens only while
     * blackBg is bound.
     */
    @Override
    public void setMuted(boolean state) {
        if (progressbar != null) {
            if (state) {
                progressbar.setVisibility(View.VISIBLE);
            } else {
                if (blackBg != null) {
                    progressbar.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Shows or hides the "coming soon" panel filled in by updateLiveStatus.
     */
    public void setNoLiveVisible(boolean flag) {
        if(flag)
        {
            ll_no_live.setVisibility(View.VISIBLE);
        }
        else {
            ll_no_live.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the horizontal overlay, shows the fullscreen button, back button and data count,
     * and cancels any pending auto-hide. false hides those three and shows the overlay, starting
     * the show-then-hide cycle, unless the class is not live yet, in which case the overlay stays
     * hidden too.
     */
    public void setLandscapeLayout(boolean fullscreen) {
        if (fullscreen) {
            hideViews(horLiveLayout);
            showViews(this.fullscreen, ivWatchBack, liveDataCount);
            if(handler != null && handler.hasMessages(MSG_HIDE_CONTROLS)){
                handler.removeMessages(MSG_HIDE_CONTROLS);
            }
        } else {
            if(classDetails != null && classDetails.getLineState() == 4)
            {
                    hideViews(horLiveLayout);
            }else
                {
                    showViews(horLiveLayout);
                    sendDelayedMessage(MSG_SHOW_CONTROLS, -1);
            }
            hideViews(this.fullscreen, ivWatchBack, liveDataCount);
        }
    }

    /**
     * Keeps the latest history list and passes it to the host for display.
     */
    @Override
    public void showChatList(List<ChatServer.ChatInfo> list) {
        // 聊天记录
        chatMessages = list;
        actionListener.onChatHistory(chatMessages);
    }

    /**
     * Every chat event goes to the host; online and offline events also carry the new concurrent
     * user count, which goes through the handler as an arg1 0x03 message.
     */
    @Override
    public void appendChat(ChatServer.ChatInfo chatInfo) {
        actionListener.onChatInfo(chatInfo);
        if(chatInfo.event.equals("online") || chatInfo.event.equals("offline")){//用户进出，更新并发用户
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("concurrent_user", String.valueOf(chatInfo.onlineData.concurrent_user));
            msg.setData(b);
            msg.arg1 = 0x03;
            handler.sendMessage(msg);
        }
    }

    List<ChatServer.ChatInfo> chatMessages = new ArrayList<>();

    /**
     * Always 0.
     */
    @Override
    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public void showRankingGift(RankingGiftBean rankingGiftBean) {

    }

    @Override
    public void showFocusUpdate(UpdateFocusBean updateFocusBean) {

    }

    /**
     * Whiteboard and PPT events from the presenter are not handled here and go straight to the
     * matching host callback.
     */
    @Override
    public void appendMessage(MessageServer.MsgInfo msgInfo) {
        // 白板内容追加
        Log.e("==文档白板","测试");
        actionListener.onWhiteboardDoc(msgInfo);
    }

    @Override
    public void showHistory(String s, List<MessageServer.MsgInfo> list) {
        Log.e("==文档白板list","测试");
        actionListener.onWhiteboardListDoc(s,list);
    }

    @Override
    public void removeMessage(MessageServer.MsgInfo msgInfo) {
        Log.e("==文档","测试");
        actionListener.onPptDoc(msgInfo);
    }

    @Override
    public void showReplies(String s, List<MessageServer.MsgInfo> list) {
        Log.e("==文档","测试");
        actionListener.onPptListDoc(s,list);

    }

    /**
     * Only state 1 has an effect: it shows the ended panel in its plain "live ended" form and
     * hides the spinner.
     */
    @Override
    public void setViewerCount(int state) {
        switch (state) {
            case 1:
                showLiveEnd(1);
                setMuted(false);
                break;
        }
    }

    /**
     * Stores the share data; showShareDialog reads it later.
     */
    @Override
    public void showCourseList(CourseListBean courseListBean) {
        courseList = courseListBean;
    }

    /**
     * Shows the end panel with one of three texts: 1 is ended with the study-center button, 2 is
     * replay ready with the replay button, 3 is replay failed with the study-center button. Other
     * values show the panel with no text change.
     */
    private void showLiveEnd(int state) {
        ll_live_end.setVisibility(View.VISIBLE);
        switch (state) {
            case 1:
                tvFinishStatus.setText(R.string.live_end_recycle);
                btnStudyCenter.setVisibility(View.VISIBLE);
                ibtnWatchRecycle.setVisibility(View.GONE);
                break;
            case 2:
                tvFinishStatus.setText(R.string.live_end_recycle_success);
                btnStudyCenter.setVisibility(View.GONE);
                ibtnWatchRecycle.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvFinishStatus.setText(R.string.live_end_recycle_failed);
                btnStudyCenter.setVisibility(View.VISIBLE);
                ibtnWatchRecycle.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Callbacks the host activity must provide; the fragment does not handle navigation, chat
     * lists or documents itself.
     */
    public interface WatchLiveFragmentAction {
        void onBackRequested();

        void onFullscreenRequested();

        void onChatHistory(List<ChatServer.ChatInfo> chatList);

        void onChatInfo(ChatServer.ChatInfo model);

        void onWhiteboardDoc(MessageServer.MsgInfo msgInfo);

        void onWhiteboardListDoc(String s, List<MessageServer.MsgInfo> list);

        void onPptDoc(MessageServer.MsgInfo msgInfo);

        void onPptListDoc(String s, List<MessageServer.MsgInfo> list);
    }


    /**
     * Entry point once class and login data are loaded: stores both, picks the pre-live or live
     * layout, fills the title and counters, and asks the presenter for share data. Views must
     * already be bound.
     */
    public void setLiveData(ClassDetailsBean.ResultObjectBean resultObjectBean, ResultObjectBean loginResult) {
        classDetails = resultObjectBean;
        this.loginResult = loginResult;
        updateLiveStatus(resultObjectBean);
        tvHorLiveTitle.setText(String.valueOf(classDetails.getGradeName()));
        mAnchorConcernCount.setText(String.valueOf(classDetails.getLearndCount()));
        mAnchorGiftCount.setText(String.valueOf(classDetails.getGiftCount()));
        // 获取分享的数据
        presenter.loadShareData(resultObjectBean.getId(),"1");
    }

    /**
     * Line state 4 shows the name and start time, the waiting panel, no spinner and the layout
     * without the overlay. Any other state, including a null argument, hides the waiting panel,
     * shows the spinner and starts watching through the presenter. Always returns 0.
     */
    public int updateLiveStatus(ClassDetailsBean.ResultObjectBean classDetails)
    {
        if(classDetails != null && classDetails.getLineState() == 4){
            StringBuffer className = new StringBuffer().append("即将直播: ").append(classDetails.getGradeName());
            tv_class_name.setText(className.toString());
            // The start time goes through DateUtils.formatToTime before display.
            StringBuffer startTime = new StringBuffer().append("开播时间: ").append(DateUtils.formatToTime(classDetails.getStartTime()));
            tv_class_time.setText(startTime.toString());
            setNoLiveVisible(true);
            setMuted(false);
            setLandscapeLayout(false);
        }else
            {
                setNoLiveVisible(false);
                setMuted(true);
                setLandscapeLayout(true);
                presenter.setupWatch(classDetails);
        }
        return 0;
    }

    // 有人开启直播后调取接口，状态改变，收到消息通知刷新
    @Subscribe(tags = {@Tag("live_start")})
    public void UserLiveStart(ImLiveBean user) {
        // Also subscribed to live_start: when the stream begins this hides the waiting panel and
        // restarts watching; liveStart on the same tag hides the end panel.
        if(classDetails != null)
        {
            setNoLiveVisible(false);
            setMuted(true);
            presenter.setupWatch(classDetails);
        }
        else {
            Log.e("tag","UserLiveStart mData is null");
        }
    }

    @Override
    public void onMessage(MessageModel messageModel) {
        Log.e("===直播结束", messageModel.toString());
    }


    // 横竖屏记录
    @Subscribe(tags = {@Tag("send_chat")})
    public void getOritation(String text){
        // Stores the posted text as the orientation through the handler with arg1 0x002.
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("oritation", text);
        msg.setData(b);
        msg.arg1 = 0x002;
        handler.sendMessage(msg);
    }


    //接收聊天输入框信息
    @Subscribe(tags = {@Tag("send_chat")})
    public void send(String content) {
        // Forwards text typed in the input dialog to the presenter as a chat message.
        LogUtils.log("===接手Activity", new Object[]{content});
        presenter.sendChat(content);
    }


    @Subscribe(tags = {@Tag("gift_chat")})
    public void sendGift(String content) {
        // Gift messages are forwarded only while the class is live; classDetails must be set or
        // this dereference fails.
        LogUtils.log("===接手Activity", new Object[]{content});
        if(classDetails.getLineState() != 4)
        {
            presenter.sendChat(content);
        }
    }

    //接收礼物数量
    @Subscribe(tags = {@Tag("gift_sum")})
    public void reciveGiftCount(String giftCount) {
        // The count arrives as a string and is parsed on the handler, which also updates the gift
        // counter.
        Log.e("===接收Activity",giftCount);
        Message msg = new Message();
        Bundle b = new Bundle();
        b.putString("gift_num", giftCount);
        msg.setData(b);
        msg.arg1 = 0x001;
        handler.sendMessage(msg);
    }

    // 直播结束后刷新界面
    @Subscribe(tags = {@Tag("live_end")})
    public void liveEnd(ImLiveBean user) {
        // The three end-state events set the panel variant and stop the loading spinner.
        showLiveEnd(1);
        setMuted(false);
    }

    // 制作回放成功后刷新界面，显示回放按钮
    @Subscribe(tags = {@Tag("make_recycle_success")})
    public void makeRecycleSuccess(ImLiveBean user) {
        showLiveEnd(2);
        setMuted(false);
    }

    // 制作回放失败后刷新界面
    @Subscribe(tags = {@Tag("make_recycle_fail")})
    public void makeRecycleFailed(ImLiveBean user) {
        showLiveEnd(3);
        setMuted(false);
    }


    @Subscribe(tags = {@Tag("live_start")})
    public void liveStart(ImLiveBean user) {
        // Clears the end panel and shows the spinner while the restarted stream loads.
        Log.e("===接收Activity",user.getRewardInfo());
            ll_live_end.setVisibility(View.GONE);
            setMuted(true);
    }


    /**监听视频的横竖屏**/
    @Subscribe(tags = {@Tag("orientation")})
    public void LandShow( String msg) {
        // Any message other than the landscape text is handled as portrait: the fullscreen-button
        // layout returns, the system UI is reset and all pending show or hide messages are dropped
        // so the overlay timer cannot fire in portrait.
        setLandscapeLayout(!"横屏".equals(msg));
        if(!TextUtils.equals(msg , "横屏")){
            LogUtils.log("info","竖屏 -----------> "+ getScreenSize().toString());
            resetSystemUI();
            cancelDelayedMessages();
        }else{
            LogUtils.log("info","横屏 ------------> "+ getScreenSize().toString());
        }
    }
    // 获取手机屏幕尺寸
    private Point getScreenSize(){
        // Reads the current display size in pixels from the activity's window manager; the
        // activity must be attached.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        return outSize;
    }
    // logo图片
    public void showPlayerBackground( String defaultImg)
    {
        // Loads the preview image into the player background and makes it visible.
        com.bj.helper_imageloader.ImageLoader.display(getActivity(),defaultImg,mIvPlaybg);
        mIvPlaybg.setVisibility(View.VISIBLE);

    }

    /**滑动屏幕亮度和音量值**/
    private void onTouchUp(MotionEvent event) {
        // Used for portrait touches below the video: only a lift is acted on, and it hides the
        // adjust overlay.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                showAdjustLayout(0, false);
                break;
        }
    }
    //滑动手势
    private void onTouchAdjust(MotionEvent event) {
        // Right half of the screen adjusts volume and left half adjusts brightness, chosen from
        // the ACTION_DOWN x position. An upward drag (deltaY > 0) increases the value and a
        // downward one lowers it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                touchStartX = event.getX();
                // Screen size is re-read on every gesture so rotation changes are picked up before
                // the half-split is computed.
                Point screenSize = getScreenSize();
                screenWidth = screenSize.x;
                screenHeight = screenSize.y;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // The first gesture starts from the system brightness; later ones continue from
                // the brightness bar, so repeated drags build on each other.
                if (savedBrightness < 0) {
                    savedBrightness = initialBrightness;
                } else {
                    savedBrightness = mTvBrightnessBar.getProgress();
                }
                int percent = calcPercent(startVolume, maxVolume);
                mTvAudioBar.setMax(maxVolume);
                mTvAudioBar.setProgress(percent);
                break;
            case MotionEvent.ACTION_UP:
                showAdjustLayout(0, false);
                break;
            // Moves under 50 px vertically or over 50 px horizontally are ignored and leave the
            // overlay unchanged.
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float moveX = event.getX();
                float deltaY = touchStartY - moveY;
                float deltaX = touchStartX - moveX;
                if (Math.abs(deltaY) < DEFAULT_THRESHOLD_Y) {
                    return;
                }
                if (Math.abs(deltaX) > DEFAULT_THRESHOLD_X) {
                    return;
                }
                // 滑动手势在右侧区域
                if(touchStartX > screenWidth / 2){
                    showAdjustLayout(1, true);
                    // Drag length for full range is the shorter screen side in landscape and 210
                    // dp in portrait. Example: landscape 1920x1080, max volume 15, start 5, drag
                    // up 216 px gives 216*15/1080 = 3, so volume 8; the result is clamped to
                    // 0..max.
                    int allBound = Math.min(screenWidth,screenHeight);
                    if(!isPortrait()){
                        allBound = Math.min(screenWidth,screenHeight);
                    }else
                    {
                        allBound = DisplayUtils.dpToPx(getActivity(),210);
                    }
                    int newVolume = Math.min(Math.max(0, (int) ((deltaY * maxVolume) / allBound + startVolume)), maxVolume);
                    int alProcess = calcPercent(newVolume, maxVolume);
                    mTvAudioBar.setMax(maxVolume);
                    mTvAudioBar.setProgress(newVolume);
                    setVolumeLevel(newVolume ,false);
                }else {
                    // 滑动手势在左侧区域
                    showAdjustLayout(0, true);
                    // Same drag length rule as for volume, scaled to 0..255. Example: 1080 px
                    // bound, drag up 216 px gives an offset of 51; from 100 the brightness becomes
                    // 151, clamped to 0..255.
                    int allBound = Math.min(screenWidth,screenHeight);
                    if(!isPortrait()){
                        allBound = Math.min(screenWidth,screenHeight);
                    }else
                    {
                        allBound = DisplayUtils.dpToPx(getActivity(),210);
                    }
                    int brightnessOffset = (int) ((deltaY * 255) / allBound);
                    float brightness = Math.min(Math.max(0, savedBrightness + brightnessOffset), 255);
                    setScreenBrightness(brightness);
                    mTvBrightnessBar.setMax(255);
                    mTvBrightnessBar.setVisibility(View.VISIBLE);
                    mTvBrightnessBar.setProgress(savedBrightness + brightnessOffset);
                break;
                }
        }
    }
    //计算音量或者亮度百分比
    public int calcPercent(int offset, int max) {
        // Integer percent of offset over max, clamped to 0..100. Example: 5 of 15 gives 33. When
        // offset is at least max, the division is skipped and the result is 100, which also covers
        // max = 0 with offset 0.
        int progress = 100;
        if (offset < max) {
            progress = offset * 100 / max;
        }
        if (progress >= 100) {
            progress = 100;
        }

        if (progress <= 0) {
            progress = 0;
        }
        return progress;
    }

    //设置音量
    private void setVolumeLevel(int progress,boolean isMuted) {
        // Sets the music stream directly with no UI flags; isMuted forces 0 and otherwise the
        // level is used as given.
        LogUtils.log("----------progress=" + progress);
        if(isMuted) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }else
        {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }

    }
    //调节亮度
    public void setScreenBrightness(float paramFloat) {
        // Converts a 0..255 value to the window's 0..1 brightness, with a floor of 0.1. Example:
        // 151 gives about 0.59, and 0 gives 0.1 so the screen never goes fully dark. This changes
        // only this window, not the system setting.
        WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
        localLayoutParams.screenBrightness = paramFloat / 255.0f;
        if (localLayoutParams.screenBrightness > 1) {
            localLayoutParams.screenBrightness = 1;
        } else if (localLayoutParams.screenBrightness < 0.1) {
            localLayoutParams.screenBrightness = (float) 0.1;
        }
        getActivity().getWindow().setAttributes(localLayoutParams);

    }
    //显示或隐藏音量、亮度调节控件
    public void showAdjustLayout(int status, boolean show){
        // status 1 shows the volume panel and any other value the brightness panel; hiding always
        // closes the outer panel and both inner panels.
        LogUtils.log("info","showAdjustLayout------------------------------> " + show);
        if(!show){
            mRlbrinessLayout.setVisibility(View.GONE);
            mRlaudioLayout.setVisibility(View.GONE);
            rlaudioorbrightness.setVisibility(View.GONE);
        }else {
            // Showing an adjust panel marks the status bar as hidden for setStatusBarVisible.
            statusBarShown = false;
            rlaudioorbrightness.setVisibility(View.VISIBLE);
            if(status ==1)
            {
                mRlbrinessLayout.setVisibility(View.GONE);
                mRlaudioLayout.setVisibility(View.VISIBLE);
            }else
                {
                mRlbrinessLayout.setVisibility(View.VISIBLE);
                mRlaudioLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Portrait means anything but landscape, and a detached fragment (no activity) counts as
     * landscape.
     */
    public boolean isPortrait() {
        return getActivity() != null && getActivity().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Phone-call events: "0" resumes watching and "1" stops it; other numbers are ignored and a
     * non-numeric string makes Integer.valueOf throw.
     */
    @Subscribe(tags = {@Tag("incoming_call")})
    public void incomingcall( String msg) {
        LogUtils.log("incomingcall type=" + msg);
        String type = msg;
        switch (Integer.valueOf(type)){
            case 0:
                presenter.startWatch();
                break;
            case 1:
                presenter.stopWatch();
                break;
        }
    }

    private void initExtra(){
    }
    /**
     * DanmakuView 保持常开
     */
    private void initDanmakuView() {
        // Sets up the renderer with the line and overlap maps, an empty parser and a callback that
        // starts playback once prepare finishes. Nothing is loaded up front; every bullet comes
        // from addDanmaku.
        mDanmakuView.show();
        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();//创建弹幕配置
        danmakuContext.setDanmakuStyle(2, new float[]{3})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.6f)
                .setScaleTextSize(0.9f)
                .setCacheStuffer(new master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer(), null)
                .setMaximumLines(maxLinesMap)
                .preventOverlapping(this.overlapMap);
        if (mDanmakuView != null) {
            // The parser returns an empty collection, so the view starts with no bullets.
            danmakuParser = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
                @Override
                protected IDanmakus parse() {
                    return new master.flame.danmaku.danmaku.model.android.Danmakus();
                }
            };
            mDanmakuView.setCallback(new master.flame.danmaku.controller.DrawHandler.Callback() {
                @Override
                public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
                }

                // start only once the renderer reports it is ready; before that the view cannot
                // play.
                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });
            mDanmakuView.prepare(danmakuParser, danmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Does nothing until the renderer is prepared; otherwise it flips bullet visibility and swaps
     * the button icon to match.
     */
    private void toggleDanmaku() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            if (mDanmakuView.isShown()) {
                mDanmakuView.hide();
                ibtnHorDanmu.setImageResource(R.drawable.icon_danmu_off);
            } else {
                mDanmakuView.show();
                ibtnHorDanmu.setImageResource(R.drawable.icon_danmu_on);
            }
        }
    }


    /**
     * Online and offline events become "joined" and "left" bullets with the user's name, and msg
     * events show the message text. Other or empty events and a null argument add nothing.
     */
    public void showChatDanmaku(ChatServer.ChatInfo chatInfo) {
        if (chatInfo != null) {
            String action = chatInfo.event;
            if (!TextUtils.isEmpty(action)) {
                if (TextUtils.equals(action, "online")) {

                    addDanmaku(chatInfo.user_name + " 进入直播间");
                } else if (TextUtils.equals(action, "offline")) {
                    addDanmaku(chatInfo.user_name + " 退出直播间");
                } else if (TextUtils.equals(action, "msg")) {
                    addDanmaku(chatInfo.msgData.text);
                }
            }
        }
    }


    /**
     * 往弹幕中添加一条文本信息
     * @param content
     */
    private void addDanmaku(String content) {
        // Uses the context's factory; if it returns null or the view has been released, the text
        // is dropped.
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1); //生成一个滚动类型的弹幕
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        // Emoji codes in the text are turned into images before display.
        danmaku.text = EmojiUtils.getEmojiText(getContext(),content); //设置文本
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        // 设置当前显示时间
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1200);
        // 根据显示器大小设置字体
        danmaku.textSize = 25.0f * (danmakuParser.getDisplayer().getDensity() - 0.6f);

        // Size scales with display density: at density 3.0 the text size is 25 * 2.4 = 60. The
        // bullet is scheduled 1200 ms after the renderer's current time, so it enters shortly
        // after it is added.
        danmaku.textColor = Color.WHITE;
        danmaku.borderColor = 0;
        mDanmakuView.addDanmaku(danmaku);

    }

    /**
     * 横屏时显示或隐藏标题栏、输入栏和系统栏
     */
    private void setStatusBarVisible(boolean visible) {
        // Has an effect only in landscape. Showing restores the title and input bars, and restores
        // the system bars unless an adjust overlay cleared statusBarShown; in that case it only
        // sets the flag again. Hiding removes both bars and the system UI.
        LogUtils.log("info", "setHorStatusBarVisible------------> " + statusBarShown);
        if (!isPortrait()) {
            if (visible) {
                showViews(titleBarHor, inputLayoutHor);
                if (statusBarShown) {
                    showSystemUI();
                } else {
                    statusBarShown = true;
                }
            } else {
                hideViews(titleBarHor, inputLayoutHor);
                hideSystemUI();
            }
        }
    }

    /**
     * Reused across openings; its content is reset from courseList each time.
     */
    private HorLiveShareDialog shareDialog;

    private void showShareDialog() {
        // Nothing opens until showCourseList has supplied the share data.
        if (courseList != null) {
            if (shareDialog == null) shareDialog = new HorLiveShareDialog();
            shareDialog.setShareContent(courseList);
            shareDialog.show(getChildFragmentManager(), "HorLiveShareDialog");
        }
    }

    // 弹出输入法
    private void showInputDialog(){
        // 未开播时不显示输入框
        if(classDetails != null && classDetails.getLineState() != 4){
            // 显示输入框
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Opens the chat input only while the class is live, full screen width and anchored to
            // the bottom, closing on back or an outside tap; the sent text comes back through the
            // send_chat event.
            InputTextMsgDialog mInputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.inputdialog, imm);
            Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = mInputTextMsgDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth();    //宽度设置为屏幕
            mInputTextMsgDialog.getWindow().setAttributes(p);     //设置生效
            mInputTextMsgDialog.getWindow().setGravity(Gravity.BOTTOM);
            mInputTextMsgDialog.setCancelable(true);
            mInputTextMsgDialog.setCanceledOnTouchOutside(true);
            mInputTextMsgDialog.show();
        }


    }

    private HorLiveGiftDialog giftDialog;

    /**
     * Builds the gift dialog arguments from the class and login data; without class data it shows
     * a loading toast instead.
     */
    private void showGiftDialog() {
        Bundle bundle = new Bundle();
        if (classDetails != null) {
            // The class id must be a decimal string; parseInt throws otherwise.
            int id = Integer.parseInt(classDetails.getId());
            String receiverId = classDetails.getUserLecturerId();
            // loginResult comes from setLiveData and must be set by now.
            String token = loginResult.getTicket();
            bundle.putInt("liveId", id);
            bundle.putString("receiverId", receiverId);
            bundle.putString("token", token);
            bundle.putString("userId", String.valueOf(loginResult.getUserCenterId()));
            bundle.putString("password", loginResult.getPassword());
            giftDialog = HorLiveGiftDialog.newInstance(bundle);
            giftDialog.setGiftSentListener(new HorLiveGiftDialog.GiftSentListener() {
                @Override
                public void onGiftSent(JSONObject messageObject) {
                    // Sent gifts go to the host activity, which must be PcWatchLiveActivity for
                    // this cast to succeed; the context check skips the call once the fragment is
                    // detached.
                    if (getContext() != null) {
                        ((PcWatchLiveActivity) getContext()).onGiftSent(messageObject);
                    }
                }
            });
            // The dialog uses the presenter's API service for its own requests.
            giftDialog.setLiveApi(presenter.getApiService());
            giftDialog.show(getChildFragmentManager(), "HorLiveGiftDialog");
        } else {
            ToastUtils.showToast(getContext(), "数据加载中!");
        }
    }



    /**
     * Removes any pending hide before posting a new one, so each call restarts the 4500 ms
     * countdown. Example: shown at 0 ms, hide due at 4500; a call at 3000 moves it to 7500.
     */
    private void scheduleHideControls(){
        if (handler != null) {
            if(handler.hasMessages(MSG_HIDE_CONTROLS)) handler.removeMessages(MSG_HIDE_CONTROLS);
            sendDelayedMessage(MSG_HIDE_CONTROLS, UI_HIDE_DELAY_MS);
        }
    }

    /**
     * Drops every pending control message so a queued show or hide cannot change the layout after
     * switching to portrait.
     */
    private void cancelDelayedMessages() {
        if (handler != null) {
            if (handler.hasMessages(MSG_HIDE_CONTROLS_DELAYED)) {
                handler.removeMessages(MSG_HIDE_CONTROLS_DELAYED);
            }
            if (handler.hasMessages(MSG_SHOW_CONTROLS)) {
                handler.removeMessages(MSG_SHOW_CONTROLS);
            }
            if (handler.hasMessages(MSG_HIDE_CONTROLS)) {
                handler.removeMessages(MSG_HIDE_CONTROLS);
            }
        }
    }

    /**
     * A positive arg is a delay in milliseconds; zero or negative posts at once.
     */
    private void sendDelayedMessage(final int msgId, final long arg) {
        if (handler != null) {
            if (arg > 0) {
                handler.sendMessageDelayed(handler.obtainMessage(msgId), arg);
            } else {
                handler.sendMessage(handler.obtainMessage(msgId));
            }
        }
    }

    private void hideSystemUI() {
        LogUtils.log("info", "hideSystemUI.............................................");
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
            // Hides the status bar with immersive mode while keeping the layout stable, so content
            // does not move when the bars come and go.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏StatusBar
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 不随其它view改变
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // StatusBar不改变view的布局
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    private void showSystemUI() {
        LogUtils.log("info", "showSystemUI.............................................");
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
            // Keeps the same stable full-screen layout but drops the fullscreen flag, so the
            // status bar comes back over the content.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void resetSystemUI() {
        LogUtils.log("info", "resetSystemUI.............................................");
        if (getActivity() != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
            // Used on return to portrait: status bar shown, stable full-screen layout kept,
            // immersive flag set.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    /**
     * Null views are skipped, so views that are not bound can be passed.
     */
    private void showViews(View... views) {
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden views take no layout space.
     */
    private void hideViews(View... views) {
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) v.setVisibility(View.GONE);
            }
        }
    }
}
