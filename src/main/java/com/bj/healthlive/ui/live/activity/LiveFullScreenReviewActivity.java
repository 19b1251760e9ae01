/*
 * Plays back a finished live course full screen, with the anchor's header, a focus toggle, a gift
 * ranking and sharing. initData builds a PlaybackPresenter from the layout's review fragment,
 * hands it to the injected ChatPresenter, and then requests class details and share data for the
 * live id. The ChatView callbacks carry the results back: class details set liveDetail and drive
 * the end panel and the header, chat history fills the list, ranking pages go to the open
 * RankingDialog, and course data is kept for sharing.
 */
package com.bj.healthlive.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.common.PhoneStateReceiver;
import com.bj.healthlive.ui.live.presenter.ChatPresenter;
import com.bj.healthlive.ui.live.presenter.ChatView;
import com.bj.healthlive.ui.live.decoration.BottomSpaceDecoration;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenReviewFragment;
import com.bj.healthlive.ui.live.adapter.ChatMessageAdapter;
import com.bj.healthlive.ui.live.ranking.RankingDialog;
import com.bj.healthlive.ui.live.watch.PlaybackPresenter;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ShareDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.business.ChatServer;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveFullScreenReviewActivity extends BaseActivity<ChatPresenter> implements ChatView {
    private static final String ARG_LIVE_ID = "arg_live_id";
    private static final String ARG_LECTURER_ID = "arg_lecturer_id";

    /**
     * Every load and update in this class goes through this reference, which is injected
     * separately from the base presenter field.
     */
    @Inject
    ChatPresenter reviewPresenter;

    @BindView(R.id.iv_live_room_back)
    ImageView ivLiveBack;
    @BindView(R.id.iv_live_back)
    ImageView ivLiveRecycleBack;
    @BindView(R.id.iv_anchor_head)
    CircleImageView ivAnchorHead;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_add_focus)
    TextView tvAddFocus;
    @BindView(R.id.rv_live_chat)
    RecyclerView recyclerView;
    @BindView(R.id.ibtn_chat)
    ImageButton ibtnChat;
    @BindView(R.id.ibtn_rank)
    ImageButton ibtnRank;
    @BindView(R.id.ibtn_gift)
    ImageButton ibtnGift;
    @BindView(R.id.ibtn_share)
    ImageButton ibtnShare;
    @BindView(R.id.ll_live_end)
    View ll_live_end;
    @BindView(R.id.ibtn_watch_recycle)
    ImageButton ibtnWatchRecycle;
    @BindView(R.id.tv_finish_status)
    TextView tvFinishStatus;
    @BindView(R.id.btn_study_center)
    Button btnStudyCenter;

    private LiveFullScreenReviewFragment reviewFragment;
    private PlaybackPresenter chatHelper;

    /**
     * Set only by showClassDetails, and only with non-null details. The focus toggle, the header
     * refresh and the chat adapter read it, and updateFocusButton writes its focus flag.
     */
    private ClassDetailsBean.ResultObjectBean liveDetail;
    /**
     * Filled by showCourseList. While it is still null, sharing ends in the failure toast.
     */
    private CourseListBean courseListBean;

    private ShareDialog shareDialog;
    private RankingDialog rankDialog;

    private ArrayList<ChatServer.ChatInfo> chatList;
    private ChatMessageAdapter chatAdapter;

    private String liveId;
    private String lecturerId;
    private PhoneStateReceiver phoneStateReceiver;

    /**
     * Puts the live and lecturer ids into the intent as extras; FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities above an existing instance in the task.
     */
    public static void start(Context context, String liveId, String lecturerId) {
        Intent intent = new Intent(context, LiveFullScreenReviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARG_LIVE_ID, liveId);
        intent.putExtra(ARG_LECTURER_ID, lecturerId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        if (phoneStateReceiver != null) {
            unregisterReceiver(phoneStateReceiver);
        }
        // Releases the playback session before the base cleanup. The null check covers a destroy
        // that happens before initData has created the helper.
        if (chatHelper != null) {
            //释放会话
            chatHelper.release();
            chatHelper = null;
        }

        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Dagger injection
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_full_screen_review;
    }

    @Override
    protected void initData() {
        registerPhoneStateReceiver();

        liveId = getIntent().getStringExtra(ARG_LIVE_ID);
        lecturerId = getIntent().getStringExtra(ARG_LECTURER_ID);

        // The fragment comes from the layout. Its video layout, its watch callback and the
        // fragment itself, together with the presenter and its storage, make up the
        // PlaybackPresenter.
        reviewFragment = (LiveFullScreenReviewFragment) getSupportFragmentManager().findFragmentById(R.id.fm_live_review);
        chatHelper = new PlaybackPresenter(this, reviewFragment.getVideoLayout(),
                reviewPresenter, reviewPresenter.getStorage(),
                reviewFragment.getWatchCallback(), reviewFragment);
        // The helper is handed to the presenter before either load is requested.
        reviewPresenter.setLiveRoom(chatHelper);

        reviewPresenter.loadClassDetails(liveId);
        reviewPresenter.loadShareData(liveId, "1");
    }

    private void registerPhoneStateReceiver() {
        phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        registerReceiver(phoneStateReceiver, intentFilter);
    }

    @Override
    protected void initListeners() {
        // Chat rows use a vertical LinearLayoutManager with BottomSpaceDecoration applied;
        // setHasFixedSize tells RecyclerView that item changes do not resize the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpaceDecoration());
    }

    @Override
    public void showMessage(String message) {

    }

    @OnClick({R.id.ibtn_rank, R.id.iv_live_room_back, R.id.ibtn_share, R.id.tv_add_focus, R.id.btn_study_center})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_live_room_back:
                finish();
                break;
            case R.id.ibtn_rank:
                showRankDialog();
                break;
            case R.id.tv_add_focus:
                // Does nothing until class details have arrived. Status 0 sends updateFocus with 1
                // and status 1 sends it with 2; any other value sends nothing. The label changes
                // later, in showFocusResult.
                if (liveDetail != null) {
                    if (liveDetail.getIsFocus() == 0) {
                        reviewPresenter.updateFocus(liveDetail.getUserLecturerId(), 1);
                    } else if (liveDetail.getIsFocus() == 1) {
                        reviewPresenter.updateFocus(liveDetail.getUserLecturerId(), 2);
                    }
                }
                break;
            case R.id.ibtn_share:
                showShareDialog();
                break;
            case R.id.btn_study_center:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("tag", "2");
                startActivity(intent);
                finish();
            default:
                break;
        }
    }

    /*
    * 点播结束状态 ll_live_end
    * */
    private void updatePlaybackState(String state) {
        // Logs before the empty check, so an empty or null state is still logged before returning.
        // States "0" and "2" show the end panel, the status text and the study-center button and
        // hide both replay controls; the two differ only in the message. "1" hides the panel, and
        // any other value leaves the views unchanged.
        LogUtils.log("info", "playBackState-----------------------> " + state);
        if (TextUtils.isEmpty(state)) {
            return;
        }

        if (TextUtils.equals(state, "0")) {
            ll_live_end.setVisibility(View.VISIBLE);
            ivLiveRecycleBack.setVisibility(View.INVISIBLE);
            tvFinishStatus.setVisibility(View.VISIBLE);
            tvFinishStatus.setText("正在生成回放...");
            btnStudyCenter.setVisibility(View.VISIBLE);
            ibtnWatchRecycle.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(state, "1")) {
            ll_live_end.setVisibility(View.GONE);
        } else if (TextUtils.equals(state, "2")) {
            ll_live_end.setVisibility(View.VISIBLE);
            ivLiveRecycleBack.setVisibility(View.INVISIBLE);
            tvFinishStatus.setVisibility(View.VISIBLE);
            tvFinishStatus.setText("哎呀，回放生成失败了...");
            btnStudyCenter.setVisibility(View.VISIBLE);
            ibtnWatchRecycle.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void showClassDetails(ClassDetailsBean.ResultObjectBean classDetails) {
        // Null details are ignored and liveDetail stays as it was. liveDetail is stored first
        // because refreshAnchorInfo reads from it.
        if (classDetails != null) {
            liveDetail = classDetails;
            reviewFragment.setData(chatHelper, classDetails);
            updatePlaybackState(liveDetail.getPlayBackType());
            refreshAnchorInfo();
        }

    }

    @Override
    public void showChatHistory(List<ChatServer.ChatInfo> chatList) {
        // Requires showClassDetails to have set liveDetail already, since its watch state and id
        // go into the adapter along with the current user's id. Each call replaces the adapter
        // with a new one.
        chatAdapter = new ChatMessageAdapter(this, chatList, liveDetail.getWatchState(), liveDetail.getPelvadorId(), reviewPresenter.getUserPelvadorId());
        recyclerView.setAdapter(chatAdapter);
    }

    @Override
    public void showRanking(RankingGiftBean gifts, boolean isAppend) {
        // Gifts reach the dialog only when the response succeeded and a dialog has been opened;
        // isAppend adds the page, otherwise the list is replaced. A failed response, or no dialog
        // yet, shows the network error toast.
        if (gifts.isSuccess() && rankDialog != null) {
            if (isAppend) {
                rankDialog.appendGifts(gifts);
            } else {
                rankDialog.setGifts(gifts);
            }
        } else {
            ToastUtils.show(this, getResources().getString(R.string.network_error_warning));
        }
    }

    @Override
    public void showFocusResult(UpdateFocusBean bean) {
        if (bean.isSuccess()) {
            // On success the stored flag flips: 0 becomes 1, and any other value becomes 0. For
            // example, with isFocus 0 a tap sends updateFocus(id, 1), and success here calls
            // updateFocusButton(1).
            updateFocusButton(liveDetail.getIsFocus() == 0 ? 1 : 0);
        }
    }

    @Override
    public void showCourseList(CourseListBean course) {
        this.courseListBean = course;
    }


    /**
     * Redraws the header from liveDetail. The focus button is always set, but the head image and
     * the name are set only when non-empty, so an empty value keeps what the view already shows.
     */
    private void refreshAnchorInfo() {
        if (liveDetail != null) {
            updateFocusButton(liveDetail.getIsFocus());
            if (!TextUtils.isEmpty(liveDetail.getHeadImg())) {
                ImageLoader.load(this, liveDetail.getHeadImg(), ivAnchorHead, R.drawable.iv_default_headicon);
            }
            if (!TextUtils.isEmpty(liveDetail.getHeir())) {
                tvAnchorName.setText(liveDetail.getHeir());
            }
        }
    }

    /**
     * Writes the status into liveDetail before changing the label, so the next tap in
     * onViewClicked sees the new value. Only 1 selects the first text and the has-focus
     * background; every other value selects the add-focus style.
     */
    private void updateFocusButton(int focusStatus) {
        liveDetail.setIsFocus(focusStatus);
        tvAddFocus.setText(focusStatus == 1 ? "已关注" : "关注");
        tvAddFocus.setBackgroundResource(
                focusStatus == 1 ?
                        R.drawable.live_chat_anchor_has_focus_bg
                        : R.drawable.live_chat_anchor_add_focus_bg);
    }

    private void showRankDialog() {
        // Opens a new dialog at page 1 each time and replaces the reference that showRanking
        // writes to.
        rankDialog = new RankingDialog();
        rankDialog.setPageIndex(1);
        rankDialog.showDialog(getSupportFragmentManager());
        rankDialog.setListener(new RankingDialog.Listener() {
            @Override
            public void onRefresh(int pageIndex, int pageSize) {
                // A refresh always reloads page 1 whatever pageIndex holds; onLoadMore and
                // loadPage pass the page through unchanged.
                reviewPresenter.loadRanking(String.valueOf(liveId), 1, pageSize);
            }

            @Override
            public void onLoadMore(int pageIndex, int pageSize) {
                reviewPresenter.loadRanking(String.valueOf(liveId), pageIndex, pageSize);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void loadPage(int pageIndex, int pageSize) {
                reviewPresenter.loadRanking(String.valueOf(liveId), pageIndex, pageSize);
            }
        });
    }

    private void showShareDialog() {
        shareDialog = new ShareDialog();
        shareDialog.showDialog(getSupportFragmentManager());
        shareDialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onWechatShare() {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onFriendsShare() {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqZoneShare() {
                shareToPlatform(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onWeiboShare() {
                shareToPlatform(SHARE_MEDIA.SINA);
            }
        });
    }

    private void shareToPlatform(SHARE_MEDIA shareMedia) {
        // Checks that the target platform's app is installed before anything is built; if it is
        // not, only the not-installed toast is shown.
        boolean isAppInstall = UMShareAPI.get(this).isInstall(this, shareMedia);
        if (isAppInstall) {
            // The web card takes its link, title, thumbnail and description from courseListBean.
            if (courseListBean != null) {
                UMWeb web = new UMWeb(courseListBean.getLink());
                web.setTitle(courseListBean.getGradeName());//标题
                UMImage image = new UMImage(LiveFullScreenReviewActivity.this, courseListBean.getSmallImgPath());
                web.setThumb(image);  //缩略图
                web.setDescription(courseListBean.getDescription());//描述
                new ShareAction(LiveFullScreenReviewActivity.this)
                        .withMedia(web)
                        .setPlatform(shareMedia)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.show(LiveFullScreenReviewActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                // A QQ error whose text contains "2008" shows the not-installed
                                // toast; every other error shows the share-failed toast.
                                if (share_media == SHARE_MEDIA.QQ && throwable.toString().contains("2008")) {
                                    ToastUtils.show(LiveFullScreenReviewActivity.this, "还没有安装该应用");
                                } else {
                                    ToastUtils.show(LiveFullScreenReviewActivity.this, "分享失败");
                                }

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show(LiveFullScreenReviewActivity.this, "取消分享");
                            }
                        })
                        .share();
            } else {
                ToastUtils.show(LiveFullScreenReviewActivity.this, "分享失败");
            }

        } else {
            ToastUtils.show(LiveFullScreenReviewActivity.this, "还没有安装该应用");
        }

        // Reached on every path, so the dialog closes whether the share started, failed or was
        // skipped.
        shareDialog.dismiss();
    }
}
