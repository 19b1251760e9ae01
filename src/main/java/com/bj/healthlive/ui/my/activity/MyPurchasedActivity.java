/*
 * Shows the user's purchased courses as a paged list with pull-to-refresh and load-more. It
 * follows the same flow as the message list: `page` is set before each `loadPurchasedCourses`
 * call, and `showPurchased` reads it to replace, append, show the no-course layout or mark the end
 * of data. Tapping a course picks a destination from its type, line state and collection flag. For
 * a collection, the course details are fetched first, and `showClassDetail` opens the special page
 * once they arrive. `showLoadState` controls the loading and no-network overlay.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.my.MyPurchasedCourseBean;
import com.bj.healthlive.presenter.PurchasedCoursePresenter;
import com.bj.healthlive.presenter.view.MyPurchasedView;
import com.bj.healthlive.ui.my.adapter.PurchasedCourseListAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import javax.inject.Inject;

public class MyPurchasedActivity extends BaseActivity<PurchasedCoursePresenter> implements MyPurchasedView {

    @BindView(R.id.purchased_smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rlv_purchased)
    RecyclerView puchasedlist;
    @BindView(R.id.rl_no_course)
    RelativeLayout mRlNoCourse;
    @BindView(R.id.tv_tolive)
    TextView mTvtoPurchase;
    @BindView(R.id.rl_to_purchased)
    RelativeLayout mRltopurchased;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;

    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;

    @Inject
    PurchasedCoursePresenter presenter;
    @Inject
    Activity activity;

    private PurchasedCourseListAdapter adapter;

    /**
     * Courses requested per page; passed unchanged to every `loadPurchasedCourses` call.
     */
    private static int PAGE_SIZE = 10;
    /**
     * Page number (starting at 1) of the latest request; `showPurchased` reads it, so every path
     * updates it before requesting.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        // Injection must come first, because `initListeners` uses `presenter` and `activity` right
        // away.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_purchsed_layout;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_no_network, R.id.tv_tolive, R.id.rl_head_back})
    public void onViewClicked(View view) {
        // Retry restarts from page 1; `tv_tolive` leaves this list for the main screen; back
        // closes the activity.
        switch (view.getId()) {
            //加载失败
            case R.id.tv_no_network: {
                showLoadState(LoadState.LOADING);
                page = 1;
                presenter.loadPurchasedCourses(page, PAGE_SIZE);
                break;
            }
            case R.id.tv_tolive: {
                ActivityNavigator.openMain(this);
                break;
            }
            //返回
            case R.id.rl_head_back: {
                finish();
                break;
            }
            default:
                break;

        }
    }

    @Override
    protected void initListeners() {
        // The loading overlay goes up before setup, and the first request is sent at the end of
        // this method.
        showLoadState(LoadState.LOADING);
        mRightTitle.setVisibility(View.GONE);
        mHeadTitle.setText(getString(R.string.me_yigou_title));
        puchasedlist.setLayoutManager(new LinearLayoutManager(this));

        adapter = new PurchasedCourseListAdapter(this);
        puchasedlist.setAdapter(adapter);

        adapter.setOnItemClickListener(new PurchasedCourseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Routing: type 3 with line state 4 or 1 opens the live watch page. Types 1 and 2
                // open the video player, or fetch class details first when the course is a
                // collection. Everything else, including type 3 in other line states, opens the
                // video player. Example: type 3 with line state 2 reaches the final else branch.
                if (adapter.getRecord(position).getType() == 3 && (adapter.getRecord(position).getLineState() == 4 || adapter.getRecord(position).getLineState() == 1)) {
                    String type = adapter.getRecord(position).getLiveSourceType();
                    // Stays 0 when the source type is null or empty; a non-numeric value makes
                    // `Integer.valueOf` throw `NumberFormatException`.
                    int pcType=0;
                    if (type != null && !type.equals("")) {
                        pcType = Integer.valueOf(type);
                    }
                    ActivityNavigator.openPcWatchLive(activity, String.valueOf(adapter.getRecord(position).getId()), pcType);
                } else if (adapter.getRecord(position).getType() == 1 || adapter.getRecord(position).getType() == 2) {
                    if (!adapter.getRecord(position).isCollection()){
                        ActivityNavigator.openVideoPlayer(activity, String.valueOf(adapter.getRecord(position).getId()), false);
                    }else{
                        // No navigation here; it happens in `showClassDetail` once the presenter
                        // returns the details.
                        presenter.loadClassDetails(String.valueOf(adapter.getRecord(position).getId()));
                    }
                } else {
                    ActivityNavigator.openVideoPlayer(activity, String.valueOf(adapter.getRecord(position).getId()), false);

                }

            }
        });

        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(activity));//下拉刷新
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(activity));//上拉加载
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadmore(true);
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout lodmore) {
                // Incrementing first makes the response's page greater than 1, so `showPurchased`
                // appends.
                page++;
                presenter.loadPurchasedCourses(page, PAGE_SIZE);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout lodmore) {
                // Refresh restarts at page 1 and clears the no-more-data flag that an empty later
                // page set.
                page = 1;
                smartRefresh.setLoadmoreFinished(false);
                presenter.loadPurchasedCourses(page, PAGE_SIZE);
            }
        });

        // Requests the current page, which is 1 unless `page` changed earlier.
        presenter.loadPurchasedCourses(page, PAGE_SIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showMessage(String message) {

        // Only texts containing "invalid" are handled; both animations are stopped so neither
        // keeps spinning behind the no-network overlay.
        if (message != null && message.contains("invalid")) {
            if (smartRefresh.isRefreshing())
                smartRefresh.finishRefresh();
            smartRefresh.finishLoadmore();
            showLoadState(LoadState.NO_NETWORK);
        }
    }

    @Override
    public void showPurchased(MyPurchasedCourseBean listbean) {
        // A failed response only shows the no-network overlay; the animations keep running.
        if(listbean.isSuccess()){
            if (smartRefresh.isRefreshing())
                smartRefresh.finishRefresh();


            // Four cases, chosen by record count and `page`. An empty page 1 shows the no-course
            // layout, hides the list and disables load-more. An empty later page marks the end of
            // data. A non-empty page 1 replaces the records, and other non-empty pages append.
            // Example: `page` is 2 with 10 records, so the last branch appends.
            if (listbean.getResultObject().getRecords().size() == 0 && page == 1) {
                //empty first page
                mRlNoCourse.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                smartRefresh.setEnableLoadmore(false);
            } else if (listbean.getResultObject().getRecords().size() == 0 && page >= 1) {
                smartRefresh.finishLoadmore();//无需更多
                smartRefresh.setLoadmoreFinished(true);
            }else if(listbean.getResultObject().getRecords().size() > 0 && page == 1){
                adapter.setRecords(listbean.getResultObject().getRecords());
                smartRefresh.finishLoadmore();//加载更多完成
            }else if(listbean.getResultObject().getRecords().size() > 0 ){
                adapter.appendRecords(listbean.getResultObject().getRecords());
                smartRefresh.finishLoadmore();//加载更多完成
            }
            // Runs for all four success cases, hiding the overlay.
            showLoadState(LoadState.SUCCESS);
        }else{
            showLoadState(LoadState.NO_NETWORK);
        }

    }

    /**
     * The container is visible for LOADING and NO_NETWORK, with one of its two children shown;
     * unknown values change nothing.
     */
    private void showLoadState(int state) {
        if (state == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void showClassDetail(ClassDetailsBean classDetailsBean) {
        // On success, opens the special page using the id from the fetched details; otherwise
        // shows the server's error message as a toast.
        if(classDetailsBean.isSuccess()){
            ActivityNavigator.openSpecial(activity,classDetailsBean.getResultObject().getId());
        }else{
            ToastUtils.show(activity, classDetailsBean.getErrorMessage().toString());
        }
    }
}
