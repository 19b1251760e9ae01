/*
 * Lists the anchor's live courses in a paged list that loads more at the bottom, with
 * pull-to-refresh switched off. initListeners asks the presenter for page 1 and sets up the
 * adapter, and onLoadMore requests every further page. The presenter returns each page through
 * showLiveCourseItem, which appends a non-empty page, or on an empty one stops further loading and
 * may show the no-course placeholder. Tapping a course opens its details, and tapping the live
 * button opens the start-live screen. The other view callbacks are left empty.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;
import com.bj.healthlive.bean.my.AnchorLiveCourseBean;
import com.bj.healthlive.presenter.LiveBusinessPresenter;
import com.bj.healthlive.presenter.view.AnchorLiveView;
import com.bj.healthlive.ui.my.adapter.AnchorLiveCouresAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.RequestCodes;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class AnchorLiveCourseActivity extends BaseActivity<LiveBusinessPresenter> implements AnchorLiveView {
    @Inject
    Activity activity;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.rl_no_class)
    RelativeLayout mRlNoClass;
    @BindView(R.id.livecourseRecyclerView)
    PullLoadMoreRecyclerView mLiveRecyclerView;
    @Inject
    LiveBusinessPresenter livePresenter;

    private AnchorLiveCouresAdapter adapter;
    /**
     * Number of the last requested page, starting at 1. onLoadMore raises it before each request,
     * and showLiveCourseItem reads it to tell an empty first page from an empty later one.
     */
    private int pageIndex = 1;
    /**
     * Static, so one value serves every instance; each request asks for 10 items.
     */
    private static int pageSize = 10;

    @Override
    public void showMessage(String text) {

    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_live_course;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rl_head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
        }
    }


    @Override
    protected void initListeners() {
        mHeadTitle.setText(getString(R.string.me_anchor_live_course_title));
        livePresenter.loadLiveCourse(pageIndex, pageSize);
        // The later grid call sets the layout to a grid of one column.
        mLiveRecyclerView.setLinearLayout();
        mLiveRecyclerView.setGridLayout(1);
        adapter = new AnchorLiveCouresAdapter(this);
        mLiveRecyclerView.setAdapter(adapter);
        adapter.setOnCourseClickListener(new AnchorLiveCouresAdapter.OnCourseClickListener() {
            @Override
            public void onLiveButtonClick(int position) {
                RequestCodes requestCodes = new RequestCodes();
                ActivityNavigator.openStartLive(activity, requestCodes, "");
            }

            @Override
            public void onCourseClick(int courseId) {
                // Course ids arrive as int and are turned into text for the details screen.
                ActivityNavigator.openCourseDetails(activity, String.valueOf(courseId));
            }
        });
        // Pulling down is switched off, leaving load-more at the bottom as the only paging
        // gesture.
        mLiveRecyclerView.setIsRefresh(false);
        mLiveRecyclerView.setPullRefreshEnable(false);
        mLiveRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // For example, after page 1 the first load-more asks for page 2 with size 10, and
                // the next one for page 3.
                pageIndex++;
                Log.e("tag", "Anchor Live Course onLoadMore=" + pageIndex);
                livePresenter.loadLiveCourse(pageIndex, pageSize);
            }
        });
    }


    @Override
    public void showLiveConsole(AnchorDeskConsoleBean.ResultObjectBean consoleBean) {

    }

    @Override
    public void showLiveCourseList(List<AnchorDeskCourseLiveBean.ResultObjectBean> beans) {

    }

    @Override
    public void showLiveCourseItem(AnchorLiveCourseBean bean) {
        // A non-empty page goes to the adapter, the placeholder is hidden and the list shown.
        // setPullLoadMoreCompleted ends the loading indicator in all three branches.
        if (bean.getResultObject().size() > 0) {
            adapter.addBeans(bean.getResultObject());
            mRlNoClass.setVisibility(View.GONE);
            mLiveRecyclerView.setVisibility(View.VISIBLE);
            mLiveRecyclerView.setPullLoadMoreCompleted();
        } else if (bean.getResultObject().size() == 0 && pageIndex != 1) {
            mLiveRecyclerView.setPushRefreshEnable(false);
            mLiveRecyclerView.setPullLoadMoreCompleted();
        } else {
            mRlNoClass.setVisibility(View.VISIBLE);
            mLiveRecyclerView.setPushRefreshEnable(false);
            mLiveRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void setLiveCount(int count) {

    }

    @Override
    public void showLiveStatus(CourseStatusBean liveBean) {

    }

    @Override
    public void clearLiveCourses() {

    }

    @Override
    public void showLiveError(String error) {

    }

}
