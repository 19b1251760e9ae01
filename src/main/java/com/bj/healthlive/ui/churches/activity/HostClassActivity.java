/*
 * Lists one lecturer's courses in a two-column grid, loaded page by page from the presenter with
 * pull-to-refresh and load-more, and opens a tapped course according to its status. initData reads
 * the lecturer id and builds the grid and listeners, and initListeners requests page 1. The
 * presenter answers through showHostCourses, showCourseStatus, hideLoading and showError.
 * pageIndex is shared between the refresh listener and loadCourses and holds the last page
 * requested. Refresh and load-more stay disabled until a first page comes back non-empty.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.RecentCourseBean;
import com.bj.healthlive.presenter.CoursePresenter;
import com.bj.healthlive.presenter.view.HostCourseView;
import com.bj.healthlive.ui.churches.adapter.HostCourseAdapter;
import com.bj.healthlive.ui.churches.decoration.ChurchesItemDecoration;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class HostClassActivity extends BaseActivity<CoursePresenter> implements HostCourseView {

    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.dialog_edit_save)
    TextView dialogEditSave;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @BindView(R.id.rv_host_class)
    RecyclerView rvHostClass;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_no_commment_tips)
    LinearLayout llNoCommmentTips;

    private HostCourseAdapter adapter;
    private String lecturerId;
    /**
     * A page counter starting at 1. Refresh resets it to 1, and each load-more adds one before the
     * request; after the first page and two load-mores it is 3.
     */
    private int pageIndex = 1;
    /**
     * Set by the last successful status reply and opened by hideLoading.
     */
    private CourseStatusBean.CourseBean course;
    private LoadingDialog loadingDialog;

    /**
     * Any presenter error closes the loading dialog and shows a fixed network hint instead of the
     * message.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        ToastUtils.show(this, "请检查网络");
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host_class;
    }

    @Override
    protected void initData() {
        // Null if the launcher sent no lecturerId; it is passed unchanged to every page request.
        lecturerId = getIntent().getStringExtra("lecturerId");
        dialogEditRight.setVisibility(View.GONE);
        dialogEditTitle.setText("主播课程");
        rvHostClass.setLayoutManager(new GridLayoutManager(this, 2));
        rvHostClass.addItemDecoration(new ChurchesItemDecoration());
        adapter = new HostCourseAdapter(this);
        rvHostClass.setAdapter(adapter);
        setListeners();
    }

    private void setListeners() {
        adapter.setOnCourseClickListener(new HostCourseAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(RecentCourseBean courseBean) {
                final String courseId = courseBean.getId();
                showLoading();
                presenter.loadCourseStatus(courseId);
            }
        });

        // Both gestures stay off until showHostCourses sees a non-empty first page, so an empty
        // list cannot be pulled or paged.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                loadCourses(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loadCourses(pageIndex);
            }
        });
    }

    @Override
    protected void initListeners() {
        loadCourses(pageIndex);
    }

    private void loadCourses(int pageIndex) {
        // The page number is sent as a string, and "12" is passed unchanged as the third argument.
        presenter.loadHostCourse(lecturerId, pageIndex + "", "12");
    }

    @Override
    public void showHostCourses(HostCourseBean.HostCourseList hostCourseList) {
        ArrayList<RecentCourseBean> courseBeans = hostCourseList.getRecords();
        // The refresh layout's state tells the replies apart. During a refresh, the page replaces
        // the list and load-more is reopened for the new list.
        if (smartRefresh.isRefreshing()) {
            adapter.setCourses(courseBeans);
            smartRefresh.setLoadmoreFinished(false);
            smartRefresh.finishRefresh();
        } else if (smartRefresh.isLoading()) {
            // During load-more, a non-empty page is appended, while an empty one marks the end and
            // stops further load-more until the next refresh clears the flag.
            if (courseBeans.size() > 0) {
                adapter.addCourses(courseBeans);
            } else {
                smartRefresh.setLoadmoreFinished(true);
            }
            smartRefresh.finishLoadmore();
        } else {
            // On the first load, a non-empty page shows the grid and turns on both gestures. An
            // empty page hides the grid and shows the empty-list tips instead, leaving the
            // gestures off.
            if (courseBeans.size() > 0) {
                rvHostClass.setVisibility(View.VISIBLE);
                //有数据时开启刷新和加载
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadmore(true);
            } else {
                rvHostClass.setVisibility(View.GONE);
                llNoCommmentTips.setVisibility(View.VISIBLE);
            }
            adapter.setCourses(courseBeans);
        }
    }

    @Override
    public void showCourseStatus(CourseStatusBean courseStatusBean) {

        dismissLoading();
        if (courseStatusBean.isSuccess()) {
            course = courseStatusBean.getResultObject();
            String courseId = course.getId();
            int watchState = course.getWatchState();
            int type = course.getType();
            int learning = course.getLearning();
            // watchState 0 opens the course details. Otherwise, type 4 opens the course directly,
            // and other types open directly only when learning is non-zero. learning 0 first adds
            // play history and opens the course later through hideLoading; for example, watchState
            // 1, type 2, learning 0 takes that history path.
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(this, courseId);
            } else {
                if (type == 4){
                    ActivityNavigator.openCourseByStatus(this, course);
                } else {
                    if (learning == 0) {
                        presenter.addPlayHistory(courseId);
                    } else {
                        ActivityNavigator.openCourseByStatus(this, course);
                    }
                }
            }
        } else {
            ToastUtils.show(this, courseStatusBean.getErrorMessage());
        }
    }

    /**
     * Called back after addPlayHistory; it leaves the dialog alone and opens the course stored by
     * the showCourseStatus call that led here.
     */
    @Override
    public void hideLoading() {
        ActivityNavigator.openCourseByStatus(this, course);
    }

    @Override
    public void showError(String errorMessage) {
        // Every error code except "1000" leads to openResister; "1000" does nothing.
        if (!errorMessage.equals("1000")) {
            ActivityNavigator.openResister(this);
        }
    }

    @OnClick(R.id.dialog_edit_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Each call creates a new dialog that cannot be cancelled, so dismissLoading closes only the
     * most recent one.
     */
    public void showLoading() {
        // 显示LoadingDialog
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing if showLoading has not run yet.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
