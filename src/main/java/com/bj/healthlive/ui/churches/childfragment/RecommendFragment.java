/*
 * Shows a recommendation page: a list of course groups under a header that holds a banner, a
 * horizontal doctor row and a horizontal lesson row. Loading is lazy: initData marks the view as
 * ready and setUserVisibleHint reports visibility, and whichever comes last with both conditions
 * true builds the adapters and sends the requests, once per view lifetime. Results arrive through
 * showRecommend, which fills the header, and showRecommendCourse, which fills the list. A course
 * tap shows a blocking dialog and asks the presenter for that course's status; showCourseStatus
 * then picks a page, and onRefresh opens the course stored in courseBean through openCourse.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseResultBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.RecommendCourseBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.presenter.HomePresenter2;
import com.bj.healthlive.presenter.view.RecommendView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.adapter.DispatchLessonAdapter;
import com.bj.healthlive.ui.churches.adapter.DispatchRvAdapter;
import com.bj.healthlive.ui.churches.adapter.ItemSpacingDecoration;
import com.bj.healthlive.ui.churches.adapter.RvCommendAdapter;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.BannerImageLoader;
import com.bj.healthlive.widget.DispatchRecyclerView;
import com.bj.healthlive.widget.HeaderFooterAdapter;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecommendFragment extends BaseFragment<HomePresenter2> implements RecommendView {

    @BindView(R.id.rv_commend_course)
    RecyclerView rvCommendCourse;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private RvCommendAdapter commendAdapter;
    private DispatchRvAdapter teacherAdapter;
    private DispatchLessonAdapter lessonAdapter;
    private ArrayList<ResultSortBean> bannerRecords;   //广告条集合
    private LinearLayout teacherLayout;
    private Banner banner;
    private RecyclerView lessonRecycler;
    @Inject
    HomePresenter2 homePresenter;
    /**
     * Written by showCourseStatus and read again by onRefresh, so it holds the status of the
     * course most recently tapped.
     */
    private CourseStatusBean.CourseBean courseBean;  //课程状态
    /**
     * A new dialog is created on every course tap, so dismissLoadingDialog only closes the one
     * created last.
     */
    private LoadingDialog loadingDialog;
    /**
     * Wraps commendAdapter and adds the inflated header view; every later data change is announced
     * through this wrapper rather than through commendAdapter.
     */
    private HeaderFooterAdapter headerAdapter;
    @BindView(R.id.loading_dialog)
    ProgressBar progressBar;

    private  boolean viewReady = false;   //fragment的view是否已经被创建
    /**
     * Starts true so the first moment that is both view-ready and visible loads data;
     * onDestroyView sets it back to true so a recreated view loads again.
     */
    private  boolean loadPending = true;  //是否需要加载数据
    /**
     * Taken from the header view in initHeaderViews, not bound by Butter Knife, so it is null
     * until loadData has run.
     */
    DispatchRecyclerView teacherRecycler;


    @Override
    public void showMessage(String json) {
        // Errors here only close the course-status dialog and end a running refresh; the list and
        // the banner keep their current content.
        dismissLoadingDialog();
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_recommend;
    }

    /**
     * Runs once the view exists; if the fragment is not yet visible, nothing loads here and
     * setUserVisibleHint does the loading later.
     */
    @Override
    protected void initData() {
        viewReady = true;
        //当懒加载状态真、页面仍处于可见状态,真正加载数据
        if (viewReady && loadPending && getUserVisibleHint()) {
            // Cleared before loading so that a later visibility callback cannot start a second
            // load for the same view.
            loadPending = false;
            loadData();
        }
    }

    /**
     * The adapters must exist before the requests go out, because the result callbacks write
     * straight into them.
     */
    private void loadData() {
        initAdapters();
        requestData();
    }


    /**
     * Show and hide transactions trigger nothing; loading depends only on the visibility hint and
     * the view state.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * This can be called before the view exists, while viewReady is still false; in that case
     * initData performs the load once the view is built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当懒加载状态真、页面变为可见状态,真正加载数据
        if (viewReady && isVisibleToUser && loadPending) {
            loadPending = false;
            loadData();
        }
    }


    @Override
    public void onDestroyView() {
        // Both flags are reset so that a recreated view starts from the not-loaded state and
        // fetches its data again.
        viewReady = false;
        loadPending = true;
        super.onDestroyView();
    }


    /**
     * 初始化适配器
     */
    private void initAdapters() {
        //内容的适配器
        commendAdapter = new RvCommendAdapter(context, 1);
        //加载内容
        rvCommendCourse.setLayoutManager(new LinearLayoutManager(context));
        //头部
        View view = LayoutInflater.from(context).inflate(R.layout.item_commend_header, rvCommendCourse, false);
        headerAdapter = new HeaderFooterAdapter<>(commendAdapter);
        headerAdapter.addHeaderView(view);
        rvCommendCourse.setAdapter(headerAdapter);

        headerAdapter.notifyDataSetChanged();

        //加载头部内容
        initHeaderViews(view);

        // This must run after initHeaderViews, which creates teacherAdapter and lessonAdapter; in
        // the other order their listener setters would be called on null.
        initListeners();
    }

    /**
     * 发送请求
     */
    private void requestData() {
        // Pull-to-refresh calls this method as well, so a refresh sends both requests again
        // without rebuilding the adapters or the header.
        homePresenter.loadRecommendList();
        homePresenter.loadRecommendCourses();
    }


    /**
     * 初始化头部控件
     *
     * @param headerView 头部view
     */
    private void initHeaderViews(View headerView) {

        teacherRecycler = (DispatchRecyclerView) headerView.findViewById(R.id.rv_recommend_teacher);
        teacherLayout = (LinearLayout) headerView.findViewById(R.id.ll_teacher);
        teacherAdapter = new DispatchRvAdapter(context);
        teacherRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        teacherRecycler.addItemDecoration(new ItemSpacingDecoration(0, 13, 21, 13));
        teacherRecycler.setAdapter(teacherAdapter);

        lessonRecycler = (RecyclerView) headerView.findViewById(R.id.rv_recommend_lesson);
        lessonRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        lessonAdapter = new DispatchLessonAdapter(context,1);
        lessonRecycler.addItemDecoration(new ItemSpacingDecoration(10,21,30,21));
        lessonRecycler.setAdapter(lessonAdapter);

        banner = (Banner) headerView.findViewById(R.id.bn_tittle);

        initBanner();
    }


    /**
     * 初始化广告条
     */
    private void initBanner() {
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerRecords from the latest showRecommend, and the banner
                // is only made visible when that list is non-empty.
                presenter.onBannerClick(getActivity(), bannerRecords, position);
                presenter.updateFocus(bannerRecords.get(position).getId(), "1");
            }
        });
    }


    /**
     * 加载监听器
     */
    private void initListeners() {
        //名医推荐的监听器
        teacherAdapter.setOnDoctorClickListener(new DispatchRvAdapter.OnDoctorClickListener() {
            @Override
            public void onDoctorClick(RecommendBean.DoctorInfo doctorInfo) {
                String teacherId = doctorInfo.getUserId();
                //跳转到老师界面
                ActivityNavigator.openAnchorInfo(getActivity(),teacherId);

            }
        });

        //专题的监听器
        lessonAdapter.setOnLessonClickListener(new DispatchLessonAdapter.OnLessonClickListener() {
            @Override
            public void onLessonClick(ResultSortBean courseBean) {

            }
        });

        // The dialog shown here stays up until showCourseStatus or showMessage dismisses it.
        commendAdapter.setOnCommendClickListener(new RvCommendAdapter.OnCommendClickListener() {
            @Override
            public void onCourseClick(CourseListBean courseListBean) {
                String id = courseListBean.getId();
                showLoadingDialog();
                presenter.loadCourseStatus(id);
            }

            @Override
            public void onMenuClick(String courseID, int courseType) {
                // Opens the course list with tag "3" and passes the tapped menu's course id as
                // "menuType".
                Intent intent = new Intent(context, CourseListActivity.class);
                intent.putExtra("tag", "3");
                intent.putExtra("menuType", courseID);
                activity.startActivity(intent);
            }

        });

        // header
        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more completes at once and is marked as finished, so the footer never
                // fetches; only pull-down refresh sends new requests.
                refreshLayout.setLoadmoreFinished(true);
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                requestData();

            }
        });

    }


    /**
     * 名医推荐内容
     *
     * @param recommendBean
     */
    @Override
    public void showRecommend(RecommendBean recommendBean) {
        // The refresh is finished before the null check, so the spinner stops even when no data
        // came back.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (recommendBean != null) {

            // Replaced on every result, so banner clicks always index the most recent records.
            bannerRecords = recommendBean.getResultObject().getBanner().getRecords();

            //名医推荐的数据
            if (recommendBean.getResultObject().getDoctorList().size() <= 0) {
                // With an empty doctor list the row is hidden, but teacherAdapter keeps whatever
                // doctors it held before.
                teacherLayout.setVisibility(View.GONE);
            } else {
                teacherLayout.setVisibility(View.VISIBLE);
                teacherAdapter.setDoctors(recommendBean.getResultObject().getDoctorList());
            }

            // Lessons are set without a size check, so an empty list simply empties the lesson
            // row.
            lessonAdapter.setLessons(recommendBean.getResultObject().getProject().getRecords());

            //广告条的数据
            if (bannerRecords.size() <= 0) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                homePresenter.showBanners(bannerRecords, banner);
            }

            // Banner, doctors and lessons all live in the header, so the wrapper adapter is
            // notified to redraw it.
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 直播和公开课推荐内容
     *
     * @param recommendCourse
     */
    @Override
    public void showRecommendCourse(RecommendCourseBean recommendCourse) {
        // The progress bar is hidden on any result, including a null one.
        progressBar.setVisibility(View.GONE);
        if (recommendCourse != null) {
            //直播和公开课的适配器
            ArrayList<CourseResultBean> resultObject = recommendCourse.getResultObject();
            commendAdapter.setGroups(resultObject);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回课程状态
     *
     * @param courseStatusBean
     */
    @Override
    public void showCourseStatus(CourseStatusBean courseStatusBean) {
        // A course not bought (watchState 0) opens its detail page. Type 4 opens at once.
        // Otherwise a course with learning 0 is first passed to recordPlayHistory, and any other course
        // opens directly.
        dismissLoadingDialog();
        boolean success = courseStatusBean.isSuccess();
        if (success) {
            //单个课程的实体类
            courseBean = courseStatusBean.getResultObject();
            String courseId = courseBean.getId();
            int buyState = courseBean.getWatchState();   //是否买过
            int courseType = courseBean.getType();
            int learningType = courseBean.getLearning();

            if (buyState == 0) {
                ActivityNavigator.openCourseDetails(activity, courseId);
            } else {
                if (courseType == 4) {
                    openCourse(courseBean);
                } else if (learningType == 0) {
                    // No page opens on this path; courseBean stays stored so that onRefresh can
                    // open the course later.
                    presenter.recordPlayHistory(courseId);
                } else {
                    openCourse(courseBean);
                }
            }
        } else {
            ToastUtils.show(context, courseStatusBean.getErrorMessage());
        }
    }

    /**
     * 跳转课程的操作
     *
     * @param courseBean
     */
    private void openCourse(CourseStatusBean.CourseBean courseBean) {
        // The price is checked first. For example, a price of 9.9 with type 3 and lineState 0
        // opens the course details. A price of 0 with isCollection true opens openSpecial whatever
        // the type is. A price of 0 with type 3 and lineState 1 opens openPcWatchLive.
        String courseId = courseBean.getId();
        boolean isCollection = courseBean.isCollection();
        double currentPrice = courseBean.getCurrentPrice();
        int courseType = courseBean.getType();
        int lineState = courseBean.getLineState();
        if (currentPrice > 0) {
            if (courseType == 3) {
                if (lineState==1){
                    // liveSourceType has to be a decimal integer string, because Integer.parseInt
                    // throws NumberFormatException on any other text.
                    ActivityNavigator.openPcWatchLive(activity, courseId,Integer.parseInt(courseBean.getLiveSourceType()));
                }else {
                    ActivityNavigator.openCourseDetails(activity, courseId);
                }
            } else {
                ActivityNavigator.openCourseDetails(activity, courseId);
            }
        } else {
            if (isCollection) {
                ActivityNavigator.openSpecial(activity, courseId);
            } else {
                if (courseType == 4) {
                    ActivityNavigator.openCourseDetails(activity, courseId);
                } else if (courseType == 3) {
                    if (lineState==1){
                        ActivityNavigator.openPcWatchLive(activity, courseId,Integer.parseInt(courseBean.getLiveSourceType()));
                    }else {
                        ActivityNavigator.openVideoPlayer(activity, courseId, isCollection);
                    }
                } else {
                    ActivityNavigator.openVideoPlayer(activity, courseId, isCollection);
                }
            }
        }
    }

    /**
     * Reopens the course saved by the last showCourseStatus, so courseBean must have been set by
     * then.
     */
    @Override
    public void onRefresh() {
        openCourse(courseBean);
    }

    @Override
    public void showError(String data) {
        // Any code other than "1000" sends the user to the login page, and "1000" itself does
        // nothing.
        if (!data.equals("1000")) {
            //去登录
            ActivityNavigator.openLogin(activity);
        }
    }

    /**
     *
     * 显示自定义Dialog
     */

    public void showLoadingDialog() {
        // Overwrites any earlier dialog reference without dismissing it, and blocks back-press and
        // outside touches until it is dismissed in code.
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 关闭dialog
     */
    public void dismissLoadingDialog() {
        // The null check covers errors that arrive before any course tap has created a dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }
}
