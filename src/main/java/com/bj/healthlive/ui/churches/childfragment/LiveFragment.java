/*
 * Builds a live-course screen: a list whose header is an image carousel above grouped course
 * sections, loaded through mainPresenter.loadLinClasses when HealthApplication.isReady is true.
 * Tapping a type 3 course shows a blocking dialog and asks the presenter for its status.
 * showCourseStatus then opens details, opens the course by status, or adds a play-history entry,
 * and keeps the course in currentCourse. onLiveStop opens that stored course, so a status lookup
 * must have succeeded before it runs. Menu taps open CourseListActivity with a lineState mapped to
 * a display name.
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
import com.bj.healthlive.bean.LinClassBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.MainPresenter;
import com.bj.healthlive.presenter.view.LiveView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.adapter.RvCommendAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.BannerImageLoader;
import com.bj.healthlive.widget.HeaderFooterAdapter;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class LiveFragment extends BaseFragment<MainPresenter> implements LiveView {
    @BindView(R.id.rv_commend_course)
    RecyclerView rvLive;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_dialog)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    private Banner banner;
    private RvCommendAdapter courseAdapter;

    private ArrayList<ResultSortBean> bannerList;
    private ArrayList<CourseResultBean> courseList;
    private LoadingDialog loadingDialog;
    private HeaderFooterAdapter headerAdapter;
    /**
     * The last course returned by a successful showCourseStatus; onLiveStop navigates with it, so
     * it stays null until such a lookup.
     */
    private CourseStatusBean.CourseBean currentCourse;

    /**
     * Set by the injection call in initViews; loads, refreshes, banner display and the live token
     * all come from it.
     */
    @Inject
    MainPresenter mainPresenter; //直播独特的Presenter

    @Override
    public void showMessage(String message) {
        // The refresh is finished only when one is active. The spinner is hidden and the message
        // is always shown.
        progressBar.setVisibility(View.GONE);
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        ToastUtils.show(context, message);
    }


    @Override
    protected void initViews() {
        //注入
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_recommend;
    }

    @Override
    protected void initData() {
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        rvLive.setLayoutManager(new LinearLayoutManager(context));
        // Course rows use adapter type 3 under an image-only header, so this screen has no city
        // strip.
        courseAdapter = new RvCommendAdapter(context, 3);//此处设置适配器的type
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_header, rvLive, false);
        headerAdapter = new HeaderFooterAdapter<>(courseAdapter);
        headerAdapter.addHeaderView(view);
        rvLive.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();

        banner = (Banner) view.findViewById(R.id.bn_tittle);
        //加载器
        banner.setImageLoader(new BannerImageLoader());
        //点击事件监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tapped position indexes bannerList, which must still be the list last handed
                // to showBanner.
                presenter.updateFocus(bannerList.get(position).getId(), "1");
                UrlRouter.handleUrl(activity, bannerList.get(position).getTarget(),mainPresenter.getLiveToken());
            }
        });
        //课程的点击事件
        courseAdapter.setOnCommendClickListener(new RvCommendAdapter.OnCommendClickListener() {
            @Override
            public void onCourseClick(CourseListBean bean) {

                int type = bean.getType();
                String id = bean.getId();
                // Only type 3 courses need a status lookup before leaving the screen; the dialog
                // blocks input until showCourseStatus or onLiveStart dismisses it.
                if (type == 3) {//直播中的课程
                    showLoadingDialog();
                    presenter.loadCourseStatus(id);
                } else {
                    ActivityNavigator.openCourseDetails(activity, id);
                }
            }

            @Override
            public void onMenuClick(String menuType, int position) {
                Intent intent = new Intent(context, CourseListActivity.class);
                intent.putExtra("tag", "5");
                intent.putExtra("courseType", "3");
                intent.putExtra("name", "直播课程");
                // Maps lineState to a label: "1" gives 直播中, "2" gives 未直播 and "3" gives 精彩回放. Any
                // other value, for example "5", is sent as lineState "2" with 未直播, overwriting the
                // extra put just above.
                String lineState = courseList.get(position).getLineState();
                intent.putExtra("lineState", lineState);
                if (lineState.equals("1")) {
                    intent.putExtra("liveName", "直播中");
                } else if (lineState.equals("2")) {
                    intent.putExtra("liveName", "未直播");
                } else if (lineState.equals("3")) {
                    intent.putExtra("liveName", "精彩回放");
                } else {
                    intent.putExtra("lineState", "2");
                    intent.putExtra("liveName", "未直播");
                }
                activity.startActivity(intent);
            }
        });
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // There is no paging: each load-more is marked finished at once, so the footer
                // stops asking for more.
                refreshLayout.setLoadmoreFinished(true);
                refreshLayout.finishLoadmore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the whole page; showLineClass or showMessage ends the
                // animation.
                mainPresenter.loadLinClasses();

            }
        });
    }

    private void loadData() {
        fetchData();
    }

    /**
     * Tapping the no-network text retries the same fetch.
     */
    @OnClick(R.id.tv_no_network)
    public void onViewClicked() {
        fetchData();
    }

    private void fetchData() {
        progressBar.setVisibility(View.VISIBLE);

        // When not ready, both pull gestures are turned off so no request can start, the spinner
        // is hidden again and the retry text is shown.
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            smartRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
            smartRefresh.setEnableLoadmore(true);//启用上拉加载功能
            mainPresenter.loadLinClasses();
        } else {
            smartRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
            smartRefresh.setEnableLoadmore(false);//启用上拉加载功能
            progressBar.setVisibility(View.GONE);
            tvNoNetwork.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLineClass(LinClassBean.LineClassResult result) {
        // The spinner is hidden before the null check; a null result keeps the current lists and
        // does not finish a running refresh.
        progressBar.setVisibility(View.GONE);
        if (result == null) {
            return;
        }
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        //Banner的轮播图
        bannerList = result.getBanner().getRecords();
        // An empty carousel hides the banner view: 0 records gives GONE, while any records make it
        // VISIBLE and are handed to showBanner.
        if (bannerList.size() <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            mainPresenter.showBanner(bannerList, banner);
        }
        //直播课程列表
        courseList = result.getAllCourseList();
        courseAdapter.setGroups(courseList);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses where a tapped live course goes. watchState 0 opens details, and type 4 opens the
     * course by status directly. Otherwise learning 0 only asks the presenter to add play history,
     * with no navigation here, and any other learning value opens by status; for example,
     * watchState 1, type 3, learning 1 opens by status.
     */
    @Override
    public void showCourseStatus(CourseStatusBean bean) {
        dismissLoadingDialog();
        if (bean.isSuccess()) {
            currentCourse = bean.getResultObject();
            String id = currentCourse.getId();
            int watchState = currentCourse.getWatchState();
            int type = currentCourse.getType();
            int learning = currentCourse.getLearning();
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(activity, id);
            } else {
                if (type == 4) {
                    ActivityNavigator.openCourseByStatus(activity, currentCourse);
                } else {
                    if (learning == 0) {
                        //该课程没有加入历史，此处需要将该课程加入到播放历史中
                        presenter.addPlayHistory(id);
                    } else {
                        //该课程有播放历史，直接跳转即可
                        ActivityNavigator.openCourseByStatus(activity, currentCourse);
                    }
                }
            }

        } else {
            // A failed lookup leaves currentCourse unchanged and only shows the server's error
            // text.
            ToastUtils.show(context, bean.getErrorMessage());
        }
    }

    @Override
    public void onLiveStart() {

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
    public void onLiveStop() {
        // Uses the course stored by the last successful showCourseStatus.
        ActivityNavigator.openCourseByStatus(activity, currentCourse);
    }

    @Override
    public void showError(String message) {
        // Any message other than the exact text "1000" opens the registration screen; "1000" does
        // nothing.
        if (!message.equals("1000")) {
            ActivityNavigator.openResister(activity);
        }
    }

    /**
     * Each call creates a new dialog and replaces the field; back presses and outside touches
     * cannot cancel it, so only dismissLoadingDialog closes it.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        // Does nothing if no dialog has been shown yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


}
