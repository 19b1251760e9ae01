/*
 * Lists courses that match filter values from the Bundle (type, courseType, city, line state,
 * search text and free flag), fetched page by page through ScreenPresenter, which calls back the
 * CourseListView methods. Pull-to-refresh and load-more stay off until a first load returns
 * results. showCourseListItems uses the SmartRefreshLayout state to tell a first load, a refresh
 * and a load-more apart. Tapping a course shows a loading dialog and requests its status;
 * showCourseStatusInfo then opens the details page, opens the course, or records play history
 * first. When the application is not ready, a no-network view replaces the list, and tapping it
 * retries.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.presenter.ScreenPresenter;
import com.bj.healthlive.presenter.view.CourseListView;
import com.bj.healthlive.ui.churches.adapter.CourseListRvAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 课程筛选列表
 */

public class CourseListFragment extends BaseFragment<ScreenPresenter> implements CourseListView {

    @BindView(R.id.rv_course_list)  //课程列表展示
    RecyclerView rvCourseList;
    @BindView(R.id.ll_no_commment_tips)  //无数据提示
    LinearLayout llNoCommentTips;
    @BindView(R.id.tv_content)  //内容
    TextView tvContent;
    @BindView(R.id.smart_refresh)  //刷新
    SmartRefreshLayout smartRefresh;
    private CourseListRvAdapter courseListAdapter;
    /**
     * 1-based page number. It is reset to 1 on the first load and on refresh, and incremented
     * before each load-more request.
     */
    private int pageNum = 1;
    private String cityName;
    private String lineState;
    private String searchText;
    private String isFree;
    @Inject
    ScreenPresenter presenter;
    private String type;
    private String courseType;
    /**
     * Course from the last successful status reply; hideCourseListLoading opens it, so it must be
     * set before that callback.
     */
    private CourseStatusBean.CourseBean selectedCourse;
    @BindView(R.id.tv_no_network)   //没有网络
            TextView tvNoNetwork;

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_course_list_layout;
    }

    @Override protected void initData() {
        // The adapter must exist before loadArguments triggers the first request, whose results go
        // into it.
        initRecyclerView();
        loadArguments();
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        courseType = arguments.getString("courseType");
        cityName = arguments.getString("cityName");
        lineState = arguments.getString("lineState");
        searchText = arguments.getString("searchEt");
        isFree = arguments.getString("isFree");

        pageNum = 1;
        refreshData();
    }
    //加载课程相关数据
    private void loadCourseList(int pageNum){
        // The page number and the page size of 12 are both sent as strings.
        presenter.loadScreenData(type, isFree, courseType, cityName, lineState,searchText,  pageNum + "", "12");
    }
    private LoadingDialog loadingDialog;
    /**
     * 刷新数据
     */
    private void refreshData() {
        // HealthApplication.isReady gates the request; when it is false only the no-network view
        // shows and nothing is loaded.
        if (HealthApplication.isReady){
            tvNoNetwork.setVisibility(View.GONE);
            rvCourseList.setVisibility(View.VISIBLE);
            loadCourseList(pageNum);
        }else {
            tvNoNetwork.setVisibility(View.VISIBLE);
            rvCourseList.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                //刷新数据
                refreshData();
                break;
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        rvCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        courseListAdapter = new CourseListRvAdapter(getContext());
        rvCourseList.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new CourseListRvAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(CourseListBean bean) {
                String id = bean.getId();
                showLoading();
                presenter.loadCourseStatus(id);
            }
        });

        //设置头部和底部的属性
        smartRefresh.setEnableRefresh(false);
        // Both gestures stay disabled until showCourseListItems enables them after a non-empty
        // first load.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(getContext()));

        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after page 1 a load-more asks for
                // page 2.
                pageNum++;
                loadCourseList(pageNum);
            }
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageNum = 1;
                loadCourseList(pageNum);
            }
        });
    }

    @Override
    public void showCourseListItems(ArrayList<CourseListBean> resultList) {
        // isRefreshing means pull-to-refresh and isLoading means load-more; when neither is true,
        // this is a first load or a retry from the no-network view.
        if (smartRefresh.isRefreshing()){
            //下拉刷新
            if (resultList.size() > 0){
                rvCourseList.setVisibility(View.VISIBLE);
                llNoCommentTips.setVisibility(View.GONE);
                smartRefresh.setLoadmoreFinished(false);
            }else {
                rvCourseList.setVisibility(View.GONE);
                llNoCommentTips.setVisibility(View.VISIBLE);
                tvContent.setText(getResources().getString(R.string.no_data));
                // An empty refresh turns both gestures off, which returns the list to its state
                // before any results.
                smartRefresh.setEnableRefresh(false);
                smartRefresh.setEnableLoadmore(false);
            }

            courseListAdapter.setItems(resultList);
            smartRefresh.finishRefresh();
        }else if (smartRefresh.isLoading()){
            //加载数据
            if (resultList.size() > 0){
                courseListAdapter.addItems(resultList);
            }else {
                // Marks that there is no more data so the footer stops offering load-more; a later
                // refresh with results clears the mark.
                smartRefresh.setLoadmoreFinished(true);
            }
            smartRefresh.finishLoadmore();
        }else {
            //首次加载
            if (resultList.size() > 0){
                rvCourseList.setVisibility(View.VISIBLE);
                llNoCommentTips.setVisibility(View.GONE);
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadmore(true);
                smartRefresh.setLoadmoreFinished(false);
            }else {
                rvCourseList.setVisibility(View.GONE);
                llNoCommentTips.setVisibility(View.VISIBLE);
                tvContent.setText(getResources().getString(R.string.no_data));
            }
            courseListAdapter.setItems(resultList);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 展示课程状态信息
     */
    @Override
    public void showCourseStatusInfo(CourseStatusBean courseStatusBean) {
        // The dialog opened by the item click is dismissed whether the reply succeeded or not.
        hideLoading();
        if (courseStatusBean.isSuccess()){

            selectedCourse = courseStatusBean.getResultObject();
            String id = selectedCourse.getId();
            int watchState = selectedCourse.getWatchState();
            // This local int type shadows the String field type, which is left unchanged.
            int type = selectedCourse.getType();
            int learning = selectedCourse.getLearning();

            // watchState 0 opens the details page. Otherwise, type 4 opens the course directly.
            // For other types, an unlearned course (learning 0) records play history first, and
            // any other value opens the course directly.
            if (watchState == 0){
                ActivityNavigator.openCourseDetails(activity, id);

            }else {
                if (type == 4){
                    ActivityNavigator.openCourseByStatus(activity, selectedCourse);
                }else {
                    if (learning == 0){
                        //处于未学习状态
                        presenter.addPlayHistory(id);
                    }else {
                        ActivityNavigator.openCourseByStatus(activity, selectedCourse);
                    }
                }
            }
        }else {
            ToastUtils.showToast(context, courseStatusBean.getErrorMessage());
        }
    }

    @Override
    public void showCourseListEmpty() {
        hideLoading();
        ToastUtils.showToast(context, "请检查网络");
    }

    @Override
    public void hideCourseListLoading() {
        // Opens selectedCourse, which showCourseStatusInfo stored.
        ActivityNavigator.openCourseByStatus(activity, selectedCourse);
    }

    @Override
    public void showCourseListError(String errorCode) {
        // Any code other than "1000" opens the register screen; errorCode must not be null here.
        if (!errorCode.equals("1000")){
            ActivityNavigator.openResister(activity);
        }
    }

    /**
     * 显示加载对话框
     */
    public void showLoading() {
        // Each call creates a new dialog, and hideLoading dismisses only the newest one. Cancel
        // and outside touches are disabled, so only hideLoading closes it.
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoading(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
