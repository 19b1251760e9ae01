/*
 * Drives the chat, gift and status overlay shown over a full-screen live stream. The host first
 * calls setupChat, which stores the login data, the shared Handler and the player and joins the IM
 * room. It then calls bindClassDetails, which fills the anchor header and builds the chat list;
 * initChatList reads loginInfo, so this order is required. Room messages arrive through onMessage
 * and the chat callbacks, switch the overlay between upcoming, live and ended states, play gift
 * animations and post count updates to the Handler. RxBus events forward chat and gift text to the
 * player, and a global layout listener keeps the input dialog above the soft keyboard.
 */
package com.bj.healthlive.ui.live.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.GiftBeanAnimationBean;
import com.bj.healthlive.bean.ImLiveBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.input.InputTextMsgDialog;
import com.bj.healthlive.ui.live.adapter.ChatMessageAdapter;
import com.bj.healthlive.ui.live.model.MessageModel;
import com.bj.healthlive.ui.live.presenter.RankingPresenter;
import com.bj.healthlive.ui.live.presenter.RankingView;
import com.bj.healthlive.ui.live.ranking.RankingDialog;
import com.bj.healthlive.ui.live.watch.LiveWatchPresenter;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.watch.dialog.NewGiftShopDialog;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.im.ChatRoom;
import com.bj.helper_imageloader.ImageLoader;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.pelvador.business.ChatServer;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.dync.giftlibrary.GiftControl;
import org.dync.giftlibrary.widget.GiftModel;
import org.dync.giftlibrary.widget.PandaliveGiftAnim;

/**
 * Serves both as the ranking presenter's view and as the IM room's message callback, so results
 * from both sources arrive on this one instance.
 */
public class LiveFullScreenChatRoomFragment extends BaseFragment<RankingPresenter> implements RankingView, ChatRoom.MessageCallback {
    //<editor-fold defaultstate="collapsed" desc="按钮点击">
    @BindView(R.id.ibtn_chat)
    ImageButton ibtnChat;
    @BindView(R.id.ibtn_gift)
    ImageButton ibtnGift;
    @BindView(R.id.ibtn_rank)
    ImageButton ibtnRank;
    @BindView(R.id.tv_add_focus)
    TextView tvAddFocus;
    @BindView(R.id.iv_live_back)
    ImageView ivLiveBack;
    @BindView(R.id.btn_study_center)
    Button btnStudyCenter;
    @BindView(R.id.ibtn_watch_recycle)
    ImageButton ibtnWatchRecycle;

    //</editor-fold>
    @BindView(R.id.img_live_head)
    CircleImageView imgLiveHead;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_tip_msg)
    TextView tvLiveTipMsg;
    @BindView(R.id.tv_live_tip_time)
    TextView tvLiveTipTime;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.gift_container)
    LinearLayout giftContainer;
    @BindView(R.id.finish_layout)
    View finishView;

    @BindView(R.id.tv_anchor_concern_count)
    TextView tvFocusCount;
    @BindView(R.id.tv_anchor_gift_count)
    TextView tvGiftCount;
    @BindView(R.id.tv_finish_status)
    TextView tvFinishStatus;
    /**
     * Chat list whose adapter and item spacing are rebuilt each time bindClassDetails runs.
     */
    @BindView(R.id.rv_live_chat)
    RecyclerView recyclerView;

    /**
     * Filled by the component injection in initViews; the chat-button and focus paths use it,
     * while ranking and gift requests go through the base class's mPresenter.
     */
    @Inject
    RankingPresenter presenter;

    /**
     * Created in initCourseHelper only when loginInfo is present and null otherwise;
     * sendGiftMessage and onDestroyView both use it.
     */
    private ChatRoom courseHelper;
    private LiveWatchPresenter player;
    //直播详情
    private ClassDetailsBean.ResultObjectBean classDetails;
    private ChatMessageAdapter chatAdapter;
    /**
     * Backing list shared with the adapter; showChatHistory replaces its contents in place so the
     * adapter sees the change.
     */
    private List<ChatServer.ChatInfo> chatMessages = new ArrayList<>();
    private ResultObjectBean loginInfo;
    /**
     * Holds the last flag passed to showLoading, and isActive reports it.
     */
    private boolean chatOpen;
    private RankingDialog rankingDialog;
    /**
     * Latest dialog from showInputDialog; the keyboard listener moves it or dismisses it.
     */
    private InputTextMsgDialog inputDialog;
    private String courseId;
    private GiftControl giftControl;

    /**
     * Kept so onDestroyView can detach the same listener instance that registerLayoutListener
     * added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * A single gift object reused for every incoming gift message; onDestroyView sets it to null,
     * which makes onMessage skip later gift messages.
     */
    private GiftBeanAnimationBean giftBean = new GiftBeanAnimationBean();

    /**
     * Default handler that updates counters on the main thread: what 1 sets the gift count from
     * arg1, and what 3 sets the concern count. setupChat replaces this field with the host's
     * handler, and messages obtained from the field after that go to the host instead.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvGiftCount.setText(String.valueOf(msg.arg1));
                    break;
                case 3:
                    // The shown value is the online user count plus the course's learned count,
                    // e.g. 12 concurrent users and 300 learned gives 312.
                    if (tvFocusCount != null) {
                        int focusCount = msg.arg1;
                        int basicCount = classDetails.getLearndCount();
                        tvFocusCount.setText(String.valueOf(focusCount + basicCount));
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void initViews() {
        // Injects presenter, which must happen before any click or bus callback reaches it.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_full_screen_chat_room;
    }

    @Override
    protected void initData() {
        // Built from the fragment's context once data init runs; onDestroyView clears it and drops
        // the reference.
        giftControl = new GiftControl(getContext());
        giftControl.setGiftLayout(giftContainer, 3)//设置礼物显示区域
                .setHideMode(false)//礼物显示是否自动取消
                .setCustormAnim(new PandaliveGiftAnim());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is set only once onCreateView (and initData in it) has returned.
        registerLayoutListener();
    }

    @Override
    public void onDestroyView() {
        // Detaches the keyboard listener first, while the view still exists; the null checks cover
        // a view that is already gone.
        if (layoutListener != null && getView() != null && getView().getViewTreeObserver() != null) {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        // Drops pending counter messages so none run against destroyed views; after setupChat this
        // is the host's handler, so its pending messages are cleared too.
        handler.removeCallbacksAndMessages(null);
        // Leaves the IM room only if initCourseHelper created it.
        if (courseHelper != null) {
            courseHelper.leaveRoom();
        }
        giftControl.cleanAll();
        giftControl = null;
        // With giftBean null, onMessage ignores any gift message that arrives later.
        giftBean = null;
        super.onDestroyView();
    }

    /**
     * Must be called before bindClassDetails, because it stores the loginInfo that initChatList
     * reads. It also replaces the counter handler with mHandler, and the room is joined with the
     * activity's arg_course_id extra rather than the courseId argument.
     */
    public void setupChat(String courseId, Handler mHandler, ResultObjectBean loginInfo, LiveWatchPresenter player) {
        this.courseId = courseId;
        this.handler = mHandler;
        this.loginInfo = loginInfo;
        this.player = player;
        initCourseHelper();
    }

    /**
     * 绑定数据集
     *
     * @param classDetailsBean
     */
    public void bindClassDetails(ClassDetailsBean.ResultObjectBean classDetailsBean) {
        // Replaces the current details, then redraws the header and rebuilds the chat list for the
        // new watch state and anchor id.
        this.classDetails = classDetailsBean;
        updateAnchorInfo();
        initChatList();
    }

    /**
     * Returns whichever handler is current, which after setupChat is the one the host supplied.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * 更新头像，主播信息
     */
    private void updateAnchorInfo() {
        // Reads classDetails directly, so bindClassDetails must be given a non-null bean.
        String userImg = classDetails.getHeadImg();
        ImageLoader.loadImage(getContext(), userImg, imgLiveHead, R.drawable.iv_default_headicon);
        tvLiveName.setText(classDetails.getHeir());
        tvFocusCount.setText(String.valueOf(classDetails.getLearndCount()));
        tvGiftCount.setText(String.valueOf(classDetails.getGiftCount()));
        // Also writes the flag back into classDetails through updateFocusState.
        updateFocusState(classDetails.getIsFocus());
        //即将直播

        if (classDetails != null && classDetails.getLineState() == 4) {
            // In the upcoming state, each tip line is filled only when its field is non-empty, so
            // a missing value keeps the text the view already had.
            if (!TextUtils.isEmpty(classDetails.getGradeName())) {
                tvLiveTipMsg.setText("即将直播: " + classDetails.getGradeName());
            }
            if (!TextUtils.isEmpty(classDetails.getStartTime())) {
                tvLiveTipTime.setText("开播时间: " + DateUtils.formatToMinute(classDetails.getStartTime()));
            }
            // Disables chat and shows the tips; setRefreshEnabled(false) hides the progress bar
            // until the live starts.
            updateLiveTipState(true);
            setRefreshEnabled(false);
        } else {
            // Any other line state hides the tips, enables chat and shows the progress bar.
            updateLiveTipState(false);
            setRefreshEnabled(true);
        }
    }

    //初始化聊天列表
    private void initChatList() {
        //初始化聊天列表
        chatAdapter = new ChatMessageAdapter(getContext(), chatMessages, classDetails.getWatchState(), classDetails.getPelvadorId(), loginInfo.getPelvadorId());
        // The adapter above is built from the watch state and from both the anchor's and the
        // viewer's ids; loginInfo must already have been set by setupChat.
        recyclerView.setHasFixedSize(true);
        // Removes earlier decorations so repeated bindClassDetails calls do not stack the 8 dp
        // gap.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecoration(recyclerView.getItemDecorationAt(0));
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = DensityUtils.dp2px(8);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(chatAdapter);
    }

    /**
     * Does nothing when loginInfo is null, which leaves courseHelper null; the room id comes from
     * the host activity's arg_course_id intent extra.
     */
    public void initCourseHelper() {
        if (loginInfo != null) {
            courseHelper = new ChatRoom(this, getActivity().getIntent().getStringExtra("arg_course_id"),
                    String.valueOf(loginInfo.getUserCenterId()), loginInfo.getPassword());
        }
    }

    /**
     * Builds a gift model from the given bean and queues it on giftControl, stamped with the
     * current time. The count is read from the giftBean field, which is the same object that
     * onMessage passes in.
     */
    private void showGiftAnimation(GiftBeanAnimationBean animationBean) {
        GiftModel giftModel = new GiftModel();
        giftModel.setGiftId(animationBean.getGiftId())
                .setGiftName(animationBean.getName())
                .setGiftCount(giftBean.getCount())
                .setGiftPic(animationBean.getSmallimgPath())
                .setSendUserId(animationBean.getUserId())
                .setSendUserName(animationBean.getUser_name())
                .setSendUserPic("")
                .setSendGiftTime(System.currentTimeMillis())
                .setCurrentStart(true);
        giftControl.loadGift(giftModel);
    }

    /**
     * Opens a new ranking dialog at page 1 on each tap; its callbacks request pages from the
     * presenter, and the results come back through showRanking.
     */
    private void showRankingDialog() {
        rankingDialog = new RankingDialog();
        rankingDialog.setPageIndex(1);
        rankingDialog.showDialog(getChildFragmentManager());
        rankingDialog.setListener(new RankingDialog.Listener() {
            @Override
            public void onRefresh(int index, int pageSize) {
                // A refresh always reloads from page 1, whatever index the dialog reports.
                mPresenter.loadRanking(String.valueOf(courseId), 1, pageSize);
            }

            @Override
            public void onLoadMore(int index, int pageSize) {
                // Load-more and page requests pass the dialog's index straight through to the
                // presenter.
                mPresenter.loadRanking(String.valueOf(courseId), index, pageSize);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void loadPage(int index, int size) {
                mPresenter.loadRanking(String.valueOf(courseId), index, size);
            }
        });
    }

    /**
     * Flag 1 means followed, and any other value shows the follow prompt. The value is stored back
     * into classDetails so the next tap sends the opposite request.
     */
    private void updateFocusState(int isFocus) {
        classDetails.setIsFocus(isFocus);
        tvAddFocus.setText(isFocus == 1 ? "已关注" : "关注");
        tvAddFocus.setBackgroundResource(isFocus == 1 ? R.drawable.live_chat_anchor_has_focus_bg : R.drawable.live_chat_anchor_add_focus_bg);
    }

    /**
     * The tips and the chat button are opposite: while the tips show, chat is disabled.
     */
    private void updateLiveTipState(boolean isShow) {
        ibtnChat.setEnabled(!isShow);
        tvLiveTipMsg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvLiveTipTime.setVisibility(!isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 监听软件盘的高度改变
     */
    public void registerLayoutListener() {
        // Assigns layoutListener inside the same expression so onDestroyView can remove it.
        // getView() must be non-null here, which is why onViewCreated makes the call.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout pass is always handled, even with a keyboard height
            // of 0.
            int previousKeyboardHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getView().getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = getView().getHeight();
                // Height hidden below the visible frame. Example: view height 1920 with frame top
                // 60 and bottom 1100 gives display 1040 and keyboard 1920 - 1040 - 60 = 820; with
                // the keyboard closed, bottom 1920 gives 1860 and 0.
                int keyboardHeight = height - displayHeight - rect.top;
                // Acts only when the height has changed, so repeated layouts with the same
                // keyboard do not reposition anything.
                if (previousKeyboardHeight != keyboardHeight) {
                    // The keyboard counts as hidden when more than 80% of the view is visible:
                    // 1040 / 1920 ≈ 0.54 means shown, and 1860 / 1920 ≈ 0.97 means hidden.
                    boolean hide = (double) displayHeight / height > 0.8;
                    // Closing the keyboard also dismisses the input dialog.
                    if (hide && inputDialog != null) inputDialog.dismiss();
                    if (!hide) {
                        if (inputDialog != null) {
                            Window window = inputDialog.getWindow();
                            WindowManager.LayoutParams params = window.getAttributes();
                            // Lifts the bottom-gravity dialog by the keyboard height so it sits
                            // just above the keyboard.
                            params.y = keyboardHeight;
                            window.setAttributes(params);
                        }
                        // Scrolls the overlay up by the keyboard height less 20 dp, e.g. 820 px
                        // minus the pixel value of 20 dp.
                        getView().scrollTo(0, keyboardHeight - DensityUtils.dp2px(20));
                    } else {
                        if (inputDialog != null) {
                            Window window = inputDialog.getWindow();
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.y = 0;
                            window.setAttributes(params);
                        }
                        // Resets the dialog offset and the overlay scroll once the keyboard is
                        // gone.
                        getView().scrollTo(0, 0);
                    }
                }
                // Updated on every pass, including passes where nothing changed.
                previousKeyboardHeight = keyboardHeight;
            }
        });
    }

    @OnClick({
            R.id.tv_live_name,
            R.id.img_live_head,
            R.id.ibtn_gift,
            R.id.ibtn_chat,
            R.id.ibtn_rank,
            R.id.tv_add_focus,
            R.id.iv_live_back,
            R.id.btn_study_center,
            R.id.ibtn_watch_recycle})
    void onViewClicked(View view) {
        // The name and the avatar open the anchor page only when a lecturer id is known.
        switch (view.getId()) {
            case R.id.tv_live_name:
            case R.id.img_live_head:
                if (classDetails != null && !TextUtils.isEmpty(classDetails.getUserLecturerId())) {
                    //跳转到个人主页
                    ActivityNavigator.openAnchorInfo(getActivity(), classDetails.getUserLecturerId());
                }
                break;
            case R.id.ibtn_gift:
                showGiftDialog();
                break;
            case R.id.ibtn_chat:
                // Opens the input dialog only while presenter reports it is not disposed;
                // otherwise the viewer is told to wait for the live to start.
                if (!presenter.isDisposed()) showInputDialog();
                else Toast.makeText(getContext(), "请等待直播开始!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ibtn_rank:
                showRankingDialog();
                break;
            case R.id.tv_add_focus:
                // Requests 1 when not following and 2 when following, and sends nothing for other
                // flag values; showFocusResult applies the change only after the request succeeds.
                if (classDetails.getIsFocus() == 0)
                    presenter.updateFocus(classDetails.getUserLecturerId(), 1);
                else if (classDetails.getIsFocus() == 1)
                    presenter.updateFocus(classDetails.getUserLecturerId(), 2);
                break;
            case R.id.iv_live_back:
                getActivity().finish();
                break;
            // Finishes this activity and opens MainActivity with the extra tag set to "2".
            case R.id.btn_study_center:
                getActivity().finish();
                Intent studyCenter = new Intent(getActivity(), MainActivity.class);
                studyCenter.putExtra("tag", "2");
                getActivity().startActivity(studyCenter);
                break;
            case R.id.ibtn_watch_recycle:
                // Opens the replay with the course id, course type, lecturer id and a fixed "3".
                ActivityNavigator.openWatchLiveBack(getActivity(), classDetails.getId(), classDetails.getType(),
                        classDetails.getUserLecturerId(), "3");
                break;
        }
    }

    /**
     * Reports chatOpen, which only showLoading changes.
     */
    @Override
    public boolean isActive() {
        return chatOpen;
    }

    /**
     * Shows no spinner; it only records the flag that isActive returns and that incomingCall
     * checks.
     */
    @Override
    public void showLoading(boolean isShown) {
        chatOpen = isShown;
    }

    /**
     * Controls the progress bar, which is shown while live and hidden when upcoming or ended; the
     * null check covers calls made after the views are unbound.
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (null != progressbar) {
            progressbar.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showCount(int count) {

    }

    @Override
    public void showMessage(String content) {

    }

    /**
     * 点击"聊"弹出输入框
     */
    private void showInputDialog() {
        // Builds a new dialog on each tap and replaces the reference the keyboard listener uses.
        InputMethodManager imm = (InputMethodManager) getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputDialog = new InputTextMsgDialog(getContext(), R.style.inputdialog, imm);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = inputDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width and pins it to the bottom, so the
        // keyboard listener only has to change its y offset.
        params.width = display.getWidth();
        inputDialog.getWindow().setAttributes(params);
        inputDialog.getWindow().setGravity(Gravity.BOTTOM);
        inputDialog.setCancelable(true);
        inputDialog.setCanceledOnTouchOutside(true);
        inputDialog.show();
    }

    /**
     * 点击"礼"弹出礼物盒子界面
     */
    private void showGiftDialog() {
        // Without classDetails no dialog is shown, and the viewer is told the data is still
        // loading.
        Bundle bundle = new Bundle();
        if (classDetails != null) {
            // Integer.parseInt throws NumberFormatException if the course id is not numeric.
            int liveId = Integer.parseInt(classDetails.getId());
            String receiverId = classDetails.getUserLecturerId();
            // Passes the viewer's ticket, user center id and password along with the course and
            // lecturer ids.
            String token = loginInfo.getTicket();
            bundle.putInt("liveId", liveId);
            bundle.putString("receiverId", receiverId);
            bundle.putString("token", token);
            bundle.putString("userId", String.valueOf(loginInfo.getUserCenterId()));
            bundle.putString("password", loginInfo.getPassword());
            NewGiftShopDialog giftShopDialog = NewGiftShopDialog.newInstance(bundle);
            // Each sent gift is echoed to the chat and to the IM room through sendGiftMessage.
            giftShopDialog.setGiftSentCallback(new NewGiftShopDialog.GiftSentCallback() {

                @Override
                public void onGiftSent(JSONObject giftBean) {
                    sendGiftMessage(giftBean);
                }
            });
            // The dialog makes its requests with the API service from mPresenter.
            giftShopDialog.setPresenter(mPresenter.getApiService());
            giftShopDialog.show(getChildFragmentManager(), "GiftShopDialog");
        } else {
            ToastUtils.show(getContext(), "数据加载中!");
        }
    }

    /**
     * Disables chat and gifts, dims the view with black at 0xCC alpha (about 80% opaque) and shows
     * the finish panel; state 1 means ended, 2 means replay ready and 3 means replay failed.
     */
    private void showLiveEndState(int endState) {
        ibtnChat.setEnabled(false);
        ibtnGift.setEnabled(false);
        getView().setBackgroundColor(0xCC000000);
        finishView.setVisibility(View.VISIBLE);
        // States 1 and 3 offer the study center button and state 2 offers the replay button; other
        // values leave the panel's text and buttons unchanged.
        switch (endState) {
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
     * Posts a chat line through RxBus, then sends the gift JSON to the IM room.
     */
    private void sendGiftMessage(JSONObject giftBean) {
        LogUtils.log("info", getClass().getSimpleName() + "#sendGiftBean : " + giftBean.toString());
        LogUtils.logArgs("===LIWU", new Object[]{giftBean.toString()});
        // Reads the gift name from the nested giftInfo object through a wrapped copy of the
        // incoming JSON.
        JSONObject json = new JSONObject(giftBean);
        JSONObject gift = json.getJSONObject("giftInfo");
        String giftName = gift.getString("name");
        // courseId is added to the original object so the room message carries it; onMessage on
        // receiving devices uses it to drop gifts meant for other courses.
        giftBean.put("courseId", courseId);
        // The bus delivers this text, the fixed prefix followed by the gift name, to
        // sendChatGiftMsg, which passes it to player.sendChat.
        MainThreadBus.getInstance().post("gift_chat", "赠送给主播1个" + giftName);
        // Requires courseHelper, which exists only if setupChat received login info.
        courseHelper.sendRoomMessage(giftBean.toJSONString());
    }

    @Override
    public void showFocusResult(UpdateFocusBean newFocusState) {
        if (newFocusState.isSuccess()) {
            // Flips the local flag between 0 and 1 once the server confirms.
            int isFocus = classDetails.getIsFocus() == 0 ? 1 : 0;//new one
            updateFocusState(isFocus);
        }
    }

    @Override
    public void showRanking(RankingGiftBean models, boolean loadMore) {
        // Appends or replaces only when the response succeeded and a dialog exists; anything else
        // shows the network error toast.
        if (models.isSuccess() && rankingDialog != null) {
            if (loadMore) rankingDialog.appendGifts(models);
            else rankingDialog.setGifts(models);
        } else ToastUtils.show(getContext(), getContext().getResources().getString(R.string.network_error_warning));
    }

    @Override
    public void showChatMessage(ChatServer.ChatInfo model) {
        // Ignores messages until bindClassDetails has built the adapter.
        if (chatAdapter != null && model != null) {
            chatAdapter.addMessage(model);
            if (recyclerView != null && chatAdapter.getItemCount() > 0) {
                // Scrolls to the newest message after each append.
                recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            }
            // Online and offline events carry the concurrent user count, which is sent as what 3
            // so the handler can update the concern count.
            if (model.event.equals("online") || model.event.equals("offline")) {
                Message message = handler.obtainMessage(3);
                message.arg1 = model.onlineData.concurrent_user;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void showChatHistory(List<ChatServer.ChatInfo> result) {
        // A null or empty history leaves the current messages untouched; otherwise the shared list
        // is replaced in place.
        if (result != null && !result.isEmpty()) {
            chatMessages.clear();
            chatMessages.addAll(result);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(tags = {@Tag("incoming_call")})
    public void incomingCall(String key) {
        // Key 0 restarts playback with the stored login record. Key 1 stops the player only when
        // isActive is false. Integer.valueOf throws on a non-numeric key.
        switch (Integer.valueOf(key)) {
            case 0:
                player.setData(classDetails, mPresenter.getStorage().findFirst(ResultObjectBean.class));
                break;
            case 1:
                if (isActive()) return;
                showLoading(false);
                player.getWatchLive().stop();
                break;
        }
    }

    /**
     * Forwards text posted on the send_chat tag to the player's chat.
     */
    @Subscribe(tags = {@Tag("send_chat")})
    public void sendChatTextMsg(String msg) {
        LogUtils.log("info", "RxBus ## sendChatTextMsg ----> " + msg);
        player.sendChat(msg);
    }

    /**
     * Receives the gift line posted by sendGiftMessage and forwards it to the player's chat.
     */
    @Subscribe(tags = {@Tag("gift_chat")})
    public void sendChatGiftMsg(String msg) {
        LogUtils.log("info", "RxBus ## sendChatGiftMsg ----> " + msg);
        player.sendChat(msg);
    }

    /**
     * Puts the count string into the message's Bundle under gift_num and sends the message to the
     * current handler.
     */
    @Subscribe(tags = {@Tag("gift_sum")})
    public void receiveGiftCount(String giftNum) {
        LogUtils.log("info", "RxBus ## reciveGiftCount ----> " + giftNum);
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("gift_num", giftNum);
        message.setData(bundle);
        message.arg1 = 1;//送礼物
        handler.sendMessage(message);
    }

    /**
     * Only logs the event; the end-of-live UI is driven by onMessage instead.
     */
    @Subscribe(tags = {@Tag("live_end")})
    public void liveEnd(ImLiveBean giftNum) {
        LogUtils.log("info", "RxBus ## liveEnd ----> ");
    }

    @Subscribe(tags = {@Tag("live_start")})
    public void liveStart(ImLiveBean msg) {
        LogUtils.log("info", "RxBus ## liveStart ----> " + msg.getRewardInfo());
    }

    /**
     * Dispatches IM messages by type: 1 is a gift, 2 live started, 3 live ended, 4 replay ready
     * and 5 replay failed; other types are only logged.
     */
    @Override
    public void onMessage(MessageModel messageModel) {
        LogUtils.log("info", "==测试IM==" + messageModel.toString());
        String courseIdNew;
        switch (messageModel.getMessageType()) {
            case 1:
                courseIdNew = messageModel.getCourseId();
                LogUtils.log("info", "courseid=" + courseIdNew + "----------------mCourseId=" + courseId);
                // Drops a gift for another course only when both ids are known; an empty incoming
                // id or an unset courseId lets the gift through.
                if (!TextUtils.isEmpty(courseIdNew) && courseId != null && !courseIdNew.equals(courseId)) {
                    return;
                }
                // Copies the gift and sender fields into the reused giftBean, then animates it.
                if (giftBean != null) {
                    String name = messageModel.getGiftInfo().getName();
                    String id = messageModel.getGiftInfo().getGiftId();
                    String path = messageModel.getGiftInfo().getSmallImgPath();
                    int continuousCount = messageModel.getGiftInfo().getContinuousCount();
                    int count = messageModel.getGiftInfo().getCount();
                    String time = messageModel.getGiftInfo().getTime();

                    String user_name = messageModel.getSenderInfo().getUserName();
                    String user_avatar = messageModel.getSenderInfo().getAvatar();
                    String userId = messageModel.getSenderInfo().getUserId();

                    giftBean.setUser_name(user_name);
                    giftBean.setUser_avatar(user_avatar);
                    giftBean.setUserId(userId);

                    giftBean.setContinuousCount(continuousCount);
                    giftBean.setSmallimgPath(path);
                    giftBean.setGiftId(id);
                    giftBean.setName(name);
                    giftBean.setTime(time);
                    giftBean.setCount(count);

                    showGiftAnimation(giftBean);

                    // Sends the message's total gift count to the handler as what 1 with the count
                    // in arg1.
                    int result = messageModel.getGiftCount();
                    Message msg = handler.obtainMessage(1);
                    msg.arg1 = result;
                    handler.sendMessage(msg);
                }
                break;
            // Live start reverses showLiveEndState and restarts playback, but only once
            // classDetails is bound.
            case 2:
                //直播开始
                if (classDetails != null) {
                    updateLiveTipState(false);
                    setRefreshEnabled(true);
                    finishView.setVisibility(View.GONE);
                    ibtnChat.setEnabled(true);
                    ibtnGift.setEnabled(true);
                    // Clears the dim background that showLiveEndState set.
                    getView().setBackgroundColor(0x0);
                    player.setData(classDetails, mPresenter.getStorage().findFirst(ResultObjectBean.class));
                }
                LogUtils.log("info", getClass().getSimpleName() + "==测试IM==直播开始");
                break;
            // Cases 3 to 5 hide the progress bar and map to end states 1 to 3.
            case 3:
                setRefreshEnabled(false);
                showLiveEndState(1);
                LogUtils.log("info", getClass().getSimpleName() + "==测试IM==直播结束");
                break;
            case 4:
                setRefreshEnabled(false);
                showLiveEndState(2);
                LogUtils.log("info", getClass().getSimpleName() + "==测试IM== 生成回放成功");
                break;
            case 5:
                setRefreshEnabled(false);
                showLiveEndState(3);
                LogUtils.log("info", getClass().getSimpleName() + "==测试IM== 生成回放失败");
                break;
        }
    }
}
