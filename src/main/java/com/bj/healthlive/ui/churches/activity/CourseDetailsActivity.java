/*
 * Shows one course's details screen. It reads a course id from the launching intent and, on every
 * resume, asks the injected presenter for the details and a page of comments. The presenter
 * answers through the ClassCommentView methods: showClassDetails caches the details bean and the
 * ids that the click handlers later use, so those handlers depend on it having run. It also loads
 * two embedded web pages and requests share data. A click on the pay button branches on the course
 * type, watch state and learning state to unfollow, follow, add play history, or open the player
 * or series page. An OK result from the comment list reloads comments and details, and both web
 * views follow the activity's pause, resume and destroy.
 */
package com.bj.healthlive.ui.churches.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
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
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.presenter.ClassDetailsPresenter2;
import com.bj.healthlive.presenter.view.ClassCommentView;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.RatingBar;
import com.bj.healthlive.widget.ShareDialog;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.List;

import javax.inject.Inject;

public class CourseDetailsActivity extends BaseActivity<ClassDetailsPresenter2> implements
ClassCommentView {

  /**
   * Filled by buildActivityComponent().inject in initViews; every load call and bindClassDetails
   * goes through it.
   */
  @Inject
  ClassDetailsPresenter2 presenter;
  @BindView(R.id.iv_tittle)
  ImageView ivTittle;
  @BindView(R.id.tv_course_name)
  TextView tvCourseName;
  @BindView(R.id.tv_detailed_name)
  TextView tvDetailedName;
  @BindView(R.id.rl_go_comment)
  RelativeLayout rlGoComment;
  @BindView(R.id.rating)
  RatingBar rating;
  @BindView(R.id.tv_comment)
  TextView tvComment;
  @BindView(R.id.tv_comments)
  TextView tvComments;
  @BindView(R.id.rv_comment)
  RecyclerView rvComment;
  @BindView(R.id.iv_audition)
  ImageView ivAudition;
  @BindView(R.id.ctv_time)
  CustomTextView ctvTime;
  @BindView(R.id.ctv_address)
  CustomTextView ctvAddress;
  @BindView(R.id.ctv_number_episode)
  CustomTextView ctvNumberEpisode;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_pay)
  TextView tvPay;
  @BindView(R.id.ll_pay)
  LinearLayout llPay;
  @BindView(R.id.wv_introduction)
  FrameLayout wvIntroduction;
  @BindView(R.id.wv_speaker)
  FrameLayout wvSpeaker;
  @BindView(R.id.iv_doctor_head)
  CircleImageView ivDoctorHead;
  @BindView(R.id.tv_doctor_name)
  TextView tvDoctorName;
  @BindView(R.id.rl_doctor_name)
  RelativeLayout rlDoctorName;
  @BindView(R.id.tv_xiong_mao)
  TextView tvXiongMao;
  @BindView(R.id.ll_header)
  LinearLayout llHeader;
  @BindView(R.id.tv_no_live_tips)
  Button tvNoLiveTips;
  @BindView(R.id.rl_comment)
  RelativeLayout rlComment;
  @BindView(R.id.bg_v)
  View bgV;
  @BindView(R.id.ll_no_commment_tips)
  LinearLayout llNoCommmentTips;
  @BindView(R.id.dialog_edit_left)
  ImageView dialogEditLeft;
  @BindView(R.id.dialog_edit_right)
  ImageView dialogEditRight;
  @BindView(R.id.dialog_edit_title)
  TextView dialogEditTitle;
  /**
   * Loading overlay shown or hidden by showLoading.
   */
  @BindView(R.id.ll_loading_layout)
  RelativeLayout mLoadingLayout;
  private ShareDialog shareDialog;
  /**
   * Set only by showClassDetails when it receives a non-null bean; the pay click, finishClassLoad
   * and handleCourseAccess read it.
   */
  private ClassDetailsBean.ResultObjectBean classDetails;
  /**
   * These strings are copied from the details bean in showClassDetails and feed the doctor,
   * outline and comment-list navigation.
   */
  private String doctorId;
  private String hostType;
  private String userLecturerId;
  private String courseId;
  private String gradeName;
  private String courseNumber;
  private String outlineDetailsUrl;
  /**
   * From the details bean; the pay click calls presenter.follow when it is 0, and
   * handleCourseAccess also tests for 2.
   */
  private int watchState;
  private int courseType; //课程类型
  private int lineState;
  private CourseListBean courseBean;
  private CommentListAdapter commentAdapter;
  /**
   * Chooses the series page over the video player, and picks the share type passed to
   * loadShareData.
   */
  private boolean isCollection; //是否为系列课

  /**
   * Both are created on the first details callback and then reused by loading new URLs; until then
   * they are null, which the lifecycle methods check.
   */
  private AgentWeb speakerWeb;
  private AgentWeb introductionWeb;

  /**
   * Passed when opening the comment list; onActivityResult matches it to reload the data.
   */
  private static final int REQUEST_CODE_COMMENT = 200;

  @Override
  public void showMessage(String message) {
    // Any message other than "1000" opens the register screen and hides the loading overlay;
    // "1000" does nothing.
    if(!message.equals("1000")){
      ActivityNavigator.openResister(this);
      showLoading(false);
    }
  }

  private void showLoading(boolean isShow) {
    if (isShow) {
      mLoadingLayout.setVisibility(View.VISIBLE);
    } else {
      mLoadingLayout.setVisibility(View.GONE);
    }
  }

  @Override protected void initViews() {
    buildActivityComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_course_details;
  }

  /**
   * Only stores the course id; the data is loaded later in onResume.
   */
  @Override protected void initData() {
    readCourseIdFromIntent();

    dialogEditRight.setImageResource(R.drawable.icon_transpond);
  }

  private void readCourseIdFromIntent() {
    // The extra key is spelled coursId, so callers must put the id under exactly that key.
    courseId = getIntent().getStringExtra("coursId");
  }

  private void requestCourseData() {
    // The comment request uses a null first argument and the fixed strings "1" and "6", the same
    // call that onActivityResult makes.
    presenter.loadClassDetails(courseId);
    presenter.loadClassComments(null, courseId,"1", "6");
  }

  @Override protected void onResume() {
    // Both web views are created together in showClassDetails, so this check skips the lifecycle
    // calls until the first details arrive.
    if (speakerWeb != null && introductionWeb != null) {
      speakerWeb.getWebLifeCycle().onResume();
      introductionWeb.getWebLifeCycle().onResume();
    }
    super.onResume();
    // Runs on every resume, so returning from any screen reloads details and comments.
    requestCourseData();
  }

  @Override protected void initListeners() {
    // Nested scrolling is turned off so the list moves with its scrolling parent instead of
    // scrolling on its own.
    rvComment.setLayoutManager(new LinearLayoutManager(this));
    commentAdapter = new CommentListAdapter(this);
    rvComment.setNestedScrollingEnabled(false);
    rvComment.setAdapter(commentAdapter);

    // An item, praise or reply tap only opens the full comment list for a result; the tapped
    // comment and position are not used.
    commentAdapter.setOnActionListener(new CommentListAdapter.OnCommentActionListener() {
      @Override public void onItemClick() {
        ActivityNavigator.openCommentList(CourseDetailsActivity.this, userLecturerId, courseId,isCollection,REQUEST_CODE_COMMENT);
      }

      @Override
      public void onPraiseClick(CommentListBean.ResultObjectBean.ItemsBean comment, int position) {
        ActivityNavigator.openCommentList(CourseDetailsActivity.this, userLecturerId, courseId,isCollection,REQUEST_CODE_COMMENT);
      }

      @Override
      public void onReplyClick(CommentListBean.ResultObjectBean.ItemsBean comment, int position) {
        ActivityNavigator.openCommentList(CourseDetailsActivity.this, userLecturerId, courseId,isCollection,REQUEST_CODE_COMMENT);
      }
    });
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded so the share SDK receives results from the apps it launched.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK from the comment list triggers the reload of comments and details.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_COMMENT:
          presenter.loadClassComments(null, courseId,"1", "6");
          presenter.loadClassDetails(courseId);
          break;
      }
    }
  }

  @OnClick({
          R.id.rl_comment,
          R.id.tv_comment_tag,
          R.id.rl_go_comment,
          R.id.rl_doctor_name,
          R.id.ctv_number_episode,
          R.id.tv_pay,
          R.id.dialog_edit_left,
          R.id.dialog_edit_right
  })
  public void onViewClicked(View view) {
    // One handler serves all the listed ids; the three comment ids share a single branch.
    switch (view.getId()) {
      case R.id.rl_comment: // 进入评论列表
      case R.id.tv_comment_tag:
      case R.id.rl_go_comment:
        ActivityNavigator.openCommentList(this, userLecturerId, courseId,isCollection,REQUEST_CODE_COMMENT);
        break;
      case R.id.rl_doctor_name:
        // Needs the lecturer id set by showClassDetails; hostType "1" opens the physician page
        // with doctorId, "2" opens the anchor page with userLecturerId, and any other value does
        // nothing.
        if (userLecturerId != null) {
          if ("1".equals(hostType)) {
            PhysicianDetailActivity.start(this, doctorId);
          } else if ("2".equals(hostType)) {
            ActivityNavigator.openAnchorInfo(this, userLecturerId);
          }

        }
        break;
      case R.id.ctv_number_episode:
        // Returns early when DateUtils reports the tap falls within its click interval, so rapid
        // taps open the outline once.
        if (DateUtils.isWithinClickInterval()) return;
        ActivityNavigator.openCourseOutline(this, gradeName, courseNumber, outlineDetailsUrl);
        break;
      case R.id.tv_pay:
        // A status of "0" shows the off-shelf toast and stops; a null bean or an empty status
        // skips this check.
        if(classDetails!=null&&!TextUtils.isEmpty(classDetails.getStatus())){
          if(TextUtils.equals(classDetails.getStatus(), "0")){
            ToastUtils.showToastWithDuration(this, "课程已下架", Toast.LENGTH_SHORT);
            return;
          }
        }
        // The click is ignored while the pay label is empty.
        if (TextUtils.isEmpty(tvPay.getText())) return;
        // Type 4 calls presenter.unfollow and returns before any watch-state check.
        if(classDetails.getType()==4){
          presenter.unfollow();
          return;
        }

        // watchState 0 calls follow; otherwise learning 0 adds play history, and a non-zero
        // learning opens the series page if isCollection is true, or else the player. Example:
        // watchState 1, learning 1, isCollection false opens the video player.
        int learn = classDetails.getLearning();
        if (watchState == 0) {
          presenter.follow();
        } else {
          if (learn == 0) {
            //添加播放历史记录
            presenter.addPlayHistory(courseId);
          } else {
            if (isCollection) {
              ActivityNavigator.openSpecial(this, courseId);
            } else {
              ActivityNavigator.openVideoPlayer(this, courseId,false);
            }
          }
        }
        break;
      case R.id.dialog_edit_left:
        finish();
        break;
      case R.id.dialog_edit_right:
        showShareDialog();
        break;
    }
  }

  /**
   * 处理课程访问
   */
  private void handleCourseAccess(boolean isBuy) {
    // With learning 0, watchState 0 opens offline apply with false, 2 opens the player, and any
    // other value opens offline apply with true; a non-zero learning opens the series page or the
    // player, chosen by isCollection.
    if (classDetails.getLearning() == 0) {
      if (watchState == 0) {
        ActivityNavigator.openOfflineApply(CourseDetailsActivity.this, courseId, false);
      } else if (watchState == 2) {
        ActivityNavigator.openVideoPlayer(CourseDetailsActivity.this, courseId,false);
      } else {
        ActivityNavigator.openOfflineApply(CourseDetailsActivity.this, courseId, true);
      }
    } else {
      if (isCollection) {
        ActivityNavigator.openSpecial(this, courseId);
      } else {
        ActivityNavigator.openVideoPlayer(CourseDetailsActivity.this, courseId,false);
      }
    }
  }

  /**
   * An empty list shows the no-comment tips without touching the adapter; a non-empty list hides
   * the tips and hands the items to the adapter.
   */
  @Override public void showClassComment(CommentListBean.ResultObjectBean commentBean) {
    List<CommentListBean.ResultObjectBean.ItemsBean> itemBeanList = commentBean.getItems();
    if (itemBeanList.size() <= 0) {
      llNoCommmentTips.setVisibility(View.VISIBLE);
    } else {
      llNoCommmentTips.setVisibility(View.GONE);
      commentAdapter.setItems(itemBeanList);
    }
  }

  @Override public void showClassCourses(CourseListBean courseList) {

    // Kept for shareTo, which reads its link, name, head image and description.
    this.courseBean = courseList;
  }

  /**
   * Opens the series page or the video player directly, chosen by isCollection.
   */
  @Override public void showClassEmpty() {
    if (isCollection) {
      ActivityNavigator.openSpecial(this, courseId);
    } else {
      ActivityNavigator.openVideoPlayer(CourseDetailsActivity.this, courseId,false);
    }
  }

  @Override public void hideClassLoading() {
    // Opens the order info screen for courseId.
    ActivityNavigator.openOrderInfo(this, courseId);
  }

  @Override public void finishClassLoad() {
    // Depends on classDetails having been set by an earlier showClassDetails.
    handleCourseAccess(classDetails.getSubmitted());
  }

  /**
   * 弹出分享菜单
   */
  private void showShareDialog() {
    // A new dialog is built on each share tap; each of its four options maps to one share
    // platform.
    shareDialog = new ShareDialog();
    shareDialog.showDialog(getSupportFragmentManager());

    shareDialog.setListener(new ShareDialog.ShareListener() {
      @Override public void onWechatShare() {
        shareTo(SHARE_MEDIA.WEIXIN);
      }

      @Override public void onFriendsShare() {
        shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
      }

      @Override public void onQqZoneShare() {
        shareTo(SHARE_MEDIA.QZONE);
      }

      @Override public void onWeiboShare() {
        shareTo(SHARE_MEDIA.SINA);
      }
    });
  }

  /**
   * 开始分享
   */
  private void shareTo(SHARE_MEDIA shareType) {
    // Without share data the dialog just closes and nothing is shared.
    if (courseBean == null) {
      shareDialog.dismiss();
      return;
    }
    // The share is built only if the chosen app is installed; otherwise a toast is shown. The
    // dialog is dismissed in both cases.
    if (UMShareAPI.get(CourseDetailsActivity.this).isInstall(CourseDetailsActivity.this, shareType)) {
      UMWeb coursePackage = new UMWeb(courseBean.getLink());
      coursePackage.setTitle(courseBean.getName());
      coursePackage.setThumb(new UMImage(this, courseBean.getHeadImg()));
      coursePackage.setDescription(courseBean.getDescription());
      new ShareAction(CourseDetailsActivity.this).withMedia(coursePackage)
          .setPlatform(shareType)
          .setCallback(new UMShareListener() {
            @Override public void onStart(SHARE_MEDIA share_media) {

            }

            @Override public void onResult(SHARE_MEDIA share_media) {
              ToastUtils.showToast(CourseDetailsActivity.this, "分享成功");
            }

            @Override public void onError(SHARE_MEDIA platform, Throwable t) {
              if (platform == SHARE_MEDIA.QQ) {
                // For QQ only, an error whose text contains "2008" gets the not-installed toast;
                // every other error gets the generic failure toast.
                if (t.toString().contains("2008")) {
                  ToastUtils.showToast(CourseDetailsActivity.this, "还没有安装该应用");
                } else {
                  ToastUtils.showToast(CourseDetailsActivity.this, "分享失败");
                }
              } else {
                ToastUtils.showToast(CourseDetailsActivity.this, "分享失败");
              }
            }

            @Override public void onCancel(SHARE_MEDIA share_media) {
              ToastUtils.showToast(CourseDetailsActivity.this, "取消分享");
            }
          }).share();
    } else {
      ToastUtils.showToast(this, "还没有安装该应用");
    }

    shareDialog.dismiss();
  }

  @Override public void showClassDetails(ClassDetailsBean.ResultObjectBean courseDetails) {
    // A null bean is ignored, and all earlier state stays as it was.
    if (courseDetails != null) {
      classDetails = courseDetails;
      //绑定课程详情
      presenter.bindClassDetails(courseDetails, ivTittle, tvCourseName, tvDetailedName, rating,
          tvComment, ctvTime, ctvAddress, ctvNumberEpisode, tvPrice, dialogEditTitle, tvPay,
          tvXiongMao, ivDoctorHead, tvDoctorName);
      //加载课程详情和讲师介绍的H5页面

      if (speakerWeb != null) {
        // Later details reuse the existing web view and only load the new URL.
        speakerWeb.getWebCreator().getWebView().loadUrl(courseDetails.getRichHostDetailsUrl());
      } else {
      // The first call builds an AgentWeb that fills wvSpeaker (-1 is MATCH_PARENT), with no
      // progress indicator.
      speakerWeb =
          AgentWeb.with(this).setAgentWebParent(wvSpeaker, new FrameLayout.LayoutParams(-1, -1))
              .closeIndicator()
              .setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {
                  super.onPageFinished(view, url);

                  // Specs of size 0 with UNSPECIFIED let the view measure to its full content;
                  // after this page finishes, it and the introduction's first child are measured
                  // again.
                  int w = View.MeasureSpec.makeMeasureSpec(0,
                      View.MeasureSpec.UNSPECIFIED);
                  int h = View.MeasureSpec.makeMeasureSpec(0,
                      View.MeasureSpec.UNSPECIFIED);
                  //重新测量
                  view.measure(w, h);
                  // The introduction view may not exist yet when this page finishes first, hence
                  // the null checks.
                  if (wvIntroduction!=null&&wvIntroduction.getChildAt(0)!=null) {
                    wvIntroduction.getChildAt(0).measure(w, h);
                  }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                  super.onPageStarted(view, url, favicon);
                }
              })
              .createAgentWeb()
              .ready()
              .go(courseDetails.getRichHostDetailsUrl());
      }
      // Same pattern for the course introduction: reuse the existing web view, or create one
      // inside wvIntroduction.
      if (introductionWeb != null) {
        introductionWeb.getWebCreator().getWebView().loadUrl(courseDetails.getRichCourseDetailsUrl());
      } else {
      introductionWeb = AgentWeb.with(this)
              .setAgentWebParent(wvIntroduction, new FrameLayout.LayoutParams(-1, -1))
              .closeIndicator()
              .setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {
                  super.onPageFinished(view, url);
                  int w = View.MeasureSpec.makeMeasureSpec(0,
                          View.MeasureSpec.UNSPECIFIED);
                  int h = View.MeasureSpec.makeMeasureSpec(0,
                          View.MeasureSpec.UNSPECIFIED);
                  //重新测量
                  view.measure(w, h);
                  // After the introduction finishes, the speaker container's first child is
                  // measured again, if it is present.
                  if (wvSpeaker!=null&&wvSpeaker.getChildAt(0)!=null) {
                    wvSpeaker.getChildAt(0).measure(w, h);
                  }
                }
              })
              .createAgentWeb()
              .ready()
              .go(courseDetails.getRichCourseDetailsUrl());
      }
      // Cached for the click handlers: outline, doctor or anchor navigation, the comment list and
      // the pay logic.
      gradeName = courseDetails.getGradeName();
      courseNumber = courseDetails.getCourseNumber();
      outlineDetailsUrl = courseDetails.getOutlineDetailsUrl();
      userLecturerId = courseDetails.getUserLecturerId();
      hostType = courseDetails.getHostType();
      doctorId = courseDetails.getDoctorId();
      watchState = courseDetails.getWatchState();
      isCollection = courseDetails.isCollection();
      courseType = courseDetails.getType();
      lineState = courseDetails.getLineState();
      //获取分享数据
      if (isCollection) {
        // Share type "3" is requested for series courses and "1" otherwise; the result later
        // arrives in showClassCourses.
        presenter.loadShareData(courseId, "3");
      } else {
        presenter.loadShareData(courseId, "1");
      }
    }
  }

  @Override protected void onPause() {
    // Pauses the two pages only when both have been created.
    if (speakerWeb != null&&introductionWeb != null) {
      speakerWeb.getWebLifeCycle().onPause();
      introductionWeb.getWebLifeCycle().onPause();
    }
    super.onPause();
  }

  @Override protected void onDestroy() {
    // Destroys both web views before the base activity is destroyed; the share SDK is released
    // afterwards.
    if (speakerWeb != null&&introductionWeb != null) {
      speakerWeb.getWebLifeCycle().onDestroy();
      introductionWeb.getWebLifeCycle().onDestroy();
    }
    super.onDestroy();
    UMShareAPI.get(this).release();
  }


}
