/*
 * Shows a lecturer's profile page. The lecturer id from the launching intent drives four presenter
 * requests (share data, profile, courses and comments), and each section is filled in when its
 * CourseDetailView2 callback arrives. Tapping the recent course or a course card first loads that
 * course's status, and showCourseDetailStatus then picks the screen to open. Following, commenting
 * and sharing go through the presenter or the Umeng share API, and the counters are updated in
 * place. An embedded PlayVideoFragment calls onVideoSizeReady to toggle between the portrait page
 * and a landscape full-screen video, and section visibility is saved and restored across the
 * toggle.
 */
package com.bj.healthlive.ui.churches.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HospitalBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.HostInfoBean;
import com.bj.healthlive.bean.LecturerInfoBean;
import com.bj.healthlive.bean.RecentCourseBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.presenter.HostPresenter;
import com.bj.healthlive.presenter.view.CourseDetailView2;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.ui.churches.adapter.HostCourseAdapter;
import com.bj.healthlive.ui.churches.decoration.ChurchesItemDecoration;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.GradationScrollView;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.healthlive.widget.ReplyDialog;
import com.bj.healthlive.widget.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;

/**
 * Acts as the view for HostPresenter and as the playback listener of the video fragment it adds,
 * so presenter results and player events both arrive as callbacks on this activity.
 */
public class AnchorInfoActivity extends BaseActivity<HostPresenter> implements CourseDetailView2, PlayVideoFragment
        .PlaybackActionListener {
    /**
     * Request code used for every launch of the comment list, and matched in onActivityResult so
     * that comments and host info reload when that screen returns RESULT_OK.
     */
    private static final int REQUEST_CODE_COMMENT = 200;
    @Inject
    HostPresenter hostPresenter;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.civ_anchor_head)
    CircleImageView civAnchorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_add_friends)
    TextView tvAddFriends;
    @BindView(R.id.rl_live_info)
    RelativeLayout rlLiveInfo;
    @BindView(R.id.iv_course_map)
    ImageView ivCourseMap;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_room)
    TextView tvLiveRoom;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.ll_other)
    LinearLayout mllother;
    @BindView(R.id.rl_course_details)
    RelativeLayout rlCourseDetails;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @BindView(R.id.ll_doctor_clinic)
    LinearLayout llDoctorClinic;
    @BindView(R.id.tv_doctor_introduce)
    TextView tvDoctorIntroduce;
    @BindView(R.id.tv_doctor_oration)
    TextView tvDoctorOration;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.iv_video_start)
    ImageView ivVideoStart;
    @BindView(R.id.ll_no_commment_tips)
    LinearLayout llNoCommmentTips;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.fl_video_play)
    FrameLayout flVideoPlay;
    @BindView(R.id.tv_bottom_comment_count)
    TextView tvBottomCommentCount;
    @BindView(R.id.tv_clinic)
    TextView tvClinic;
    @BindView(R.id.tv_clinic_doctor)
    TextView tvClinicDoctor;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.sl_anchor)
    GradationScrollView slAnchor;
    @BindView(R.id.iv_anchor_bg)
    ImageView iv_anchor_bg;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    /**
     * Course cards are shown in a two-column grid, and clicks are routed back through
     * onCourseClick.
     */
    private HostCourseAdapter courseAdapter;
    private ShareDialog shareDialog;
    private CommentListAdapter commentAdapter;
    /**
     * Set by showCourseDetailStatus and read later by finishDetailLoad, so it holds the last
     * course whose status was loaded.
     */
    private CourseStatusBean.CourseBean courseBean;
    private int pendingFlag;
    /**
     * Follow state from the profile, 0 or 1 as noted in onFollowClicked. showFocusUpdated flips it
     * locally after each successful update.
     */
    private int followState;
    /**
     * Local copies of the follow and fan counts, so the labels can be changed by one without
     * reloading the profile.
     */
    private int concernCount;
    private int fansCount;
    /**
     * Share payload from showCourseDetailList. It stays null until loadShareData answers, and
     * shareToPlatform refuses to share while it is null.
     */
    private CourseListBean shareInfo;
    private LoadingDialog courseLoadingDialog;
    /**
     * Id of the profile's recent course. It is used by the live-info click, the comment dialog and
     * comment submission, and stays null when the profile has no recent course.
     */
    private String recentCourseId;
    private String lecturerId;
    private String lecturerUserId;
    /**
     * Taken from the latest comment list response and passed to the reply dialog unchanged.
     */
    private int commentCode;
    private int lineState;
    private String phoneNumber;
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult matches it with a
     * literal of the same value.
     */
    private int callPermissionRequestCode = 200;
    /**
     * Non-null once playVideo has added a fragment, and the play click checks this to avoid adding
     * a second one.
     */
    private PlayVideoFragment videoFragment;
    /**
     * Listeners that receive every touch event before the activity dispatches it, registered
     * through addTouchListener.
     */
    private ArrayList<TouchEventListener> touchListeners = new ArrayList<>();
    private String videoUrl;
    private int lecturerType;
    /**
     * Portrait height of the video frame, computed from the screen width in initListeners.
     */
    private int videoHeight;
    /**
     * Saved visibility of the live info, introduction, clinic and course sections, in that order,
     * captured on entering full screen and reapplied on leaving. The all-VISIBLE default only
     * applies if exit happens without a prior entry.
     */
    private int[] sectionVisibility = {View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE};
    /**
     * Posted with a delay after leaving full screen, so the scroll view scrolls to the top once
     * the restored layout has been laid out again.
     */
    private Runnable scrollToTopTask = new Runnable() {
        @Override
        public void run() {
            slAnchor.fullScroll(View.FOCUS_UP);
        }
    };

    /**
     * Any presenter error hides the loading dialog and shows a fixed network toast. The message
     * argument is not displayed.
     */
    @Override
    public void showMessage(String message) {
        hideLoading();
        ToastUtils.showToast(this, "请检查网络");
    }

    @Override
    protected void initViews() {
        // hostPresenter is null until this injection runs, and every request path reads it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_info;
    }

    /**
     * Sets up both lists with nested scrolling turned off, so they scroll with the outer
     * GradationScrollView rather than on their own. It ends by reading the lecturer id.
     */
    @Override
    protected void initData() {
        rvCourseList.setLayoutManager(new GridLayoutManager(this, 2));
        courseAdapter = new HostCourseAdapter(this);
        rvCourseList.setNestedScrollingEnabled(false);
        rvCourseList.addItemDecoration(new ChurchesItemDecoration());
        rvCourseList.setAdapter(courseAdapter);

        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentListAdapter(this);
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);
        setListeners();

    }

    /**
     * Reads the lecturer id that every request and navigation in this activity uses, so it must
     * run before requestData, and wires the two adapters' click callbacks.
     */
    private void setListeners() {
        //获取主播ID
        lecturerId = getIntent().getStringExtra("lecturerId");

        courseAdapter.setOnCourseClickListener(new HostCourseAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(RecentCourseBean bean) {
                // open course detail
                String id = bean.getId();
                showLoading();
                // Shows the blocking dialog first; showCourseDetailStatus or showMessage hides it
                // when the status request finishes.
                hostPresenter.loadCourseStatus(String.valueOf(id));
            }
        });

        // Item, reply and praise taps in the embedded comment list do nothing locally. They all
        // open the full comment list for this lecturer.
        commentAdapter.setOnActionListener(new CommentListAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick() {
                ActivityNavigator.openCommentList(AnchorInfoActivity.this, lecturerId, null, false, REQUEST_CODE_COMMENT);
            }

            @Override
            public void onReplyClick(CommentListBean.ResultObjectBean.ItemsBean bean, int position) {
                ActivityNavigator.openCommentList(AnchorInfoActivity.this, lecturerId, null, false, REQUEST_CODE_COMMENT);
            }

            @Override
            public void onPraiseClick(CommentListBean.ResultObjectBean.ItemsBean bean, int position) {
                ActivityNavigator.openCommentList(AnchorInfoActivity.this, lecturerId, null, false, REQUEST_CODE_COMMENT);
            }
        });
    }

    /**
     * Loads the page data if the application is ready and fixes the portrait video height at 16:9
     * of the screen width. For example, a 1080-pixel width gives 1080 × 9 / 16 = 607.5, which is
     * truncated to 607.
     */
    @Override
    protected void initListeners() {
        refreshData();
        //由宽计算视频显示的高度
        videoHeight = (int) (getResources().getDisplayMetrics().widthPixels * 9f / 16);
    }

    /**
     * 请求主播页数据
     */
    private void requestData() {

        // All four requests are sent at once and may answer in any order. Each one fills its own
        // section through a separate view callback.
        hostPresenter.loadShareData(lecturerId, "2");
        hostPresenter.loadHostInfo(lecturerId);
        hostPresenter.loadHostCourses(lecturerId, "1", "6");
        hostPresenter.loadCourseComments(lecturerId, null, "1", "6");
    }

    /**
     * Uses the application's readiness flag to choose between the content and the no-network
     * notice. Tapping the notice calls this again, which is the only retry path.
     */
    private void refreshData() {
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            slAnchor.setVisibility(View.VISIBLE);
            requestData();
        } else {
            tvNoNetwork.setVisibility(View.VISIBLE);
            slAnchor.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_finish, R.id.iv_share, R.id.tv_add_friends, R.id.rl_live_info, R.id.tv_course,
            R.id.tv_phone, R.id.tv_comment, R.id.ll_comment_bottom, R.id.iv_video_start, R.id.ll_comment,
            R.id.tv_comment_tag, R.id.tv_no_network
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_add_friends:
                onFollowClicked();
                break;
            case R.id.rl_live_info:
                showLoading();
                // Uses the recent course id saved by bindHostInfo. The row is only made visible
                // when a recent course exists.
                hostPresenter.loadCourseStatus(String.valueOf(recentCourseId));
                break;
            case R.id.iv_video_start:
                // Plays only when the profile supplied a video URL and no fragment has been added
                // yet, so repeated taps add nothing more.
                if (!TextUtils.isEmpty(videoUrl) && videoFragment == null) {
                    playVideo(lecturerType, videoUrl);
                }
                break;
            case R.id.tv_phone:
                showCallDialog();
                break;
            case R.id.tv_course:
                ActivityNavigator.openHostClass(this, lecturerId);
                break;
            case R.id.tv_comment:
            case R.id.ll_comment_bottom:
                ActivityNavigator.openCommentList(AnchorInfoActivity.this, lecturerId, null, false, REQUEST_CODE_COMMENT);
                break;
            case R.id.tv_comment_tag:
                ActivityNavigator.openCommentList(AnchorInfoActivity.this, lecturerId, null, false, REQUEST_CODE_COMMENT);
                break;
            case R.id.ll_comment:
                showCommentDialog("1");
                break;
            case R.id.tv_no_network:
                refreshData();
                break;
            default:
                break;
        }
    }


    /**
     * 展示拨打电话
     */
    private void showCallDialog() {
        // The confirming action is wired to the negative slot, labelled with the ysf_ok string,
        // and starts callPhone. The positive slot carries the cancel label and an empty handler.
        new CustomAlertDialog(this)
                .build()
                .setTitle(getResources().getString(R.string.tip_tip))
                .setCancelable(false)
                .setMessage("确定拨打电话: " + phoneNumber)
                .setNegativeButton(getResources().getString(R.string.ysf_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.ysf_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // The first call without the permission only asks for it. onRequestPermissionsResult calls
        // this method again once it is granted, and the ACTION_CALL branch then dials phoneNumber.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, callPermissionRequestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                // An empty result array, which Android can deliver when the request is
                // interrupted, is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
        }
    }

    /**
     * Passes the recent course id, the last commentCode and the caller's tag to the reply dialog.
     * A submission is sent through the presenter and its result comes back in showDetailComment.
     */
    private void showCommentDialog(String tag) {
        ReplyDialog replyDialog = new ReplyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", recentCourseId);
        bundle.putInt("commentCode", commentCode);
        bundle.putString("tag", tag);
        replyDialog.setArguments(bundle);
        replyDialog.showDialog(getSupportFragmentManager());
        replyDialog.setListener(new ReplyDialog.ReplySubmitListener() {
            @Override
            public void onSubmit(float generalScore, float contentScore, float hostScore, String tags, String content) {
                hostPresenter.submitComment(generalScore, contentScore, hostScore, tags, content, recentCourseId, lecturerId, lecturerUserId);
                replyDialog.dismiss();
            }
        });
    }

    private void onFollowClicked() {
        // Disabled until showFocusUpdated re-enables it, so a second tap cannot send another
        // request while one is pending.
        tvAddFriends.setEnabled(false);
        // 0：未关注  1：已关注
        if (followState == 0) {
            // The action sent depends on the current state. The local state and counts only change
            // when the result comes back successful.
            hostPresenter.updateFocus(lecturerId, "1");
        } else if (followState == 1) {
            hostPresenter.updateFocus(lecturerId, "2");
        }
    }

    /**
     * 展示主播详情
     */
    @Override
    public void showHostDetail(HostInfoBean.HostDetailsBean result) {
        // Besides filling the views, keeps the lecturer type, video URL and clinic phone for the
        // later play and call actions. phoneNumber stays unset when there is no hospital.
        bindHostInfo(result);
        //主播类型：1——医生   2——讲师
        lecturerType = result.getLecturerInfo().getType();
        //教授演讲视频
        videoUrl = result.getLecturerInfo().getVideo();
        //医馆电话
        HospitalBean hospital = result.getHospital();
        if (hospital != null) {
            phoneNumber = hospital.getTel();
        }
    }

    /**
     * Only lecturer types 1 and 2 create a player, and both branches build the fragment the same
     * way. Any other type leaves videoFragment null. The fragment is added into the video frame
     * with this activity as its action listener, which routes size and back events to
     * onVideoSizeReady and onBackClicked.
     */
    private void playVideo(int lecturerType, String videoUrl) {
        Log.e("tag", "videoid=" + videoUrl + "type=" + lecturerType);
        if (lecturerType == 1) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            videoFragment = ActivityNavigator.newPlayVideoFragment(lecturerType, videoUrl, "");
            videoFragment.setActivity(this);
            videoFragment.setActionListener(this);
            beginTransaction.add(R.id.fl_video_play, videoFragment);
            beginTransaction.commit();
        } else if (lecturerType == 2) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            videoFragment = ActivityNavigator.newPlayVideoFragment(lecturerType, videoUrl, "");
            videoFragment.setActivity(this);
            videoFragment.setActionListener(this);
            beginTransaction.add(R.id.fl_video_play, videoFragment);
            beginTransaction.commit();
        }
    }

    /**
     * 转播触摸事件
     */
    public void addTouchListener(TouchEventListener touchEventListener) {
        // Listeners stay registered until removeTouchListener is called with the same instance,
        // and adding one twice delivers each event to it twice.
        touchListeners.add(touchEventListener);
    }

    public void removeTouchListener(TouchEventListener touchEventListener) {
        touchListeners.remove(touchEventListener);
    }

    /**
     * Listeners only observe the event. Their results are ignored, and the normal dispatch always
     * runs afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (TouchEventListener touchEventListener : touchListeners) {
            touchEventListener.dispatchTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 展示主播课程
     */
    @Override
    public void showDetailHostCourses(HostCourseBean.HostCourseList result) {
        // A null or empty result hides the course section. Nothing here shows it again.
        if (result != null) {
            if (result.getRecords().size() > 0) {
                courseAdapter.setCourses(result.getRecords());
            } else {
                rlCourse.setVisibility(View.GONE);
            }
        } else {
            rlCourse.setVisibility(View.GONE);
        }
    }

    /**
     * 展示点评
     */
    @Override
    public void showDetailCommentItem(CommentListBean.ResultObjectBean result) {
        // commentCode is stored before the list is checked, so it is updated even when there are
        // no comments.
        commentCode = result.getCommentCode();
        // With no items, only the tip is shown and the adapter keeps whatever it held before.
        if (result.getItems().size() <= 0) {
            llNoCommmentTips.setVisibility(View.VISIBLE);
        } else {
            llNoCommmentTips.setVisibility(View.GONE);
            commentAdapter.setItems(result.getItems());
        }
    }

    /**
     * 刷新关注状态
     */
    @Override
    public void showFocusUpdated(UpdateFocusBean result) {
        // Re-enables the button whether or not the update succeeded.
        tvAddFriends.setEnabled(true);
        String userId = hostPresenter.getUserId();
        // On success the state flips and the fan count moves by one, e.g. 10 fans become 11 after
        // following. When the signed-in user is the lecturer, the follow count moves as well. Any
        // failure opens the registration screen.
        if (result.isSuccess()) {
            if (followState == 0) {
                followState = 1;
                hostPresenter.setFollowButton(followState, tvAddFriends);
                //关注成功   粉丝数量加一
                fansCount++;
                tvFan.setText("粉丝  " + fansCount);
                if (userId.equals(lecturerId)) {
                    concernCount++;
                    tvConcern.setText("关注  " + concernCount);
                }
            } else if (followState == 1) {
                followState = 0;
                hostPresenter.setFollowButton(followState, tvAddFriends);
                //取消关注   粉丝数量减一
                fansCount--;
                tvFan.setText("粉丝  " + fansCount);
                if (userId.equals(lecturerId)) {
                    concernCount--;
                    tvConcern.setText("关注  " + concernCount);
                }
            }
        } else {
            ActivityNavigator.openResister(this);
        }
    }

    @Override
    public void showCourseDetailList(CourseListBean result) {
        shareInfo = result;
    }

    /**
     * 课程状态
     */
    @Override
    public void showCourseDetailStatus(CourseStatusBean result) {
        // Decides where a clicked course goes. A watchState of 0 opens course details. Otherwise
        // type 4 opens by status directly, a learning value of 0 first records play history, and
        // anything else opens by status.
        hideLoading();
        if (result.isSuccess()) {
            courseBean = result.getResultObject();
            String id = courseBean.getId();
            int watchState = courseBean.getWatchState();
            int type = courseBean.getType();
            int learning = courseBean.getLearning();
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(this, id);
            } else {
                if (type == 4) {
                    ActivityNavigator.openCourseByStatus(this, courseBean);
                } else {
                    if (learning == 0) {
                        // No screen is opened here; courseBean is kept so that finishDetailLoad
                        // can open it when the presenter reports completion.
                        hostPresenter.recordPlayHistory(id);
                    } else {
                        ActivityNavigator.openCourseByStatus(this, courseBean);
                    }

                }
            }
        } else {
            // A failure shows the server's message and leaves courseBean unchanged.
            ToastUtils.showToast(this, result.getErrorMessage());
        }
    }

    @Override
    public void showDetailComment(AddCommentBean result) {
        // A successful comment reloads the comment list and the profile, which refreshes the
        // counters shown from it. A failure opens the registration screen.
        if (result.isSuccess()) {
            ToastUtils.showToast(this, getResources().getString(R.string.add_criticize_success));
            hostPresenter.loadCourseComments(lecturerId, null, "1", "6");
            hostPresenter.loadHostInfo(lecturerId);
        } else {
            ActivityNavigator.openResister(this);
        }
    }


    /**
     * Opens the course last stored by showCourseDetailStatus, so it depends on that callback
     * having run first.
     */
    @Override
    public void finishDetailLoad() {
        ActivityNavigator.openCourseByStatus(this, courseBean);
    }

    @Override
    public void showDetailError(String errorCode) {
        // Every error code except the literal "1000" sends the user to registration.
        if (!errorCode.equals("1000")) {
            ActivityNavigator.openResister(this);
        }
    }

    /**
     * 展示主播详细信息
     */
    private void bindHostInfo(HostInfoBean.HostDetailsBean result) {
        // Overwrites the local follow and fan counts with the server values, so any earlier local
        // increments are replaced after each reload.
        LecturerInfoBean lecturerInfo = result.getLecturerInfo();
        ImageLoader.loadImage(this, lecturerInfo.getSmall_head_photo(), civAnchorHead, R.drawable.iv_default_headicon);
        tvDoctorName.setText(lecturerInfo.getName());
        //模块关注数量
        concernCount = result.getFocusCount();
        tvConcern.setText("关注  " + concernCount);
        //模块粉丝数量
        fansCount = result.getFansCount();
        tvFan.setText("粉丝  " + fansCount);
        tvBottomCommentCount.setText(result.getCriticizeCount());
        //模块展示状态（关注和未关注）
        followState = result.getIsFours();
        // The presenter styles the follow button from the state just read, the same call
        // showFocusUpdated makes after each change.
        hostPresenter.setFollowButton(followState, tvAddFriends);

        // The live-info row is made visible only when a recent course exists; nothing here hides
        // it when the course is missing.
        RecentCourseBean recentCourseBean = result.getRecentCourse();
        if (recentCourseBean != null) {
            rlLiveInfo.setVisibility(View.VISIBLE);
            //直播ID
            recentCourseId = recentCourseBean.getId();
            //直播封面
            ImageLoader.loadImage(this, recentCourseBean.getSmallImgPath(), ivCourseMap, R.drawable.iv_class_defaultbackground);
            tvLiveName.setText(recentCourseBean.getGradeName());
            tvLiveRoom.setText("直播时间 " + DateUtils.formatToMinute(recentCourseBean.getStartTime()));
            lineState = recentCourseBean.getLineState();
            // lineState 1 and 3 each get their own label, and any other value hides the status
            // label.
            if (lineState == 1) {
                //直播中
                tvLiveStatus.setText("直播中");
            } else if (lineState == 3) {
                //直播回放
                tvLiveStatus.setText("直播回放");
            } else {
                tvLiveStatus.setVisibility(View.GONE);
            }
        }
        // A non-empty video URL reveals the title and the video frame. An empty one leaves them as
        // the layout defines.
        if (!TextUtils.isEmpty(lecturerInfo.getVideo())) {
            tvDoctorOration.setVisibility(View.VISIBLE);
            flVideoPlay.setVisibility(View.VISIBLE);
        }

        // The detail text is rendered as HTML with inline images, and an empty detail hides the
        // whole introduction section.
        if (!TextUtils.isEmpty(lecturerInfo.getDetail())) {
            loadHtmlIntro(tvDoctorIntroduce, lecturerInfo.getDetail());
        } else {
            rlIntroduce.setVisibility(View.GONE);
        }
        //主播类型：1——医生   2——讲师
        int type = lecturerInfo.getType();
        // Lecturer type 1 gets the clinic-hours wording and the time row. Any other type hides the
        // time row and uses the plainer labels. Without a hospital, the whole clinic block is
        // hidden.
        HospitalBean hospitalBean = result.getHospital();
        if (hospitalBean != null) {
            if (type == 1) {
                tvClinicDoctor.setText("坐诊医馆及时间");
                tvClinic.setText("坐诊医馆:  " + hospitalBean.getName());
                tvTime.setText("坐诊时间:  周" + lecturerInfo.getWorkTime());
                tvPhone.setText("预约电话:  " + hospitalBean.getTel());
            } else {
                tvClinicDoctor.setText("医馆");
                tvClinic.setText("医馆名称:  " + hospitalBean.getName());
                tvTime.setVisibility(View.GONE);
                tvPhone.setText("联系电话:  " + hospitalBean.getTel());
            }
            // The address is province, city and street joined with no separators.
            tvAddress.setText("医馆地址:  " + hospitalBean.getProvince() + hospitalBean.getCity() + hospitalBean
                    .getDetailedAddress());
        } else {
            llDoctorClinic.setVisibility(View.GONE);
        }
    }


    /**
     * Inline images are fetched through the app's ImageLoader with no placeholder or error
     * drawable, and their width is capped at the text width without being stretched to fill it.
     */
    private void loadHtmlIntro(TextView tvDoctorIntroduce, String lecturerIntro) {
        HtmlText.from(lecturerIntro).setImageLoader(new HtmlImageLoader() {
            @Override
            public void loadImage(String source, HtmlImageLoader.Callback callback) {
                ImageLoader.loadHtmlImage(AnchorInfoActivity.this, source, callback);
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
                return getTextWidth(tvDoctorIntroduce);
            }

            @Override
            public boolean fitWidth() {
                return false;
            }

        }).into(tvDoctorIntroduce);
    }


    /**
     * Uses the screen width rather than the view's measured width, so it works before layout. For
     * example, 1080 pixels minus 24 pixels of padding on each side gives 1032.
     */
    private int getTextWidth(TextView textView) {
        return getResources().getDisplayMetrics().widthPixels - textView.getPaddingLeft() - textView.getPaddingRight();
    }


    /**
     * Creates a new dialog on every tap and keeps it in shareDialog, so shareToPlatform can
     * dismiss the one that is showing.
     */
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

    /**
     * 分享统一接口
     */
    private void shareToPlatform(SHARE_MEDIA circle) {
        // Without share data from loadShareData, nothing is shared and the dialog closes.
        if (shareInfo == null) {
            ToastUtils.showToast(AnchorInfoActivity.this, "分享失败");
            shareDialog.dismiss();
            return;
        }
        // Checks that the target app is installed before building the web card from shareInfo's
        // link, title, thumbnail and description.
        boolean installed = UMShareAPI.get(this).isInstall(this, circle);
        if (installed) {
            UMWeb web = new UMWeb(shareInfo.getLink());
            web.setTitle(shareInfo.getName());
            web.setThumb(new UMImage(this, shareInfo.getHeadImg()));
            web.setDescription(shareInfo.getDescription());
            new ShareAction(this).withMedia(web)
                    .setPlatform(circle)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(AnchorInfoActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // A QQ error whose text contains the literal code gets the same toast
                            // as the not-installed branch. All other errors show a generic
                            // failure.
                            if (share_media == SHARE_MEDIA.QQ && throwable.toString().contains("2008")) {
                                ToastUtils.showToast(AnchorInfoActivity.this, "还没有安装该应用");
                            } else {
                                ToastUtils.showToast(AnchorInfoActivity.this, "分享失败");
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(AnchorInfoActivity.this, "取消分享");
                        }
                    }).share();
        } else {
            ToastUtils.showToast(AnchorInfoActivity.this, "还没有安装该应用");
        }
        // Runs after both the shared and not-installed branches, so the dialog always closes once
        // a platform is chosen.
        shareDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share callbacks depend on this forwarding, so it runs for every result before
        // the comment check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the comment list triggers a reload of comments and host info.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_COMMENT:
                    hostPresenter.loadCourseComments(lecturerId, null, "1", "6");
                    hostPresenter.loadHostInfo(lecturerId);
                    break;
            }
        }
    }

    /**
     * Builds a new dialog on each call and replaces the previous reference, so hideLoading can
     * only dismiss the most recent one. The dialog cannot be cancelled by back or by an outside
     * touch.
     */
    public void showLoading() {
        courseLoadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        courseLoadingDialog.show();
        courseLoadingDialog.setCancelable(false);
        courseLoadingDialog.setCanceledOnTouchOutside(false);
    }

    public void hideLoading() {
        if (null != courseLoadingDialog) {
            courseLoadingDialog.dismiss();
        }
    }

    /**
     * Implemented by components that want raw touch events from dispatchTouchEvent.
     */
    public interface TouchEventListener {
        void dispatchTouch(MotionEvent ev);
    }


    /**
     * Toggles full screen using the requested orientation as the state. From portrait it saves the
     * four optional sections' visibility, hides the page around the video and makes the frame fill
     * the screen. From any other orientation it restores the saved visibility, returns to portrait
     * and the 16:9 height, then scrolls to the top. It returns the orientation just requested.
     */
    @Override
    public int onVideoSizeReady() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Must be captured before the sections are hidden below, otherwise the restore would
            // read GONE for all of them.
            sectionVisibility = new int[]{rlLiveInfo.getVisibility(), rlIntroduce.getVisibility(),
                    llDoctorClinic.getVisibility(), rlCourse.getVisibility()};
            rlCourseDetails.setVisibility(View.GONE);
            rlLiveInfo.setVisibility(View.GONE);
            rlIntroduce.setVisibility(View.GONE);
            llDoctorClinic.setVisibility(View.GONE);
            rlCourse.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            tvDoctorOration.setVisibility(View.GONE);
            mllother.setVisibility(View.GONE);
            setFullScreenFlag(true);
            setVideoHeight(true);
        } else {
            // Sections return to the visibility they had before full screen.
            rlLiveInfo.setVisibility(sectionVisibility[0]);
            // These sections are always shown again on exit, whatever state they were in before
            // full screen.
            rlCourseDetails.setVisibility(View.VISIBLE);
            rlIntroduce.setVisibility(sectionVisibility[1]);
            llDoctorClinic.setVisibility(sectionVisibility[2]);
            rlCourse.setVisibility(sectionVisibility[3]);
            rlComment.setVisibility(View.VISIBLE);
            tvDoctorOration.setVisibility(View.VISIBLE);
            mllother.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullScreenFlag(false);
            setVideoHeight(false);
            //延迟后将页面滚动到顶部
            new Handler().postDelayed(scrollToTopTask, 200L);
        }
        return getRequestedOrientation();
    }

    /**
     * Returns 0 and takes no action for the player's back and share buttons.
     */
    @Override
    public int onBackClicked() {
        return 0;
    }

    @Override
    public int onShareClicked() {
        return 0;
    }

    /**
     * Casts to LinearLayout params, so the video frame's parent must be a LinearLayout.
     * MATCH_PARENT is used in full screen and the 16:9 videoHeight otherwise.
     */
    private void setVideoHeight(boolean fullScreen) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flVideoPlay.getLayoutParams();
        layoutParams.height = fullScreen ? FrameLayout.LayoutParams.MATCH_PARENT : videoHeight;
        flVideoPlay.setLayoutParams(layoutParams);
    }

    /**
     * Sets the window FLAG_FULLSCREEN bit with OR and clears it with AND of its complement,
     * leaving the other window flags untouched, then updates the system UI flags to match.
     */
    private void setFullScreenFlag(boolean fullScreen) {
        if (fullScreen) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
        }

        setSystemUiFullscreen(fullScreen);
    }

    private void setSystemUiFullscreen(boolean fullscreen) {


        // Versions strictly between HONEYCOMB and KITKAT use a literal flag value. KITKAT and
        // later use immersive sticky mode, which also hides the navigation bar. Leaving full
        // screen resets to SYSTEM_UI_FLAG_VISIBLE, and versions up to HONEYCOMB are not touched.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES
                .KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    fullscreen ? 8 : View.SYSTEM_UI_FLAG_VISIBLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    fullscreen ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION :
                            View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share instance and, when a player was added, its media player.
        UMShareAPI.get(this).release();
        if (videoFragment != null) {
            videoFragment.releaseMediaPlayer();
        }
    }

    @Override
    public void onBackPressed() {

        // In portrait, back closes the activity. Otherwise the video fragment handles back instead
        // of the activity.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            videoFragment.onBackPressed();
        }
    }
}
