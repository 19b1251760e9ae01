/*
 * Runs the anchor's side of a live broadcast: it reads the start parameters from the launching
 * intent, asks the presenter to start the live, and reflects the presenter's callbacks in the
 * camera view, play button, chat list, gift list and counters. Chat lines reach the screen through
 * appendChat (one event at a time) and showChatList (a whole history), and gift messages reach it
 * through onMessage. Each gift row the adapter reports is cleared by a one-shot TimerTask on a
 * shared daemon Timer, which posts to giftHandler so that only the handler touches the adapter.
 * Every exit goes through the same confirmation dialog: either finish the live and wait for
 * onPausePlay, or destroy the broadcast and close one second later with a result. Publishing is
 * stopped in onPause and restarted in onResume when the play button still shows playing.
 */
package com.bj.healthlive.ui.anchor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.live.LiveChatBean;
import com.bj.healthlive.bean.live.LiveGiftBean;
import com.bj.healthlive.bean.live.LiveRankingListBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.LivePresenter;
import com.bj.healthlive.presenter.view.LiveView;
import com.bj.healthlive.ui.anchor.adapter.LiveChatListAdapter;
import com.bj.healthlive.ui.anchor.adapter.LiveGiftListAdapter;
import com.bj.healthlive.ui.live.model.MessageModel;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.utils.im.ChatRoom;
import com.bj.healthlive.utils.pelvador.PelvadorApi;
import com.bj.healthlive.widget.LiveAlertDialog;
import com.bj.healthlive.widget.LiveChatSendPopWindow;
import com.bj.healthlive.widget.LiveRankingDialog;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.healthlive.widget.LoadingHelper;
import com.bj.healthlive.widget.PhoneLiveSettingDialog;
import com.bj.healthlive.widget.PlayBtn;
import com.pelvador.business.ChatServer;
import com.pelvador.gpuimage.GPUImageRenderer;
import com.pelvador.vhalllive.common.Constants;
import com.pelvador.vhalllive.pushlive.CameraFilterView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Implements four callback interfaces: layout changes are used to detect the soft keyboard,
 * LiveRoomView takes the presenter's results, GiftListener receives gift row updates, and
 * MessageCallback receives chat-room messages.
 */
public class StartLiveActivity extends BaseActivity<LivePresenter>
        implements View.OnLayoutChangeListener, LiveView.LiveRoomView, LiveGiftListAdapter.GiftListener, ChatRoom.MessageCallback{

    /**
     * Delay in milliseconds before a single gift row, or the whole gift list, is cleared. It is
     * passed both to each GiftTimerTask and to timer.schedule.
     */
    private static final int GIFT_TIMEOUT_MS = 3000;

    /**
     * 上下文
     */
    @Inject
    Activity activity;
    /**
     * Filled by the inject call in initViews. Every presenter call below depends on that injection
     * having already run.
     */
    @Inject
    LivePresenter livePresenter;

    /**
     * 视频界面
     */
    @BindView(R.id.broadcastFrame)
    CameraFilterView cameraFilterView;

    private String streamName;
    /**
     * Static, so it is shared by all instances and outlives a single activity. It is set when the
     * user leaves without finishing, and it is read only in the 20154 case of showRankChange.
     */
    private static boolean isBackPending = false;
    /**
     * Counts showError calls. Because it is static, initData resets it to 0 for each new live.
     */
    private static int failCount = 0;
    private String anchorName;
    /**
     * Session pelvador id of the anchor. Chat entries whose account_id equals it are shown under
     * anchorName and flagged as the anchor's.
     */
    private String anchorPelvadorId;
    private LiveAlertDialog warningDialog;

    private LoadingDialog liveLoadingDialog;

    /**
     * Replaced with a new popup on every showChatInput call.
     */
    private LiveChatSendPopWindow chatPopup;
    private LiveChatListAdapter chatAdapter;
    private LiveGiftListAdapter giftAdapter;
    private LiveRankingDialog rankingDialog;
    /**
     * Created only when the login data carries a password. It is given this activity, which
     * implements ChatRoom.MessageCallback.
     */
    private ChatRoom chatHelper;
    private ResultObjectBean loginInfo;

    /**
     * 发起直播参数
     */
    private RequestCodes liveParams = new RequestCodes();

    /**
     * 直播具体功能
     */
    private final PhoneLiveSettingDialog toolsDialog = new PhoneLiveSettingDialog();

    private boolean isStarted = false;
    /**
     * Viewer count shown in mTvOnlineCount. It is raised and lowered by appendChat, overwritten by
     * setOnlineCount, and never allowed below 0.
     */
    private int onlineCount = 0;

    /**
     * 礼物列表显示计时器
     */
    private List<GiftTimerTask> giftTimerTasks = new ArrayList<>();
    /**
     * Daemon timer whose tasks run on its own background thread. onDestroy cancels it, and after
     * that any schedule call on it throws IllegalStateException.
     */
    private Timer timer = new Timer(true);
    /**
     * Single task carrying index 100, which clears every gift row. It is replaced on each gift
     * update, so the list empties GIFT_TIMEOUT_MS after the most recent gift.
     */
    private GiftTimerTask cleanAllTask;

    /**
     * Last mute state chosen in the tools dialog. It is passed back through setMuted each time the
     * dialog opens, so the toggle shows the current state.
     */
    private boolean toolsState = false;

    private int unusedCountC = 0;

    /**
     * Set to 1 when the user chooses to finish the live, or when finishHandler receives what 0. It
     * is logged in onFinish and tested in showRankChange.
     */
    private int stopLiveFlag = 0;

    private int unusedCountE = 0;

    private int timeoutMs = 150000;

    /**
     * 是否到了后台
     */
    private boolean paused = false;

    private boolean unusedFlagH = false;

    /**
     * Screen height in pixels, taken in initListeners before the orientation request. keyHeight is
     * a third of it, and onLayoutChange treats a bottom shift larger than keyHeight / 2 as the
     * keyboard opening or closing.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;

    /**
     * 直播状态
     */
    @BindView(R.id.iv_play_btn)
    PlayBtn mPlayBtn;

    /**
     * 点击事件
     */
    @BindView(R.id.rl_play_btn)
    RelativeLayout mPlayRlBtn;

    /**
     * 空白处
     */
    @BindView(R.id.tv_space)
    TextView mTvSpace;
    @BindView(R.id.tv_space2)
    TextView mTvSpace2;
    @BindView(R.id.tv_space3)
    TextView mTvSpace3;
    @BindView(R.id.rl_base_layout)
    RelativeLayout mbaselayout;

    /**
     * 显示观看列表
     */
    @BindView(R.id.chatFrame)
    RecyclerView mRylChatView;

    /**
     * 显示在线人数
     */
    @BindView(R.id.tv_online_count)
    TextView mTvOnlineCount;

    /**
     * 点击直播聊天信息
     */
    @BindView(R.id.iv_live_chat)
    ImageView mIvLiveChat;

    /**
     * 直播送礼
     */
    @BindView(R.id.rlv_reward)
    RecyclerView mRylGiftView;

    /**
     * 礼物数量
     */
    @BindView(R.id.tv_gift_count)
    TextView mGiftCount;

    @Override
    protected void initViews() {
        // Must run before anything reads activity or livePresenter, because both fields are null
        // until this call fills them.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_live;
    }

    @Override
    protected void initData() {
        // Missing extras fall back to these defaults: livestate 0, id 0, stoplive 0 and
        // fromfragement 1. broid, imroomid and anchor stay null when absent.
        String broId = getIntent().getStringExtra("broid");
        liveParams.broId = broId;
        liveParams.imRoomId = getIntent().getStringExtra("imroomid");
        liveParams.liveState = getIntent().getIntExtra("livestate", 0);
        liveParams.anchor = getIntent().getStringExtra("anchor");
        liveParams.courseId = getIntent().getIntExtra("id", 0);
        liveParams.stopLiveMode = getIntent().getIntExtra("stoplive", 0);
        liveParams.fromFragment=getIntent().getIntExtra("fromfragement", 1);
        Log.e("tag", "broid" + liveParams.broId + "imroomid=" + liveParams.imRoomId + "mCourseId=" + liveParams.courseId);

        // Reset here because the counter is static and may still hold failures from an earlier
        // live.
        failCount = 0;
        // Both requests complete asynchronously, and their replies come back through this
        // activity's LiveView callbacks.
        livePresenter.startLive(liveParams);
        livePresenter.loadClassDetails(String.valueOf(liveParams.courseId));

    }

    @Override
    protected void initListeners() {
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;

        // Kept unclickable until onCameraSwitch or showRankChange enables it, so play and stop
        // cannot be pressed before the stream is ready.
        mPlayRlBtn.setClickable(false);

        // Dismissed with a tip in onCameraSwitch.
        LoadingHelper.getInstance().showLoading(activity, "状态初始化");

        StatusBarUtils.setFullScreen(activity);
        StatusBarUtils.setTranslucentStatus(activity);
        StatusBarUtils.hideNavigationBar(activity);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        int orientation = getIntent().getIntExtra("ori", 0);

        // An ori value of 0, which is also the default, requests landscape. Any other value
        // requests portrait.
        if (orientation == 0) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Log.e("tag", "StartLiveActivity initView");
        // Calls the override below, which also makes mTvSpace visible again.
        hideSoftInput(this);

        //聊天信息
        mRylChatView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new LiveChatListAdapter(this);
        mRylChatView.setAdapter(chatAdapter);
        //设置固定大小
        mRylChatView.setHasFixedSize(true);
        //设置不能滑动
        mRylChatView.setNestedScrollingEnabled(false);

        Session session = livePresenter.getSession();
        // Without a session, pelvador id or name, the login screen is opened. anchorName and
        // anchorPelvadorId then stay null, so no chat line is marked as the anchor's.
        if (session == null || session.getmPelvadorId() == null || session.getName() == null) {
            Log.e("tag", "user info miss need to login");
            ActivityNavigator.openLogin(activity);
        } else {
            // The display name comes from the intent's anchor extra, while the id comes from the
            // session.
            anchorName = liveParams.anchor;
            anchorPelvadorId = session.getmPelvadorId();
            LogUtils.log("mGradeName=" + anchorName + ",mUserId=" + anchorPelvadorId);
        }

        //礼物
        mRylGiftView.setLayoutManager(new LinearLayoutManager(this));
        giftAdapter = new LiveGiftListAdapter(this);
        giftAdapter.setListener(this);
        mRylGiftView.setAdapter(giftAdapter);
        mRylGiftView.setHasFixedSize(true);
        mRylGiftView.setNestedScrollingEnabled(false);

        // Pull-down and load-more call two different presenter methods, each with the page number
        // and page size the dialog supplies.
        rankingDialog = new LiveRankingDialog();
        rankingDialog.setOnRankingListener(new LiveRankingDialog.OnRankingListener() {
            @Override
            public void onRefresh(int pageNum, int pageSize) {
                Log.e("tag", "pulldown=" + liveParams.broId + "params.mCourseId=" + liveParams.courseId + "," + pageNum + "/" + pageSize);
                livePresenter.loadRankingList(String.valueOf(liveParams.courseId), pageNum, pageSize);
            }

            @Override
            public void onLoadMore(int pageNum, int pageSize) {
                Log.e("tag", "pullLoadMore" + pageNum + "/" + pageSize);
                livePresenter.loadRanking(String.valueOf(liveParams.courseId), pageNum, pageSize);
            }

            @Override
            public void onClose() {
                if (rankingDialog != null)
                    rankingDialog.dismiss();
            }
        });
        // Called after the listener has been set on the dialog.
        rankingDialog.setupRecycler(this);

        // Camera, background and audio actions close the dialog before acting. A filter change
        // leaves the dialog open.
        toolsDialog.setOnSettingListener(new PhoneLiveSettingDialog.OnLiveSettingListener() {
            @Override
            public void onBeautyClick() {
            }

            @Override
            public void onCameraChange() {
                if (toolsDialog != null) {
                    toolsDialog.dismiss();
                }
                livePresenter.switchCamera();
            }

            @Override
            public void onBackgroundClick() {
                if (toolsDialog != null) {
                    toolsDialog.dismiss();
                }
            }

            @Override
            public void onAudioToggle(boolean metric) {
                // Stored before toggleMute, so the next time the dialog opens it shows this state.
                toolsState = metric;
                if (toolsDialog != null) {
                    toolsDialog.dismiss();
                }
                livePresenter.toggleMute();
            }

            @Override
            public void onFilterChanged(int state) {
                livePresenter.applyFilter(state);
            }
        });

        loginInfo = livePresenter.getResultObject();
        // Without login data, or without a password in it, chatHelper stays null and no chat room
        // is created.
        if (loginInfo == null) {
            Log.e("tag", "login data error");
        } else if (loginInfo.getPassword() != null) {
            chatHelper = new ChatRoom(this, liveParams.imRoomId, String.valueOf(loginInfo.getUserCenterId()), loginInfo.getPassword());
        }
        // Must run after giftAdapter is created above. initGiftTimers adds nothing while the
        // adapter is null, and startGiftTimer would then fail with IndexOutOfBoundsException on
        // giftTimerTasks.get.
        initGiftTimers();

        if (livePresenter.getSession() != null) livePresenter.getSession().getmPelvadorId();
    }


    @Override
    public void showSoftInputDelayed(EditText targetView) {
        super.showSoftInputDelayed(targetView);
        Log.e("tag", "openSoftKeyboard");
        mTvSpace.setVisibility(View.GONE);
    }


    @Override
    public void hideSoftInput(Context context) {
        super.hideSoftInput(context);
        Log.e("tag", "closeSoftKeyboard");
        mTvSpace.setVisibility(View.VISIBLE);

    }

    /**
     * Chat and tools open only while the presenter reports publishing. The ranking button always
     * reloads class details and restarts the dialog at page 1.
     */
    @OnClick({R.id.iv_live_chat, R.id.iv_live_ranking, R.id.iv_live_tools, R.id.rl_play_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_chat:
                //发送聊天信息
                if (livePresenter != null && livePresenter.isPublishing()) {
                    showChatInput();
                } else {
                    Toast.makeText(activity, "请等待直播开始!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_live_ranking:
                //查看礼物排行
                livePresenter.loadClassDetails(String.valueOf(liveParams.courseId));
                if (rankingDialog != null) {
                    rankingDialog.setPageNo(1);
                    rankingDialog.showDialog(getSupportFragmentManager());
                }
                break;
            case R.id.iv_live_tools:
                if (livePresenter != null && livePresenter.isPublishing()) {
                    toolsDialog.setMuted(toolsState);
                    toolsDialog.showDialog(getSupportFragmentManager());
                } else {
                    Toast.makeText(activity, "请等待直播开始!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_play_btn:
                //直播开始，暂停按钮
                Log.e("tag", "play btn!,state=" + mPlayBtn.getPlayState());
                // The button's state is flipped at once and clicks are blocked until a presenter
                // callback enables the button again. A playing state stops the live; otherwise
                // sendGift runs with the course id and then publishing starts or resumes.
                if (mPlayBtn.getPlayState()) {
                    mPlayBtn.setmIsPlay(false);
                    mPlayRlBtn.setClickable(false);
                    livePresenter.stopLive();
                } else {
                    mPlayBtn.setmIsPlay(true);
                    mPlayRlBtn.setClickable(false);
                    livePresenter.sendGift(String.valueOf(liveParams.courseId));
                    livePresenter.resumeOrStart();
                }
                break;

        }
    }

    @Override
    public void showMessage(String message) {
        // Presenter errors are shown with an "error reason:" prefix.
        Toast.makeText(activity, "error reason:" + message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_live_quit)
    public void onclikAction(View view) {
        // Same dialog as onBackPressed. The positive button sets stopLiveFlag, shows the blocking
        // spinner and calls finishLive. The negative button destroys the broadcast, pauses the
        // camera and sends finishHandler what 1 after 1000 ms, which calls finishWithResult(1).
        warningDialog = new LiveAlertDialog(this);
        warningDialog.build()
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage(activity.getResources().getString(R.string.live_back_warning_title))
                .setPositiveButton(activity.getResources().getString(R.string.live_finished_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopLiveFlag = 1;
                        setLoading(true);
                        livePresenter.finishLive();
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.live_back_no_finished), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isBackPending = true;
                        livePresenter.destroyBroadcast();
                        cameraFilterView.pause();
                        finishHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                })
                .show();
    }

    /**
     * true shows the live loading dialog and false dismisses it. onPausePlay and the final
     * showError branch are the places that pass false.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLiveLoadingDialog();
        } else {
            dismissLiveLoadingDialog();
        }
    }

    /**
     * Created on first use and reused afterwards. Cancelling is disabled so the spinner stays up
     * until code dismisses it.
     */
    public void showLiveLoadingDialog() {
        if (liveLoadingDialog == null) {
            liveLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        }
        liveLoadingDialog.show();
        liveLoadingDialog.setCancelable(false);
        liveLoadingDialog.setCanceledOnTouchOutside(false);
    }


    private void dismissLiveLoadingDialog() {
        if (liveLoadingDialog != null) {
            liveLoadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        warningDialog = new LiveAlertDialog(this);
        warningDialog.build()
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage(activity.getResources().getString(R.string.live_back_warning_title))
                .setPositiveButton(activity.getResources().getString(R.string.live_finished_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopLiveFlag = 1;
                        setLoading(true);
                        livePresenter.finishLive();
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.live_back_no_finished), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isBackPending = true;
                        livePresenter.destroyBroadcast();
                        cameraFilterView.pause();
                        finishHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                })
                .show();
    }

    @Override
    public CameraFilterView getCameraFilterView() {
        return cameraFilterView;
    }

    @Override
    public void showLikeCount(int unusedFlagH) {
        cameraFilterView.init(1, this);
        cameraFilterView.setDrawMode(Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());
        cameraFilterView.setAutoCloseFilterCallback(new GPUImageRenderer.AutoCloseFilterListener() {
            @Override
            public void onAutoCloseFilter() {

            }
        });
    }

    @Override
    public void onCameraSwitch() {
        mPlayRlBtn.setClickable(true);
        LoadingHelper.getInstance().dismissWithTip("初始化成功");
        if (liveParams.stopLiveMode == 1) {
            warningDialog = new LiveAlertDialog(this);
            warningDialog.build()
                    .setTitle("温馨提示")
                    .setCancelable(false)
                    .setMessage(activity.getResources().getString(R.string.live_back_warning_title))
                    .setPositiveButton(activity.getResources().getString(R.string.live_finished_btn), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the live is already publishing it is finished directly. Otherwise
                            // publishing is started first, and the 20151 branch of showRankChange
                            // calls finishLive because stopLiveMode is 1.
                            if (livePresenter.isPublishing()) {
                                setLoading(true);
                                stopLiveFlag = 1;
                                livePresenter.finishLive();
                            } else {
                                stopLiveFlag = 1;
                                setLoading(true);
                                mPlayBtn.setmIsPlay(true);
                                mPlayRlBtn.setClickable(false);
                                livePresenter.resumeOrStart();
                            }
                        }
                    })
                    .setNegativeButton(activity.getResources().getString(R.string.live_back_no_finished), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isBackPending = true;
                            livePresenter.destroyBroadcast();
                            cameraFilterView.pause();
                            finishHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                    })
                    .show();

        }
    }

    @Override
    public void onStopPlay() {
        // Any stop reported by the presenter is turned into a full finish of the live.
        livePresenter.finishLive();
    }

    @Override
    public void onPausePlay() {
        Log.e("tag", "finished live now broid=" + liveParams.broId);
        MainThreadBus.getInstance().post("finishedlive", liveParams.broId);
        setLoading(false);
        finish();
    }

    @Override
    public void showError(String message) {
        // failCount is static and is reset in initData when this activity starts a live.
        // Failures 1 to 3 retry with resumeLive. From the fourth failure on, the
        // spinner is dropped and the user is told to start again.
        ++failCount;
        //fail count 3--retry
        if (failCount > 3) {
            setLoading(false);
            Toast.makeText(activity, "请返回后重新发起直播并结束," + message, Toast.LENGTH_SHORT).show();
        } else {
            livePresenter.resumeLive(liveParams);
            Log.e("TAG", "showMackeCallBackFail onError fail mView is null");
        }

    }

    @Override
    public void showRanking(LiveRankingListBean bean, boolean reload) {
        //排行榜
        if (bean.isSuccess()) {

            if (reload) {
                rankingDialog.updateRanking(bean);
            } else {
                rankingDialog.setRankingData(bean);
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.network_error_warning), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResumePlay() {
        Log.e("tag", "startliveSucess");
    }

    @Override
    public void onFinish() {
        Log.e("tag", "stopliveSucess,mToStopLive=" + stopLiveFlag);
    }


    @Override
    public void showRankChange(int type) {
        switch (type) {
            case 20151:
                //直播发起成功
                Log.e("tag", "livestate=" + liveParams.liveState);
                livePresenter.getBroadcast();
                if (liveParams.liveState != 1) {
                    MainThreadBus.getInstance().post("mylive_start", liveParams.broId);
                }
                if (liveParams.stopLiveMode == 1) {
                    Log.e("tag", "stoplive mode=" + liveParams.stopLiveMode);
                    livePresenter.finishLive();
                    MainThreadBus.getInstance().post("finishedlive", liveParams.broId);
                } else {
                    Toast.makeText(activity, "发起直播成功", Toast.LENGTH_SHORT).show();
                }

                if (mPlayRlBtn != null) {
                    mPlayRlBtn.setClickable(true);
                }
                break;

            case 20154:

                if (mPlayRlBtn != null) {
                    mPlayRlBtn.setClickable(true);
                }
                if (isBackPending) {

                }
                if (stopLiveFlag == 1) {

                }
                break;
            default:
                break;

        }
    }

    /**
     * -1 equals Activity.RESULT_OK. The caller receives the given id under "type" and broId under
     * "webinar_id".
     */
    public void finishWithResult(int id) {
        Intent intent = new Intent();
        intent.putExtra("type", id);
        intent.putExtra("webinar_id", liveParams.broId);
        setResult(-1, intent);
        Log.e("tag", "setmFinishedActivity,state=" + id);
        finish();
    }

    /**
     * Created on the thread that builds the activity, so it runs on the UI thread. msg.obj must be
     * a List<LiveChatBean>, and the list passed is the same chatList instance that showChatList
     * clears and refills.
     */
    Handler chatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<LiveChatBean> temp = (List<LiveChatBean>) msg.obj;
            for (LiveChatBean bean : temp) {
                Log.e("tag", "chattext=" + bean.getmMsgcontent() + "viewname" + bean.getmViewerName());
            }
            chatAdapter.replaceChatList(temp);
        }
    };

    /**
     * what 0 sets stopLiveFlag, and what 1 closes the activity through finishWithResult(1).
     */
    Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                stopLiveFlag = 1;
            }
            if (msg.what == 1) {
                finishWithResult(msg.what);
            }

        }
    };

    /**
     * what 1 dismisses the warning dialog if it is still showing.
     */
    Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (warningDialog != null) {
                    if (warningDialog.isShowing()) {
                        warningDialog.dismiss();
                    }
                }
            }

        }
    };


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        event.getKeyCode();

        //按住home键监听
        if ((event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_HOME)) {

            return true;

        }

        return super.dispatchKeyEvent(event);

    }


    /**
     * Buffer that showChatList rebuilds on each call and then hands to chatAdapter.
     */
    private List<LiveChatBean> chatList = new ArrayList<>();

    @Override
    public void appendChat(ChatServer.ChatInfo info) {
        LiveChatBean bean = new LiveChatBean();
        switch (info.event) {
            case "msg":
                //发言
                LogUtils.log("user_name=" + info.user_name + ",===" + info.account_id
                        + ",====" + info.avatar + ",===" + info.id + ",===" + info.id + ",==" + info.event);
                if (anchorPelvadorId != null
                        && info.account_id != null && anchorPelvadorId.equals(info.account_id)) {
                    bean.setmIsAnchor(true);
                    bean.setmViewerName(anchorName + ": ");
                } else {
                    bean.setmIsAnchor(false);
                    bean.setmViewerName(info.user_name + ": ");
                }
                bean.setmMsgType(0);
                bean.setmMsgFrom(2);
                bean.setmMsgcontent(info.msgData.text);
                chatAdapter.addItem(bean);
                mRylChatView.smoothScrollToPosition(chatAdapter.getItemCount());
                break;
            case "online":
                bean.setmIsAnchor(false);
                bean.setmViewerName(info.user_name + ": ");
                bean.setmMsgType(1);
                bean.setmMsgFrom(2);
                bean.setmMsgcontent(activity.getResources().getString(R.string.live_user_online));
                // This is a local running count and is replaced whenever setOnlineCount delivers a
                // count.
                ++onlineCount;
                mTvOnlineCount.setText(String.valueOf(onlineCount));
                chatAdapter.addItem(bean);
                mRylChatView.smoothScrollToPosition(chatAdapter.getItemCount());
                Log.e("tag", "onlinekey=" + info.avatar);
                try {
                    // Requests the name and head fields for the user. An IOException is only
                    // printed, and the notice above has already been added either way.
                    PelvadorApi.getUserInfo(info.user_name, "name,head", null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "offline":
                //下线
                bean.setmIsAnchor(false);
                bean.setmViewerName(info.user_name + ": ");
                bean.setmMsgType(1);
                bean.setmMsgFrom(2);
                bean.setmMsgcontent(activity.getResources().getString(R.string.live_user_offline));
                // Example: at 0 viewers an offline event gives -1, which the clamp below brings
                // back to 0.
                --onlineCount;
                if (onlineCount < 0) {
                    onlineCount = 0;
                }
                mTvOnlineCount.setText(String.valueOf(onlineCount));
                chatAdapter.addItem(bean);
                break;
            case "question":
                break;
        }
    }

    @Override
    public void setOnlineCount(int count) {
        onlineCount = count;
        if (onlineCount < 0) {
            onlineCount = 0;
        }
        if (mTvOnlineCount != null) {
            mTvOnlineCount.setText(String.valueOf(onlineCount));
        }
    }

    @Override
    public void showChatSendError(String msg) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void setLiked(boolean flag) {
    }

    @Override
    public void setViewerCount(int count) {

    }

    @Override
    public void setDuration(int time) {
    }

    @Override
    public void showClassDetail(ClassDetailsBean bean) {
        if (bean != null && bean.isSuccess()) {
            int total = bean.getResultObject().getGiftCount();
            if (mGiftCount != null) {
                mGiftCount.setText(String.valueOf(total));
            }
        } else {
            Log.e("tag", "get live giftcount fail");
        }

    }

    @Override
    public void showChatList(List<ChatServer.ChatInfo> data) {
        if (chatList != null) {
            chatList.clear();
        } else {
            Log.e("tag", "showHistoryData chatlists is null!");
        }
        LiveChatBean bean = null;
        for (ChatServer.ChatInfo temp : data) {
            bean = new LiveChatBean();
            if (anchorPelvadorId != null
                    && temp.account_id != null && anchorPelvadorId.equals(temp.account_id)) {
                bean.setmIsAnchor(true);
                bean.setmViewerName(anchorName + ": ");
            } else {
                bean.setmIsAnchor(false);
                bean.setmViewerName(temp.user_name + ": ");
            }
            bean.setmMsgType(0);
            bean.setmMsgFrom(2);
            bean.setmMsgcontent(temp.msgData.text);
            chatList.add(bean);
        }
        // Sending through chatHandler defers replaceChatList to the handler's thread, whichever
        // thread called this method.
        Message msg = Message.obtain();
        msg.obj = chatList;
        chatHandler.sendMessage(msg);
    }

    @Override
    public void showDefault(DefaultBean bean) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The chat room stays joined, so gifts that still arrive must not reach the cancelled timer.
        giftAdapter.setListener(null);
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("tag", "StartLiveActivity onPause!");
        paused = true;
        cameraFilterView.pause();
        livePresenter.stopLive();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mbaselayout.addOnLayoutChangeListener(this);

        Log.e("tag", "StartLiveActivity onResume!," + paused);
        cameraFilterView.resume();
        // Publishing restarts only if the live was paused by onPause and the play button still
        // shows playing. A live the user stopped by hand stays stopped.
        if (paused) {
            paused = false;
            if (mPlayBtn.getPlayState()) {
                livePresenter.resumeOrStart();
            }
        }


    }


    private void showChatInput() {

        chatPopup = new LiveChatSendPopWindow(this);
        chatPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        chatPopup.setFocusable(true);
        chatPopup.setSoftInputMode(WindowManager
                .LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        chatPopup.setDismissOnOutside(false);
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        chatPopup.setListener(new LiveChatSendPopWindow.OnSendListener() {
            @Override
            public void onSend(String chatContent) {
                chatPopup.dismiss();
                // Empty input only closes the popup. Non-empty text goes to the presenter through
                // sendChat, and the bean built here is not added to the list.
                if (!TextUtils.isEmpty(chatContent)) {
                    Log.e("tag", "send chat=" + chatContent);
                    LiveChatBean bean = new LiveChatBean();
                    bean.setmIsAnchor(true);
                    bean.setmViewerName(anchorName + ": ");
                    bean.setmMsgType(0);
                    bean.setmMsgcontent(chatContent);
                    livePresenter.sendChat(chatContent);

                }
            }
        });
        chatPopup.showAtLocation(mIvLiveChat, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onMessage(MessageModel message) {
        if (message != null) {
            switch (message.getMessageType()) {
                case 1:
                    if (message.getGiftInfo() != null && message.getSenderInfo() != null) {
                        //这里判断是否是当前的直播
                        String courseId = message.getCourseId();
                        String curCourseId = String.valueOf(liveParams.courseId);
                        LogUtils.log("courseid" + courseId + "curid=" + curCourseId);
                        // A gift for another course is skipped, while a null or empty course id is
                        // accepted. Example: with courseId 12, a message for "15" breaks out here,
                        // and a message with "" is added.
                        if (courseId != null && !courseId.equals("") && curCourseId != null && !courseId.equals(curCourseId)) {
                            break;
                        }
                        LiveGiftBean bean = new LiveGiftBean();
                        bean.setmGiftNum(String.valueOf(message.getGiftInfo().getContinuousCount()));
                        bean.setmGiftDescribe(new StringBuffer().append(activity.getResources().getString(R.string.live_send_gift)).append(" ").append(message.getGiftInfo().getName()).toString());
                        bean.setmGiftId(message.getGiftInfo().getGiftId());
                        bean.setmGiftName(message.getGiftInfo().getName());
                        bean.setmViewerName(message.getSenderInfo().getUserName());
                        bean.setmGiftPath(message.getGiftInfo().getSmallImgPath());
                        bean.setmUserId(message.getSenderInfo().getUserId());
                        giftAdapter.addGift(bean);
                        int diamond = message.getCode();
                        if (mGiftCount != null) {
                            mGiftCount.setText(String.valueOf(diamond));
                        }
                    } else {
                        Log.e("pandalive", "getGiftInfo or sendinfo null");
                    }
                    break;
            }
        }
    }

    @Override
    public void onGiftUpdated(int position) {
        startGiftTimer(position);
        startCleanAllTimer();
    }


    /**
     * One-shot task that posts a Message with arg1 set to its index to the given handler.
     */
    private class GiftTimerTask extends TimerTask {
        private Handler handler;
        private boolean running = true;
        private int timeout;
        private int index;

        public GiftTimerTask(int index, int timeout, Handler handler) {
            this.index = index;
            this.handler = handler;
            this.timeout = timeout;
        }

        public boolean isRunning() {
            return this.running;
        }

        @Override
        public boolean cancel() {
            return super.cancel();
        }

        /**
         * Runs on the Timer's background thread, so it only posts a message and leaves the adapter
         * to giftHandler on the UI thread.
         */
        @Override
        public void run() {
            Log.e("tag", "timer out");
            if (handler != null) {

                Message message = Message.obtain();
                message.arg1 = this.index;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Created on the UI thread, so adapter changes happen there. Every arg1 other than 100 is
     * passed to removeGiftAt as a row position.
     */
    Handler giftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("tag", "mGiftHandler====" + msg.arg1);
            if (giftAdapter != null) {
                // 100 marks the clean-all timer, other values are row positions
                if (msg.arg1 == 100) {
                    giftAdapter.clear();
                } else
                    giftAdapter.removeGiftAt(msg.arg1);
            }
        }
    };

    /**
     * Four placeholder tasks for rows 0 to 3. They are never scheduled themselves, and
     * startGiftTimer replaces each one on first use.
     */
    private void initGiftTimers() {
        if (giftAdapter != null) {
            for (int i = 0; i < 4; i++) {
                giftTimerTasks.add(new GiftTimerTask(i, GIFT_TIMEOUT_MS, giftHandler));
            }
        }
    }

    /**
     * Cancelling has no effect on a task that was never scheduled or has already run. Example:
     * gifts at row 2 at 0 s and again at 2 s clear that row at 5 s, because the first task is
     * cancelled.
     */
    public void startGiftTimer(int index) {
        if (giftAdapter != null) {
            Log.e("tag", "giftTimerManager add=" + index);
            giftTimerTasks.get(index).cancel();
            giftTimerTasks.set(index, new GiftTimerTask(index, GIFT_TIMEOUT_MS, giftHandler));
            timer.schedule(giftTimerTasks.get(index), GIFT_TIMEOUT_MS);
        }
    }

    /**
     * Example: gifts at 0 s, 1 s and 2.5 s each restart this task, so the whole list clears at 5.5
     * s.
     */
    public void startCleanAllTimer() {
        Log.e("tag", "addCleanAllTimer!!!" + (cleanAllTask != null));
        if (cleanAllTask != null) {
            cleanAllTask.cancel();
        }
        cleanAllTask = new GiftTimerTask(100, GIFT_TIMEOUT_MS, giftHandler);
        timer.schedule(cleanAllTask, GIFT_TIMEOUT_MS);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.e("tag", "onLayoutChange==keyHeight=" + keyHeight);
        //两次结果不同，并且相差很大时，说明输入法由隐藏变成显示，或由显示变成隐藏
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight / 2) {
            mTvSpace.setVisibility(View.GONE);
            // Screen heights under 1400 px hide both extra spacers. Taller screens show spacer 2
            // and leave spacer 3 as it is.
            if (screenHeight < 1400)  {
                mTvSpace2.setVisibility(View.GONE);
                mTvSpace3.setVisibility(View.GONE);
            } else {
                mTvSpace2.setVisibility(View.VISIBLE);
            }
            Log.e("tag", "onLayoutChange==open keyHeight=" + keyHeight);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight / 2)) {
            Log.e("tag", "onLayoutChange==close keyHeight=" + keyHeight);
            mTvSpace.setVisibility(View.VISIBLE);
            mTvSpace2.setVisibility(View.VISIBLE);
            mTvSpace3.setVisibility(View.VISIBLE);
        }

        // Requests a redraw after any spacer visibility changes.
        mbaselayout.invalidate();
    }
}
