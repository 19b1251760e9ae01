/*
 * Builds a course screen: a vertical list whose first row is a header holding an image carousel
 * and a horizontal city strip, above grouped course sections. initData sets up the list, header
 * and click handlers, then calls fetchData. fetchData calls homePresenter.loadLinClasses only when
 * HealthApplication.isReady is true, and otherwise shows the no-network text. The presenter
 * answers through showLineClass, which fills the carousel, city strip and sections, or through
 * showMessage, which ends a running refresh and hides the spinner. bannerList and courseList hold
 * the last result so that click handlers can look items up by position.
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
import com.bj.healthlive.bean.LinClassBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.HomePresenter;
import com.bj.healthlive.presenter.view.LineClassView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.adapter.DispatchLessonAdapter;
import com.bj.healthlive.ui.churches.adapter.ItemSpacingDecoration;
import com.bj.healthlive.ui.churches.adapter.RvCommendAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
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

public class LineClassFragment extends BaseFragment<HomePresenter> implements LineClassView {
    @BindView(R.id.rv_commend_course)
    RecyclerView rvLineClass;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_dialog)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    /**
     * Horizontal city list found inside the header view by initHeaderViews, so it is null until
     * initRecyclerView has run.
     */
    private RecyclerView cityRecyclerView;
    private DispatchLessonAdapter cityAdapter;
    private Banner banner;
    private RvCommendAdapter courseAdapter;

    /**
     * Replaced on each showLineClass; banner taps use their position as an index into this list,
     * the same list handed to showBanner.
     */
    private ArrayList<ResultSortBean> bannerList;
    /**
     * Course groups from the last result; onMenuClick reads the title of the group at the tapped
     * position as the city name.
     */
    private ArrayList<CourseResultBean> courseList;
    private LoadingDialog loadingDialog;
    /**
     * Wraps courseAdapter and puts the inflated header in front of its rows; this wrapper is the
     * adapter the RecyclerView holds, so changes are notified through it.
     */
    private HeaderFooterAdapter headerAdapter;

    /**
     * Set by the injection call in initViews; every load, refresh and banner call in this class
     * goes through it.
     */
    @Inject
    HomePresenter homePresenter;

    /**
     * Here the message text is not displayed: only a pull-to-refresh or load-more in progress is
     * closed and the spinner hidden, so the screen stops waiting after a failed or empty load.
     */
    @Override
    public void showMessage(String message) {
        if(smartRefresh.isRefreshing()){
            smartRefresh.finishRefresh();
        }else  if(smartRefresh.isLoading()){
            smartRefresh.finishLoadmore();
        }
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initViews() {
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

    /**
     * Course rows use adapter type 2, and headerAdapter wraps them so the header scrolls away as
     * the first row; the header's widgets and the refresh layout are wired afterwards.
     */
    private void initRecyclerView() {
        rvLineClass.setLayoutManager(new LinearLayoutManager(context));
        courseAdapter = new RvCommendAdapter(context,2);//此处设置适配器的type
        // Inflated with the list as parent but not attached (false), so the layout params suit the
        // RecyclerView while headerAdapter adds the view as a row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_line_header, rvLineClass, false);
        headerAdapter = new HeaderFooterAdapter<>(courseAdapter);
        headerAdapter.addHeaderView(view);
        rvLineClass.setAdapter(headerAdapter);
        headerAdapter.notifyDataSetChanged();

        initHeaderViews(view);
    }

    private void initHeaderViews(View view) {
        cityRecyclerView = (RecyclerView) view.findViewById(R.id.rv_city_list);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        cityAdapter = new DispatchLessonAdapter(context,2);//此处设置适配器的type
        cityRecyclerView.addItemDecoration(new ItemSpacingDecoration(10,13,38,13));
        cityRecyclerView.setAdapter(cityAdapter);
        banner = (Banner) view.findViewById(R.id.bn_tittle);
        //加载器
        banner.setImageLoader(new BannerImageLoader());
        //点击事件监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tapped position indexes bannerList both for the focus update and for the
                // routed target, so the list must still be the one last passed to showBanner.
                presenter.updateFocus(bannerList.get(position).getId(), "1");
                UrlRouter.handleUrl(activity, bannerList.get(position).getTarget(),homePresenter.getLiveToken());
            }
        });
        //线下课程的点击事件
        cityAdapter.setOnLessonClickListener(new DispatchLessonAdapter.OnLessonClickListener() {
            @Override
            public void onLessonClick(ResultSortBean bean) {
                // Opens the course list filtered to the tapped city: tag and courseType are both
                // "4", and the city name comes from the tapped city item.
                Intent intent = new Intent(context,CourseListActivity.class);
                intent.putExtra("tag","4");
                intent.putExtra("courseType","4");
                intent.putExtra("name","线下课程");
                intent.putExtra("cityName",bean.getCityName());
                activity.startActivity(intent);
            }
        });
        //课程的点击事件
        courseAdapter.setOnCommendClickListener(new RvCommendAdapter.OnCommendClickListener() {
            @Override
            public void onCourseClick(CourseListBean bean) {
                // Appending "" turns the id into a string whatever type getId returns.
                ActivityNavigator.openCourseDetails(activity,bean.getId()+"");
            }

            @Override
            public void onMenuClick(String menuType, int position) {
                Intent intent = new Intent(context,CourseListActivity.class);
                intent.putExtra("tag","4");
                intent.putExtra("courseType","4");
                intent.putExtra("name","线下课程");
                // Unlike the city strip, this passes the title of the course group at position as
                // the city name.
                intent.putExtra("cityName",courseList.get(position).getTitle());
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
                // A pull-to-refresh reloads the whole page; showLineClass or showMessage then ends
                // the refresh animation.
                homePresenter.loadLinClasses();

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
            homePresenter.loadLinClasses();
        } else {
            smartRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
            smartRefresh.setEnableLoadmore(false);//启用上拉加载功能
            progressBar.setVisibility(View.GONE);
            tvNoNetwork.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The spinner is hidden before the null check, so it disappears even when result is null; a
     * null result keeps the current lists and does not finish a running refresh.
     */
    @Override
    public void showLineClass(LinClassBean.LineClassResult result) {
        progressBar.setVisibility(View.GONE);
        if(result == null){
            return;
        }
        if(smartRefresh.isRefreshing()){
            smartRefresh.finishRefresh();
        }
        //Banner的轮播图
        bannerList = result.getBanner().getRecords();
        // An empty carousel hides the banner view instead of showing a blank one: 0 records gives
        // GONE, while 3 records gives VISIBLE and are passed to showBanner.
        if (bannerList.size() <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            homePresenter.showBanner(bannerList, banner);
        }
        //城市列表
        ArrayList<ResultSortBean> cityList = result.getCityList().getRecords();
        // Same rule for cities: an empty list hides the horizontal strip, and a non-empty one
        // replaces the adapter's items.
        if (cityList.size() <= 0) {
            cityRecyclerView.setVisibility(View.GONE);
        } else {
            cityRecyclerView.setVisibility(View.VISIBLE);
            cityAdapter.setLessons(cityList);
        }

        //线下课程列表
        courseList=  result.getAllCourseList();
        courseAdapter.setGroups(courseList);
        // Notifying the wrapper rebinds the header and the course rows together.
        headerAdapter.notifyDataSetChanged();
    }

}
