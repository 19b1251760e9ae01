/*
 * Shows a list of course groups under a banner header and reuses the recommend layout. initData
 * sets up the adapter, banner, click handlers and refresh handlers, then requestData loads lessons
 * only while HealthApplication.isReady is true; otherwise it shows a retry text and turns refresh
 * off. Results arrive in showTakeLessons. A course tap asks for the course status,
 * showCourseStatus chooses a page, and hideProgress opens the course stored in courseBean.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseResultBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.TakeLessonsBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.CoursePresenter4;
import com.bj.healthlive.presenter.view.TakeLessonsView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.adapter.RvCommendAdapter;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.BannerImageLoader;
import com.bj.healthlive.widget.HeaderFooterAdapter;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import java.util.ArrayList;

import javax.inject.Inject;

public class TakeLessonsFragment extends BaseFragment<CoursePresenter4> implements TakeLessonsView {

    @BindView(R.id.rv_commend_course)
    RecyclerView rvTakeLessons;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_dialog)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    private RvCommendAdapter adapter;
    private ArrayList<CourseResultBean> courseList;
    @Inject
    CoursePresenter4 coursePresenter;
    private ArrayList<ResultSortBean> bannerRecords;
    private Banner banner;
    private CourseStatusBean.CourseBean courseBean;  //课程状态
    private LoadingDialog loadingDialog;
    private HeaderFooterAdapter headerAdapter;

    /**
     * Only one of refresh or load-more is finished, and refresh is checked first; the dialog and
     * the spinner are closed in every case.
     */
    @Override
    public void showMessage(String json) {
        dismissLoadingDialog();
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        } else if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout is shared with RecommendFragment, so the bound view ids are the same in both
        // fragments.
        return R.layout.layout_fragment_recommend;
    }

    @Override
    protected void initData() {
        setupViews();
        loadInitialData();
    }

    /**
     * 初始化控件
     */
    private void setupViews() {
        rvTakeLessons.setLayoutManager(new LinearLayoutManager(context));
        // The header holds only the banner, inflated from item_image_header.
        adapter = new RvCommendAdapter(context, 4);
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_header, rvTakeLessons, false);
        headerAdapter = new HeaderFooterAdapter<>(adapter);
        headerAdapter.addHeaderView(view);
        rvTakeLessons.setAdapter(headerAdapter);

        headerAdapter.notifyDataSetChanged();

        banner = (Banner) view.findViewById(R.id.bn_tittle);

        //初始化广告条
        banner.setImageLoader(new BannerImageLoader());
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes bannerRecords from the latest showTakeLessons; the target
                // is then passed to UrlRouter together with the presenter's live token.
                presenter.loadRecommendCourse(bannerRecords.get(position).getId(), "1");
                UrlRouter.handleUrl(activity, bannerRecords.get(position).getTarget(),coursePresenter.getLiveToken());
            }
        });

        //适配器中条目的点击事件
        adapter.setOnCommendClickListener(new RvCommendAdapter.OnCommendClickListener() {
            @Override
            public void onCourseClick(CourseListBean courseListBean) {
                showLoadingDialog();
                presenter.loadCourseStatus(String.valueOf(courseListBean.getId()));
            }

            @Override
            public void onMenuClick(String courseId, int description) {
                Intent intent = new Intent(context, CourseListActivity.class);
                intent.putExtra("tag","2");
                intent.putExtra("courseType","2");
                intent.putExtra("name","音频课程");
                activity.startActivity(intent);

            }

        });

        //刷新
        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more completes at once and is marked as finished, so only pull-down refresh
                // fetches new data.
                refreshLayout.setLoadmoreFinished(true);
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh calls loadLessons directly, without the HealthApplication.isReady check
                // that requestData makes.
                coursePresenter.loadLessons();

            }
        });


    }

    private void loadInitialData() {
        requestData();
    }

    @OnClick(R.id.tv_no_network)
    public void onViewClicked() {
        requestData();
    }


    private void requestData() {
        progressBar.setVisibility(View.VISIBLE);
        // When isReady is false, refresh and load-more are turned off and only the retry text
        // stays visible, so the retry click is the only way to load.
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            //开始下拉刷新和上拉加载
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadmore(true);
            coursePresenter.loadLessons();
        } else {
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadmore(false);
            progressBar.setVisibility(View.GONE);
            tvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 看看学内容
     * @param data
     */
    @Override
    public void showTakeLessons(TakeLessonsBean.TakeLessonsResult data) {
        progressBar.setVisibility(View.GONE);
        if (data != null) {
            if (smartRefresh.isRefreshing()) {
                smartRefresh.finishRefresh();
            }

            // Replaced on every result; the banner is hidden when the list is empty and filled by
            // the presenter otherwise.
            bannerRecords = data.getBanner().getRecords();
            if (bannerRecords.size() <= 0) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                coursePresenter.showBanner(bannerRecords, banner);
            }
            // The presenter turns the raw result into the course groups that the adapter displays.
            courseList = coursePresenter.buildListenCourses(data);    //课程

            adapter.setGroups(courseList);

            headerAdapter.notifyDataSetChanged();

        }
    }

    /**
     * This follows the same choices as RecommendFragment's handler, but a course that can be
     * opened goes through ActivityNavigator.openCourseByStatus.
     */
    @Override
    public void showCourseStatus(CourseStatusBean courseStatusBean) {
        dismissLoadingDialog();
        boolean success = courseStatusBean.isSuccess();
        if (success) {
            //单个课程的实体类
            courseBean = courseStatusBean.getResultObject();
            String courseId = courseBean.getId();
            int buyState = courseBean.getWatchState();   //是否买过
            int courseType = courseBean.getType();
            int learningType = courseBean.getLearning();    //是否看过

            if (buyState == 0) {
                ActivityNavigator.openCourseDetails(activity, courseId);
            } else {
                if (courseType == 4) {
                    ActivityNavigator.openCourseByStatus(activity, courseBean);
                } else if (learningType == 0) {
                    // No page opens here; courseBean stays stored so that hideProgress can open
                    // the course afterwards.
                    presenter.addPlayHistory(courseId);
                } else {
                    ActivityNavigator.openCourseByStatus(activity, courseBean);
                }
            }
        } else {
            ToastUtils.show(context, courseStatusBean.getErrorMessage());
        }
    }

    /**
     * Opens the course held in courseBean, so showCourseStatus must have stored one before this
     * runs.
     */
    @Override
    public void hideProgress() {
        ActivityNavigator.openCourseByStatus(activity, courseBean);
    }

    @Override
    public void showErrorMessage(String data) {
        // Any code other than "1000" opens the login page.
        if (!data.equals("1000")) {
            //去登录
            ActivityNavigator.openLogin(activity);
        }
    }

    /**
     * 显示自定义Dialog
     */
    public void showLoadingDialog() {
        // Each call creates a new dialog and overwrites the old reference; back-press and outside
        // touches cannot cancel it.
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 关闭dialog
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }
}
