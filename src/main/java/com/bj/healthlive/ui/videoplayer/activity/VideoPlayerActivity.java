/*
 * Shows a course's detail page and hosts its player in one screen. On start it reads the course
 * and album ids from the launching intent and asks the presenter for course info. The presenter
 * then answers through the showXxx callbacks, which fill the page and start playback: type 1 adds
 * a video fragment and type 2 an audio fragment into the same frame, while type 3 opens a separate
 * live screen. When the course is part of an album, finishing a track or picking an item moves
 * courseId to another entry and reloads the player in place through selectAlbum. Fields such as
 * courseId, type, directId, albumId and lecturerId are shared state filled by the detail callbacks
 * and read by click, playback and comment code. The screen also switches orientation for
 * fullscreen video, shows share and comment dialogs, and holds a screen wake lock between onResume
 * and onPause.
 */
package com.bj.healthlive.ui.videoplayer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.find.AlbumListBean;
import com.bj.healthlive.common.PhoneStateReceiver;
import com.bj.healthlive.presenter.view.PlayHistoryView;
import com.bj.healthlive.presenter.ClassDetailPresenter2;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.videoplayer.adapter.MAlbumListHorizontalAdapter;
import com.bj.healthlive.ui.videoplayer.fragment.PlayAudioFragment;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.RatingBar;
import com.bj.healthlive.widget.ShareDialog;
import com.bj.healthlive.widget.ReplyDialog;
import com.bj.healthlive.widget.AlbumSelectDialog;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * class details activity
 *
 */

public class VideoPlayerActivity extends BaseActivity<ClassDetailPresenter2> implements PlayHistoryView, PlayAudioFragment.PlaybackCallback, PlayVideoFragment.PlaybackActionListener {
    /*设置当前评论dialog显示状态（即显示有多少条评论的dialog）*/
    private int commentCode = -1;
    /*跳转到评论界面的请求码*/
    private static final int requestCodeComment = 200;
    /*专辑的id*/
    private String albumId = "";
    /**
     * Static, so it is shared by every instance of this screen. acquireWakeLock overwrites it with
     * a new lock on each call, and releaseWakeLock releases whichever lock it currently holds.
     */
    private static PowerManager.WakeLock wakeLock;
    /**
     * Both web holders are created in showClassDetailItem. Lifecycle calls are forwarded only when
     * both exist, so nothing is forwarded before the first course detail arrives.
     */
    private AgentWeb agentWebSpeaker;
    private AgentWeb agentWebIntro;
    /**
     * Filled by the inject call in initViews. Every network request on this screen goes through
     * it, and its answers come back through the PlayHistoryView methods below.
     */
    @Inject
    ClassDetailPresenter2 detailPresenter;
    @Inject
    Activity hostActivity;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;

    /**
     * Only messages containing "invalid" change the page, switching it to the no-network layout.
     * Any other message, or null, is ignored without showing anything.
     */
    @Override
    public void showMessage(String message) {
        if (message != null && message.contains("invalid")) {
            applyPageState(LoadState.NO_NETWORK);
        }
    }

    @Override
    protected void initViews() {
        // Fills detailPresenter and hostActivity. Every presenter call and every hostActivity use
        // below depends on this having run first.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    /*专辑数据*/
    private List<AlbumListBean.ResultObjectBean> albumList;

    /*专辑adapter*/
    private MAlbumListHorizontalAdapter albumAdapter;

    /**
     * Set only when the screen is opened for an album item. It is passed to bindClassDetails and
     * otherwise stays null.
     */
    private String courseName;


    /**
     * A single dialog instance is reused for every album pick. Its listener is attached once, in
     * initListeners.
     */
    private final AlbumSelectDialog albumDialog = new AlbumSelectDialog();

    /*课程UI布局*/
    @BindView(R.id.iv_tittle)
    ImageView ivTittle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_detailed_name)
    TextView tvDetailedName;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.ctv_time)
    CustomTextView ctvTime;
    @BindView(R.id.ctv_address)
    CustomTextView ctvAddress;
    @BindView(R.id.ctv_number_episode)
    CustomTextView ctvNumberEpisode;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    //针对无直播时显示头像，专家名字和无直播提示
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.iv_doctor_head)
    CircleImageView ivDoctorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_no_live_tips)
    Button tvNoLiveTips;

    @BindView(R.id.iv_play_btn)
    ImageView ivAudition;

    @BindView(R.id.rl_doctor_name)
    RelativeLayout rlDoctorName;


    @BindView(R.id.pb_progressbar)
    ProgressBar mVideoProgressBar;

    @BindView(R.id.ll_detail_anchor)
    LinearLayout mLlDetailAnchro;
    @BindView(R.id.toobar)
    RelativeLayout mToolbar;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;

    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.rl_go_comment)
    RelativeLayout rlGoComment;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_bottom_comment_count)
    TextView tvBottomCommentCount;

    @BindView(R.id.fl_video)
    FrameLayout mFLvideo;

    @BindView(R.id.ll_no_commment_tips)
    LinearLayout llNoCommmentTips;

    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;

    //专辑播放
    @BindView(R.id.iv_zhuanji)
    RelativeLayout mIvZhuanji;
    @BindView(R.id.rlv_special)
    RecyclerView mRlvSpecial;
    @BindView(R.id.ll_other)
    LinearLayout mllother;
    private final static String TAG = "VideoPlayerActivity";
    private boolean mailFlag = false;

    /*视频高度*/
    private int videoHeight;

    /*加载状态layout*/
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;


    /**
     * Holds the latest course detail from showClassDetailItem. The handler, getDuration and
     * onResume read it, so it must be set before playback is posted.
     */
    private ClassDetailsBean.ResultObjectBean classDetail;


    private PlayVideoFragment videoFragment;
    private PlayAudioFragment audioFragment;
    private CommentListAdapter commentAdapter;

    private String courseId;
    private String directId;
    private String lecturerUserId;
    private String courseNumber;

    private String lecturerId;

    /**
     * Course kind from the detail: 1 builds the video fragment, 2 builds the audio fragment and 3
     * goes to a live screen. playCurrent and resumePlayback only log any other value.
     */
    private int type;

    private String liveSourceType, gradeName, courseOutline;

    /**
     * Read only when type is 3. A value of 3 opens the screen from openWatchLiveBack, while 1 or 4
     * open the one from openPcWatchLive.
     */
    private int lineState;

    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * True when launched with the "collection" extra. It turns on the album strip, automatic next
     * track, album sharing and the record update posted on destroy.
     */
    private boolean collection;
    /**
     * In album mode this follows courseId on every track change and is sent with submitted
     * comments. Outside album mode it stays null.
     */
    private String collectionId;
    //实例化分享dialog
    private ShareDialog shareDialog;
    /**
     * Set only in showClassDetailAt and passed to the video fragment when one is created.
     */
    private String currentGradeName;
    CustomAlertDialog dialogBuilder;
    private PhoneStateReceiver phoneStateReceiver;
    /**
     * Stays null until the share data arrives. Until then shareTo shows a failure toast instead of
     * sharing.
     */
    private CourseListBean shareInfo;
    //讲师id类型
    private String hostType;
    //医生id
    private String doctorId;

    /**
     * One handler serves every bound clickable view, and the view id picks the action.
     */
    @OnClick({R.id.rl_comment, R.id.rl_go_comment, R.id.ll_comment, R.id.ll_comment_bottom, R.id.tv_no_network, R.id.iv_tittle, R.id.iv_zhuanji, R.id.iv_play_btn, R.id.dialog_edit_right, R.id.rl_doctor_name, R.id.ctv_number_episode, R.id.dialog_edit_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                // commentCode starts at -1 and is replaced by showCommentList, so the dialog
                // cannot open until the first comment list has loaded.
                if (commentCode != -1) {
                    showCommentDialog("1");
                }
                break;


            case R.id.tv_no_network:
                // Retry from the no-network layout: shows the loading layout and restarts the
                // chain that begins with the course info request.
                applyPageState(LoadState.LOADING);
                detailPresenter.loadClassInfo(courseId);
                break;
            case R.id.iv_tittle:
            case R.id.iv_play_btn:
                // Off Wi-Fi the user must confirm in a dialog before anything plays. On Wi-Fi
                // playback starts at once.
                if (!StatusBarUtils.isWifiConnected(hostActivity)) {
                    showNoWifiDialog();
                } else {
                    playCurrent();
                }
                break;

            case R.id.rl_comment:
            case R.id.rl_go_comment:
            case R.id.ll_comment_bottom:
                // lecturerId is empty until the course detail arrives, so these taps do nothing
                // before then.
                if (!TextUtils.isEmpty(lecturerId)) {
                    ActivityNavigator.openCommentList(VideoPlayerActivity.this, lecturerId, courseId, collection, requestCodeComment);
                    // Marks that the user left for another screen, so onResume reloads the cover
                    // image when they come back.
                    setShareBackFlag(true);
                }
                break;
            case R.id.rl_doctor_name:
                if (!TextUtils.isEmpty(lecturerId)) {
                    // hostType "1" opens the physician page with doctorId and "2" opens the anchor
                    // page with lecturerId. Any other value navigates nowhere but still sets the
                    // flag.
                    if ("1".equals(hostType)) {
                        PhysicianDetailActivity.start(this, doctorId);
                    } else if ("2".equals(hostType)) {
                        ActivityNavigator.openAnchorInfo(this, lecturerId);
                    }
                    setShareBackFlag(true);
                }
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.dialog_edit_right:
                showShareDialog();
                break;
            case R.id.iv_zhuanji:
                if (albumList != null) {
                    // Blocks repeat taps while the dialog is open. onClose and onAlbumClick make
                    // the button clickable again.
                    mIvZhuanji.setClickable(false);
                    showAlbumListDialog(albumList);
                } else {
                    // When the list is not loaded yet, this tap only requests it. A later tap
                    // opens the dialog once albumList has been set.
                    requestAlbumData();
                }

                break;
            case R.id.ctv_number_episode:
                // Leaves this screen for the album page and closes it, but only in album mode with
                // an album id present.
                if (collection && (albumId != null)) {
                    ActivityNavigator.openSpecial(hostActivity, albumId);
                    finish();
                }
                break;
        }
    }

    /**
     * 播放当前的页面
     */
    private void playCurrent() {

        // Hides the play icon and resets the progress bar before the player is created, so they do
        // not show over it.
        setAudioIconVisible(false);
        mVideoProgressBar.setVisibility(View.GONE);
        mVideoProgressBar.setProgress(0);
        setProgressVisible(false);
        if (type == 1) {
            setupVideoPlayer();
        } else if (type == 2) {
            setupAudioPlayer();
        } else if (type == 3) {
            // For any other lineState nothing opens, and the play icon stays hidden.
            if (lineState == 3) {
                ActivityNavigator.openWatchLiveBack(hostActivity, courseId, type, lecturerUserId, "3");
                setAudioIconVisible(true);
            } else if ((lineState == 1) || (lineState == 4)) {
                setAudioIconVisible(true);
                // liveSourceType must hold an integer string here, because it is parsed before the
                // live screen opens.
                ActivityNavigator.openPcWatchLive(hostActivity, courseId, Integer.parseInt(liveSourceType));
            }
        } else {
            Log.e("tag", "invalid video or audio type!");
        }
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            mVideoProgressBar.setVisibility(View.VISIBLE);
        } else {
            mVideoProgressBar.setVisibility(View.GONE);
        }
    }

    private void showNoWifiDialog() {
        // The dialog object is created once and rebuilt through build() on each call. The positive
        // button runs playCurrent, so confirming plays even off Wi-Fi.
        if (dialogBuilder == null) {
            dialogBuilder = new CustomAlertDialog(this);
        }
        dialogBuilder.build().setTitle(hostActivity.getResources().getString(R.string.login_quit_warning1)).setCancelable(false).setMessage(hostActivity.getResources().getString(R.string.nowifi_warning)).setPositiveButton(hostActivity.getResources().getString(R.string.nowifi_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playCurrent();
            }
        }).setNegativeButton(hostActivity.getResources().getString(R.string.nowifi_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogBuilder != null) {
                    dialogBuilder.dismiss();
                }
            }
        }).show();
    }

    /**
     * 恢复播放
     */
    private void resumePlayback() {
        // Like playCurrent but without the UI resets. Type 3 does nothing here, so live courses
        // start only from a tap that goes through playCurrent.
        if (type == 1) {
            setupVideoPlayer();
        } else if (type == 2) {
            setupAudioPlayer();
        } else if (type == 3) {
        } else {
            Log.e("tag", "invalid video or audio type!");
        }
    }

    private void setAudioIconVisible(boolean visible) {
        if (visible) {
            ivAudition.setVisibility(View.VISIBLE);
        } else {
            ivAudition.setVisibility(View.GONE);
        }
    }

    /**
     * 第一次初始化专辑数据
     */
    private void requestAlbumData() {
        Log.e("tag", "getAlbumData!albumId=" + albumId);
        // The full album list is expected back through showAlbumItems, which fills the horizontal
        // strip.
        detailPresenter.loadAlbumList(albumId);
    }

    /**
     * 当前播放完后，获取下一首的的专辑数据
     */
    private void requestNextAlbumData() {
        Log.e("tag", "getAlbumDatanext!=" + albumId + "coursId=" + courseId);
        // With a cached list the next item is picked straight away. Otherwise loadAlbumListSimple
        // is requested, and its answer in showAlbumInfo makes the same pick.
        if (albumList != null) {
            selectAlbumPosition(courseId);
        } else {
            detailPresenter.loadAlbumListSimple(albumId);
        }
    }

    @Override
    protected void initData() {
        // All start-up work runs through setupPlayer: intent extras first, then the detail
        // request, then the phone-state receiver.
        setupPlayer();
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        // The extra key is "coursId". In album mode the same id also becomes collectionId, and the
        // album id and name are read as well.
        courseId = intent.getStringExtra("coursId");
        collection = intent.getBooleanExtra("collection", false);
        if (collection) {
            collectionId = courseId;
            albumId = intent.getStringExtra("albumid");
            courseName = intent.getStringExtra("coursName");
        }
    }

    private void setupPlayer() {
        loadIntentExtras();
        dialogEditRight.setImageResource(R.drawable.icon_transpond);
        requestCourseDetail();
        phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // Registered here and unregistered in onDestroy. The receiver's effect on playback lives
        // outside this class.
        registerReceiver(phoneStateReceiver, intentFilter);
    }

    /**
     * 音频播放完成
     *
     * @param mcourseid
     */
    @Subscribe(tags = {
            @Tag("videoplayfinished")
    })
    public void mediaPlayFinished(String mcourseid) {
        // Bus event carrying the id of the course that just finished. It only matters in album
        // mode; outside it the event is ignored.
        Log.e("tag", "mcourseid=" + mcourseid + "collection=" + collection);
        if (collection) {
            // The finished id becomes the current course, so selectAlbumPosition can find it and
            // move on to the entry after it.
            courseId = mcourseid;
            collectionId = mcourseid;
            if (videoFragment != null) {
                // Only one fragment shows the loading state, and the video fragment wins if both
                // exist.
                videoFragment.showLoading(true);
            } else if (audioFragment != null) {
                audioFragment.showLoading(true);
            }
            requestNextAlbumData();
        }
    }

    private void requestCourseDetail() {
        LogUtils.log("courseid=" + courseId + "collection=" + collection + "collectionId=" + collectionId + "albumId=" + albumId + "coursName" + courseName);
        detailPresenter.loadClassInfo(courseId);
    }

    @Override
    protected void initListeners() {
        // 16:9 height taken from screen width: 0.5625 is 9/16, so a 1080-pixel-wide screen gives
        // (int)607.5 = 607.
        videoHeight = (int) (getResources().getDisplayMetrics().widthPixels * 0.5625f);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentListAdapter(this);
        // Nested scrolling is turned off so the comment list scrolls together with the page rather
        // than on its own.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);
        // Item, reply and praise taps all open the full comment list screen with the same request
        // code. Its OK result reloads comments in onActivityResult.
        commentAdapter.setOnActionListener(new CommentListAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick() {
                ActivityNavigator.openCommentList(VideoPlayerActivity.this, lecturerId, courseId, collection, requestCodeComment);
            }

            @Override
            public void onReplyClick(CommentListBean.ResultObjectBean.ItemsBean itemsBean, int position) {
                ActivityNavigator.openCommentList(VideoPlayerActivity.this, lecturerId, courseId, collection, requestCodeComment);
            }

            @Override
            public void onPraiseClick(CommentListBean.ResultObjectBean.ItemsBean itemsBean, int position) {
                ActivityNavigator.openCommentList(VideoPlayerActivity.this, lecturerId, courseId, collection, requestCodeComment);
            }
        });
        albumDialog.setOnAlbumSelectListener(new AlbumSelectDialog.OnAlbumSelectListener() {
            @Override
            public void onClose() {
                if (albumDialog != null) {
                    albumDialog.dismiss();
                    mIvZhuanji.setClickable(true);
                }

            }

            @Override
            public void onAlbumClick(int position) {
                // The picked entry becomes the current course before selectAlbum reloads the
                // player, so everything later in the chain sees the new id.
                VideoPlayerActivity.this.courseId = albumDialog.getAdapter().getItem(position).getId();
                collectionId = courseId;
                if (videoFragment != null) {
                    videoFragment.showLoading(true);
                } else if (audioFragment != null) {
                    audioFragment.showLoading(true);
                }
                selectAlbum(albumDialog.getAdapter().getItem(position));
                if (albumDialog != null) {
                    albumDialog.dismiss();
                }
                mIvZhuanji.setClickable(true);
            }

            @Override
            public void onRefresh(int count, int page) {

            }

            @Override
            public void onLoadMore(int count, int page) {

            }
        });
    }

    /**
     * Switches course inside the existing fragment instead of creating a new one. It records
     * history, reloads comments, updates the titles and tells the fragment to load the new id.
     * With neither fragment present, only the history and comment requests run.
     */
    private void selectAlbum(AlbumListBean.ResultObjectBean bean) {
        courseId = bean.getId();
        // An open comment dialog still targets the previous course, so it is closed.
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        detailPresenter.addPlayHistory(courseId, String.valueOf(albumId));
        // The same arguments are used everywhere comments are reloaded, so the preview list stays
        // the same size.
        detailPresenter.loadCommentList(null, courseId, "1", "6");

        if (videoFragment != null) {
            tvCourseName.setText(bean.getGradeName());
            tvDetailedName.setText(bean.getSubtitle());
            videoFragment.loadCourse(bean.getId(), bean.getDirectId(), bean.getGradeName());
            if (albumDialog != null) {
                // Keeps the dialog and the strip marking the newly selected course as current.
                albumDialog.setKeyword(courseId);
            }
            if (albumAdapter != null) {
                albumAdapter.setCurrentCourseIdAndRefresh(courseId);
            }
        } else if (audioFragment != null) {
            tvCourseName.setText(bean.getGradeName());
            tvDetailedName.setText(bean.getSubtitle());
            audioFragment.startPlay(bean.getId(), bean.getDirectId());
            if (albumDialog != null) {
                albumDialog.setKeyword(courseId);
            }
            if (albumAdapter != null) {
                albumAdapter.setCurrentCourseIdAndRefresh(courseId);
            }
        }
    }


    /**
     * 打开评论dialog
     * showCommentDialog
     */
    private ReplyDialog commentDialog;

    /**
     * A fresh dialog is made on each call, with the course id, the last commentCode and the tag
     * passed through its arguments.
     */
    private void showCommentDialog(final String tag) {
        commentDialog = new ReplyDialog();
        Bundle data = new Bundle();
        data.putString("courseId", courseId);
        data.putInt("commentCode", commentCode);
        data.putString("tag", tag);
        commentDialog.setArguments(data);
        commentDialog.showDialog(getSupportFragmentManager());
        commentDialog.setListener(new ReplyDialog.ReplySubmitListener() {
            @Override
            public void onSubmit(float generalScore, float contentScore, float hostScore, String tags, String comment) {
                // Comment entry stays disabled after submitting until setPlayHistoryState enables
                // it again.
                llComment.setEnabled(false);

                detailPresenter.submitComment(generalScore, contentScore, hostScore, tags, comment, courseId, lecturerUserId, collectionId);
                commentDialog.dismiss();
            }
        });
    }

    @Override
    public void showClassDetailItem(ClassDetailsBean.ResultObjectBean resultObjectBean) {
        this.classDetail = resultObjectBean;
        // A null detail shows the no-network layout and returns before any field is read from it.
        if (classDetail != null) {
            applyPageState(LoadState.SUCCESS);
        } else {
            applyPageState(LoadState.NO_NETWORK);
            return;
        }
        resultObjectBean.setCollection(collection);
        LogUtils.log("showClassSucced,setInitView linestate=" + resultObjectBean.getLineState() + "," + resultObjectBean.getType());
        detailPresenter.bindClassDetails(resultObjectBean, ivTittle, tvCourseName, tvDetailedName, rating, tvComment, ctvTime, ctvAddress, ctvNumberEpisode, mToolbar, dialogEditTitle, ivAudition, tvNoLiveTips, courseName, ivDoctorHead, tvDoctorName);

        // Loads the rich host and course pages into the two containers. When a page finishes
        // loading, its view and the other container's first child are measured with UNSPECIFIED
        // specs, so their heights follow the content.
        agentWebSpeaker = AgentWeb.with(this).setAgentWebParent(wvSpeaker, new FrameLayout.LayoutParams(-1, -1)).closeIndicator().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(w, h);
                if (wvIntroduction != null && wvIntroduction.getChildAt(0) != null) {
                    wvIntroduction.getChildAt(0).measure(w, h);
                }
            }
        }).createAgentWeb().ready().go(resultObjectBean.getRichHostDetailsUrl());
        agentWebIntro = AgentWeb.with(this).setAgentWebParent(wvIntroduction, new FrameLayout.LayoutParams(-1, -1)).closeIndicator().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(w, h);
                if (wvSpeaker != null && wvSpeaker.getChildAt(0) != null) {
                    wvSpeaker.getChildAt(0).measure(w, h);
                }
            }
        }).createAgentWeb().ready().go(resultObjectBean.getRichCourseDetailsUrl());

        gradeName = resultObjectBean.getGradeName();
        courseNumber = resultObjectBean.getCourseNumber();
        courseOutline = resultObjectBean.getCourseOutline();
        lecturerId = resultObjectBean.getUserLecturerId();
        hostType = resultObjectBean.getHostType();
        doctorId = resultObjectBean.getDoctorId();
        // The count label is capped, so 1500 comments show "评价999+" and 42 show "评价42".
        int criticizecount = resultObjectBean.getCriticizeCount();
        if (criticizecount > 999) {
            tvBottomCommentCount.setText("评价999+");
        } else {
            tvBottomCommentCount.setText("评价" + criticizecount);
        }

        liveSourceType = resultObjectBean.getLiveSourceType();
        directId = classDetail.getDirectId();
        type = resultObjectBean.getType();
        lineState = resultObjectBean.getLineState();
        lecturerUserId = resultObjectBean.getUserLecturerId();
        Log.e(TAG, "111courseid=" + courseId + "mDirectld=" + directId + "mType=" + type + "resultObject.isCollection()" + resultObjectBean.isCollection() + "mlineState=" + lineState);
        // Album mode builds a horizontal strip that marks the current course and requests the
        // album list to fill it. Outside album mode the strip is hidden.
        if (resultObjectBean.isCollection()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRlvSpecial.setLayoutManager(linearLayoutManager);
            albumAdapter = new MAlbumListHorizontalAdapter(hostActivity);
            albumAdapter.setCurrentCourseId(courseId);
            albumAdapter.setOnItemClickListener(new MAlbumListHorizontalAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Same steps as a pick in the album dialog, but the id comes from the strip's
                    // adapter.
                    VideoPlayerActivity.this.courseId = albumAdapter.getItem(position).getId();
                    collectionId = courseId;
                    if (videoFragment != null) {
                        videoFragment.showLoading(true);
                    } else if (audioFragment != null) {
                        audioFragment.showLoading(true);
                    }
                    selectAlbum(albumAdapter.getItem(position));

                }
            });

            mRlvSpecial.setAdapter(albumAdapter);
            requestAlbumData();
        } else {
            mRlvSpecial.setVisibility(View.GONE);
        }

        // Saved progress is keyed by courseId + "@##@" + directId. For example 30000 played of
        // 120000 total gives 30000*100/120000 = 25 percent.
        long currentTime = detailPresenter.getPlayPosition(courseId + "@##@" + classDetail.getDirectId());
        long totalPlayTime = detailPresenter.getTotalPlayTime(courseId + "@##@" + classDetail.getDirectId());
        // If either value is zero or missing, the bar resets to 0 instead of dividing.
        if ((currentTime > 0) && (totalPlayTime > 0)) {
            int percent = (int) (currentTime * 100 / totalPlayTime);
            mVideoProgressBar.setProgress(percent);
        } else {
            mVideoProgressBar.setProgress(0);
        }
    }

    /**
     * Bus event sent when new media is preparing. It only resets the progress bar; the parameter
     * hides the type field inside this method.
     */
    @Subscribe(tags = {
            @Tag("media_prepare")
    })
    public void mediaprepare(String type) {
        LogUtils.log("mediaprepare type=" + type);
        if (mVideoProgressBar != null) {
            mVideoProgressBar.setProgress(0);
        }
    }

    /**
     * Detail answer for playback: fills the page as usual, then posts the course type to the
     * handler so playback starts in a later message.
     */
    @Override
    public void showClassDetailAt(ClassDetailsBean.ResultObjectBean resultObjectBean, int currentTime) {
        LogUtils.log("showClassSucced11 linestate=" + resultObjectBean.getLineState() + "," + resultObjectBean.getType());
        showClassDetailItem(resultObjectBean);
        currentGradeName = resultObjectBean.getGradeName();
        // The message's what carries the type, though startPlayback decides by the type field set
        // just above in showClassDetailItem.
        handler.sendEmptyMessage(resultObjectBean.getType());
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     * handleMessage reads classDetail, which the posting code set beforehand.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startPlayback(msg.what, classDetail.getDirectId());
        }
    };

    /**
     * mType and mDirectld are only logged; the history call and the choice of player use the type
     * field.
     */
    public void startPlayback(int mType, String mDirectld) {
        Log.e("tag", "videoid=" + mDirectld + "type=" + mType);
        if (type == 1 || type == 2 || type == 3) {
            // Play history is recorded only for types 1 to 3.
            detailPresenter.addPlayHistory(courseId, String.valueOf(albumId));
        }
        // On Wi-Fi playback starts by itself. Otherwise only the play icon is shown, and tapping
        // it leads to the confirm dialog.
        if (StatusBarUtils.isWifiConnected(hostActivity)) {//wifi state
            LogUtils.log("wifi on mode");
            resumePlayback();
        } else {
            setAudioIconVisible(true);
        }
    }


    public void setupVideoPlayer() {
        Log.e("tag", "setupVideoPlayer===");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Each call adds a new fragment into fl_video and replaces the videoFragment reference, so
        // it is meant to run once per screen.
        videoFragment = ActivityNavigator.newPlayVideoFragment(type, directId, currentGradeName);
        videoFragment.setActivity(this);
        videoFragment.setActionListener(this);
        videoFragment.setHeadBarShown(true);
        videoFragment.setCourseId(courseId);
        // A null album id is not passed on; an empty string still is.
        if (albumId != null) {
            videoFragment.setClassId(String.valueOf(albumId), directId);
        }
        transaction.add(R.id.fl_video, videoFragment);
        transaction.commit();
    }

    public void setupAudioPlayer() {
        Log.e("tag", "setupAudioPlayer===");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Audio counterpart of setupVideoPlayer. It uses the same frame and the same single-call
        // expectation.
        audioFragment = ActivityNavigator.newPlayAudioFragment(type, directId);
        audioFragment.setActivity(this);
        audioFragment.setCallback(this);
        audioFragment.setCourseId(courseId);
        if (albumId != null) {
            audioFragment.setPendingCourseId(String.valueOf(albumId), directId);
        }
        transaction.add(R.id.fl_video, audioFragment);
        transaction.commit();
    }

    @Override
    public void showCommentList(CommentListBean.ResultObjectBean resultObject) {
        // Saved for showCommentDialog. The ll_comment click stays inert until this is set.
        commentCode = resultObject.getCommentCode();

        // An empty list shows the no-comment tip, and the adapter is still given the empty list.
        if (resultObject.getItems().size() <= 0) {
            llNoCommmentTips.setVisibility(View.VISIBLE);
        } else {
            llNoCommmentTips.setVisibility(View.GONE);
        }
        commentAdapter.setItems(resultObject.getItems());
    }

    @Override
    public void showCourseItems(CourseListBean resultObject) {
        shareInfo = resultObject;
    }

    @Override
    public void showCommentAdded(AddCommentBean mAddCommentBean) {
        // On success comments and details are reloaded. Any failure is handled by opening the
        // login screen.
        if (mAddCommentBean.isSuccess()) {
            ToastUtils.show(this, getResources().getString(R.string.add_criticize_success));
            detailPresenter.loadCommentList(null, courseId, "1", "6");
            detailPresenter.loadClassDetails(courseId);
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    @Override
    public void showAlbumItems(List<AlbumListBean.ResultObjectBean> items) {
        // albumAdapter must already exist here; it is created in the album branch of
        // showClassDetailItem.
        if (items != null) {
            albumList = items;
            LogUtils.log("getAlbumListSuccess==" + albumList.size());
            albumAdapter.setItems(albumList);
            int position = 0;
            // Finds the current course's index so the strip scrolls to it. For example, a match at
            // the third entry gives position 2.
            for (AlbumListBean.ResultObjectBean bean : albumList) {
                if (courseId.equals(bean.getId())) {
                    break;
                } else {
                    position++;
                }
            }
            mRlvSpecial.scrollToPosition(position);
            mRlvSpecial.setVisibility(View.VISIBLE);
        }
    }

    private void showAlbumListDialog(List<AlbumListBean.ResultObjectBean> albumList) {
        if (albumList != null) {
            albumDialog.setKeyword(courseId);
            albumDialog.setAlbumList(albumList);
            albumDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * 当前音频播放完后获取下一首专辑id回调数据
     *
     * @param result
     */
    @Override
    public void showAlbumInfo(AlbumListBean result) {
        Log.e("tag", "getAlbumListNextSuccess!!!" + result.isSuccess());
        //更新刷新专辑列表数据，将当前播放的音乐设置状态
        if (result.isSuccess()) {
            albumList = result.getResultObject();
            selectAlbumPosition(courseId);
        }
    }

    /**
     * Picks the entry after courseId, wrapping to the start. position is incremented before the
     * compare, so a match ends it one past the index. For list [a,b,c]: b gives 2%3=2, which is c;
     * c gives 3%3=0, which is a; no match gives 3%3=0, which is a. It copies four fields into a
     * new bean for selectAlbum, returns 1 when a pick was made and 0 when no list exists.
     */
    private int selectAlbumPosition(String courseId) {
        int position = 0;

        if (albumList != null) {
            for (AlbumListBean.ResultObjectBean bean : albumList) {
                position++;
                Log.e("tag", "bean.getId()=" + bean.getId() + "courseid=" + courseId + "i=" + position);
                if (bean.getId() != null && bean.getId().equals(courseId)) {
                    break;
                }
            }

            position = position % albumList.size();
            LogUtils.log("position====" + position + "getGradeName()=" + albumList.get(position).getGradeName() + "getSubtitle=" + albumList.get(position).getSubtitle() + "courseid=" + courseId);
            AlbumListBean.ResultObjectBean bean = new AlbumListBean.ResultObjectBean();
            bean.setDirectId(albumList.get(position).getDirectId());
            bean.setId(albumList.get(position).getId());
            bean.setGradeName(albumList.get(position).getGradeName());
            bean.setSubtitle(albumList.get(position).getSubtitle());
            selectAlbum(bean);
            return 1;
        } else {
            Log.e("tag", "mAlbumListBeans is null");
        }
        return 0;
    }

    @Override
    public void showPlayHistoryAdded(AddPlayHistory mAddhistory) {
        LogUtils.log("getAddhistorySuccess" + mAddhistory.isSuccess() + mAddhistory.getCode());
    }

    /*重新加载数据的时候，判断是否是具有无网络状态*/
    @Override
    public void showClassDetailInfo(ClassDetailsBean mClassDeailBean) {
        // First answer of the load chain. On success it requests the play detail, comments and
        // share data; on failure it goes to login or the no-network page.
        Log.e("tag", "showClassLiveSucced==" + mClassDeailBean.isSuccess());
        if (!mClassDeailBean.isSuccess()) {
            // Code 1002 is matched both as integer text and as the text of a double, so either
            // form returned by getCode() leads to login.
            if (mClassDeailBean.getCode().toString().equals("1002.0") || mClassDeailBean.getCode().toString().equals("1002")) {
                ActivityNavigator.openLogin(hostActivity);
                finish();
            } else {
                applyPageState(LoadState.NO_NETWORK);
            }
        } else {
            detailPresenter.loadClassDetailsForPlay(courseId, 1);
            detailPresenter.loadCommentList(null, courseId, "1", "6");
            // Album mode shares the album with type "3"; a single course is shared with type "1".
            if (collection) {
                detailPresenter.loadShareData(albumId, "3");
            } else {
                detailPresenter.loadShareData(courseId, "1");
            }

        }
    }

    @Override
    public void setPlayHistoryState(boolean canComment) {
        // Called by the presenter to turn comment entry on or off. It also restores the entry
        // disabled in showCommentDialog.
        llComment.setEnabled(canComment);
    }

    @Override
    public int onVideoSizeReady() {
        // Toggles between portrait and fullscreen landscape. Landscape hides every view around the
        // player and grows the frame; portrait restores them. It returns the orientation now
        // requested.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mLlDetailAnchro.setVisibility(View.GONE);
            rlGoComment.setVisibility(View.GONE);
            mLlspeaker.setVisibility(View.GONE);
            dialogEditLeft.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            mllother.setVisibility(View.GONE);
            setFullscreen(true);
            setVideoHeight(true);
        } else {
            mLlDetailAnchro.setVisibility(View.VISIBLE);
            rlGoComment.setVisibility(View.VISIBLE);
            mLlspeaker.setVisibility(View.VISIBLE);
            dialogEditLeft.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.VISIBLE);
            mllother.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullscreen(false);
            setVideoHeight(false);
        }
        return getRequestedOrientation();
    }


    /**
     * Set in onPause and consumed by the next getDuration call.
     */
    private boolean audioPaused = false;

    @Override
    public int getDuration() {
        // On the first call after a pause with an audio fragment present, this reloads the cover
        // image and hides the fragment's video view. It returns 0 in every case.
        if (audioPaused && audioFragment != null) {
            audioPaused = false;
            if (hostActivity != null && ivTittle != null && classDetail != null && classDetail.getSmallImgPath() != null) {
                LogUtils.log("VideoPlayerActivity audioOnStart =" + classDetail.getSmallImgPath());
                ImageLoader.load(hostActivity, classDetail.getSmallImgPath(), ivTittle, R.drawable.iv_class_defaultbackground_big);
                if (audioFragment != null) {
                    audioFragment.getVideoView().setVisibility(View.GONE);
                }
            }
        }

        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int onBackClicked() {
        finish();
        return 0;
    }

    @Override
    public int onShareClicked() {
        showShareDialog();
        return 0;
    }

    @Override
    protected void onResume() {
        // A new wake lock is taken on every resume and released in onPause, so the screen stays on
        // only while this screen is in the foreground.
        acquireWakeLock(this);
        if (agentWebSpeaker != null && agentWebIntro != null) {
            agentWebSpeaker.getWebLifeCycle().onResume();
            agentWebIntro.getWebLifeCycle().onResume();
        }
        super.onResume();
        // After returning from another screen, the cover image is reloaded and the audio
        // fragment's video view is hidden, like getDuration does after a pause.
        if (isShareBack()) {
            setShareBackFlag(false);
            if (hostActivity != null && ivTittle != null && classDetail != null && classDetail.getSmallImgPath() != null) {
                LogUtils.log("VideoPlayerActivity onResume share back=" + classDetail.getSmallImgPath());
                ImageLoader.load(hostActivity, classDetail.getSmallImgPath(), ivTittle, R.drawable.iv_class_defaultbackground_big);
                if (audioFragment != null) {
                    audioFragment.getVideoView().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        releaseWakeLock(this);
        if (agentWebSpeaker != null && agentWebIntro != null) {
            agentWebSpeaker.getWebLifeCycle().onPause();
            agentWebIntro.getWebLifeCycle().onPause();
        }
        super.onPause();
        Log.e("tag", "VideoPlayerActivity onPause!");
        // Lets the next getDuration call know a pause happened.
        audioPaused = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("tag", "VideoPlayerActivity onStop!");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void setVideoHeight(boolean isFullscreen) {
        // The cast requires fl_video's parent to be a LinearLayout. Fullscreen uses MATCH_PARENT;
        // otherwise the 16:9 height from initListeners is used.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFLvideo.getLayoutParams();
        lp.height = isFullscreen ? LinearLayout.LayoutParams.MATCH_PARENT : videoHeight;
        mFLvideo.setLayoutParams(lp);
    }

    private void setFullscreen(boolean fullscreen) {
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // The fullscreen bit is set with OR and cleared with AND NOT, so other window flags
            // are kept.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
        }
        applySystemUiFlags(fullscreen);
    }

    private void applySystemUiFlags(boolean fullscreen) {
        // API 12 to 18 use plain fullscreen and hide-navigation flags. API 19 and up add
        // IMMERSIVE_STICKY, which exists only from 19. Below 12 nothing is set, and passing 0
        // clears the flags on exit.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(fullscreen ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = fullscreen ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @BindView(R.id.wv_speaker)
    FrameLayout wvSpeaker;
    @BindView(R.id.wv_introduction)
    FrameLayout wvIntroduction;

    @BindView(R.id.ll_speaker)
    LinearLayout mLlspeaker;


    /*分享*/
    private void showShareDialog() {
        // A new dialog is made on each call. Each platform button goes to shareTo, which dismisses
        // it.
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

    /**
     * Static, so every instance of this screen shares the flag. Leaving for comments, a host page
     * or a share sets it, and onResume clears it.
     */
    private static boolean shareBackFlag = false;

    private void setShareBackFlag(boolean flag) {
        shareBackFlag = flag;
    }

    private boolean isShareBack() {
        return shareBackFlag;
    }

    private void shareTo(SHARE_MEDIA shareMedia) {
        // The target app must be installed and the share data loaded; each failure path shows a
        // toast instead. The dialog is dismissed on every path.
        if (UMShareAPI.get(this).isInstall(this, shareMedia)) {
            if (shareInfo != null) {
                setShareBackFlag(true);
                UMWeb web = new UMWeb(shareInfo.getLink());
                //name
                web.setTitle(shareInfo.getName());
                //headimg
                web.setThumb(new UMImage(this, shareInfo.getHeadImg()));
                //description
                web.setDescription(shareInfo.getDescription());
                new ShareAction(this).withMedia(web)
                        .setPlatform(shareMedia)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.show(VideoPlayerActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                // A QQ error whose text contains "2008" is shown as app not
                                // installed; every other error shows a generic failure.
                                if (share_media == SHARE_MEDIA.QQ && throwable.toString().contains("2008")) {
                                    ToastUtils.show(VideoPlayerActivity.this, "还没有安装该应用");
                                } else {
                                    ToastUtils.show(VideoPlayerActivity.this, "分享失败");
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show(VideoPlayerActivity.this, "取消分享");
                            }
                        }).share();
            } else {
                ToastUtils.show(VideoPlayerActivity.this, "分享失败");
            }
        } else {
            ToastUtils.show(VideoPlayerActivity.this, "还没有安装该应用");
        }
        shareDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the share library before the result check, so it receives every result,
        // including cancelled ones.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // The comment list screen returned OK, so the preview comments and the course details
            // are reloaded.
            case requestCodeComment:
                detailPresenter.loadCommentList(null, courseId, "1", "6");
                detailPresenter.loadClassDetails(courseId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back is handed to videoFragment, which must exist at that point, instead
        // of closing the screen.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            videoFragment.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // In album mode a record update is posted on the bus for other listeners.
        if (collection) {
            MainThreadBus.getInstance().post("media_updaterecord", "1");
        }
        if (agentWebSpeaker != null && agentWebIntro != null) {
            agentWebSpeaker.getWebLifeCycle().onDestroy();
            agentWebIntro.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        // The fragments' players are released after super.onDestroy, then share resources are
        // freed and the phone receiver registered in setupPlayer is removed.
        if (videoFragment != null) {
            videoFragment.releaseMediaPlayer();
        }
        if (audioFragment != null) {
            audioFragment.onFragmentDestroy();
        }
        //注销友盟分享
        UMShareAPI.get(this).release();
        if (phoneStateReceiver != null) {
            unregisterReceiver(phoneStateReceiver);
        }

    }

    /*分发touch事件给继承父类的fragement*/
    private ArrayList<TouchEventListener> touchListeners = new ArrayList<>();

    /**
     * Lets fragments see every raw touch on this screen; they register with addTouchListener and
     * unregister with removeTouchListener.
     */
    public interface TouchEventListener {
        void onTouch(MotionEvent event);
    }

    public void addTouchListener(TouchEventListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchEventListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener gets the event before normal dispatch, but none can consume it: the return
        // value always comes from super.
        for (TouchEventListener listener : touchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * SUCCESS hides the state overlay. LOADING and NO_NETWORK show it with one inner layout each.
     * Any other value leaves the layouts as they are.
     */
    private void applyPageState(int loadstate) {
        if (loadstate == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (loadstate == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (loadstate == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }

    //以下是防止手机进入休眠状态
    public static void acquireWakeLock(Context pContext) {
        LogUtils.log("acquireLock");
        PowerManager pPowerManager = (PowerManager) pContext.getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT keeps the screen on and bright, and ON_AFTER_RELEASE lets it stay on
        // briefly after release. Each call builds a new lock and drops the reference to the
        // previous one.
        wakeLock = pPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "media_lock");
        wakeLock.acquire();
    }


    public static void releaseWakeLock(Context pContext) {
        LogUtils.log("cancelLock");
        // Releases only the lock currently held in the static field.
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

}
