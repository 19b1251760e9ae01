/*
 * Shows a physician's live page as one scrolling feed in a two-column grid. The feed is built by a
 * chain of presenter callbacks, each appending to the shared mItems list that the adapter renders.
 * loadPhysicianStatus starts the chain: showStatus asks either for the recent live or, when there
 * is no user id, for recommendations. showRecentLive adds a head item and requests the disciple
 * section, and showCourseTypeDetail then requests the first live course page that showCourseTypes
 * appends. Refresh resets mPageIndex and restarts the chain, and load-more raises it and fetches
 * the next page. Course clicks pass a login check, then an authorization check or a status lookup,
 * before a screen is opened.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bj.healthlive.bean.physician.PhysicianCourseListBean;
import com.bj.healthlive.bean.physician.PhysicianLiveHeadCourseBean;
import com.bj.healthlive.bean.physician.PhysicianLiveHeadNoCourseBean;
import com.bj.healthlive.bean.physician.PhysicianStatusBean;
import com.bj.healthlive.bean.physician.PhysiciancheckAuthBean;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;
import com.bj.healthlive.presenter.view.PhysicianHomeView;
import com.bj.healthlive.presenter.PhysicianLivePresenter;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleCourseActivity;
import com.bj.healthlive.ui.physician.adapter.PhysicianFeedAdapter2;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.widget.AlertDialogHelper;
import com.bj.healthlive.widget.InvalidCourseDialog;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhysicianLiveNewFragment extends BaseFragment<PhysicianLivePresenter> implements PhysicianHomeView {
    /**
     * Section titles. Each course built in this class gets the same text as its note, and the item
     * decoration looks up that note among the title items, so the two must stay identical.
     */
    private static final String TITLE_LIVE_COURSE = "直播课程";
    private static final String TITLE_DOCTOR_LIVE = "跟师直播";
    private static final String TITLE_RECOMMEND = "为您推荐";
    /**
     * Menu type of the disciple section. It is sent with the disciple request, matched by case 5
     * in showCourseTypeDetail, and checked in onTitleMoreClick.
     */
    private static final String MENU_TYPE_DISCIPLE = "5";
    /**
     * Page size for the disciple section request, kept as a string because the presenter takes
     * string parameters.
     */
    private static final String DISCIPLE_PAGE_SIZE = "4";
    /**
     * Shown instead of entering the live room when the head's line state is 6.
     */
    private static final String MSG_COURSE_OFF_SHELF = "该课程下架,暂时无法查看";

    /**
     * Filled by getFragmentComponent().inject(this) in initViews, so it is null until that has
     * run.
     */
    @Inject
    PhysicianLivePresenter mPresenter;
    @Inject
    Activity mActivity;

    private GridLayoutManager mLayoutManager;
    private PhysicianFeedAdapter2 mAdapter;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.nestedscorllview)
    NestedScrollView mNestedScrollview;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    private InvalidCourseDialog mDialog;
    private LoadingDialog mLoadingDialog;
    /**
     * Set through setDoctorId before initData runs. It is passed to loadPhysicianStatus, the
     * authorization check and the disciple screens.
     */
    private String mDoctorId;
    /**
     * Stored by showStatus only when the status call succeeds. showRecentLive, loadNextPage,
     * showCourseTypeDetail and onTitleMoreClick read its user id without a null check, so those
     * paths rely on a successful showStatus having run first.
     */
    private PhysicianStatusBean mStatusBean;
    /**
     * Stored by showRecentLive even when the call fails. The live head click handlers check it for
     * null before they call enterLiveRoom.
     */
    private PhysicianRecentLiveBean mRecentLiveBean;
    /**
     * Last course routed by showCourseStatus. hideLoading hands it to enterCoursePlay.
     */
    private CourseStatusBean.CourseBean mCourse;

    /**
     * The same list object is handed to the adapter in initData. The callbacks append to it
     * directly and then call notifyDataSetChanged. It holds title beans, course beans and head
     * beans.
     */
    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * Page size for recommendation pages and live course pages.
     */
    private static int PAGE_SIZE = 10;
    private LiveStatus mLiveStatus = LiveStatus.LIVEBEGIN;

    private static enum LiveStatus {
        NOLIVECOURE, LIVEFINISHED, LIVEING, LIVEBEGIN, LIVEPREPARE, LIVEONCE
    }

    // Lays course items out in two columns, counted from the title of their section
    private RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        // Offsets only apply to CourseListBean items whose section title is found. Titles, head
        // items and unmatched courses keep the default zero offsets.
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (mItems == null || mItems.size() == 0) {
                return;
            }
            int pos = parent.getChildAdapterPosition(view);
            // getChildAdapterPosition returns -1 for a view with no adapter position, and the
            // range check skips it.
            if (pos >= 0 && pos < mItems.size()) {
                Object object = mItems.get(pos);
                if (object != null) {
                    if (object instanceof CourseListBean) {
                        CourseListBean note = (CourseListBean) object;
                        // Example: a title at index 3 and courses at 4, 5 and 6. Index 4 has
                        // offset 1, which is odd, so it gets 13dp on the left and no right margin.
                        // Index 5 has offset 2, so it gets 10dp left and 13dp right. Because a
                        // title spans the full row, the odd offsets start each row.
                        int mStartIndex = findSectionIndex(note.getNote());
                        LogUtils.log("mStartIndex=" + mStartIndex + "note" + note.getNote() + "pos=" + pos);
                        if (mStartIndex != -1) {
                            if ((pos - mStartIndex) % 2 == 1) {
                                outRect.left = DensityUtils.dp2px(13.0F);
                                outRect.right = 0;
                            } else {
                                outRect.left = DensityUtils.dp2px(10.0F);
                                outRect.right = DensityUtils.dp2px(13.0F);
                            }
                        }
                    }
                }
            }
        }
    };
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Gives 0 when the list is empty. Otherwise course items take one of the two spans and
            // every other item takes the whole row, which is what makes the decoration's odd and
            // even offsets line up with columns.
            if (mItems == null || mItems.isEmpty()) {
                return 0;
            }
            Object object = mItems.get(position);
            return object instanceof CourseListBean ? 1 : 2;
        }
    };
    /**
     * 1-based page number. Refresh resets it to 1 and load-more raises it before loadNextPage.
     * showRecommend and showCourseTypes compare it with 1 to decide whether to add their headers.
     */
    private int mPageIndex = 1;
    /**
     * Set by showRecentLive: false when there is no recent live, true otherwise. loadNextPage
     * requests nothing while it is false.
     */
    private boolean mHasMore = true;
    private PhysicianFeedAdapter2.FeedClickListener mItemClickListener = new PhysicianFeedAdapter2.FeedClickListener() {
        @Override
        public void onBannerClick(ResultSortBean banner) {
        }

        @Override
        public void onDoctorClick(RecommendBean.DoctorInfo doctor) {
            // Opens the anchor screen only when the doctor has a non-empty user id.
            if (doctor != null && !TextUtils.isEmpty(doctor.getUserId())) {
                ActivityNavigator.openAnchorInfo(mActivity, doctor.getUserId());
            }
        }

        @Override
        public void onTitleMoreClick(FeedTitleBean title) {
            // Only the disciple section's "more" link opens a screen. Any other menu type does
            // nothing.
            if (title.getMenuType().equals(MENU_TYPE_DISCIPLE)) {
                DiscipleCourseActivity.start(getActivity(), mStatusBean.getResultObject().getUserId(), mDoctorId);
            }

        }


        @Override
        public void onCourseClick(PhysicianCourseListBean course) {
            // Unlogged users go to login and no course request is made.
            if (!mPresenter.isLoggedIn()) {
                ActivityNavigator.openLogin(getActivity());
            } else {
                String id = course.getId();
                LogUtils.log("onCourseClicked==id=" + id);
                // Teaching courses take the authorization path with isLive false, so an authorized
                // result continues to loadCourseStatus. Other courses skip the check and go
                // straight to showCourseStatus. Integer.valueOf relies on the id being the decimal
                // string that the builders below store.
                if (!TextUtils.isEmpty(course.getTeaching()) && course.getTeaching().equals("true")) {
                    joinCourse(true, mDoctorId, Integer.valueOf(course.getId()), false);
                } else {
                    showLoading();
                    mPresenter.loadCourseStatus(String.valueOf(course.getId()));
                }
            }
        }

        @Override
        public void onNoCourseClick(PhysicianLiveHeadNoCourseBean physicianliveheadnocoursebean) {
            LogUtils.log("tv_tochures");
            // Returns to the main screen with the "tag" extra set to "1".
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("tag", "1");
            getActivity().startActivity(intent);

        }


        @Override
        public void onLiveCourseClick(PhysicianLiveHeadCourseBean physicianliveheadcoursebean) {
            LogUtils.log("onCoursePlaybtn!linestate=" + physicianliveheadcoursebean.getLinestate() + "gradname=" + physicianliveheadcoursebean.getGradename());
            if (!mPresenter.isLoggedIn()) {
                ActivityNavigator.openLogin(getActivity());
            } else {
                // Does nothing until showRecentLive has stored a recent live.
                if (mRecentLiveBean != null) {
                    enterLiveRoom();
                }
            }
        }

        @Override
        public void onPlayClick(PhysicianLiveHeadCourseBean physicianliveheadcoursebean) {
            LogUtils.log("onCoursePreview!linestate=" + physicianliveheadcoursebean.getLinestate() + "gradname=" + physicianliveheadcoursebean.getGradename());
            if (!mPresenter.isLoggedIn()) {
                ActivityNavigator.openLogin(getActivity());
            } else {
                if (mRecentLiveBean != null) {
                    // Line state 6 shows the off-shelf message and the room is not entered. Every
                    // other state goes through enterLiveRoom.
                    if (physicianliveheadcoursebean.getLinestate() == 6) {
                        showTipDialog(MSG_COURSE_OFF_SHELF);
                    } else {
                        enterLiveRoom();
                    }
                }
            }

        }
    };

    /**
     * Handles three states and ignores any other value. SUCCESS hides the scroll view and all
     * three state views. LOADING shows the state container with the loading view. NO_NETWORK shows
     * the container with the no-network view.
     */
    private void showViewState(int state) {
        if (state == LoadState.SUCCESS) {
            mNestedScrollview.setVisibility(View.GONE);
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.LOADING) {
            mNestedScrollview.setVisibility(View.GONE);
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.NO_NETWORK) {
            mNestedScrollview.setVisibility(View.GONE);
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes no arguments; the caller supplies the doctor through setDoctorId.
     */
    public static PhysicianLiveNewFragment newInstance() {
        return new PhysicianLiveNewFragment();
    }

    public void setDoctorId(String doctorId) {
        mDoctorId = doctorId;
    }

    /**
     * Requires mRecentLiveBean to be non-null, which both callers check. Teaching lives are
     * checked for authorization with isLive true, and an authorized result then loads class
     * details. Other lives load class details straight away. Both paths show the loading dialog
     * first.
     */
    private void enterLiveRoom() {
        if (!TextUtils.isEmpty(mRecentLiveBean.getResultObject().getTeaching()) && mRecentLiveBean.getResultObject().getTeaching().equals("true")) {
            joinCourse(true, mDoctorId, mRecentLiveBean.getResultObject().getId(), true);
        } else {
            showLoading();
            mPresenter.loadClassDetails(String.valueOf(mRecentLiveBean.getResultObject().getId()));
        }
    }

    /**
     * Does anything only when isLoading is true, and every caller here passes true. The result
     * comes back in showCheckAuth with the same courseId and isLive.
     */
    private void joinCourse(boolean isLoading, String doctorId, int courseId, boolean islive) {
        LogUtils.log("doctorId=" + doctorId + ",courseId=" + courseId);
        if (isLoading) {
            showLoading();
            mPresenter.loadCheckAuth(doctorId, courseId, islive, isLoading);
        }
    }

    /**
     * Creates a new dialog on each call and replaces the stored reference. Both buttons dismiss
     * it.
     */
    private void showTipDialog(String text) {
        mDialog = new InvalidCourseDialog(mActivity);
        mDialog.build().setTitle("温馨提示").setCancelable(false).setMessage(text).setPositiveButton(mActivity.getResources().getString(R.string.ysf_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }
        }).setNegativeButton(mActivity.getResources().getString(R.string.ysf_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        }).show();

    }

    @Override
    protected void initViews() {
        // Injection must come before initData, which uses the presenter.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physician_new_liveroom;
    }

    @Override
    protected void initData() {

        showViewState(LoadState.LOADING);
        // Two spans per row; mSpanSizeLookup decides which items fill a whole row.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
        mAdapter = new PhysicianFeedAdapter2(getActivity(), mItems, mPresenter);
        mAdapter.setListener(mItemClickListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(mItemDecoration);
        recyclerView.setAdapter(mAdapter);
        refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadmore(true);
        // Refresh clears the adapter and restarts the whole chain from loadPhysicianStatus with
        // page 1. Load-more raises the page number first, so loadNextPage requests the new page.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPageIndex++;
                loadNextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-opens load-more, which an empty page may have marked finished.
                refreshView.setLoadmoreFinished(false);
                mPageIndex = 1;
                mAdapter.clearItems();
                mPresenter.loadPhysicianStatus(mDoctorId);
            }
        });
        // First request of the chain; the loading view stays up until a callback changes the view
        // state.
        mPresenter.loadPhysicianStatus(mDoctorId);
    }

    /**
     * Returns the index of the first title whose text equals note, or -1 when the list is empty or
     * no title matches. TextUtils.equals treats two nulls as equal. The scan is linear and runs
     * once per laid-out course item.
     */
    private int findSectionIndex(String note) {
        if (mItems == null || mItems.isEmpty()) {
            return -1;
        }
        int count = mItems.size();

        for (int i = 0; i < count; i++) {
            Object object = mItems.get(i);
            if (object instanceof FeedTitleBean) {
                FeedTitleBean title = (FeedTitleBean) object;
                if (TextUtils.equals(note, title.getTitle())) {
                    return i;
                }
            }
        }

        return -1;
    }


    @Override
    public void showMessage(String exceptionCause) {
        // Only messages that contain "invalid" act here; any other message is ignored. The refresh
        // and load-more indicators are stopped so they do not keep spinning behind the no-network
        // view.
        if (exceptionCause != null && exceptionCause.contains("invalid")) {
            if (refreshView.isRefreshing()) {
                refreshView.finishRefresh();
            }
            if (refreshView.isLoading()) {
                refreshView.finishLoadmore();
            }
            showViewState(LoadState.NO_NETWORK);

        }
    }

    @Override
    public void showCourseStatus(CourseStatusBean courseStatusBean) {
        dismissLoading();
        if (courseStatusBean.isSuccess()) {
            mCourse = courseStatusBean.getResultObject();
            String courseId = mCourse.getId();
            int watchState = mCourse.getWatchState();
            int type = mCourse.getType();
            int learning = mCourse.getLearning();
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(activity, courseId);
            } else {
                if (type == 4) {
                    enterCoursePlay(mCourse);
                } else {
                    if (learning == 0) {
                        mPresenter.addPlayHistory(courseId);
                    } else {
                        enterCoursePlay(mCourse);
                    }
                }
            }
        } else {
            ToastUtils.show(context, courseStatusBean.getErrorMessage());
        }

    }

    @Override
    public void showClassDetail(ClassDetailsBean classDetailsBean) {
        LogUtils.log("1");
        dismissLoading();
        if (classDetailsBean.isSuccess()) {
            LogUtils.log("2");
            dismissLoading();
            if (classDetailsBean.getResultObject().getWatchState() == 2 || classDetailsBean.getResultObject().getWatchState() == 1) {
                LogUtils.log("3");
                if (mRecentLiveBean != null && mRecentLiveBean.getResultObject().getLineState() == 3) {
                    LogUtils.log("4");
                    ActivityNavigator.openWatchLiveBack(mActivity, (String.valueOf(mRecentLiveBean.getResultObject().getId())), 3, classDetailsBean.getResultObject().getUserLecturerId(), "3");
                } else if (mRecentLiveBean != null && mRecentLiveBean.getResultObject().getLineState() == 4) {
                    LogUtils.log("5");
                    ActivityNavigator.openVideoPlayer(mActivity, String.valueOf(mRecentLiveBean.getResultObject().getId()), false);
                } else if (mRecentLiveBean != null && mRecentLiveBean.getResultObject().getLineState() == 1) {
                    LogUtils.log("6");
                    ActivityNavigator.openPcWatchLive(getActivity(), String.valueOf(mRecentLiveBean.getResultObject().getId()), Integer.valueOf(mRecentLiveBean.getResultObject().getLiveSourceType()));
                } else if (mRecentLiveBean != null && mRecentLiveBean.getResultObject().getLineState() == 5) {
                    LogUtils.log("7");
                    ActivityNavigator.openVideoPlayer(mActivity, String.valueOf(mRecentLiveBean.getResultObject().getId()), false);
                } else if (mRecentLiveBean != null && mRecentLiveBean.getResultObject().getLineState() == 2) {
                    LogUtils.log("8");
                    ActivityNavigator.openVideoPlayer(mActivity, String.valueOf(mRecentLiveBean.getResultObject().getId()), false);
                }
            } else {
                LogUtils.log("9");
                mPresenter.loadCourseStatus(String.valueOf(mRecentLiveBean.getResultObject().getId()));
            }
        }

    }

    /**
     * Paid courses (price above 0) open the PC live view only when the type is 3 and the line
     * state is 1; everything else opens details. Free courses that are collected open the special
     * screen. Free type 4 courses open details. Free type 3 courses open the PC live view only at
     * line state 1; otherwise they use the video player. Example: free, not collected, type 3,
     * line state 2 opens the video player.
     */
    private void enterCoursePlay(CourseStatusBean.CourseBean course) {
        String courseId = course.getId();
        boolean collected = course.isCollection();
        int type = course.getType();
        int lineState = course.getLineState();
        if (course.getCurrentPrice() > 0) {
            if (type == 3) {
                if (lineState == 1) {
                    // Integer.parseInt throws NumberFormatException when the live source type is
                    // not a decimal number.
                    ActivityNavigator.openPcWatchLive(activity, courseId, Integer.parseInt(course.getLiveSourceType()));
                } else {
                    ActivityNavigator.openCourseDetails(activity, courseId);
                }
            } else {
                ActivityNavigator.openCourseDetails(activity, courseId);
            }
        } else {
            if (collected) {
                ActivityNavigator.openSpecial(activity, courseId);
            } else {
                if (type == 4) {
                    ActivityNavigator.openCourseDetails(activity, courseId);
                } else if (type == 3) {
                    if (lineState == 1) {
                        ActivityNavigator.openPcWatchLive(activity, courseId, Integer.parseInt(course.getLiveSourceType()));
                    } else {
                        // collected is always false here, because the true case was handled above.
                        ActivityNavigator.openVideoPlayer(activity, courseId, collected);
                    }
                } else {
                    ActivityNavigator.openVideoPlayer(activity, courseId, collected);
                }
            }
        }


    }

    @Override
    public void showLiveRoom(PhysicianLiveRoomBean bean) {
        if (bean != null) {
            List<CourseResultBean> result = bean.getResultObject();
            for (CourseResultBean courseResultBean : result) {
                mItems.add(new FeedTitleBean(courseResultBean.getTitle(), courseResultBean.getMenuType(), true));
                List<CourseListBean> courses = courseResultBean.getCourseList();
                mItems.addAll(courses);
            }
        }
        mAdapter.notifyDataSetChanged();

    }


    @OnClick({R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                showViewState(LoadState.LOADING);
                mPresenter.loadPhysicianStatus(mDoctorId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showRecentLive(PhysicianRecentLiveBean bean) {
        LogUtils.log("getRecentLiveSuccess=" + bean.isSuccess());
        mRecentLiveBean = bean;
        if (bean.isSuccess()) {
            if (bean.getResultObject() == null) {
                mHasMore = false;
                mPresenter.loadRecommendations(String.valueOf(mPageIndex), String.valueOf(PAGE_SIZE));
                refreshView.setEnableLoadmore(false);
            } else {
                addRecentLiveHead();
                mHasMore = true;
                if (!TextUtils.isEmpty(mStatusBean.getResultObject().getUserId())) {
                    mPresenter.loadDoctorCourseTypes(mStatusBean.getResultObject().getUserId(), String.valueOf(mPageIndex), DISCIPLE_PAGE_SIZE, MENU_TYPE_DISCIPLE);
                }

            }
        }
    }

    /**
     * The head is built from the recent live result. Grade name and line state are set again after
     * construction, and isLive is set only through its setter. The head is appended at the current
     * end of mItems.
     */
    private void addRecentLiveHead() {
        PhysicianLiveHeadCourseBean head = new PhysicianLiveHeadCourseBean(mRecentLiveBean.getResultObject().getGradeName(),
                mRecentLiveBean.getResultObject().getStartTime(),
                mRecentLiveBean.getResultObject().getLineState(),
                mRecentLiveBean.getResultObject().getSmallImgPath());
        head.setGradename(mRecentLiveBean.getResultObject().getGradeName());
        head.setLinestate(mRecentLiveBean.getResultObject().getLineState());
        head.setIsLive(mRecentLiveBean.getResultObject().getIsLive());
        mItems.add(head);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With a status user id, it requests the current page of live courses (menu type 3) for
     * showCourseTypes. Without one, it requests a recommendation page for showRecommend.
     */
    private void loadNextPage() {
        if (mHasMore) {
            if (!TextUtils.isEmpty(mStatusBean.getResultObject().getUserId())) {
                mPresenter.loadDoctorCourseTypes(mStatusBean.getResultObject().getUserId(), String.valueOf(mPageIndex), String.valueOf(PAGE_SIZE), String.valueOf(3));
            } else {
                mPresenter.loadRecommendations(String.valueOf(mPageIndex), String.valueOf(PAGE_SIZE));
            }
        }
    }


    @Override
    public void showRecommend(PhysicianrecommendBean physicianrecommendbean) {
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
        }
        if (refreshView.isLoading()) {
            refreshView.finishLoadmore();
        }

        if (physicianrecommendbean != null) {
            if (mPageIndex == 1) {
                mAdapter.clearItems();
            }
            List<PhysicianrecommendBean.ResultObjectBean> resultObject = physicianrecommendbean.getResultObject();

            if (mPageIndex > 1 && resultObject.size() == 0) {
                refreshView.setLoadmoreFinished(true);
            }
            if (mPageIndex == 1) {
                mItems.add(new PhysicianLiveHeadNoCourseBean());
                mItems.add(new FeedTitleBean(TITLE_RECOMMEND, String.valueOf(2), false));
            }
            for (PhysicianrecommendBean.ResultObjectBean resultObjectBean : resultObject) {
                PhysicianCourseListBean course = new PhysicianCourseListBean();
                course.setSmallImgPath(resultObjectBean.getSmallImgPath());
                course.setGradeName(resultObjectBean.getGradeName());
                course.setType(resultObjectBean.getType());
                // The note ties each course to the recommend title so the decoration can find its
                // section.
                course.setNote(TITLE_RECOMMEND);
                course.setStartTime(resultObjectBean.getStartTime());
                course.setStartDateStr(resultObjectBean.getStartTime());
                course.setId(String.valueOf(resultObjectBean.getId()));
                course.setName(resultObjectBean.getName());
                course.setAddress(resultObjectBean.getAddress());
                course.setCurrentPrice(resultObjectBean.getCurrentPrice());
                course.setWatchState(resultObjectBean.getWatchState());
                course.setLineState(resultObjectBean.getLineState());
                course.setLearndCount(resultObjectBean.getLearndCount());
                // Marked as non-teaching, so a click goes straight to the course status lookup
                // without an authorization check.
                course.setTeaching("false");
                mItems.add(course);
            }
            showViewState(LoadState.SUCCESS);
        } else {
            showViewState(LoadState.NO_NETWORK);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCourses(PhysiciandoctorCourseBean physiciandoctorcoursebean) {
    }

    @Override
    public void showCourseTypes(PhysiciandoctorCourseTypeBean physiciandoctorcoursetypebean) {
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
        }
        if (refreshView.isLoading()) {
            refreshView.finishLoadmore();
        }
        if (physiciandoctorcoursetypebean != null && physiciandoctorcoursetypebean.getResultObject() != null) {
            List<PhysiciandoctorCourseTypeBean.ResultObjectBean> resultObject = physiciandoctorcoursetypebean.getResultObject();
            // Returns before notifyDataSetChanged, because nothing was added on this path.
            if (resultObject.size() == 0) {
                refreshView.setLoadmoreFinished(true);
                showViewState(LoadState.SUCCESS);
                return;
            }
            if (resultObject.size() > 0) {
                if (mPageIndex == 1) {
                    mItems.add(new FeedTitleBean(TITLE_LIVE_COURSE, String.valueOf(3), false));
                }
            }
            for (PhysiciandoctorCourseTypeBean.ResultObjectBean bean : resultObject) {
                PhysicianCourseListBean course = new PhysicianCourseListBean();

                course.setSmallImgPath(bean.getSmallImgPath());
                course.setGradeName(bean.getGradeName());
                course.setType(bean.getType());
                course.setNote(TITLE_LIVE_COURSE);
                course.setStartTime(bean.getStartTime());
                course.setStartDateStr(bean.getStartTime());
                course.setId(String.valueOf(bean.getId()));
                course.setName(bean.getName());
                course.setAddress((String) bean.getAddress());
                course.setCurrentPrice(bean.getCurrentPrice());
                course.setWatchState(bean.getWatchState());
                course.setLineState(bean.getLineState());
                course.setLearndCount(bean.getLearndCount());
                // Teaching is taken from the server, so a click either goes through the
                // authorization path or goes straight to the course status lookup.
                course.setTeaching(bean.getTeaching());
                mItems.add(course);
            }
            showViewState(LoadState.SUCCESS);
        } else {
            showViewState(LoadState.NO_NETWORK);

        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showCourseTypeDetail(PhysiciandoctorCourseTypeBean physiciandoctorcoursetypebean, String menuType) {
        if (physiciandoctorcoursetypebean.isSuccess() && !TextUtils.isEmpty(menuType)) {
            switch (Integer.valueOf(menuType)) {

                case 5:
                    if (physiciandoctorcoursetypebean.getResultObject() == null || physiciandoctorcoursetypebean.getResultObject().size() == 0) {
                        break;

                    }

                    mItems.add(new FeedTitleBean(TITLE_DOCTOR_LIVE, String.valueOf(5), true));

                    for (PhysiciandoctorCourseTypeBean.ResultObjectBean resultObjectBean : physiciandoctorcoursetypebean.getResultObject()) {
                        PhysicianCourseListBean course = new PhysicianCourseListBean();
                        course.setSmallImgPath(resultObjectBean.getSmallImgPath());
                        course.setGradeName(resultObjectBean.getGradeName());
                        course.setType(resultObjectBean.getType());
                        course.setNote(TITLE_DOCTOR_LIVE);
                        course.setStartTime(resultObjectBean.getStartTime());
                        course.setStartDateStr(resultObjectBean.getStartTime());
                        course.setId(String.valueOf(resultObjectBean.getId()));
                        course.setName(resultObjectBean.getName());
                        course.setAddress((String) resultObjectBean.getAddress());
                        course.setCurrentPrice(resultObjectBean.getCurrentPrice());
                        course.setWatchState(resultObjectBean.getWatchState());
                        course.setLineState(resultObjectBean.getLineState());
                        course.setLearndCount(resultObjectBean.getLearndCount());
                        course.setTeaching(resultObjectBean.getTeaching());
                        mItems.add(course);

                    }

                    break;
                default:
                    break;
            }

            mAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the disciple call succeeded. It continues the chain by asking for
        // the current live course page, which lands in showCourseTypes.
        if (!TextUtils.isEmpty(mStatusBean.getResultObject().getUserId())) {
            mPresenter.loadDoctorCourseTypes(mStatusBean.getResultObject().getUserId(), String.valueOf(mPageIndex), String.valueOf(PAGE_SIZE), String.valueOf(3));
        }

    }


    @Override
    public void hideLoading() {
        enterCoursePlay(mCourse);
    }


    @Override
    public void showError(String error) {
        dismissLoading();
        if (!error.equals("1000")) {
            ActivityNavigator.openLogin(activity);
        }
    }

    @Override
    public void showCheckAuth(PhysiciancheckAuthBean checkAuthBean, int courseId, boolean isLive, boolean showLoading) {
        if (checkAuthBean.isSuccess()) {
            if (checkAuthBean.getResultObject().isAuth()) {
                if (isLive) {
                    mPresenter.loadClassDetails(String.valueOf(courseId));
                } else {
                    mPresenter.loadCourseStatus(String.valueOf(courseId));
                }

            } else {
                dismissLoading();
                String contentText = "";
                String type = String.valueOf(checkAuthBean.getResultObject().getType());
                if (!TextUtils.isEmpty(type)) {
                    if (TextUtils.equals(type, "0")) {
                        contentText = "该课程为师承课程，成为弟子才能开启观看权限哦~";
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
                        alertDialogHelper.create().setTitle("温馨提示").setMessage(contentText)
                                .setCancelable(false).setOkButton(true, "在线弟子  申请加入", new
                                View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityNavigator.openDiscipleApply(activity, mDoctorId);

                            }
                        }).show();
                    } else if (TextUtils.equals(type, "1")) {
                        contentText = "该课程为师承课程，成为弟子才能开启观看权限哦~";
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
                        alertDialogHelper.create().setTitle("温馨提示").setMessage(contentText)
                                .setCancelable(false).setOkEnabled(false).setOkButton(true, "弟子审核中", new
                                View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityNavigator.openDiscipleApply(activity, mDoctorId);

                            }
                        }).show();
                    } else if (TextUtils.equals(type, "2")) {
                        contentText = "只有部分弟子可学习该课程~";
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
                        alertDialogHelper.create().setTitle("温馨提示").setMessage(contentText)
                                .setCancelable(false).setOkButton(false, "", null).setKnowButton(true, "我知道了")
                                .setDividerVisible(true)
                                .setCloseVisible(false)
                                .show();
                    }
                }
            }
        } else {
            dismissLoading();
            Toast.makeText(getActivity(), checkAuthBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showStatus(PhysicianStatusBean bean) {
        if (bean != null && bean.isSuccess()) {
            mStatusBean = bean;
            if (!TextUtils.isEmpty(bean.getResultObject().getUserId())) {
                mPresenter.loadRecentLive(bean.getResultObject().getUserId());
            } else {
                mPresenter.loadRecommendations(String.valueOf(mPageIndex), String.valueOf(PAGE_SIZE));
            }
        } else {
            if (refreshView.isRefreshing()) {
                refreshView.finishRefresh();
            }
            showViewState(LoadState.NO_NETWORK);
        }
    }

    /**
     * Creates and shows a new non-cancelable dialog on every call, replacing the stored reference,
     * so dismissLoading reaches only the most recent one.
     */
    public void showLoading() {
        mLoadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        mLoadingDialog.show();
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
