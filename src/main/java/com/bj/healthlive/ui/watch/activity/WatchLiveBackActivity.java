/*
 * Plays back a recorded live course, with a PlayBackFragment in the top container and a ViewPager
 * below holding chat, gift ranking, anchor details and courseware pages that are inflated by hand.
 * initData reads the course ids from the Intent and builds those pages before asking
 * ClassDetailsPresenter for course details, comments, ranking gifts and share data. The presenter
 * answers through the overridden view callbacks, which store results in fields that the
 * page-scroll listener, the share code and the fragment setup read later. Follow state is kept in
 * focusState and liveDetails and drawn only through uiHandler, which the Timer tasks also message
 * so that the follow prompt is hidden on the main thread. Touches go first to registered
 * TouchListeners, and a tap outside the emoji input closes it.
 */
package com.bj.healthlive.ui.watch.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.common.PhoneStateReceiver;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.ClassDetailsPresenter;
import com.bj.healthlive.presenter.view.GiftContract;
import com.bj.healthlive.ui.watch.adapter.ChatListAdapter;
import com.bj.healthlive.ui.watch.adapter.RankingAdapter;
import com.bj.healthlive.ui.watch.adapter.TabPagerAdapter;
import com.bj.healthlive.ui.watch.dialog.NewGiftShopDialog;
import com.bj.healthlive.ui.watch.fragment.PlayBackFragment;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ShareDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.just.agentweb.AgentWeb;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.PPTView;
import com.pelvador.business.widget.WhiteBoardView;
import com.pelvador.uilibs.util.CircleImageView;
import com.pelvador.uilibs.util.emoji.InputUser;
import com.pelvador.uilibs.util.emoji.InputView;
import com.pelvador.uilibs.util.emoji.KeyBoardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 直播回看
 */

public class WatchLiveBackActivity extends BaseActivity<ClassDetailsPresenter> implements GiftContract.GiftView,
        PlayBackFragment.PlaybackAction {

    /**
     * Bound by ButterKnife from activity_watch_back; getGiftTotal hides ll_bottom, ivBack and
     * ivShare in landscape and shows them again in portrait.
     */
    @BindView(R.id.st_pc_watchlive)
    SmartTabLayout watchliveTab;
    @BindView(R.id.vp_pc_live)
    ViewPager vp_pc_live;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_share)
    ImageButton ivShare;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_watchback_continer)
    FrameLayout ll_watchback_continer;

    //聊天列表的布局容器
    private View chatPageView;
    //主播详情布局的容器
    private View anchorPageView;
    //课件布局容器
    private View courseWarePageView;
    //排行榜布局的容器
    private View rankingPageView;

    private String lineStatus;
    /**
     * Page order is fixed by initTabViews: index 0 chat, 1 ranking, 2 anchor details, 3
     * courseware. The position checks in onPageScrolled depend on this order.
     */
    private List<View> pageViews;

    private String courseId;
    private String userLecturerId;
    /**
     * Supplies the ticket, ids, name and password passed to the gift dialog and the chat adapter,
     * so it must be set before either is used.
     */
    private ResultObjectBean loginUser;

    private RecyclerView chatRecycler;
    private RecyclerView rankingRecycler;
    private RankingAdapter rankingAdapter;
    private View noDataView;
    private CircleImageView anchorAvatar;
    private TextView anchorName;
    private TextView focusCountText;
    private TextView anchorFansText;
    private LinearLayout webContainer;
    private TextView addFollowButton;
    PPTView pptView;
    WhiteBoardView whiteBoardView;
    TextView titleText;
    private LinearLayout noWareView;

     /**
      * Stays null until the anchor page is first scrolled to with details loaded, which is why
      * each lifecycle forward checks it.
      */
     private AgentWeb agentWeb;

    private ChatListAdapter chatAdapter;

    private PhoneStateReceiver phoneStateReceiver;
    private PlayBackFragment playBackFragment;
    /**
     * Null until showClassDetails runs. The follow buttons and onChatHistory dereference it
     * directly, so they rely on details having arrived first.
     */
    private ClassDetailsBean.ResultObjectBean liveDetails;
    InputView inputView;
    private CircleImageView chatHeadIcon;
    private TextView chatNameText;
    private TextView followCountText;
    private TextView chatFansText;
    private TextView chatFollowButton;
    /**
     * Local copy of the anchor's fan count. showGiftFocus adjusts it, and the uiHandler cases 1
     * and 2 print it.
     */
    private int fansCount;
    private ImageView closeConcernView;
    private LinearLayout concernAnchorLayout;
    /**
     * Changes only after the server confirms in showGiftFocus. Both follow buttons read it to pick
     * the request code: 1 to follow when it is 0, 2 to unfollow when it is 1.
     */
    private int focusState = 0;  //focusState 0 未关注状态 focusState 1 已关注状态
    /**
     * One background Timer thread runs both hide tasks. The tasks never touch views themselves;
     * they only post to uiHandler.
     */
    Timer focusTimer = new Timer();
    /**
     * Built while the activity is constructed on the main thread, so messages are handled on the
     * main looper. The arg1 codes are 1 for the followed look, 2 for the not-followed look, and 3
     * or 4 to hide the follow prompt and cancel the repeating task that sent the message.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.arg1) {
                // Both the chat page button and the anchor page button are restyled together and
                // share one Drawable. Its bounds are set first because setCompoundDrawables draws
                // with the bounds as given, and a drawable with empty bounds would not show.
                case 1: {
                    focusCountText.setText("关注 " + String.valueOf(liveDetails.getFocusCount()));
                    chatFansText.setText("粉丝 " + String.valueOf(fansCount));
                    chatFollowButton.setText("已关注");
                    chatFollowButton.setTextColor(getResources().getColor(R.color.white));
                    chatFollowButton.setBackgroundResource(R.drawable.shape_has_focus);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_has_focus);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    chatFollowButton.setCompoundDrawables(drawable, null, null, null);
                    anchorFansText.setText("粉丝 " + String.valueOf(fansCount));
                    addFollowButton.setText("已关注");
                    addFollowButton.setTextColor(getResources().getColor(R.color.white));
                    addFollowButton.setBackgroundResource(R.drawable.shape_has_focus);
                    addFollowButton.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case 2: {
                    focusCountText.setText("关注 " + String.valueOf(liveDetails.getFocusCount()));
                    chatFansText.setText("粉丝 " + String.valueOf(fansCount));
                    chatFollowButton.setText("加关注");
                    chatFollowButton.setTextColor(getResources().getColor(R.color.white));
                    chatFollowButton.setBackgroundResource(R.drawable.shape_add_focus);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_add_focus);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    chatFollowButton.setCompoundDrawables(drawable, null, null, null);
                    anchorFansText.setText("粉丝 " + String.valueOf(fansCount));
                    addFollowButton.setText("加关注");
                    addFollowButton.setTextColor(getResources().getColor(R.color.white));
                    addFollowButton.setBackgroundResource(R.drawable.shape_add_focus);
                    addFollowButton.setCompoundDrawables(drawable, null, null, null);
                    break;
                }
                case 3: {
                    concernAnchorLayout.setVisibility(View.GONE);
                    // Cancelling here turns the 10-second repeating schedule from
                    // scheduleFocusCheck into a single run.
                    concernHideTask.cancel();
                    break;
                }
                case 4: {
                    focusHideTask.cancel();
                    concernAnchorLayout.setVisibility(View.GONE);
                    break;
                }
            }
            return false;
        }
    });
    /**
     * A TimerTask cannot be scheduled again once it has been scheduled or cancelled (Timer throws
     * IllegalStateException). For that reason showGiftFocus swaps in a fresh instance before each
     * scheduling.
     */
    TimerTask focusHideTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.arg1 = 4;
            uiHandler.sendMessage(message);
        }
    };
    /**
     * Scheduled only from scheduleFocusCheck. Under the same Timer rule, that path can schedule
     * this instance successfully only once per activity.
     */
    TimerTask concernHideTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.arg1 = 3;
            uiHandler.sendMessage(message);
        }
    };
    private int vedioType;
    private List<RankingGiftBean.ResultObjectBean> rankingList;


    public interface FullscreenListener {
        void onToggle();
    }

    FullscreenListener fullscreenListener;
    private CourseListBean courseBean;
    private ShareDialog shareDialog;

    @Override
    protected void initViews() {
        // Injects this activity's dependencies through the activity component.
        buildActivityComponent().inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Laying out fullscreen, clearing the translucent flag and drawing the system bar
        // background in transparent lets content run under a see-through status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);/*设置用于状态栏*/

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);/*设置用于状态栏*/
        getWindow().setStatusBarColor(Color.TRANSPARENT);/*设置状态栏颜色*/

        // Listens for phone-state and outgoing-call broadcasts. onDestroy unregisters this same
        // receiver, which keeps the pair balanced.
        phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        registerReceiver(phoneStateReceiver, filter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only logs the gesture phase and always defers to super, so it never consumes the event.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Log.d("===信息栏", "1！！");
        } else if (action == MotionEvent.ACTION_UP) {
            Log.d("===信息栏", "2！！");
        } else if (action == MotionEvent.ACTION_MOVE) {
            Log.d("===信息栏", "3！！");
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_back;
    }

    @Override
    protected void onPause() {
        // Forwards pause and resume to the AgentWeb page once it exists, so the embedded WebView
        // follows the activity lifecycle.
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    protected void onDestroy() {
        // Tears down the embedded web page and removes the phone receiver registered in onCreate.
        super.onDestroy();
        if (agentWeb != null)
            agentWeb.getWebLifeCycle().onDestroy();
        if (phoneStateReceiver != null)
            unregisterReceiver(phoneStateReceiver);
    }

    @Override
    protected void initData() {
        // VedioType falls back to 0 when the Intent lacks it. The ids read here are passed
        // straight into the presenter requests below.
        Intent intent = getIntent();
        userLecturerId = intent.getStringExtra("userLecturerId");
        vedioType = intent.getIntExtra("VedioType", 0);

        courseId = intent.getStringExtra("courseId");
        lineStatus=intent.getStringExtra("lineStatus");

        loginUser = presenter.getCurrentUserResult();

        // Must run before the loads, because showClassDetails writes into chat page views that
        // only exist after initTabViews inflates them.
        initTabViews();//加载viewpager tab view
        presenter.loadClassDetails(courseId);//加载课程详情
        presenter.loadComments(userLecturerId, courseId, "1", "20");//加载礼物评论列表
        presenter.loadRankingGifts(courseId,1,10);//加载排行榜
        presenter.loadShareData(courseId,"1");
    }

    @Override
    protected void initListeners() {
        StatusBarUtils.setup(this);
        // Attaches the emoji input to the window, using the stored keyboard heights for portrait
        // and landscape.
        inputView = new InputView(this, KeyBoardManager.getKeyboardHeight(this), KeyBoardManager.getKeyboardHeightLandspace(this));
        inputView.add2Window(this);
        inputView.setClickCallback(new InputView.ClickCallback() {
            @Override
            public void onEmojiClick() {
            }
        });
        inputView.setOnSendClickListener(new InputView.SendMsgClickListener() {
            @Override
            public void onSendClick(String msg, InputUser inputUser) {
                // The message is not sent from here; it is posted on MainThreadBus under
                // "send_chat".
                MainThreadBus.getInstance().post("send_chat", msg);
            }
        });
        inputView.setOnHeightReceivedListener(new InputView.KeyboardHeightListener() {
            @Override
            public void onHeightReceived(int type, int height) {
                // A type of 1 is saved as the portrait keyboard height; any other type is saved as
                // the landscape height.
                if (type == 1) {
                    KeyBoardManager.setKeyboardHeight(WatchLiveBackActivity.this, height);
                } else {
                    KeyBoardManager.setKeyboardHeightLandspace(WatchLiveBackActivity.this, height);
                }
            }
        });
    }

    private void showGiftDialog() {
        // Does nothing until course details arrive. parseInt throws NumberFormatException if the
        // course id is not numeric. The dialog gets the lecturer as receiver and the login ticket,
        // user id and password from loginUser.
        if (liveDetails == null)
            return;
        Bundle bundle = new Bundle();
        int courseId = Integer.parseInt(liveDetails.getId());
        String receiverID = liveDetails.getUserLecturerId();
        String token = loginUser.getTicket();
        bundle.putInt("liveId", courseId);
        bundle.putString("receiverId", receiverID);
        bundle.putString("token", token);
        bundle.putString("userId", String.valueOf(loginUser.getUserCenterId()));
        bundle.putString("password", loginUser.getPassword());
        NewGiftShopDialog dialog = NewGiftShopDialog.newInstance(bundle);
        dialog.show(getSupportFragmentManager(), "GiftShopDialog");
    }

    private void initTabViews() {
        // Tab titles come from the pclive_tab array and are matched to pageViews by index, so both
        // must list pages in the same order.
        String[] tabNames = getResources().getStringArray(R.array.pclive_tab);
        pageViews = new ArrayList<>();
        chatPageView = View.inflate(this, R.layout.fragment_live_chat, null);
        concernAnchorLayout = (LinearLayout) chatPageView.findViewById(R.id.ll_concern_anchor);
        chatHeadIcon = (CircleImageView) chatPageView.findViewById(R.id.chat_iv_headicon);
        chatNameText = (TextView) chatPageView.findViewById(R.id.chat_tv_name);
        followCountText = (TextView) chatPageView.findViewById(R.id.chat_tv_follow_number);
        chatFansText = (TextView) chatPageView.findViewById(R.id.chat_tv_fans_number);
        closeConcernView = (ImageView) chatPageView.findViewById(R.id.iv_concern_cancle);
        chatFollowButton = (TextView) chatPageView.findViewById(R.id.chat_tv_add_follow);
        chatFollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // focusState is not changed here; only a successful reply in showGiftFocus flips
                // it. A double tap before the reply therefore sends the same request twice.
                if (focusState == 0) {
                    presenter.updateFocus(liveDetails.getUserLecturerId(), 1);
                } else if (focusState == 1) {
                    presenter.updateFocus(liveDetails.getUserLecturerId(), 2);
                }
            }
        });
        closeConcernView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the prompt at once. A pending hide task can still fire later and set GONE
                // again without harm.
                concernAnchorLayout.setVisibility(View.GONE);
            }
        });
        ImageView giftImageView = (ImageView) chatPageView.findViewById(R.id.iv_gift);
        giftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftDialog();
            }
        });
        LinearLayout commentLayout = (LinearLayout) chatPageView.findViewById(R.id.ll_comment);
        // The comment input row of the chat layout is hidden on this playback screen.
        commentLayout.setVisibility(View.GONE);
        chatRecycler = (RecyclerView) chatPageView.findViewById(R.id.rl_chat);
        rankingPageView = View.inflate(this, R.layout.fragment_ranking, null);
        rankingRecycler = (RecyclerView) rankingPageView.findViewById(R.id.rc_ranking);
        noDataView = rankingPageView.findViewById(R.id.vs_no_data);
        anchorPageView = View.inflate(this, R.layout.fragment_anchordetails, null);
        anchorAvatar = (CircleImageView) anchorPageView.findViewById(R.id.live_headimg);
        anchorName = (TextView) anchorPageView.findViewById(R.id.tv_anchor);
        focusCountText = (TextView) anchorPageView.findViewById(R.id.tv_fanscount);
        anchorFansText = (TextView) anchorPageView.findViewById(R.id.tv_fans_number);
        webContainer = (LinearLayout) anchorPageView.findViewById(R.id.web_anchor_details);
        addFollowButton = (TextView) anchorPageView.findViewById(R.id.add_follow);

        courseWarePageView= View.inflate(this,R.layout.fragment_course_ware,null);
        noWareView=(LinearLayout) courseWarePageView.findViewById(R.id.vs_no_ware);
        pptView = (PPTView) courseWarePageView.findViewById(R.id.iv_doc);
        whiteBoardView = (WhiteBoardView) courseWarePageView.findViewById(R.id.board);

        pageViews.add(chatPageView);
        pageViews.add(rankingPageView);
        pageViews.add(anchorPageView);
        pageViews.add(courseWarePageView);


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(pageViews, tabNames);
        vp_pc_live.setAdapter(tabPagerAdapter);
        watchliveTab.setViewPager(vp_pc_live);
        // Page data is bound in onPageScrolled instead of onPageSelected, so the binding repeats
        // on every scroll callback while the matching page is the left visible one.
        vp_pc_live.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left visible page. For example, while swiping from ranking (1)
                // to anchor (2), position stays 1 until the scroll settles, and only then is this
                // branch taken.
                if (position == 2) {
                    //获取主播详情数据
                    if (liveDetails != null) {
                        int fansCount = liveDetails.getFansCount();
                        String anchorImgUrl = liveDetails.getHeadImg();
                        int focusCount = liveDetails.getFocusCount();
                        ImageLoader.loadImage(WatchLiveBackActivity.this, anchorImgUrl, anchorAvatar, R.drawable.iv_default_headicon);
                        focusCountText.setText("关注 " + String.valueOf(focusCount));
                        anchorFansText.setText("粉丝 " + String.valueOf(fansCount));
                        anchorName.setText(liveDetails.getHeir());

                        String lecturerDescription = liveDetails.getLecturerDescription();
                        String richTextWebUrl = liveDetails.getRichHostDetailsUrl();
                        LogUtils.log("info", "WatchBack##richHostDetailsUrl----------> " + richTextWebUrl);
                        // The child count check makes AgentWeb attach only once. Later scrolls
                        // reuse the loaded page instead of stacking new WebViews.
                        if (webContainer != null && webContainer.getChildCount() == 0) {
                            agentWeb = AgentWeb.with(WatchLiveBackActivity.this)//传入Activity or Fragment
                                    .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                                    .closeIndicator()//隐藏进度条
                                    .setWebViewClient(new WebViewClient() {
                                        @Override
                                        public void onPageFinished(WebView webView, String s) {
                                            super.onPageFinished(webView, s);
                                            // Measuring with UNSPECIFIED specs after the page
                                            // loads makes the WebView compute its full content
                                            // height.
                                            webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));//计算WebView的高度
                                        }
                                    })
                                    .createAgentWeb()
                                    .ready()
                                    .go(richTextWebUrl);
                        }


                        // Repeats the state sync from showClassDetails so the anchor page buttons
                        // match the latest isFocus value.
                        if (liveDetails.getIsFocus() == 1) {
                            focusState = 1;
                            //已关注
                            Message message = new Message();
                            message.arg1 = 1;
                            uiHandler.sendMessage(message);
                        } else {
                            focusState = 0;
                            //加关注
                            Message message = new Message();
                            message.arg1 = 2;
                            uiHandler.sendMessage(message);
                        }
                        // Reassigned on every scroll callback. It issues the same requests as the
                        // chat page follow button.
                        addFollowButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (focusState == 0) {
                                    presenter.updateFocus(liveDetails.getUserLecturerId(), 1);
                                } else if (focusState == 1) {
                                    presenter.updateFocus(liveDetails.getUserLecturerId(), 2);
                                }
                            }
                        });

                    } else {
                        Toast.makeText(WatchLiveBackActivity.this, "直播信息获取失败！", Toast.LENGTH_SHORT).show();
                    }

                } else if (position == 1) {
                    //加载排行榜数据
                    if (rankingList == null || rankingList.isEmpty()) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                        rankingAdapter = new RankingAdapter(WatchLiveBackActivity.this, rankingList);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(WatchLiveBackActivity.this, LinearLayoutManager.VERTICAL, false);
                        rankingRecycler.setLayoutManager(layoutManager);
                        rankingRecycler.setAdapter(rankingAdapter);
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupPlayBackFragment() {
        // courseBean may still be null here if the share data has not returned; showGiftCourses
        // pushes it into the fragment later.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        playBackFragment = PlayBackFragment.newInstance(liveDetails);
        playBackFragment.setCourseInfo(courseBean);
        transaction.add(R.id.ll_watchback_continer, playBackFragment);
        // commit only schedules the add, so setPlayBackState below reaches the fragment instance
        // before its view is attached.
        transaction.commit();
        if (liveDetails != null && !TextUtils.isEmpty(liveDetails.getPlayBackType())) {
            playBackFragment.setPlayBackState(liveDetails.getPlayBackType());
        }
    }

    @Override
    public void showClassDetails(ClassDetailsBean.ResultObjectBean detailsBean) {
        // Stores the details, adds the playback fragment, fills the chat page header and draws the
        // follow state through uiHandler. It then decides whether the follow prompt stays.
        liveDetails = detailsBean;
        setupPlayBackFragment();
        String headUrl = liveDetails.getHeadImg();
        int followCount = liveDetails.getFocusCount();
        fansCount = liveDetails.getFansCount();
        chatNameText.setText(liveDetails.getHeir());
        ImageLoader.loadImage(this, headUrl, chatHeadIcon, R.drawable.iv_default_headicon);
        // The chat page counters use a full-width colon, while the uiHandler cases later rewrite
        // chatFansText with a space.
        followCountText.setText("关注： " + String.valueOf(followCount));
        chatFansText.setText("粉丝： " + String.valueOf(fansCount));
        if (liveDetails.getIsFocus() == 1) {
            focusState = 1;
            //已关注
            Message message = new Message();
            message.arg1 = 1;
            uiHandler.sendMessage(message);
        } else {
            focusState = 0;
            //加关注
            Message message = new Message();
            message.arg1 = 2;
            uiHandler.sendMessage(message);
        }
        scheduleFocusCheck();
    }

    public void scheduleFocusCheck() {
        // When not following, the prompt is hidden after 10 s: the first run of the 10000/10000
        // schedule, which case 3 then cancels. When already following, it is hidden at once. Any
        // other isFocus value leaves it as is.
        if (liveDetails.getIsFocus() == 0) {
            focusTimer.schedule(concernHideTask, 10000, 10000);
        } else if (liveDetails.getIsFocus() == 1) {
            //已关注
            Message message = new Message();
            message.arg1 = 3;
            uiHandler.sendMessage(message);
        }

    }

    @Override
    public void showGiftCommentReply(CommentListBean.ResultObjectBean resultObjectBean, String commentId) {

    }


    @Override
    public void showCommentPraise(CommentPaiseBean commentPaiseBean, int position, String praiseOperate) {

    }

    @Override
    public void showGiftComment(AddCommentBean addCommentBean) {

    }

    @Override
    public void showGiftCommentResult(AddCommentBean addCommentBean) {

    }

    @Override
    public void showRankingGifts(RankingGiftBean giftBean) {
        // A null result keeps the previous list. The ranking page is not redrawn here; it shows
        // the list on the next scroll to index 1.
        Log.e("====礼物排行榜", String.valueOf(giftBean.getResultObject()));
        if (giftBean.getResultObject() != null)
            rankingList = giftBean.getResultObject();
    }

    @Override
    public int isLandscape() {
        return 0;
    }

    @Override
    public void onBackRequested() {

    }

    @Override
    public void showGiftFocus(UpdateFocusBean focusBean) {
        // Failed replies change nothing, so the buttons keep their old state.
        if (focusBean.isSuccess()) {
            //取消关注成功
            if (focusState == 1) {
                liveDetails.setIsFocus(0);
                // Example: with fansCount 10, liveDetails is set to 9. The case 2 message is
                // queued before fansCount is decremented, but the handler runs only after this
                // main-thread method returns, so it prints 9.
                int followCount = fansCount - 1;
                // The focus count shown on the anchor page changes only when the logged-in user's
                // id equals the lecturer id.
                if (TextUtils.equals(presenter.getCurrentUserResult().getId(), liveDetails.getUserLecturerId())) {
                    liveDetails.setFocusCount(liveDetails.getFocusCount() - 1);
                }
                liveDetails.setFansCount(followCount);
                Message message = new Message();
                message.arg1 = 2;
                uiHandler.sendMessage(message);
                focusState = 0;
                fansCount--;
                ToastUtils.show(this, "取消关注成功");
            } else if (focusState == 0) {
                //关注成功
                liveDetails.setIsFocus(1);
                int followCount = fansCount + 1;
                if (TextUtils.equals(presenter.getCurrentUserResult().getId(), liveDetails.getUserLecturerId())) {
                    liveDetails.setFocusCount(liveDetails.getFocusCount() + 1);
                }
                liveDetails.setFansCount(followCount);
                Message message = new Message();
                message.arg1 = 1;
                uiHandler.sendMessage(message);
                focusState = 1;
                fansCount++;
                // Replaces the spent task and schedules it at 1000/1000. Case 4 cancels it on its
                // first run, so the prompt closes about one second after following.
                focusHideTask.cancel();
                focusHideTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.arg1 = 4;
                        uiHandler.sendMessage(message);
                    }
                };
                focusTimer.schedule(focusHideTask, 1000, 1000);
                ToastUtils.show(this, "关注成功");
            }

        }

    }

    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    /**
     * Filled and emptied through addTouchListener and removeTouchListener. dispatchTouchEvent
     * calls every entry for every event before anything else.
     */
    private ArrayList<TouchListener> touchListeners = new ArrayList<>();

    @Override
    public void onChatHistory(List<ChatServer.ChatInfo> messages) {
        // Needs liveDetails and loginUser to be set. A new adapter replaces the old one on every
        // call.
        chatAdapter = new ChatListAdapter(this, messages, liveDetails.getWatchState(), liveDetails.getPelvadorId(), loginUser.getPelvadorId(), loginUser.getName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatRecycler.setLayoutManager(layoutManager);
        chatRecycler.setAdapter(chatAdapter);
        // The empty check avoids scrolling to position -1 when there is no history.
        if (!messages.isEmpty())
            chatRecycler.smoothScrollToPosition(messages.size() - 1);
    }

    @Override
    public void onPptDoc(MessageServer.MsgInfo msgInfo) {
        // Each courseware step hides the no-courseware placeholder before the step is drawn.
        noWareView.setVisibility(View.GONE);
        pptView.setStep(msgInfo);
    }

    @Override
    public void onPptListDoc(String docId, List<MessageServer.MsgInfo> docList) {
        noWareView.setVisibility(View.GONE);
        pptView.setSteps(docId, docList);
    }

    @Override
    public void onWhiteboardDoc(MessageServer.MsgInfo msgInfo) {
        noWareView.setVisibility(View.GONE);
        whiteBoardView.setStep(msgInfo);
    }

    @Override
    public void onWhiteboardListDoc(String docId, List<MessageServer.MsgInfo> docList) {
        noWareView.setVisibility(View.GONE);
        whiteBoardView.setSteps(docId,docList);
    }

    @Override
    public void onPlaybackFinished() {
        // Hides both document views and shows the placeholder. The step callbacks above hide the
        // placeholder again but do not make these views visible.
        pptView.setVisibility(View.GONE);
        whiteBoardView.setVisibility(View.GONE);
        noWareView.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener listener : touchListeners) {
            listener.onTouch(ev);
        }

        boolean ret = false;
        // Returning false without calling super means the tap that closes the input is not
        // delivered to the views beneath it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && inputView.getContentView().getVisibility() == View.VISIBLE) {
            View v = inputView.getContentView();
            if (isTouchOutside(v, ev)) {
                inputView.dismiss();
                return ret;
            }
        }
        ret = super.dispatchTouchEvent(ev);
        return ret;
    }

    public boolean isTouchOutside(View view, MotionEvent event) {
        // Returns false when the view is GONE. Otherwise the bounds come from the input content
        // view in window coordinates, and the strict comparisons count edge pixels as outside.
        // Example: left 0, top 1200, width 1080, height 600: a tap at (500, 1100) is outside; a
        // tap at (500, 1500) is inside.
        if (view.getVisibility() == View.GONE)
            return false;

        int[] location = {0, 0};
        inputView.getContentView().getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + inputView.getContentView().getHeight();
        int right = left + inputView.getContentView().getWidth();

        return !(event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom);
    }

    @Override
    protected void onUserLeaveHint() {
        // Closes the input when the user leaves the screen, for example with Home, so it is not
        // left open in the window.
        if (inputView != null) {
            inputView.dismiss();
        }
        super.onUserLeaveHint();
    }


    @OnClick({R.id.iv_share, R.id.iv_back})
    void ViewClick(View v) {
        // Handles the share and back buttons bound by ButterKnife.
        switch (v.getId()) {
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showShareDialog() {
        // A new dialog is built on each tap. Each platform button maps to a SHARE_MEDIA constant
        // passed to shareTo.
        shareDialog = new ShareDialog();
        shareDialog.showDialog(getSupportFragmentManager());
        shareDialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onWechatShare() {
                shareTo(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onFriendsShare() {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqZoneShare() {
                shareTo(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onWeiboShare() {
                shareTo(SHARE_MEDIA.SINA);
            }
        });
    }

    @Override
    public void showGiftCourses(CourseListBean courseListBean) {
        // Kept for shareTo and passed on to the fragment if it already exists;
        // setupPlayBackFragment passes it to fragments created later.
        courseBean = courseListBean;
        if (playBackFragment != null) {
            playBackFragment.setCourseInfo(courseBean);
        }
    }

    private void shareTo(SHARE_MEDIA shareMedia) {
        // Checks through UMShareAPI that the target app is installed, then shares a web card built
        // from courseBean's link, name, small image and description. A null courseBean gives a
        // failure toast, and the dialog is dismissed on every path.
        if (UMShareAPI.get(this).isInstall(this, shareMedia)) {
            if (courseBean != null) {
                UMWeb shareWeb = new UMWeb(courseBean.getLink());
                shareWeb.setTitle(courseBean.getGradeName());//标题
                shareWeb.setThumb(new UMImage(this, courseBean.getSmallImgPath()));  //缩略图
                shareWeb.setDescription(courseBean.getDescription());//描述
                new ShareAction(this)
                        .withMedia(shareWeb)
                        .setPlatform(shareMedia)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.show(WatchLiveBackActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                // A QQ error whose text contains that code shows the "not
                                // installed" toast; all other errors show a generic failure.
                                if(share_media==SHARE_MEDIA.QQ&&throwable.toString().contains("2008")){
                                    ToastUtils.show(WatchLiveBackActivity.this, "还没有安装该应用");
                                }else {
                                    ToastUtils.show(WatchLiveBackActivity.this, "分享失败");
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show(WatchLiveBackActivity.this, "取消分享");
                            }
                        })
                        .share();
            }else{
                ToastUtils.show(WatchLiveBackActivity.this, "分享失败");
            }

        } else {
            ToastUtils.show(WatchLiveBackActivity.this, "还没有安装该应用");
        }

        shareDialog.dismiss();
    }

    private void loadRichText(TextView tvText, String html) {
        // Renders the HTML into the TextView, loading images through ImageLoader.loadHtmlImage
        // with no placeholder or error drawable. Images are capped at getTextWidth without being
        // stretched to fit.
        me.wcy.htmltext.HtmlText.from(html)
                .setImageLoader(new me.wcy.htmltext.HtmlImageLoader() {
                    @Override
                    public void loadImage(String url, me.wcy.htmltext.HtmlImageLoader.Callback callback) {
                        ImageLoader.loadHtmlImage(WatchLiveBackActivity.this, url, callback);
                    }

                    @Override
                    public Drawable getDefaultDrawable() {
                        return null;
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        return null;
                    }

                    @Override
                    public int getMaxWidth() {
                        return getTextWidth(tvText);
                    }

                    @Override
                    public boolean fitWidth() {
                        return false;
                    }
                })
                .into(tvText);
    }

    private int getTextWidth(TextView tvText) {
        // Example: on a 1080 px wide screen with 24 px padding on each side, the width is 1080 −
        // 24 − 24 = 1032.
        return getResources().getDisplayMetrics().widthPixels - tvText.getPaddingLeft() - tvText.getPaddingRight();
    }

    @Override
    public void onFullscreenRequested() {
        // The orientation toggle itself lives in getGiftTotal.
        getGiftTotal();
    }

    @Override
    public int getGiftTotal() {
        // Portrait switches to landscape and hides the bottom bar, back and share buttons; any
        // other requested value, including unspecified, switches to portrait and shows them. The
        // new mode is posted on MainThreadBus under "orientation", and the new requested
        // orientation constant is returned.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {//当前竖屏，更改为横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ll_bottom.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            MainThreadBus.getInstance().post("orientation", "横屏");
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ll_bottom.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            MainThreadBus.getInstance().post("orientation", "竖屏");
        }
        return this.getRequestedOrientation();
    }

    @Override
    public void onBackClick() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getGiftTotal();
        } else {
            super.onBackClick();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies immersive flags each time focus returns, because the system can clear them
        // while focus is away. Landscape also adds FULLSCREEN to hide the status bar; portrait
        // keeps it, with the layout drawn behind it.
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            else
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }


    /**
     * Adding the same listener twice makes it receive each event twice. remove takes out only the
     * first match.
     */
    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchListener listener) {
        touchListeners.remove(listener);
    }

}
