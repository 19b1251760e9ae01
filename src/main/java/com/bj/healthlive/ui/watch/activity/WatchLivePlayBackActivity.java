/*
 * Shows a recorded live or offline course: it loads the course details, the first comment page and
 * the share data for the courseId passed in the Intent, and it fills the header texts, the rating
 * and the HTML descriptions. It adds a PlayBackFragment into the video container once the details
 * arrive. The presenter answers through the GiftView callbacks, which store classDetails,
 * courseInfo, commentItems and commentCode for later clicks, dialogs and shares. isLandscape
 * switches between a portrait layout and a landscape full-screen video, and Back in landscape
 * returns to portrait instead of leaving. Details and comments are reloaded on every resume and
 * after a new comment.
 */
package com.bj.healthlive.ui.watch.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bj.healthlive.presenter.view.RefreshView;
import com.bj.healthlive.presenter.view.GiftContract;
import com.bj.healthlive.presenter.ClassDetailsPresenter;
import com.bj.healthlive.ui.find.adapter.RecommentItemAdapter;
import com.bj.healthlive.ui.watch.fragment.PlayBackFragment;
import com.bj.healthlive.utils.DebugLog;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.RatingBar;
import com.bj.healthlive.widget.ScrollLinearLayoutManager;
import com.bj.healthlive.widget.ShareDialog;
import com.bj.healthlive.widget.ReplyDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;

import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;

public class WatchLivePlayBackActivity extends BaseActivity<ClassDetailsPresenter> implements GiftContract.GiftView, PlayBackFragment.PlaybackAction {


    @BindView(R.id.ll_title)
    RelativeLayout ll_title;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_content_comment)
    LinearLayout ll_content_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.dialog_edit_left)
    ImageView dialog_edit_left;
    @BindView(R.id.ll_vedio_continer)
    FrameLayout ll_vedio_continer;
    @BindView(R.id.tv_class_title)
    TextView tv_class_title;
    @BindView(R.id.tv_class_describe)
    TextView tv_class_describe;
    @BindView(R.id.rating_bar)
    RatingBar rating_bar;
    @BindView(R.id.tv_comment_number)
    TextView tv_comment_number;
    @BindView(R.id.jianjie_text_view)
    TextView jianjie_text_view;
    @BindView(R.id.expand_text_view)
    TextView expand_text_view;
    @BindView(R.id.rv_recomment)
    RecyclerView rv_recomment;
    @BindView(R.id.ll_no_commment_tips)
    LinearLayout ll_no_commment_tips;
    @BindView(R.id.tv_live_name)
    TextView tv_live_name;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    @BindView(R.id.tv_live_status)
    TextView tv_live_status;
    @BindView(R.id.tv_class_adress)
    TextView tv_class_adress;
    @BindView(R.id.ll_class_adress)
    LinearLayout ll_class_adress;
    @BindView(R.id.tv_bottom_comment_count)
    TextView tv_bottom_comment_count;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    @BindView(R.id.ll_live_anchor_introduction)
    LinearLayout ll_live_anchor_introduction;

    private RefreshView watchComponent;
    /**
     * Last details delivered by showClassDetails; showPlayBackFragment hands them to the fragment,
     * and the time and address rows read from them.
     */
    private ClassDetailsBean.ResultObjectBean classDetails;
    /**
     * Items of the most recent comment page received, not the whole list shown by the adapter.
     */
    private List<CommentListBean.ResultObjectBean.ItemsBean> commentItems;
    private RecommentItemAdapter recommentAdapter;
    private static final int REQUEST_CODE_COMMENT = 200;
    /**
     * Portrait height of the video area, set once in initData and restored by
     * setVideoHeight(false).
     */
    private int videoHeight;
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    private ShareDialog shareDialog;
    /**
     * Share link, title, thumbnail and description; stays null until showGiftCourses runs, and
     * shareCourse shares nothing while it is null.
     */
    private CourseListBean courseInfo;
    private String lecturerId, courseId;
    private String lineStatus;
    /**
     * Read from the "VedioType" extra, default 0; the value 4 selects the offline layout, and any
     * other value the live layout.
     */
    private int vedioType;
    /**
     * Taken from each comment page and passed to ReplyDialog as an argument.
     */
    private int commentCode;
    // A live playback is in no album, so the comment's collectionId stays null, as it does for
    // a single course in VideoPlayerActivity.
    private String collectionId;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_live_play_back;
    }

    @Override
    protected void initData() {
        dialogEditRight.setImageResource(R.drawable.icon_transpond);
        // 16:9 height from the screen width, for example 1080 px wide gives 1080 * 0.5625 = 607.5,
        // cast down to 607.
        videoHeight = (int) (getResources().getDisplayMetrics().widthPixels * 0.5625f);
        Intent intent = getIntent();
        lecturerId = intent.getStringExtra("userLecturerId");
        vedioType = intent.getIntExtra("VedioType", 0);
        courseId = intent.getStringExtra("courseId");
        lineStatus = intent.getStringExtra("lineStatus");
        DebugLog.logDebug("WatchLivePlayBackActivity: VedioType %s,courseId %s,lineStatus %s ", vedioType, courseId, lineStatus);
        // The three requests are independent; each answer arrives through its own show callback
        // below.
        presenter.loadClassDetails(courseId);
        presenter.loadComments(lecturerId, courseId, "1", "20");
        presenter.loadShareData(courseId, "1");
    }


    @Override
    protected void initListeners() {
        // Scrolling is turned off on the manager before it is attached to the comment list.
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        rv_recomment.setLayoutManager(layoutManager);
        recommentAdapter = new RecommentItemAdapter(this, commentItems);
        rv_recomment.setAdapter(recommentAdapter);
        dialogEditRight.setImageDrawable(getDrawable(R.drawable.iv_share));
        dialogEditRight.setVisibility(View.VISIBLE);
        // Type 4 shows the offline title with the address row; every other type shows the live
        // title and hides the address.
        switch (vedioType) {
            case 4:
                dialog_edit_title.setText(R.string.class_bar_offline);
                ll_class_adress.setVisibility(View.VISIBLE);
                break;
            default:
                dialog_edit_title.setText(R.string.class_bar_live);
                ll_class_adress.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void showMessage(String str) {

    }

    /**
     * Renders HTML into the TextView, fetching inline images through ImageLoader with no
     * placeholder or error drawable, and caps image width at calcTextWidth.
     */
    private void loadHtmlText(final TextView textView, String htext) {
        HtmlText.from(htext)
                .setImageLoader(new HtmlImageLoader() {
                    @Override
                    public int getMaxWidth() {
                        return calcTextWidth(textView);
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
                    public boolean fitWidth() {
                        return false;
                    }

                    @Override
                    public void loadImage(String source, HtmlImageLoader.Callback callback) {
                        ImageLoader.loadImage(WatchLivePlayBackActivity.this, source, callback);
                    }
                })
                .into(textView);
    }

    /**
     * Screen width less the view's side paddings, for example 1080 - 16 - 16 = 1048 px.
     */
    private int calcTextWidth(TextView textView) {
        return getResources().getDisplayMetrics().widthPixels
                - textView.getPaddingLeft()
                - textView.getPaddingRight();
    }

    @Override
    public void showClassDetails(ClassDetailsBean.ResultObjectBean resultObjectBean) {
        // A null result is ignored and leaves the screen and the fragment as they were.
        if (null != resultObjectBean) {
            classDetails = resultObjectBean;
            tv_class_title.setText(resultObjectBean.getGradeName());
            tv_class_describe.setText(resultObjectBean.getSubtitle());
            tv_live_name.setText(resultObjectBean.getName());
            tv_comment_number.setText(resultObjectBean.getCriticizeCount() + " 评论");
            rating_bar.setStar(resultObjectBean.getStartLevel());
            tv_bottom_comment_count.setText(String.format("评论 %s", resultObjectBean.getCriticizeCount()));
            loadHtmlText(jianjie_text_view, resultObjectBean.getDescription());
            loadHtmlText(expand_text_view, resultObjectBean.getLecturerDescription());
            if (vedioType == 4) {
                // Offline courses show the full start time and never change the live status badge.
                tv_live_time.setText(String.format(getString(R.string.class_offline_time), classDetails.getStartTime()));

            } else {
                // The status badge shows only when the "lineStatus" extra is "1".
                if (lineStatus.equals("1")) {
                    tv_live_status.setVisibility(View.VISIBLE);
                } else {
                    tv_live_status.setVisibility(View.GONE);

                }
                // Drops the last three characters of the start time, so a 19-character value keeps
                // its first 16.
                String substring = classDetails.getStartTime().substring(0, classDetails.getStartTime().length() - 3);
                tv_live_time.setText(String.format(getString(R.string.class_live_time), substring));
            }

            tv_class_adress.setText(String.format(getString(R.string.class_details_adress), classDetails.getAddress()));
            // Called on every details reload, so the guard inside showPlayBackFragment keeps it to
            // a single fragment.
            showPlayBackFragment();
        }
    }

    private void showPlayBackFragment() {
        // A fragment already in the container means playback was set up by an earlier details
        // result, so nothing is added.
        if (getSupportFragmentManager().findFragmentById(R.id.ll_vedio_continer) != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.ll_vedio_continer, PlayBackFragment.newInstance(classDetails));
        ft.commit();
        // Runs the add at once, so a details result arriving right after sees the fragment in the
        // container and does not add a second one.
        getSupportFragmentManager().executePendingTransactions();
    }


    @Override
    public void showGiftCourses(CourseListBean list) {
        courseInfo = list;
    }

    @Override
    public void showRankingGifts(RankingGiftBean startBeans) {

    }

    @Override
    public void showGiftFocus(UpdateFocusBean focusBean) {

    }


    @Override
    public void showGiftCommentReply(CommentListBean.ResultObjectBean resultObjectBean, String page) {
        commentItems = resultObjectBean.getItems();
        commentCode = resultObjectBean.getCommentCode();
        // The empty-page tip follows only this page, so an empty later page also shows it.
        if (commentItems.size() == 0) {
            ll_no_commment_tips.setVisibility(View.VISIBLE);
        } else {
            ll_no_commment_tips.setVisibility(View.GONE);
        }
        // Page 1 replaces the adapter contents and later pages are appended; a page string that is
        // not a number makes parseInt throw NumberFormatException.
        if (Integer.parseInt(page) == 1) {
            recommentAdapter.setItems(commentItems);
        } else {
            recommentAdapter.addItems(commentItems);
        }
    }

    @Override
    public void showCommentPraise(CommentPaiseBean praiseBean, int position, String parenId) {
        // The adapter changes the praised item at that position, then a toast confirms.
        recommentAdapter.updatePraise(praiseBean, position, parenId);
        Toast.makeText(this, R.string.comment_zan_scucced, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reloads the first comment page after a new comment. Details are reloaded too, so the
     * comment count comes from the server total.
     */
    @Override
    public void showGiftComment(AddCommentBean commentBean) {
        presenter.loadComments(lecturerId, courseId, "1", "20");
        presenter.loadClassDetails(courseId);
    }

    @Override
    public void showGiftCommentResult(AddCommentBean voteCommentBean) {
        presenter.loadComments(lecturerId, courseId, "1", "20");
        tv_comment_number.setText(String.valueOf(commentItems.size()));

    }

    @Override
    public int getGiftTotal() {
        return 0;
    }

    @Override
    public void onBackRequested() {

    }

    @Override
    public void onFullscreenRequested() {

    }


    /**
     * The callbacks from here to onPlaybackFinished have empty bodies, so chat history, whiteboard
     * and PPT documents and the end of playback change nothing on this screen.
     */
    @Override
    public void onChatHistory(List<ChatServer.ChatInfo> list) {

    }

    @Override
    public void onWhiteboardListDoc(String s, List<MessageServer.MsgInfo> list) {

    }

    @Override
    public void onWhiteboardDoc(MessageServer.MsgInfo msgInfo) {

    }

    @Override
    public void onPptListDoc(String s, List<MessageServer.MsgInfo> list) {

    }

    @Override
    public void onPptDoc(MessageServer.MsgInfo msgInfo) {

    }

    @Override
    public void onPlaybackFinished() {

    }

    /**
     * Toggles the orientation: portrait goes landscape with the title, content and comment areas
     * hidden, full-screen flags set and the video filling the window; any other orientation goes
     * back to portrait and undoes all of that. It returns the orientation just requested.
     */
    @Override
    public int isLandscape() {
        switch (getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ll_title.setVisibility(View.GONE);
                ll_content_comment.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
                ll_content.setVisibility(View.GONE);
                setFullScreenFlag(true);
                setVideoHeight(true);
                break;
            default:
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ll_title.setVisibility(View.VISIBLE);
                ll_content_comment.setVisibility(View.VISIBLE);
                ll_comment.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.VISIBLE);
                setFullScreenFlag(false);
                setVideoHeight(false);
                break;
        }

        return getRequestedOrientation();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, Back runs the toggle to return to portrait and consumes the key, so only a
        // portrait Back reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
            isLandscape();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //全屏设置
    private void setFullScreenFlag(boolean flag) {
        if (flag) {
            WindowManager.LayoutParams params =
                    getWindow().getAttributes();
            // Sets only the full-screen bit; the clear branch below removes just that bit and
            // keeps the other window flags.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params =
                    getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        }
        setSystemUiVisible(flag);
    }

    //视频区域高度设置
    private void setVideoHeight(boolean fillscreen) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_vedio_continer
                .getLayoutParams();
        // MATCH_PARENT fills the window in landscape; portrait uses the 16:9 height computed in
        // initData.
        layoutParams.height = fillscreen ? WindowManager.LayoutParams.MATCH_PARENT : videoHeight;
        ll_vedio_continer.setLayoutParams(layoutParams);
    }

    private void setSystemUiVisible(boolean isVisible) {
        // API 12 to 18 hide the navigation and status bars without immersive mode. From API 19, immersive
        // sticky hides the bars again after the user swipes them in. View.VISIBLE is 0, which
        // clears all flags. API 11 and below are left unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(isVisible
                    ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_VISIBLE);

        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(isVisible
                    ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    : View.VISIBLE);
        }
    }

    /**
     * Forwards the tag, comment code and text unchanged to presenter.likeComment.
     */
    public void sendCommentReply(String tag, int commentCode, String sendMessage) {
        presenter.likeComment(tag, commentCode, sendMessage);
    }

    @OnClick({R.id.tv_search, R.id.dialog_edit_left, R.id.dialog_edit_right, R.id.ll_content_comment, R.id.ll_star, R.id.ll_live_anchor_introduction})
    public void onlClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Tag "1" posts a new top-level comment, so the null item is never read, because
                // only the reply branch uses it.
                showCommentDialog(null, 0, "1");
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.dialog_edit_right:
                showShareDialog();
                break;
            case R.id.ll_content_comment:
                // The comment row and the star row open the same comment list under
                // REQUEST_CODE_COMMENT.
                ActivityNavigator.openCommentList(this, lecturerId, courseId, false, REQUEST_CODE_COMMENT);
                break;
            case R.id.ll_star:
                ActivityNavigator.openCommentList(this, lecturerId, courseId, false, REQUEST_CODE_COMMENT);
                break;
            case R.id.ll_live_anchor_introduction:
                ActivityNavigator.openAnchorInfo(this, lecturerId);
                break;
        }
    }

    /**
     * The dialog gets courseId, the latest commentCode and the tag as arguments. On submit the tag
     * picks the path: "1" sends a rated comment for the course and lecturer, any other tag sends a
     * reply to the given item, which must then be non-null. The dialog closes after either call.
     */
    private void showCommentDialog(final CommentListBean.ResultObjectBean.ItemsBean itemsBean, final int position, final String tag) {
        final ReplyDialog replyDialog = new ReplyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putInt("commentCode", commentCode);
        bundle.putString("tag", tag);
        replyDialog.setArguments(bundle);
        replyDialog.showDialog(getSupportFragmentManager());
        replyDialog.setListener(new ReplyDialog.ReplySubmitListener() {
            @Override
            public void onSubmit(float generalScore, float contentScore, float hostScore, String tags, String comment) {
                if (tag.equals("1")) {
                    presenter.submitComment(generalScore, contentScore, hostScore, tags, comment, courseId, lecturerId, collectionId);
                } else {
                    presenter.submitReply(comment, itemsBean.getId(), collectionId);
                }
                replyDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the counts and comments after returning from the
        // comment list or another screen.
        presenter.loadClassDetails(courseId);
        presenter.loadComments(lecturerId, courseId, "1", "20");
    }


    private void showShareDialog() {
        // A new dialog is built on each click, and the field keeps it so shareCourse can dismiss
        // it.
        shareDialog = new ShareDialog();
        shareDialog.showDialog(getSupportFragmentManager());
        shareDialog.setListener(new ShareDialog.ShareListener() {

            @Override
            public void onWechatShare() {
                // Each button maps to one platform: WeChat chat, WeChat Moments, QQ Zone and Sina
                // Weibo.
                shareCourse(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onFriendsShare() {
                shareCourse(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqZoneShare() {
                shareCourse(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onWeiboShare() {
                shareCourse(SHARE_MEDIA.SINA);
            }
        });

    }

    /**
     * Link, title, thumbnail and description come from courseInfo, delivered by showGiftCourses;
     * nothing is shared before it arrives. The platform app must be installed. The share dialog is
     * dismissed in every case.
     */
    private void shareCourse(SHARE_MEDIA media) {
        if (courseInfo == null) {
            shareDialog.dismiss();
            return;
        }
        if (UMShareAPI.get(this).isInstall(this, media)) {
            // 配置分享类型
            UMWeb umWeb = new UMWeb(courseInfo.getLink());
            umWeb.setTitle(courseInfo.getGradeName());
            umWeb.setThumb(new UMImage(WatchLivePlayBackActivity.this, courseInfo.getSmallImgPath()));
            umWeb.setDescription(courseInfo.getDescription());
            // The callbacks only show a toast for success, failure or cancel; the start callback
            // does nothing.
            new ShareAction(WatchLivePlayBackActivity.this)
                    .withMedia(umWeb)
                    .setPlatform(media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(WatchLivePlayBackActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.showToast(WatchLivePlayBackActivity.this, "分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(WatchLivePlayBackActivity.this, "取消分享");
                        }
                    }).share();
        } else {
            ToastUtils.showToast(WatchLivePlayBackActivity.this, "还没有安装该应用");
        }
        shareDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
