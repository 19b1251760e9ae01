/*
 * Shows a physician's live-room page: a header card for the doctor's most recent live course, and
 * below it a two-column grid of course cards grouped under section headers. Loading is a chain of
 * presenter callbacks. initView requests the doctor status for liveId. onDoctorStatus asks for the
 * recent live, or for recommendations when there is no user id. onRecentLive asks for the doctor's
 * courses or for recommendations, and the course callbacks fill items and render the header. items
 * is shared by the adapter, the span lookup and the item decoration, so each callback appends
 * headers followed by their cards and then notifies the adapter. Card and play-button taps ask the
 * presenter for course or class details, and the replies route to the detail, player, replay or
 * live-room screens.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseResultBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.FeedTitleBean;
import com.bj.healthlive.bean.PhysicianLiveRoomBean;
import com.bj.healthlive.bean.PhysicianRecentLiveBean;
import com.bj.healthlive.bean.PhysiciandoctorCourseBean;
import com.bj.healthlive.bean.PhysicianrecommendBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.physician.PhysicianStatusBean;
import com.bj.healthlive.presenter.view.PhysicianLiveView;
import com.bj.healthlive.presenter.PhysicianLivePresenter;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.physician.adapter.PhysicianLiveAdapter;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.LoadingState;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.RouteUtils;
import com.bj.healthlive.utils.DimenUtils;
import com.bj.healthlive.widget.CountdownTextView;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.helper_imageloader.ImageLoader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PhysicianLiveFragment extends BaseFragment<PhysicianLivePresenter> implements PhysicianLiveView {
  @BindView(R.id.rlv_pyhsician)
  RecyclerView mRlvPyhsician;//列表
  /**
   * Injected in initInjector; the same presenter is handed to the adapter so cards can issue their
   * own requests.
   */
  @Inject
  PhysicianLivePresenter presenter;
  /**
   * Injected host activity, used for image loading and for some of the routing calls.
   */
  @Inject
  Activity activity;
  @BindView(R.id.iv_bg)
  ImageView mIvBg;
  @BindView(R.id.ll_live)
  RelativeLayout mLllive;
  @BindView(R.id.ll_nolive)
  LinearLayout mLlnolive;
  @BindView(R.id.tv_grade_name)
  TextView mTvGradeName;
  @BindView(R.id.tv_title1)
  CountdownTextView mTvtitle1;
  @BindView(R.id.play_btn)
  RelativeLayout mPlaybtn;
  @BindView(R.id.ll_loading_state_layout)
  LinearLayout mLyoutlstate;//加载状态
  @BindView(R.id.ll_loading_layout)
  RelativeLayout mLyoutloading;
  @BindView(R.id.ll_nonetwork_layout)
  RelativeLayout mLyoutnonet;
  @BindView(R.id.tv_no_network)
  TextView mTvnonetwork;
  @BindView(R.id.rl_loading12)
  RelativeLayout mRlLoading;
  private GridLayoutManager layoutManager;
  private PhysicianLiveAdapter adapter;
  private PhysicianRecentLiveBean recentLive;
  private CourseStatusBean.CourseBean courseBean;
  private LoadingDialog loadingDialog;
  /**
   * Mixed list of FeedTitleBean headers and CourseListBean cards shown by the adapter. A card's
   * note holds its header's title, which the item decoration uses to find where the card's section
   * starts.
   */
  private ArrayList<Object> items = new ArrayList<>();
  private GridLayoutManager.SpanSizeLookup spanSizeLookup =
          new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

              // An empty list has no positions, and the guard keeps get() from being called on it.
              if (items == null || items.isEmpty()) {
                return 0;
              }
              // Course cards take one of the two spans, so two sit side by side; headers and any
              // other item fill the whole row of 2.
              if (items.get(position) instanceof CourseListBean) {
                return 1;
              }

              return 2;
            }
          };

  /**
   * Toggles the loading overlay. SUCCESS hides all four views, LOADING shows the overlay with its
   * loading views, and NO_NETWORK shows the overlay with the retry view. Any other value leaves
   * visibility unchanged.
   */
  private void showLoadState(int loadingState) {
    if (loadingState == LoadingState.SUCCESS) {
      mLyoutlstate.setVisibility(View.GONE);
      mLyoutloading.setVisibility(View.GONE);
      mLyoutnonet.setVisibility(View.GONE);
      mRlLoading.setVisibility(View.GONE);
    } else if (loadingState == LoadingState.LOADING) {
      mLyoutlstate.setVisibility(View.VISIBLE);
      mLyoutloading.setVisibility(View.VISIBLE);
      mLyoutnonet.setVisibility(View.GONE);
      mRlLoading.setVisibility(View.VISIBLE);
    } else if (loadingState == LoadingState.NO_NETWORK) {
      mLyoutlstate.setVisibility(View.VISIBLE);
      mLyoutloading.setVisibility(View.GONE);
      mLyoutnonet.setVisibility(View.VISIBLE);
      mRlLoading.setVisibility(View.GONE);
    }
  }
  private final String imageUrl =
          "https://files.media-host.example/data/picture/online/2018/03/18/11/104616b3c35047408059497d2a22cbf9.jpg";
  /**
   * Filled in initView from the host activity's "doctorid" intent extra.
   */
  private String doctorId = "";
  /**
   * Starts at LIVEBEGIN, for which updateLiveState changes no views.
   */
  private LiveState liveState = LiveState.LIVEBEGIN;
  /**
   * Saved by onDoctorStatus; onRecentLive reads its user id, so it must be set before that
   * callback runs.
   */
  private PhysicianStatusBean statusBean;
  /**
   * Sent to getDoctorStatus on start and on retry, so setLiveId must be called before initView
   * runs.
   */
  private String liveId;
  public static PhysicianLiveFragment newInstance() {
    PhysicianLiveFragment fragment = new PhysicianLiveFragment();
    return fragment;
  }

  public void setLiveId(String liveId) {
    this.liveId = liveId;
  }

  /**
   * Header-card states applied by updateLiveState; renderLiveState maps the recent live's
   * lineState onto them.
   */
  private enum LiveState {
    /**
     * 该医生没有直播课
     */
    NOLIVECOURE,
    /**
     * 直播结束
     */
    LIVEFINISHED,
    /**
     * 直播中
     */
    LIVEING,
    /**
     * Initial value; updateLiveState leaves the views as they are for it.
     */
    LIVEBEGIN,
    /**
     * 即将开始
     */
    LIVEPREPARE,
    /**
     * 单次直播开始
     */
    LIVEONCE
  }

  @Override
  protected void initInjector() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_physician_liveroom;
  }

  @Override
  protected void initView() {
    // The overlay stays up until a course callback switches it to SUCCESS or a failure switches it
    // to NO_NETWORK.
    showLoadState(LoadingState.LOADING);
    doctorId = getActivity().getIntent().getStringExtra("doctorid");
    // Two spans per row; spanSizeLookup decides for each position whether an item takes one span
    // or both.
    layoutManager = new GridLayoutManager(getActivity(), 2);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    // The adapter gets the items list itself, so later appends show once notifyDataSetChanged is
    // called.
    adapter = new PhysicianLiveAdapter(getActivity(), items, presenter);
    adapter.setListener(adapterListener);
    mRlvPyhsician.setHasFixedSize(true);
    mRlvPyhsician.setLayoutManager(layoutManager);
    mRlvPyhsician.addItemDecoration(itemDecoration);
    mRlvPyhsician.setAdapter(adapter);
    // Starts the request chain, which ends in onDoctorCourseLoaded or onRecommendLoaded.
    presenter.getDoctorStatus(liveId);

  }
  private PhysicianLiveAdapter.AdapterListener adapterListener =
          new PhysicianLiveAdapter.AdapterListener() {

            @Override
            public void onCourseClicked(CourseListBean courseListBean) {
              String id = courseListBean.getId();
              LogUtils.log("onCourseClicked==id=" + courseListBean.getId());
              // The dialog stays up until onCourseStatus or onCourseStatusError hides it.
              showLoading();
              presenter.getCourseStatus(id);
            }

            @Override
            public void onSortClicked(ResultSortBean sortBean) {

            }

            @Override
            public void onTitleClicked(FeedTitleBean feedTitleBean) {

            }

            @Override
            public void onDoctorClicked(RecommendBean.DoctorInfo doctorInfo) {
              // A doctor with a null or empty user id is ignored on tap.
              if (doctorInfo != null && !TextUtils.isEmpty(doctorInfo.getUserId())) {
                RouteUtils.openDoctorHome(activity, doctorInfo.getUserId());
              }
            }
          };
  /**
   * Scans items in order for the first header whose title equals name; two nulls also count as
   * equal. Returns -1 for an empty list or no match, and when titles repeat the earliest header
   * wins.
   */
  private int findSectionIndex(String name) {

    if (items == null || items.isEmpty()) {
      return -1;
    }
    int size = items.size();
    for (int i = 0; i < size; i++) {
      Object object = items.get(i);
      if (object instanceof FeedTitleBean) {
        if (TextUtils.equals(name, ((FeedTitleBean) object).getTitle())) {
          return i;
        }
      }
    }

    return -1;
  }

  /**
   * Adds horizontal padding to course cards by their column within their section; headers get no
   * offsets.
   */
  private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
      if (items == null || items.size() == 0) {
        // 没有数据，不需要计算 view 对应的位置
        return;
      }
      // getChildAdapterPosition returns -1 for a view with no adapter position, which the range
      // check below skips.
      int mPosition = parent.getChildAdapterPosition(view);
      int mStartIndex;
      if (mPosition >= 0 && mPosition < items.size()) {
        Object object = items.get(mPosition);
        if (object != null && object instanceof CourseListBean) {
          mStartIndex = findSectionIndex(((CourseListBean) object).getNote());
          LogUtils.log("mStartIndex="+mStartIndex+"note"+((CourseListBean) object).getNote());
          // A card whose note matches no header title gets no padding.
          if (mStartIndex == -1) {
            return;
          }
          // The header sits at mStartIndex, so a section's first card is at an odd distance and
          // forms the left column. Example: with the header at 4, card 5 gives 1 and gets 13dp
          // left and 0 right; card 6 gives 2 and gets 10dp left and 13dp right.
          if ((mPosition - mStartIndex) % 2 == 1) {
            outRect.left = DimenUtils.dp2px(13);
            outRect.right = 0;
          } else {
            outRect.left = DimenUtils.dp2px(10);
            outRect.right = DimenUtils.dp2px(13);
          }
        }
      }
    }
  };

  @Override
  public void onLiveStatusError(String code) {
    // Only codes containing "invalid" show the retry view; other codes, or null, change nothing.
    if (code != null && code.contains("invalid")) {
      showLoadState(LoadingState.NO_NETWORK);
    }
  }

  @Override
  public void onCourseStatus(CourseStatusBean statusBean) {
    // Reply to a card tap or to a re-request from onClassDetails.
    hideLoading();
    if (statusBean.isSuccess()) {
      courseBean = statusBean.getResultObject();
      String courseId = courseBean.getId();
      int watchState = courseBean.getWatchState();
      int type = courseBean.getType();
      int learning = courseBean.getLearning();
      // watchState 0 opens the detail screen. Type 4 skips the learning check. learning 0 calls
      // presenter.requestLearning instead of navigating here. The saved courseBean is what
      // onRetryPlay uses later.
      if (watchState == 0) {
        RouteUtils.openCourseDetail(mContext, courseId);
      } else if (type == 4) {
        jumpToCourse(courseBean);
      } else if (learning == 0) {
        presenter.requestLearning(courseId);
      } else {
        jumpToCourse(courseBean);
      }
    } else {
      // A failed reply only shows its error message.
      ToastUtils.show(mActivity, statusBean.getErrorMessage());
    }
  }

  @Override
  public void onClassDetails(ClassDetailsBean detailsBean) {
    // This runs after a play-button tap. watchState 1 or 2 opens the recent live by its lineState:
    // 3 opens the replay, 1 or 4 opens the live room, and other values do nothing. Any other
    // watchState re-requests course status for the same id, which continues in onCourseStatus. An
    // unsuccessful reply only hides the dialog.
    hideLoading();
    if (detailsBean.isSuccess()) {
      hideLoading();
      if (detailsBean.getResultObject().getWatchState() == 2
              || detailsBean.getResultObject().getWatchState() == 1) {
        if (recentLive != null && recentLive.getResultObject().getLineState() == 3) {
          RouteUtils.openLiveReplay(activity, String.valueOf(recentLive.getResultObject().getId()),
                  3, detailsBean.getResultObject().getUserLecturerId(), "3");
        } else if (recentLive != null && recentLive.getResultObject().getLineState() == 4) {
          RouteUtils.openLiveRoom(getActivity(),
                  String.valueOf(recentLive.getResultObject().getId()),
                  Integer.valueOf(recentLive.getResultObject().getLiveSourceType()));
        } else if (recentLive != null && recentLive.getResultObject().getLineState() == 1) {
          RouteUtils.openLiveRoom(getActivity(),
                  String.valueOf(recentLive.getResultObject().getId()),
                  Integer.valueOf(recentLive.getResultObject().getLiveSourceType()));
        }
      } else {
        presenter.getCourseStatus(String.valueOf(recentLive.getResultObject().getId()));
      }
    }
  }

  /**
   * Routes by price first, then by the collection flag, type and lineState. Example: a type 3
   * course priced 0 that is not a collection opens the live room when lineState is 1 and the
   * player when lineState is 2; the same course priced above 0 with lineState 2 opens the detail
   * page. Integer.parseInt throws NumberFormatException if liveSourceType is not a decimal
   * integer.
   */
  private void jumpToCourse(CourseStatusBean.CourseBean course) {
    String courseId = course.getId();
    // This holds isCollection(). It is also passed to openCoursePlayer, but that call is reached
    // only on its false branch.
    boolean freePrice = course.isCollection();
    int type = course.getType();
    int lineState = course.getLineState();
    double currentPrice = course.getCurrentPrice();
    if (currentPrice > 0) {
      if (type == 3) {
        if (lineState == 1) {
          RouteUtils.openLiveRoom(mContext, courseId, Integer.parseInt(course.getLiveSourceType()));
        } else {
          RouteUtils.openCourseDetail(mContext, courseId);
        }
      } else {
        RouteUtils.openCourseDetail(mContext, courseId);
      }
    } else {
      if (freePrice) {
        RouteUtils.openCollectionCourse(mContext, courseId);
      } else {
        if (type == 4) {
          RouteUtils.openCourseDetail(mContext, courseId);
        } else if (type == 3) {
          if (lineState == 1) {
            RouteUtils.openLiveRoom(mContext, courseId, Integer.parseInt(course.getLiveSourceType()));
          } else {
            RouteUtils.openCoursePlayer(mContext, courseId, freePrice);
          }
        } else {
          RouteUtils.openCoursePlayer(mContext, courseId, freePrice);
        }
      }
    }
  }

  @Override
  public void onLiveRoomLoaded(PhysicianLiveRoomBean physicianLiveRoomBean) {
    // Appends one header per group, built from the title, the menu type and a true flag, followed
    // by that group's courses as they are. The cards keep their own note values, and a null bean
    // only refreshes the adapter.
    if (physicianLiveRoomBean != null) {
      List<CourseResultBean> resultOjbect = physicianLiveRoomBean.getResultObject();

      for (CourseResultBean courseCourseListBean : resultOjbect) {
        FeedTitleBean titleBeanItem = new FeedTitleBean(courseCourseListBean.getTitle(),
                courseCourseListBean.getMenuType(), true);
        items.add(titleBeanItem);
        items.addAll(courseCourseListBean.getCourseList());
      }
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick({R.id.tv_no_network, R.id.play_btn, R.id.tv_tochures})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_no_network:
        // Retry resets the overlay and reruns the whole chain from the doctor status.
        showLoadState(LoadingState.LOADING);
        presenter.getDoctorStatus(liveId);
        break;
      case R.id.tv_tochures:
        LogUtils.log("tv_tochures");
        Intent intent1 = new Intent(getActivity(), MainActivity.class);
        // The tag extra is passed to MainActivity unchanged.
        intent1.putExtra("tag", "1");
        getActivity().startActivity(intent1);
        break;
      case R.id.play_btn:
        // Needs recentLive from onRecentLive; the reply arrives in onClassDetails.
        showLoading();
        presenter.getClassDetails(String.valueOf(recentLive.getResultObject().getId()));
        break;
      default:
        break;
    }
  }

  @Override
  public void onRecentLive(PhysicianRecentLiveBean recentLiveBean) {
    LogUtils.log("getRecentLiveSuccess=" + recentLiveBean.isSuccess());
    // Saved even on failure, because later rendering checks isSuccess itself.
    this.recentLive = recentLiveBean;
    if (recentLiveBean.isSuccess()) {

      // A success with no result means no recent live, so recommendations are loaded. Otherwise
      // the doctor's courses load, but only when the status user id is non-empty. A failed reply
      // starts no further request, and the overlay stays as it was.
      if (recentLiveBean.getResultObject() == null) {
        presenter.getRecommend("4");
      }else {
        if (!TextUtils.isEmpty(statusBean.getResultObject().getUserId())) {
          presenter.getDoctorCourses(statusBean.getResultObject().getUserId());
        }
      }

    }
  }

  /**
   * Fills the header card from the recent live and picks a state by lineState: 1 is live, 3 is
   * finished, 4 is a single scheduled session, and any other value counts as upcoming.
   */
  private void renderLiveState(PhysicianRecentLiveBean recentLive) {
    mTvGradeName.setText(recentLive.getResultObject().getGradeName());
    int lineState = recentLive.getResultObject().getLineState();
    ImageLoader.load(activity, recentLive.getResultObject().getSmallImgPath(), mIvBg,
            R.drawable.iv_default_headicon);
    LogUtils.log("livestate==" + lineState);
    if (lineState == 1) {
      updateLiveState(LiveState.LIVEING);
    } else if (lineState == 3) {
      updateLiveState(LiveState.LIVEFINISHED);
    } else if (lineState == 4) {
      // 单次直播
      try {
        Date date = DateUtils.parseDate(recentLive.getResultObject().getStartTime());
        // Seconds between now and the start time, as computed by DateUtils.getTimeDiff.
        long diff = DateUtils.getTimeDiff(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), date,
                Calendar.SECOND);
        // Zero or below leaves nothing to count down, so the start time is shown as text; a
        // positive diff drives the countdown widget instead.
        if (diff <= 0) {
          mTvtitle1.setText("开播时间:" + DateUtils.formatTime(recentLive.getResultObject().getStartTime()));
        } else {
          mTvtitle1.setCountdown(
                  getResources().getString(R.string.physician_liveroom_count_down_warning2), diff);
          mTvtitle1.startCountdown(0);
        }
        updateLiveState(LiveState.LIVEONCE);
      } catch (ParseException e1) {
        Log.e("pandlive", e1.toString());
        e1.printStackTrace();
      }
    } else {
      updateLiveState(LiveState.LIVEPREPARE);
    }
  }

  @Override
  public void onRecommendLoaded(PhysicianrecommendBean recommendBean) {
    // A null bean shows the retry view. Otherwise its result list must be non-null, because the
    // loop walks it directly.
    if (recommendBean != null) {
      List<PhysicianrecommendBean.ResultObjectBean> myRecommendlist = recommendBean.getResultObject();

      // Each card's note is set to this same title, so the decoration can find this header as the
      // section start.
      FeedTitleBean titleBeanItem = new FeedTitleBean("为您推荐", "2", false);
      items.add(titleBeanItem);
      for (PhysicianrecommendBean.ResultObjectBean mybeanitem:myRecommendlist
              ) {
        CourseListBean listbeanitem=new CourseListBean();
        listbeanitem.setSmallImgPath(mybeanitem.getSmallImgPath());
        listbeanitem.setGradeName(mybeanitem.getGradeName());
        listbeanitem.setType(mybeanitem.getType());
        listbeanitem.setNote("为您推荐");
        listbeanitem.setStartTime(mybeanitem.getStartTime());
        listbeanitem.setStartDateStr(mybeanitem.getStartTime());
        listbeanitem.setId(String.valueOf(mybeanitem.getId()));
        listbeanitem.setName(mybeanitem.getName());
        listbeanitem.setAddress(mybeanitem.getAddress());
        listbeanitem.setCurrentPrice(mybeanitem.getCurrentPrice());
        listbeanitem.setWatchState(mybeanitem.getWatchState());
        listbeanitem.setLineState(mybeanitem.getLineState());
        listbeanitem.setLearndCount(mybeanitem.getLearndCount());
        items.add(listbeanitem);
      }
      showLoadState(LoadingState.SUCCESS);
      mRlvPyhsician.setVisibility(View.VISIBLE);
      // The header defaults to the no-live layout and is re-rendered only when a successful recent
      // live with a result exists.
      updateLiveState(LiveState.NOLIVECOURE);
      if (recentLive != null && recentLive.isSuccess()) {
        if (recentLive.getResultObject() != null) {
          renderLiveState(recentLive);
        } else {
          updateLiveState(LiveState.NOLIVECOURE);
        }
      }
    } else {
      //请求失败页面
      showLoadState(LoadingState.NO_NETWORK);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDoctorCourseLoaded(PhysiciandoctorCourseBean physiciandoctorCourseBean) {
    if (physiciandoctorCourseBean != null) {
      List<PhysiciandoctorCourseBean.ResultObjectBean> doctorresultOjbect = physiciandoctorCourseBean.getResultObject();

      // Each group becomes a header with its text and code, followed by its cards converted to
      // CourseListBean.
      for (PhysiciandoctorCourseBean.ResultObjectBean mydoctorResultObjectitem : doctorresultOjbect) {
        //处理顶部栏目
        List<PhysiciandoctorCourseBean.ResultObjectBean.CourseListBean> myresultOjbect = mydoctorResultObjectitem.getCourseList();
        // A group without a course list adds no header either.
        if (myresultOjbect != null) {
          FeedTitleBean titleBeanItem = new FeedTitleBean(mydoctorResultObjectitem.getText(), String.valueOf(mydoctorResultObjectitem.getCode()), false);
          items.add(titleBeanItem);
          //处理数据
          for (PhysiciandoctorCourseBean.ResultObjectBean.CourseListBean mycourseCourseListBean : myresultOjbect) {
            CourseListBean listbeanitem = new CourseListBean();
            listbeanitem.setSmallImgPath(mycourseCourseListBean.getSmallImgPath());
            listbeanitem.setGradeName(mycourseCourseListBean.getGradeName());
            listbeanitem.setType(mycourseCourseListBean.getType());
            // The group text is used as the note, which ties each card to the header added just
            // above.
            listbeanitem.setNote(mydoctorResultObjectitem.getText());
            listbeanitem.setStartTime(mycourseCourseListBean.getStartTime());
            listbeanitem.setStartDateStr(mycourseCourseListBean.getStartTime());
            listbeanitem.setId(String.valueOf(mycourseCourseListBean.getId()));
            listbeanitem.setName(mycourseCourseListBean.getName());
            // The cast needs getAddress to hold a String or null; any other type throws
            // ClassCastException.
            listbeanitem.setAddress((String) mycourseCourseListBean.getAddress());
            listbeanitem.setCurrentPrice(mycourseCourseListBean.getCurrentPrice());
            listbeanitem.setWatchState(mycourseCourseListBean.getWatchState());
            listbeanitem.setLineState(mycourseCourseListBean.getLineState());
            listbeanitem.setLearndCount(mycourseCourseListBean.getLearndCount());
            items.add(listbeanitem);
          }
        }
      }
      showLoadState(LoadingState.SUCCESS);
      mRlvPyhsician.setVisibility(View.VISIBLE);
      // When recentLive failed or is absent, the header is left untouched here, unlike
      // onRecommendLoaded.
      if (recentLive != null && recentLive.isSuccess()) {
        if (recentLive.getResultObject() != null) {
          renderLiveState(recentLive);
        } else {
          updateLiveState(LiveState.NOLIVECOURE);
        }
      }
    } else {
      //请求失败页面
      showLoadState(LoadingState.NO_NETWORK);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onRetryPlay() {
    // Reuses courseBean saved by the latest onCourseStatus; it is null if no course status has
    // arrived yet.
    jumpToCourse(courseBean);
  }

  @Override
  public void onCourseStatusError(String error) {
    hideLoading();
    // error must be non-null. Any code except "1000" opens the login screen; "1000" only closes
    // the dialog.
    if (!error.equals("1000")) {
      RouteUtils.openLogin(mContext);
    }

  }

  @Override
  public void onDoctorStatus(PhysicianStatusBean loginBean) {
    // The saved status supplies the user id that onRecentLive uses later; a missing id goes
    // straight to recommendations.
    if (loginBean != null && loginBean.isSuccess()) {
      statusBean = loginBean;
      if (!TextUtils.isEmpty(statusBean.getResultObject().getUserId())) {
        presenter.getRecentLive(statusBean.getResultObject().getUserId());
      } else {
        presenter.getRecommend("4");
      }

    } else {
      //请求失败页面
      showLoadState(LoadingState.NO_NETWORK);
    }
  }

  /**
   * Builds a new non-cancelable dialog on every call and replaces the reference, so hideLoading
   * dismisses only the most recent one.
   */
  public void showLoading() {
    loadingDialog = new LoadingDialog(mActivity, R.style.LoadingDialog);
    loadingDialog.show();
    loadingDialog.setCancelable(false);
    loadingDialog.setCanceledOnTouchOutside(false);
  }

  public void hideLoading() {
    if (loadingDialog != null) loadingDialog.dismiss();
  }

  /**
   * Stores the state and toggles the header card. LIVEPREPARE, LIVEING, LIVEFINISHED and LIVEONCE
   * show the live card, and NOLIVECOURE shows the empty card.
   */
  private void updateLiveState(LiveState state) {
    liveState = state;
    switch (liveState) {
      case LIVEBEGIN:
        break;
      case LIVEPREPARE:
        mLllive.setVisibility(View.VISIBLE);
        mLlnolive.setVisibility(View.GONE);
        // Upcoming courses hide the play button; the LIVEING and LIVEFINISHED cases show it.
        mPlaybtn.setVisibility(View.GONE);
        mTvtitle1.setText("敬请期待");
        break;
      case LIVEING:
        mLllive.setVisibility(View.VISIBLE);
        mLlnolive.setVisibility(View.GONE);
        mPlaybtn.setVisibility(View.VISIBLE);
        // LIVEING and LIVEFINISHED read recentLive, so they must only be reached after it is set,
        // as renderLiveState does.
        StringBuffer title3 = new StringBuffer().append("正在直播:");
        mTvtitle1.setText("");
        mTvGradeName.setText(title3.append(recentLive.getResultObject().getGradeName()).toString());
        break;
      case LIVEFINISHED:
        mLllive.setVisibility(View.VISIBLE);
        mLlnolive.setVisibility(View.GONE);
        mPlaybtn.setVisibility(View.VISIBLE);
        StringBuffer title2 = new StringBuffer().append("直播回放:");
        mTvGradeName.setText(
                title2.append(recentLive.getResultObject().getGradeName()).toString());
        mTvtitle1.setText("");
        break;
      case LIVEONCE:
        // The play button and title text stay as renderLiveState left them.
        mLllive.setVisibility(View.VISIBLE);
        mLlnolive.setVisibility(View.GONE);
        break;
      case NOLIVECOURE:
        mLllive.setVisibility(View.GONE);
        mLlnolive.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }
}
