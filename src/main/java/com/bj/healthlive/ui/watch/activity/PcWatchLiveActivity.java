/*
 * Runs a live-course watch screen. A WatchLiveFragment player sits in fl_watch, and a ViewPager
 * with four inflated pages (chat, gift ranking, lecturer details, courseware) sits under a tab
 * strip. initData reads the course id, joins a ChatRoom when a user is logged in, builds the
 * pages, then asks the presenter for class details and the first ranking page. The presenter
 * answers through showClassDetail, showRankingGift and showFocusUpdate. Follow-state and ranking
 * redraws go through one shared handler keyed by msg.arg1 codes 1 to 5, which the Timer tasks also
 * post to. ChatRoom callbacks feed the chat list, gift animations, courseware views and bus
 * events.
 */
package com.bj.healthlive.ui.watch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.GiftBeanAnimationBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.SendGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.common.PhoneStateReceiver;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.gift.GiftFrameLayout;
import com.bj.healthlive.input.InputTextMsgDialog;
import com.bj.healthlive.presenter.WatchPresenter;
import com.bj.healthlive.presenter.view.LivePlaybackView;
import com.bj.healthlive.ui.live.model.MessageModel;
import com.bj.healthlive.ui.watch.adapter.ChatListAdapter;
import com.bj.healthlive.ui.watch.adapter.RankingAdapter;
import com.bj.healthlive.ui.watch.adapter.TabPagerAdapter;
import com.bj.healthlive.ui.watch.dialog.NewGiftShopDialog;
import com.bj.healthlive.ui.watch.fragment.LiveChatFragment;
import com.bj.healthlive.ui.watch.fragment.LiveRankingFragment;
import com.bj.healthlive.ui.watch.fragment.PlayBackFragment;
import com.bj.healthlive.ui.watch.fragment.WatchLiveFragment;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.im.ChatRoom;
import com.bj.helper_imageloader.ImageLoader;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.just.agentweb.AgentWeb;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.business.widget.PPTView;
import com.pelvador.business.widget.WhiteBoardView;
import com.pelvador.uilibs.chat.ChatContract;
import com.pelvador.uilibs.util.CircleImageView;
import com.pelvador.uilibs.util.emoji.InputUser;
import com.pelvador.uilibs.util.emoji.InputView;
import com.pelvador.uilibs.util.emoji.KeyBoardManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.dync.giftlibrary.GiftControl;
import org.dync.giftlibrary.widget.GiftModel;
import org.dync.giftlibrary.widget.PandaliveGiftAnim;

/**
 * @Desc : 电脑视角的直播观看界面
 */

public class PcWatchLiveActivity extends BaseActivity<WatchPresenter>
   implements LivePlaybackView, PlayBackFragment.PlaybackAction, WatchLiveFragment.WatchLiveFragmentAction, ChatRoom.MessageCallback {

    /**
     * Views of the lecturer page, bound in initAnchorView and filled each time that tab is
     * scrolled to.
     */
    private CircleImageView headIcon;
    private TextView anchorName;
    private TextView focusCountText;
    private TextView fansNumberText;
    private LinearLayout webContainer;
    private TextView addFollowButton;
    //------------------------------------------------------存放页卡相关对象--start------------------------------------------------------------//
    private View chatView;
    /**
     * Views of the follow banner on the chat page, bound in initChatView and filled by
     * showClassDetail and handler codes 1 and 2.
     */
    private TextView nameText;
    private TextView followCountText;
    private TextView fansCountText;
    private TextView addFollowText;
    private CircleImageView chatHeadIcon;
    private ImageView cancelConcernIcon;
    private TextView focusCount;
    /**
     * Fan count shown on both pages, copied from liveDetails and moved by one in showFocusUpdate
     * after each successful follow or unfollow.
     */
    private int fansCount;
    private LinearLayout noDataLayout;
    private LinearLayout noWareLayout;
    /**
     * Created the first time the lecturer tab is reached; its WebView lifecycle is forwarded in
     * onPause, onResume and onDestroy.
     */
    private AgentWeb agentWeb;
    private AudioManager audioManager;
    /**
     * Registered for phone-state and outgoing-call broadcasts in initData and unregistered in
     * onDestroy.
     */
    private PhoneStateReceiver phoneReceiver;
    //------------------------------------------------------存放页卡相关对象--end------------------------------------------------------------//
    SmartRefreshLayout refreshLayout;
    PPTView pptView;
    WhiteBoardView whiteBoardView;
    InputView inputView;
    @BindView(R.id.fl_watch)
    FrameLayout fl_watch;
    @BindView(R.id.fl_bottom)
    FrameLayout fr_bottom;
    TextView searchText;
    @BindView(R.id.giftlayout1)
    GiftFrameLayout giftlayout1;
    @BindView(R.id.giftlayout2)
    GiftFrameLayout giftlayout2;
    @BindView(R.id.liwu_ceshi)
    LinearLayout liwu_ceshi;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_comment_live)
    LinearLayout ll_comment_live;
    /**
     * Gates the ranking rebuild in updateranking and the gift display in onMessage; with the value
     * true, both always run.
     */
    private static final boolean DEBUG = true;
    private int liveSourceType;
    /**
     * Stays null until showClassDetail runs; the handlers that can run earlier check it before
     * use.
     */
    private ClassDetailsBean.ResultObjectBean liveDetails;
    private WatchLiveFragment watchLiveFragment;
    private LiveRankingFragment rankingFragment;
    private LiveChatFragment chatFragment;
    @BindView(R.id.vp_pc_live)
    ViewPager vp_pc_live;
    private List<View> pageViews;
    @BindView(R.id.st_pc_watchlive)
    SmartTabLayout watchliveTab;
    private RecyclerView rankingList;
    private ChatRoom chatManager;
    private String courseId;
    private RecyclerView chatList;
    private ChatListAdapter chatAdapter;
    private RankingAdapter rankingAdapter;
    private List<RankingGiftBean.ResultObjectBean> rankingItems;
    /**
     * 1-based page index for the ranking request (10 rows per page): reset to 1 on refresh or tab
     * selection, incremented on load-more.
     */
    private int pageNumber = 1;
    private ResultObjectBean loginUser;
    private List<ChatServer.ChatInfo> chatMessages = new ArrayList<>();
    private RequestCodes liveStateHolder = new RequestCodes();
    private int unusedIndex;
    private GiftControl giftControl;
    private ChatContract.ChatPresenter chatPresenter;
    private int unusedMode;
    /**
     * 0 means not following the lecturer, 1 means following. It picks the updateFocus action (1 to
     * follow, 2 to unfollow) and is flipped only in showFocusUpdate after the server reports
     * success.
     */
    private int followState;
    /**
     * One Timer thread runs both followTask and hideTask; onDestroy cancels it, which stops both.
     */
    Timer timer = new Timer();
    /**
     * Built on the main thread during construction, so messages posted from the Timer thread are
     * handled on the main looper, where touching views is allowed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Codes: 1 draws the followed style, 2 the not-followed style, 3 and 4 hide the chat
            // follow banner and stop hideTask, 5 rebuilds the ranking list from rankingItems.
            switch (msg.arg1) {
                // 显示已关注状态
                case 1:
                    // The chat banner and the lecturer page get the same values here, so the two
                    // follow buttons never show different states.
                    focusCountText.setText("关注 " + String.valueOf(liveDetails.getFocusCount()));
                    followCountText.setText("关注 " + String.valueOf(liveDetails.getFocusCount()));
                    fansCountText.setText("粉丝 " + String.valueOf(fansCount));
                    addFollowText.setText("已关注");
                    addFollowText.setTextColor(getResources().getColor(R.color.white));
                    addFollowText.setBackgroundResource(R.drawable.shape_has_focus);
                    // setBounds is required because setCompoundDrawables, unlike
                    // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable with
                    // empty bounds; the same drawable instance then serves both buttons.
                    Drawable fansClickDrawable = getResources().getDrawable(R.drawable.icon_has_focus);
                    fansClickDrawable.setBounds(0, 0, fansClickDrawable.getMinimumWidth(), fansClickDrawable.getMinimumHeight());
                    addFollowText.setCompoundDrawables(fansClickDrawable, null, null, null);
                    fansNumberText.setText("粉丝 " + String.valueOf(fansCount));
                    addFollowButton.setText("已关注");
                    addFollowButton.setTextColor(getResources().getColor(R.color.white));
                    addFollowButton.setBackgroundResource(R.drawable.shape_has_focus);
                    addFollowButton.setCompoundDrawables(fansClickDrawable, null, null, null);
                    break;
                case 2:
                    focusCountText.setText("关注 " + String.valueOf(liveDetails.getFocusCount()));
                    followCountText.setText("关注 " + String.valueOf(liveDetails.getFocusCount()));
                    fansCountText.setText("粉丝 " + String.valueOf(fansCount));
                    addFollowText.setText("加关注");
                    addFollowText.setTextColor(getResources().getColor(R.color.white));
                    addFollowText.setBackgroundResource(R.drawable.shape_add_focus);
                    Drawable fansDrawable = getResources().getDrawable(R.drawable.icon_add_focus);
                    fansDrawable.setBounds(0, 0, fansDrawable.getMinimumWidth(), fansDrawable.getMinimumHeight());
                    addFollowText.setCompoundDrawables(fansDrawable, null, null, null);
                    fansNumberText.setText("粉丝 " + String.valueOf(fansCount));
                    addFollowButton.setText("加关注");
                    addFollowButton.setTextColor(getResources().getColor(R.color.white));
                    addFollowButton.setBackgroundResource(R.drawable.shape_add_focus);
                    addFollowButton.setCompoundDrawables(fansDrawable, null, null, null);
                    break;
                case 3:
                    // Sent by hideTask, or at once by checkFocusTimer when the user already
                    // follows; cancelling hideTask stops its 10-second repeats after the first
                    // one.
                    concernLayout.setVisibility(View.GONE);
                    hideTask.cancel();
                    break;
                case 4:
                    // Sent every second by followTask once the first follow succeeds; it keeps
                    // repeating until onDestroy cancels the timer.
                    hideTask.cancel();
                    concernLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    // rankingItems must be non-null here; it is set by showRankingGift. A
                    // non-empty list gets a fresh adapter and layout manager on every redraw
                    // rather than a change notification.
                    if (rankingItems.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        rankingList.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        rankingList.setVisibility(View.VISIBLE);
                        rankingAdapter = new RankingAdapter(PcWatchLiveActivity.this, rankingItems);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(PcWatchLiveActivity.this, LinearLayoutManager.VERTICAL, false);
                        rankingList.setLayoutManager(layoutManager);
                        rankingList.setAdapter(rankingAdapter);
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well; that method is the default
            // no-op here.
            return false;
        }
    });
    /**
     * Follow banner inside the chat page; hidden by handler codes 3 and 4 or by its close icon.
     */
    LinearLayout concernLayout;
    /**
     * Guards followTask, since a TimerTask that has been scheduled once throws
     * IllegalStateException if scheduled again.
     */
    boolean focusTimerStarted = false;
    //添加关注
    TimerTask followTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.arg1 = 4;
            handler.sendMessage(message);
        }
    };
    //隐藏关注窗口
    TimerTask hideTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.arg1 = 3;
            handler.sendMessage(message);
        }
    };
    /**
     * Single reused instance: onMessage overwrites all its fields for each incoming gift before
     * calling showGift.
     */
    GiftBeanAnimationBean giftBean = new GiftBeanAnimationBean();
    /**
     * Pending gift animations, capped by trimGiftQueue; trimming and the animation-end callback
     * lock on this list.
     */
    List<GiftBeanAnimationBean> giftQueue = new ArrayList<>(); // 队列
    /**
     * Each listener receives every touch event from dispatchTouchEvent before normal view
     * dispatch.
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    @Override
    protected void initViews() {
        // Runs dependency injection through the activity component for this screen.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_watch_live;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is set up before super.onCreate. FLAG_KEEP_SCREEN_ON keeps the display awake
        // while watching, and LAYOUT_FULLSCREEN lets content draw under the status bar.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止锁屏
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        // Clearing the translucent flag and adding the bar-background flag are both needed for
        // setStatusBarColor below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏透明
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Incoming gifts are drawn into liwu_ceshi with the PandaliveGiftAnim animation and hide
        // mode off; showGift feeds this control in portrait.
        giftControl = new GiftControl(this, 1);
        giftControl.setGiftLayout(liwu_ceshi, 3).setHideMode(false).setCustormAnim(new PandaliveGiftAnim());
        Intent intent = getIntent();
        // A missing extra leaves courseId null; String.valueOf then passes the text "null" to
        // ChatRoom.
        courseId = intent.getStringExtra("courseId");
        liveSourceType = intent.getIntExtra("liveSourceType", 0);
        loginUser = presenter.getUserInfo();
        // Without a logged-in user no chat room is joined and chatManager stays null; onDestroy
        // checks for this before leaving.
        if (loginUser != null) {
            chatManager = new ChatRoom(this, String.valueOf(courseId), String.valueOf(loginUser.getUserCenterId()), loginUser.getPassword());
        } else {
            Log.e("tag", "login is null");
        }
        // initFragments also inflates all four tab pages. This must come before loadClassDetails
        // and loadRanking, because their results write into those views.
        initFragments();
        presenter.loadClassDetails(courseId);
        loadRanking(pageNumber);
        // Listens for phone-state changes and outgoing calls while this screen exists.
        phoneReceiver = new PhoneStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        registerReceiver(phoneReceiver, intentFilter);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    private void initFragments() {
        // commit() runs the transaction later, so the fragment's views may not exist yet, but the
        // watchLiveFragment reference is usable at once by later callbacks.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        watchLiveFragment = WatchLiveFragment.newInstance();
        transaction.add(R.id.fl_watch, watchLiveFragment);
        transaction.commit();
        initViewPager();
    }

    /**
     * 显示礼物弹窗
     */
    private void showGiftDialog(ChatRoom chatRoom) {
        // Builds the gift shop arguments from the lecturer and login data. parseInt throws
        // NumberFormatException if the live id is not numeric. Before details load, only a toast
        // is shown.
        Bundle args = new Bundle();
        if (liveDetails != null) {
            int liveId = Integer.parseInt(liveDetails.getId());
            String receiverId = liveDetails.getUserLecturerId();
            String token = loginUser.getTicket();

            args.putInt("liveId", liveId);
            args.putString("receiverId", receiverId);
            args.putString("token", token);
            args.putString("userId", String.valueOf(loginUser.getUserCenterId()));
            args.putString("password", loginUser.getPassword());
            NewGiftShopDialog dialog = NewGiftShopDialog.newInstance(args);
            // A sent gift comes back through onGiftSent, which echoes it to chat and relays it to
            // the room.
            dialog.setGiftSentCallback(new NewGiftShopDialog.GiftSentCallback() {
                @Override
                public void onGiftSent(com.alibaba.fastjson.JSONObject jsonObject) {
                    PcWatchLiveActivity.this.onGiftSent(jsonObject);
                }
            });
            dialog.setPresenter(presenter.getApiService());
            dialog.show(getSupportFragmentManager(), "GiftShopDialog");
        } else {
            ToastUtils.show(this, "数据加载中!");
        }
    }

    /**
     * 功能描述：初始化ViewPager
     */
    private void initViewPager() {
        // Page order in pageViews must match the tab titles and the position checks below: 0 chat,
        // 1 ranking, 2 lecturer, 3 courseware.
        String[] tabTitles = getResources().getStringArray(R.array.pclive_tab);
        pageViews = new ArrayList<>();
        initChatView();
        initRankingView();
        initAnchorView();
        initCoursewareView();
        pageViews.add(chatView);
        pageViews.add(rankingView);
        pageViews.add(anchorView);
        pageViews.add(coursewareView);
        TabPagerAdapter adapter = new TabPagerAdapter(pageViews, tabTitles);
        vp_pc_live.setAdapter(adapter);
        watchliveTab.setViewPager(vp_pc_live);
        // onPageScrolled fires many times during a swipe and again on settle, so the lecturer
        // branch can repeat; the empty-container check keeps the web view from being created
        // twice.
        vp_pc_live.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so while dragging from the lecturer page
                // toward courseware it stays 2 until the swipe passes over.
                if (position == 2) {
                    // The gift stage is visible only on the chat tab (position 0) and is hidden on
                    // the other three.
                    liwu_ceshi.setVisibility(View.GONE);
                    if (liveDetails != null) {
                        fansCount = liveDetails.getFansCount();
                        String headIconImage = liveDetails.getHeadImg();
                        int countCount = liveDetails.getFocusCount();
                        ImageLoader.loadImage(PcWatchLiveActivity.this, headIconImage, headIcon, R.drawable.iv_default_headicon);
                        focusCountText.setText("关注： " + String.valueOf(countCount));
                        fansNumberText.setText("粉丝： " + String.valueOf(fansCount));
                        anchorName.setText(liveDetails.getHeir());
                        liveDetails.getLecturerDescription();
                        String descUrl = liveDetails.getRichHostDetailsUrl();
                        // AgentWeb adds its WebView into webContainer, so the child count becomes
                        // 1 and later scrolls skip this block.
                        if (webContainer != null && webContainer.getChildCount() == 0) {
                            agentWeb = AgentWeb.with( PcWatchLiveActivity.this)
                                    .setAgentWebParent(webContainer,
                                            new LinearLayout.LayoutParams(-1, -1))
                                    .closeIndicator()
                                    .setWebViewClient(new WebViewClient() {
                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            super.onPageFinished(view, url);
                                            // Once the page has loaded, the WebView is measured
                                            // again with no size limits so its measured size
                                            // follows the loaded content.
                                            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                                                    View.MeasureSpec.UNSPECIFIED),
                                                    View.MeasureSpec.makeMeasureSpec(0,
                                                            View.MeasureSpec.UNSPECIFIED));
                                        }
                                    })
                                    .createAgentWeb()
                                    .ready()
                                    .go(descUrl);
                        }
                        // Sets followState and queues the matching button style, mirroring
                        // showClassDetail so this page reflects the latest follow state.
                        if (liveDetails.getIsFocus() == 1) {
                            followState = 1;
                            Message message = new Message();
                            message.arg1 = 1;
                            handler.sendMessage(message);
                        } else {
                            followState = 0;
                            Message message = new Message();
                            message.arg1 = 2;
                            handler.sendMessage(message);
                        }
                        // A new listener replaces the old one on each pass. The request goes to
                        // the presenter and the answer arrives in showFocusUpdate; a second tap
                        // before it arrives sends the same action again.
                        addFollowButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (followState == 0) {
                                    presenter.updateFocus(liveDetails.getUserLecturerId(), 1);
                                } else if (followState == 1) {
                                    presenter.updateFocus(liveDetails.getUserLecturerId(), 2);
                                }
                            }
                        });
                    } else {
                        Toast.makeText(PcWatchLiveActivity.this, "直播信息获取失败！", Toast.LENGTH_SHORT).show();
                    }
                } else if (position == 1) {
                    liwu_ceshi.setVisibility(View.GONE);
                    // The ranking is reloaded from page 1 in onPageSelected, once per tab change.
                } else if (position == 3) {
                    liwu_ceshi.setVisibility(View.GONE);
                } else if (position == 0) {
                    liwu_ceshi.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the ranking tab reloads from page 1 once per tab change, unlike
                // onPageScrolled, which fires repeatedly.
                if (position == 1) {
                    pageNumber = 1;
                    loadRanking(pageNumber);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The pages are inflated with no parent and are then held by the pager adapter.
     */
    private View rankingView, anchorView, coursewareView;

    /**
     * 功能描述：聊天界面的初始化
     */
    private void initChatView() {
        // Inflates the chat page and binds the follow banner, gift button, chat list and input
        // entry.
        chatView = View.inflate(this, R.layout.fragment_live_chat, null);
        //关注布局
        concernLayout = (LinearLayout) chatView.findViewById(R.id.ll_concern_anchor);
        //相关变量赋值
        chatHeadIcon = (CircleImageView) chatView.findViewById(R.id.chat_iv_headicon);
        nameText = (TextView) chatView.findViewById(R.id.chat_tv_name);
        followCountText = (TextView) chatView.findViewById(R.id.chat_tv_follow_number);
        fansCountText = (TextView) chatView.findViewById(R.id.chat_tv_fans_number);
        cancelConcernIcon = (ImageView) chatView.findViewById(R.id.iv_concern_cancle);
        addFollowText = (TextView) chatView.findViewById(R.id.chat_tv_add_follow);
        // Same toggle as the lecturer page's button: followState 0 sends action 1 and followState
        // 1 sends action 2.
        addFollowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (followState == 0) {
                    presenter.updateFocus(liveDetails.getUserLecturerId(), 1);
                } else if (followState == 1) {
                    presenter.updateFocus(liveDetails.getUserLecturerId(), 2);
                }
            }
        });

        // Hides the banner only on this device; hideTask stays scheduled.
        cancelConcernIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                concernLayout.setVisibility(View.GONE);
            }
        });
        chatView.findViewById(R.id.iv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gift shop; it only shows a toast until class details arrive.
                showGiftDialog(chatManager);
            }
        });
        chatList = (RecyclerView) chatView.findViewById(R.id.rl_chat);
        searchText = (TextView) chatView.findViewById(R.id.tv_search);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input dialog opens only after details load and while lineState is not 4;
                // showClassDetail shows a different hint text for state 4.
                if (liveDetails != null && liveDetails.getLineState() != 4) {
                    InputMethodManager imm = (InputMethodManager) PcWatchLiveActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(PcWatchLiveActivity.this, R.style.inputdialog, imm);
                    Window dialogWindow = inputTextMsgDialog.getWindow();
                    Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                    WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                    // The dialog is stretched to the full screen width and pinned to the bottom
                    // edge.
                    p.width = d.getWidth(); // 宽度设置为屏幕
                    dialogWindow.setAttributes(p);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    inputTextMsgDialog.setCancelable(true);
                    inputTextMsgDialog.setCanceledOnTouchOutside(true);
                    inputTextMsgDialog.show();
                }
            }
        });
    }

    /**
     * 功能描述：排行界面的初始化
     */
    private void initRankingView() {
        // Inflates the ranking page and wires its paging to loadRanking.
        rankingView = View.inflate(this, R.layout.fragment_ranking, null);
        //变量赋值
        noDataLayout = (LinearLayout) rankingView.findViewById(R.id.vs_no_data);
        rankingList = (RecyclerView) rankingView.findViewById(R.id.rc_ranking);
        refreshLayout = (SmartRefreshLayout) rankingView.findViewById(R.id.gift_rank_smart_refresh);
        //禁用Header和Footer的中拽
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The next page is requested; showRankingGift sees isLoading() and appends its
                // rows.
                pageNumber++;
                loadRanking(pageNumber);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1; showRankingGift sees isRefreshing() and
                // replaces the list.
                pageNumber = 1;
                loadRanking(pageNumber);
            }
        });
    }

    /**
     * 功能描述：讲师界面的初始化
     */
    private void initAnchorView() {
        // Inflates the lecturer page; its content is filled when the tab is scrolled to.
        anchorView = View.inflate(this, R.layout.fragment_anchordetails, null);
        //变量赋值
        headIcon = (CircleImageView) anchorView.findViewById(R.id.live_headimg);
        anchorName = (TextView) anchorView.findViewById(R.id.tv_anchor);
        focusCountText = (TextView) anchorView.findViewById(R.id.tv_fanscount);
        fansNumberText = (TextView) anchorView.findViewById(R.id.tv_fans_number);
        webContainer = (LinearLayout) anchorView.findViewById(R.id.web_anchor_details);
        addFollowButton = (TextView) anchorView.findViewById(R.id.add_follow);
    }

    /**
     * 功能描述：课件界面的初始化
     */
    private void initCoursewareView() {
        // Inflates the courseware page. The document callbacks switch between the PPT view, the
        // whiteboard and the empty placeholder.
        coursewareView = View.inflate(this, R.layout.fragment_course_ware, null);
        //变量赋值
        noWareLayout = (LinearLayout) coursewareView.findViewById(R.id.vs_no_ware);
        pptView = (PPTView) coursewareView.findViewById(R.id.iv_doc);
        whiteBoardView = (WhiteBoardView) coursewareView.findViewById(R.id.board);
    }

    /**
     * 功能描述：加载礼物排行榜
     */
    private void loadRanking(int pageNo) {
        // Page size is fixed at 10 rows.
        presenter.loadRankingGift(courseId, pageNo, 10);
    }

    /**
     * 功能描述：判断聊天界面关注窗口
     */
    public void checkFocusTimer() {
        // When the user does not yet follow, hideTask first fires after 10 seconds; handler code 3
        // then hides the banner and cancels the task. When the user already follows, the banner is
        // hidden at once. Other isFocus values leave it alone.
        if (liveDetails.getIsFocus() == 0) {
            timer.schedule(hideTask, 10 * 1000, 10 * 1000);
        } else if (liveDetails.getIsFocus() == 1) {
            Message message = new Message();
            message.arg1 = 3;
            handler.sendMessage(message);
        }
    }

    @Override
    protected void initListeners() {
    }

    /**
     * 初始化输入框控件
     */
    public void initInputView() {
        // Creates the emoji input panel using the keyboard heights stored through KeyBoardManager
        // for both orientations.
        inputView = new InputView(this, KeyBoardManager.getKeyboardHeight(this), KeyBoardManager.getKeyboardHeightLandspace(this));
        inputView.add2Window(this);
        inputView.setClickCallback(new InputView.ClickCallback() {
            @Override
            public void onEmojiClick() {
            }
        });
        //监听发送按键
        inputView.setOnSendClickListener(new InputView.SendMsgClickListener() {
            @Override
            public void onSendClick(String msg, InputUser inputUser) {
                // The typed text is published on the bus under the "send_chat" tag rather than
                // sent from here.
                MainThreadBus.getInstance().post("send_chat", msg);
            }
        });

        inputView.setOnHeightReceivedListener(new InputView.KeyboardHeightListener() {
            @Override
            public void onHeightReceived(int portraitHeight, int landscapeHeight) {
                // A portrait height of exactly 1 stores the full display height as the portrait
                // keyboard height; any other report stores only the landscape height.
                if (portraitHeight == 1) {
                    float rawHeight = PcWatchLiveActivity.this.getWindowManager().getDefaultDisplay().getHeight();
                    KeyBoardManager.setKeyboardHeight(PcWatchLiveActivity.this, (int) (rawHeight));
                } else {
                    KeyBoardManager.setKeyboardHeightLandspace(PcWatchLiveActivity.this, landscapeHeight);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        LogUtils.logTag("info", "showError...................................................." + message);
        // Any message other than "1000" opens the registration screen; "1000" is only logged.
        if (!message.equals("1000")) {
            ActivityNavigator.openResister(this);
        }
    }

    @Override
    public void onBackRequested() {
        finish();
    }

    @Override
    public void onFullscreenRequested() {
        // Toggles orientation and the bottom panels through getCurrentIndex.
        getCurrentIndex();
    }


    @Override
    public int isLandscape() {
        // Flips the requested orientation: portrait becomes landscape, and any other value,
        // including unspecified, becomes portrait. It returns the new ActivityInfo orientation
        // constant.
        switch (getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
        return getRequestedOrientation();
    }


    @Override
    public void onChatInfo(ChatServer.ChatInfo chatInfo) {
        // 聊天界面回显
        if (watchLiveFragment != null) {
            watchLiveFragment.showChatDanmaku(chatInfo);
        }
        if (chatAdapter != null) {
            chatAdapter.addChatInfo(chatInfo);
            // Scrolls to the last index, for example position 4 when the adapter holds 5 messages.
            chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        } else {
            // The first live message builds the adapter over a list holding only that message;
            // this path reads liveDetails and loginUser.
            chatMessages.clear();
            chatMessages.add(chatInfo);
            chatAdapter = new ChatListAdapter(this, chatMessages, liveDetails.getWatchState(), liveDetails.getPelvadorId(), loginUser.getPelvadorId(), loginUser.getName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            chatList.setLayoutManager(layoutManager);
            chatList.setAdapter(chatAdapter);
        }

    }

    @Override
    public void onChatHistory(List<ChatServer.ChatInfo> chatInfoList) {
        // 历史聊天界面回显
        chatMessages = chatInfoList;
        chatAdapter = new ChatListAdapter(this, chatMessages, liveDetails.getWatchState(), liveDetails.getPelvadorId(), loginUser.getPelvadorId(), loginUser.getName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
    }

    @Override
    public void onPptDoc(MessageServer.MsgInfo lastDocInfo) {
        // PPT信息
        if (lastDocInfo != null && !TextUtils.isEmpty(lastDocInfo.doc)) {
            // A doc equal to the text "null" is treated like a missing or empty doc and shows the
            // placeholder.
            if (lastDocInfo.doc.equals("null")) {
                noWareLayout.setVisibility(View.VISIBLE);
                pptView.setVisibility(View.GONE);
            } else {
                noWareLayout.setVisibility(View.GONE);
                pptView.setVisibility(View.VISIBLE);
                whiteBoardView.setVisibility(View.GONE);
                pptView.setStep(lastDocInfo);
            }
        } else {
            noWareLayout.setVisibility(View.VISIBLE);
            pptView.setVisibility(View.GONE);
        }
    }

    /**
     * A PPT document list shows the PPT view and loads all its steps.
     */
    @Override
    public void onPptListDoc(String host, List<MessageServer.MsgInfo> docInfoList) {
        noWareLayout.setVisibility(View.GONE);
        pptView.setVisibility(View.VISIBLE);
        pptView.setSteps(host, docInfoList);
    }

    /**
     * Whiteboard content replaces both the PPT view and the placeholder.
     */
    @Override
    public void onWhiteboardDoc(MessageServer.MsgInfo lastDocInfo) {
        // 白板信息
        noWareLayout.setVisibility(View.GONE);
        pptView.setVisibility(View.GONE);
        whiteBoardView.setVisibility(View.VISIBLE);
        whiteBoardView.setStep(lastDocInfo);

    }

    /**
     * Hides the placeholder and the PPT view and loads the steps; the whiteboard's own visibility
     * is left as it is.
     */
    @Override
    public void onWhiteboardListDoc(String host, List<MessageServer.MsgInfo> docInfoList) {
        noWareLayout.setVisibility(View.GONE);
        pptView.setVisibility(View.GONE);
        whiteBoardView.setSteps(host, docInfoList);
    }

    @Override
    public void onPlaybackFinished() {
        // After playback ends, the courseware page falls back to its placeholder.
        noWareLayout.setVisibility(View.VISIBLE);
        pptView.setVisibility(View.GONE);
        whiteBoardView.setVisibility(View.GONE);
    }

    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean details) {
        // Stores the details first, since the handler codes, timers and click listeners all read
        // liveDetails later.
        liveDetails = details;
        if (watchLiveFragment != null) {
            watchLiveFragment.showPlayerBackground(details.getSmallImgPath());
        }
        // lineState 4 selects the forbidden hint, matching the check in the chat entry's click
        // listener.
        if (liveDetails != null && liveDetails.getLineState() != 4) {
            searchText.setText(R.string.live_edit_replay);
        } else {
            searchText.setText(R.string.live_edit_replay_forbid);
        }
        LogUtils.logTag("info", "showData...............................................................showData");
        String headIconImage = details.getHeadImg();
        int countCount = details.getFocusCount();
        fansCount = details.getFansCount();
        nameText.setText(details.getHeir());
        ImageLoader.loadImage(this, headIconImage, chatHeadIcon, R.drawable.iv_default_headicon);
        followCountText.setText("关注 " + String.valueOf(countCount));
        fansCountText.setText("粉丝 " + String.valueOf(fansCount));
        // followState is set before checkFocusTimer runs and before any follow tap can read it.
        if (details.getIsFocus() == 1) {
            followState = 1;
            Message message = new Message();
            message.arg1 = 1;
            handler.sendMessage(message);
        } else {
            followState = 0;
            Message message = new Message();
            message.arg1 = 2;
            handler.sendMessage(message);
        }
        checkFocusTimer();
        // The player gets the details and user last, after the chat page has been filled.
        watchLiveFragment.setLiveData(liveDetails, loginUser);
    }

    //切换窗口
    @Override
    public int getCurrentIndex() {
        // Switching to landscape hides the bottom panels and switching back to portrait shows
        // them; the comment bar is hidden in both. The new state is posted on the "orientation"
        // bus tag.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {//点击之前竖屏,改为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//切换横屏开始播放
            fr_bottom.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
            ll_comment_live.setVisibility(View.GONE);
            MainThreadBus.getInstance().post("orientation", "横屏");
        } else {//点击之前为横屏,改为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fr_bottom.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            ll_comment_live.setVisibility(View.GONE);
            MainThreadBus.getInstance().post("orientation", "竖屏");
        }
        // Returns the requested orientation constant after the switch.
        return getRequestedOrientation();
    }

    @Override
    public void showRankingGift(RankingGiftBean rankingGiftBean) {
        Log.e("====礼物排行榜", rankingGiftBean.getResultObject().toString());
        Message message = new Message();
        message.arg1 = 5;
        if (refreshLayout.isRefreshing()) {
            rankingItems = rankingGiftBean.getResultObject();
            handler.sendMessage(message);
            refreshLayout.setLoadmoreFinished(false);
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            // If page 2 returns 0 rows, setLoadmoreFinished(true) stops further load-more until
            // the next refresh resets it.
            if (rankingGiftBean.getResultObject().size() > 0) {
                // rankingItems is already set here, since load-more is only enabled after a first
                // non-empty page.
                rankingItems.addAll(rankingGiftBean.getResultObject());
                handler.sendMessage(message);
            } else {
                refreshLayout.setLoadmoreFinished(true);
            }
            refreshLayout.finishLoadmore();
        } else {
            // Tab reloads from onPageSelected also take this branch and replace the list.
            if (rankingGiftBean.getResultObject().size() > 0) {
                rankingList.setVisibility(View.VISIBLE);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadmore(true);
                refreshLayout.setLoadmoreFinished(false);
            } else {
                rankingList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            rankingItems = rankingGiftBean.getResultObject();
            handler.sendMessage(message);
        }
    }

    @Subscribe(tags = {@Tag("gift_ranking")})
    public void updateranking(SendGiftBean message) {
        if (DEBUG) {
            Log.e("===updateranking", message.getResultObject().getBalanceTotal());
            Message msg = Message.obtain();
            msg.arg1 = 5;
            rankingItems.clear();
            for (SendGiftBean.ResultObjectBean.RankingBean result : message.getResultObject().getRanking()) {
                RankingGiftBean.ResultObjectBean ranking = new RankingGiftBean.ResultObjectBean();
                ranking.setName(result.getName());
                ranking.setUserId(result.getUserId());
                ranking.setGiftCount(result.getGiftCount());
                ranking.setSmallHeadPhoto(result.getSmallHeadPhoto());
                rankingItems.add(ranking);
            }
            handler.sendMessage(msg);
        }
    }

    @Override
    public void showFocusUpdate(UpdateFocusBean updateFocusBean) {
        if (updateFocusBean.isSuccess()) {
            if (followState == 1) {
                liveDetails.setIsFocus(0);
                int count = fansCount - 1;
                // The focus count of liveDetails changes only when the logged-in user's id equals
                // the lecturer id.
                if (TextUtils.equals(presenter.getUserInfo().getId(), liveDetails.getUserLecturerId())) {
                    liveDetails.setFocusCount(liveDetails.getFocusCount() - 1);
                }
                liveDetails.setFansCount(count);
                // sendMessage queues the redraw, so it runs after fansCount-- below; with 10 fans
                // it shows 9.
                Message message = new Message();
                message.arg1 = 2;
                handler.sendMessage(message);
                fansCount--;
                followState = 0;
                ToastUtils.show(this, "取消关注成功");
            } else if (followState == 0) {
                liveDetails.setIsFocus(1);
                int count = fansCount + 1;
                if (TextUtils.equals(presenter.getUserInfo().getId(), liveDetails.getUserLecturerId())) {
                    liveDetails.setFocusCount(liveDetails.getFocusCount() + 1);
                }
                liveDetails.setFansCount(count);
                // Same ordering: with 10 fans, the queued code-1 redraw runs after fansCount++ and
                // shows 11.
                Message message = new Message();
                message.arg1 = 1;
                handler.sendMessage(message);
                followState = 1;
                fansCount++;
                // 一个TimerTask只能被调度一次
                if (!focusTimerStarted) {
                    focusTimerStarted = true;
                    // After the first successful follow, followTask hides the banner one second
                    // later and then repeats every second.
                    timer.schedule(followTask, 1 * 1000, 1 * 1000);
                }
                ToastUtils.show(this, "关注成功");
            }
        }
    }

    @Override
    public void appendMessage(MessageServer.MsgInfo lastDocInfo) {
        // Whiteboard step and history callbacks feed whiteBoardView without changing page
        // visibility.
        whiteBoardView.setStep(lastDocInfo);
    }

    @Override
    public void showHistory(String host, List<MessageServer.MsgInfo> docInfoList) {
        whiteBoardView.setSteps(host, docInfoList);
    }

    @Override
    public void removeMessage(MessageServer.MsgInfo lastDocInfo) {
        // PPT step and history callbacks feed pptView without changing page visibility.
        pptView.setStep(lastDocInfo);
    }

    @Override
    public void showReplies(String host, List<MessageServer.MsgInfo> docInfoList) {
        pptView.setSteps(host, docInfoList);
    }

    @Override
    public void setViewerCount(int count) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see every event (down, move, up) but cannot consume it. They must not add or
        // remove themselves inside onTouch, because the for-each iterator over the ArrayList would
        // throw ConcurrentModificationException.
        for (TouchListener listener : touchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(tags = {@Tag("gift_success")})
    public void send(JSONObject jsonObject) {
        LogUtils.logObjects("===LIWU", new Object[]{jsonObject.toString()});
        String giftName = new JSONObject(jsonObject).getJSONObject("giftInfo").getString("name");
        jsonObject.put("courseId", courseId);
        MainThreadBus.getInstance().post("gift_chat", "赠送给主播1个" + giftName);
        chatManager.sendRoomMessage(jsonObject.toJSONString());
    }

    public void onGiftSent(JSONObject jsonObject) {
        // Same echo-and-relay steps as send, reached from the gift shop dialog callback.
        LogUtils.logObjects("===LIWU", new Object[]{jsonObject.toString()});
        String giftName = new JSONObject(jsonObject).getJSONObject("giftInfo").getString("name");
        jsonObject.put("courseId", courseId);
        MainThreadBus.getInstance().post("gift_chat", "赠送给主播1个" + giftName);
        chatManager.sendRoomMessage(jsonObject.toJSONString());
    }

    /**
     * 礼物队列中添加要播放的礼物
     *
     * @param giftInfoBean
     */
    public void addGiftAnimation(GiftBeanAnimationBean giftInfoBean) {
        giftInfoBean.getUserId();
        giftInfoBean.getGiftId();
        try {
            // The condition holds only when both layouts are animating, since the second clause
            // reduces to giftlayout2.isAnimating() once the first is true; otherwise nothing is
            // queued.
            if (giftlayout1.isAnimating() && (giftlayout2.isAnimating() || !giftlayout1.isAnimating())) {
                giftQueue.add(giftInfoBean);
                // At 30 queued entries a trim is started.
                if (giftQueue.size() > 29) {
                    trimGiftQueue();
                }
            }
        } catch (Exception e) {
            Log.e("===", e.toString());
        }
    }

    private void trimGiftQueue() {
        // Runs on a background thread and drops up to 10 of the oldest entries under the queue
        // lock; for example, 30 entries become 20.
        new Thread(new Runnable() {
            public void run() {
                synchronized (giftQueue) {
                    Iterator<GiftBeanAnimationBean> iterator = giftQueue.iterator();
                    int delCount = 0;
                    while (iterator.hasNext() && delCount < 10) {
                        try {
                            iterator.next();
                            iterator.remove();
                        } catch (Exception e) {
                            Log.e("===exception", e.toString());
                        }
                        delCount++;
                    }
                }
            }
        }).start();
    }

    @Override
    public ContainerLayout getContainerLayout() {
        return null;
    }

    @Override
    public void setMuted(boolean mute) {
    }

    @Override
    public void showChatList(List<ChatServer.ChatInfo> chatList) {

    }

    @Override
    public void appendChat(ChatServer.ChatInfo chatInfo) {

    }

    @Override
    public void onMessage(MessageModel msgModel) {
        if (msgModel != null) {
            LogUtils.logTag("info", "====测试IM,type==== " + msgModel.getMessageType());
            switch (msgModel.getMessageType()) {
                //接收到礼物
                case 1:
                    //礼物中过滤courseId
                    String courseId = msgModel.getCourseId();
                    LogUtils.log("courseid" + courseId + "mCourseId=" + this.courseId);
                    // A gift is shown when it has no course id, when this screen has none, or when
                    // the ids match; with a local id "12", a gift stamped "13" is ignored.
                    if (courseId == null || courseId.equals("") || this.courseId == null || courseId.equals(this.courseId)) {
                        String giftName = msgModel.getGiftInfo().getName();
                        String giftId = msgModel.getGiftInfo().getGiftId();
                        String smallPicture = msgModel.getGiftInfo().getSmallImgPath();
                        int giftCount = msgModel.getGiftInfo().getContinuousCount();
                        int combo = msgModel.getGiftInfo().getCount();
                        String giftTime = msgModel.getGiftInfo().getTime();
                        String sendName = msgModel.getSenderInfo().getUserName();
                        String sendHeadPhoto = msgModel.getSenderInfo().getAvatar();
                        String sendUserId = msgModel.getSenderInfo().getUserId();
                        giftBean.setUser_name(sendName);
                        giftBean.setUser_avatar(sendHeadPhoto);
                        giftBean.setUserId(sendUserId);
                        giftBean.setContinuousCount(giftCount);
                        giftBean.setSmallimgPath(smallPicture);
                        giftBean.setGiftId(giftId);
                        giftBean.setName(giftName);
                        giftBean.setTime(giftTime);
                        giftBean.setCount(combo);
                        if (DEBUG) {
                            LogUtils.log("===接收到礼物" + msgModel.toString() + "giftInfoBean count=" + giftBean.getCount() + "continu=" + giftBean.getContinuousCount());
                            showGift(giftBean);
                            // The message's gift total is published on "gift_sum" as text.
                            int num = msgModel.getGiftCount();
                            MainThreadBus.getInstance().post("gift_sum", String.valueOf(num));
                        }
                    }
                    break;
                case 2:
                    LogUtils.log("==测试IM直播开始");
                    // Marks the course as live (lineState 1) so the chat entry shows the
                    // replay-enabled hint and accepts input.
                    if (liveDetails != null && liveDetails.getLineState() != 1) {
                        liveDetails.setLineState(1);
                        searchText.setText(R.string.live_edit_replay);
                    }
                    MainThreadBus.getInstance().post("live_start", msgModel.getLiveBean());
                    break;
                case 3:
                    LogUtils.log("==测试IM直播结束");
                    MainThreadBus.getInstance().post("live_end", msgModel.getLiveBean());
                    break;
                case 4:
                    LogUtils.logTag("info", "==测试IM== 生成回放成功");
                    MainThreadBus.getInstance().post("make_recycle_success", msgModel.getLiveBean());
                    break;
                case 5:
                    LogUtils.logTag("info", "==测试IM== 生成回放失败");
                    MainThreadBus.getInstance().post("make_recycle_fail", msgModel.getLiveBean());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 播放收到的礼物动画，竖屏时在礼物舞台播放，否则交给播放界面
     */
    private void showGift(GiftBeanAnimationBean giftInfoBean) {
        // Builds the animation model. The count is read from the giftBean field, which onMessage
        // passes in as this same object, and the send time is the current clock.
        GiftModel model = new GiftModel();
        model.setGiftId(giftInfoBean.getGiftId())
                .setGiftName(giftInfoBean.getName())
                .setGiftCount(giftBean.getCount())
                .setGiftPic(giftInfoBean.getSmallimgPath())
                .setSendUserId(giftInfoBean.getUserId())
                .setSendUserName(giftInfoBean.getUser_name())
                .setSendUserPic("")
                .setSendGiftTime(System.currentTimeMillis())
                .setCurrentStart(true);
        // In portrait the gift plays on this screen's gift stage; otherwise the player fragment
        // draws it over the video.
        if (watchLiveFragment.isPortrait()) {
            giftControl.loadGift(model);
        } else {
            watchLiveFragment.showGift(model);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The immersive flags are applied again whenever focus returns, because the system can
        // clear them, for example after a dialog. Landscape also hides the status bar with
        // SYSTEM_UI_FLAG_FULLSCREEN.
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);

            }
        }
    }

    private void onVisibilityChanged(boolean isVisible) {
    }

//一些工具类函数

    private void loadHtmlText(TextView view, String html) {
        // Renders HTML into the TextView and loads embedded images through ImageLoader, capped at
        // the text width. It supplies no default or error drawable.
        me.wcy.htmltext.HtmlText.from(html).setImageLoader(new me.wcy.htmltext.HtmlImageLoader() {
            @Override
            public void loadImage(String source, me.wcy.htmltext.HtmlImageLoader.Callback callback) {
                ImageLoader.loadHtmlImage(PcWatchLiveActivity.this, source, callback);
            }

            @Override
            public int getMaxWidth() {
                return getTextWidth(view);
            }

            @Override
            public boolean fitWidth() {
                return false;
            }

            @Override
            public Drawable getDefaultDrawable() {
                return null;
            }

            @Override
            public Drawable getErrorDrawable() {
                return null;
            }
        }).into(view);
    }

    private int getTextWidth(TextView textView) {
        // Screen width minus the horizontal padding; for example, 1080 px with 24 px on each side
        // gives 1032.
        return getResources().getDisplayMetrics().widthPixels -
                textView.getPaddingLeft() - textView.getPaddingRight();
    }

    /**
     * 礼物队列播放动画
     *
     * @param frameLayout
     * @param giftInfoBean
     */
    private void playGiftAnimation(final GiftFrameLayout frameLayout, GiftBeanAnimationBean giftInfoBean) {
        // Plays the fly animation with the bean's count. When it ends and the queue is not empty,
        // it plays once more with the queue size as the count and removes the last entry; that
        // replay has no end listener, so each call uses at most one queued entry.
        frameLayout.setModel(giftInfoBean);
        int giftnum = giftInfoBean.getCount();
        frameLayout.playFlyAnimation(1, giftnum).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                synchronized (giftQueue) {
                    if (giftQueue.size() > 0) {
                        String gift_value = String.valueOf(giftQueue.size());
                        int number = Integer.valueOf(gift_value);
                        frameLayout.playFlyAnimation(1, number);
                        giftQueue.remove(giftQueue.size() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void onBackClick() {
        // In landscape, back returns to portrait through getCurrentIndex instead of leaving the
        // screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//获取系统方向
            getCurrentIndex();
        } else {
            super.onBackClick();
        }
    }

    @Override
    protected void onPause() {
        // The web page is paused before the activity pauses, and resumed before super.onResume
        // below.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops both tasks, and clearing the handler drops queued codes so
        // none runs after destruction; then the room is left, the web view destroyed and the
        // receiver unregistered.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        if (chatManager != null) {
            chatManager.leaveRoom();
        }
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        if (phoneReceiver != null) {
            unregisterReceiver(phoneReceiver);
        }
    }

    /**
     * Listeners stay registered until removed; the list keeps them for the life of the activity.
     */
    public void addTouchListener(TouchListener touchListener) {
        touchListeners.add(touchListener);
    }

    public void removeTouchListener(TouchListener touchListener) {
        touchListeners.remove(touchListener);
    }

    @Override
    public void showCourseList(CourseListBean listBean) {
    }

    /**
     * Callback for touch events passed through dispatchTouchEvent; it returns nothing and cannot
     * consume the event.
     */
    public interface TouchListener {
        void onTouch(MotionEvent event);
    }
}
