/*
 * Shows the recommendation feed in a two-column grid. loadData checks HealthApplication.isReady
 * and asks recommendPresenter for the recommend list. showRecommend rebuilds items with the
 * banner, project and doctor sections, then requests the course groups. showRecommendCourse
 * appends each group as a cut line, a title and its courses, then notifies the adapter. The span
 * lookup and the item decoration read items by position, so the order of entries decides the
 * layout. Course taps go through loadCourseStatus to showCourseStatus, which picks the screen to
 * open, while doctor and title taps open their screens directly.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseResultBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.FeedCutLineBean;
import com.bj.healthlive.bean.FeedRecDoctorBean;
import com.bj.healthlive.bean.FeedTitleBean;
import com.bj.healthlive.bean.InformationBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.RecommendCourseBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.presenter.HomePresenter2;
import com.bj.healthlive.presenter.view.RecommendView;
import com.bj.healthlive.ui.churches.adapter.FeedRecommendAdapter;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 推荐
 *
 */
public class FeedRecommendFragment extends BaseFragment<HomePresenter2> implements RecommendView {

    @BindView(R.id.rv_recommend_course)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.loading_dialog)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindString(R.string.recommend_teacher)
    String titleRecommendTeacher;

    /**
     * Mixed feed entries in display order (InformationBean, FeedTitleBean, FeedRecDoctorBean,
     * FeedCutLineBean, CourseListBean); handed to the adapter and read by position in
     * spanSizeLookup and itemDecoration, so every change must be followed by notifyDataSetChanged.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private LoadingDialog loadingDialog;
    /**
     * Course from the last successful showCourseStatus; onRefresh opens it, so it is null until a
     * status has arrived.
     */
    private CourseStatusBean.CourseBean currentCourse;
    @Inject
    HomePresenter2 recommendPresenter;

    public FeedRecommendFragment() {
    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_recommend;
    }

    @Override
    protected void initData() {
        setupViews();
        loadInitialData();
    }

    private FeedRecommendAdapter adapter;

    private void setupViews() {
        // Two spans per row: spanSizeLookup gives each course one span and every other entry both
        // spans.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        adapter = new FeedRecommendAdapter(getActivity(), items, recommendPresenter);
        adapter.setListener(adapterListener);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        /** 下拉刷新设置样式 */
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        /** 设置监听 */
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Load-more has no data source here, so it is marked finished at once and the
                // footer stops loading.
                refreshLayout.setLoadmoreFinished(true);
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Refresh runs the same chain as the first load: showRecommend clears items and
                // requests the courses, and showRecommendCourse ends the refresh animation.
                recommendPresenter.loadRecommendList();
            }
        });
    }

    private void loadInitialData() {
        loadData();
    }

    private void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        // Without a ready network the refresh gestures are turned off and the no-network text is
        // shown; tapping it calls loadData again.
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            //网络可以使用，顶部刷新和底部刷新功能开启
            smartRefresh.setEnableRefresh(true);
            smartRefresh.setEnableLoadmore(true);
            recommendPresenter.loadRecommendList();
        } else {
            //断网，刷新和底部刷新建功能关闭
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadmore(false);
            progressBar.setVisibility(View.GONE);
            tvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_no_network)
    public void onViewClicked() {
        loadData();
    }

    @Override
    public void showMessage(String msg) {
        // Error path for the requests: it closes the dialog, whichever refresh or load-more
        // animation is running and the progress bar, then shows a fixed network hint instead of
        // msg.
        dismissLoadingDialog();
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        } else if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        ToastUtils.show(context, "请检查网络");
    }

    @Override
    public void showRecommend(RecommendBean bean) {

        if (bean != null && bean.getResultObject() != null) {
            // The list is cleared and the adapter notified before the new sections are gathered;
            // the final notify for the rebuilt list comes from showRecommendCourse.
            items.clear();
            adapter.notifyDataSetChanged();
            InformationBean banner = bean.getResultObject().getBanner();
            if (banner != null) {
                List<ResultSortBean> records = banner.getRecords();
                if (records != null && records.size() > 0) {
                    // Banner and project are added only when they have records, each tagged with
                    // its own type value first.
                    banner.setmType(257);
                    items.add(banner);
                }
            }

            InformationBean project = bean.getResultObject().getProject();
            if (project != null) {
                ArrayList<ResultSortBean> records = project.getRecords();
                if (records != null && records.size() > 0) {
                    project.setmType(260);
                    items.add(project);
                }
            }

            ArrayList<RecommendBean.DoctorInfo> doctorList = bean.getResultObject().getDoctorList();
            if (doctorList != null && doctorList.size() > 0) {
                // The doctor section is a title row followed by one row that wraps the whole
                // doctor list.
                items.add(new FeedTitleBean(titleRecommendTeacher, false));
                items.add(new FeedRecDoctorBean(259, doctorList));
            }
        }
        // 更新
        recommendPresenter.loadRecommendCourses();
    }

    @Override
    public void showRecommendCourse(RecommendCourseBean bean) {
        progressBar.setVisibility(View.GONE);
        if (bean != null) {
            if (smartRefresh.isRefreshing()) {
                smartRefresh.finishRefresh();
            }

            // Each group adds a cut line, a title carrying the group's menu type for
            // onTitleClicked, and its courses; two groups of 3 and 4 courses add 2+3+2+4 = 11
            // entries after the top sections.
            List<CourseResultBean> list = bean.getResultObject();
            for (CourseResultBean courseResultBean : list) {
                items.add(new FeedCutLineBean());

                FeedTitleBean titleBean = new FeedTitleBean(courseResultBean.getTitle(), courseResultBean.getMenuType(), true);
                items.add(titleBean);
                items.addAll(courseResultBean.getCourseList());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCourseStatus(CourseStatusBean bean) {
        // Chooses the next screen: watchState 0 opens course details; otherwise type 4 opens by
        // status; otherwise learning 0 records play history through the presenter and any other
        // value opens by status. A failed result toasts the server message.
        dismissLoadingDialog();
        if (bean.isSuccess()) {
            currentCourse = bean.getResultObject();
            String courseId = currentCourse.getId();
            int watchState = currentCourse.getWatchState();
            int type = currentCourse.getType();
            int learning = currentCourse.getLearning();

            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(activity, courseId);
            } else if (type == 4) {
                ActivityNavigator.openCourseByStatus(activity, currentCourse);
            } else {
                if (learning == 0) {
                    // The course is not opened here; onRefresh later opens currentCourse, which
                    // was stored above.
                    presenter.recordPlayHistory(courseId);
                } else {
                    ActivityNavigator.openCourseByStatus(activity, currentCourse);
                }
            }
        } else {
            ToastUtils.show(context, bean.getErrorMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Opens the course saved by showCourseStatus.
        ActivityNavigator.openCourseByStatus(activity, currentCourse);
    }

    @Override
    public void showError(String errorMsg) {
        // Any error code other than "1000" sends the user to the registration screen; "1000"
        // itself is ignored.
        if (!errorMsg.equals("1000")) {
            ActivityNavigator.openResister(activity);
        }
    }

    private FeedRecommendAdapter.FeedItemListener adapterListener = new FeedRecommendAdapter.FeedItemListener() {
        @Override
        public void onRecordClicked(ResultSortBean bean) {

        }

        @Override
        public void onDoctorClicked(RecommendBean.DoctorInfo info) {
            // Entries without a user id are ignored. Type "2" opens the anchor page by user id,
            // type "1" opens the physician page by doctor id, and other types do nothing.
            if (info == null || TextUtils.isEmpty(info.getUserId())) {
                return;
            }
            String type = info.getType();
            if (type.equals("2")) {
                ActivityNavigator.openAnchorInfo(getActivity(), info.getUserId());
            } else if (type.equals("1")) {
                String doctorId = info.getDoctorId();
                PhysicianDetailActivity.start(context, doctorId);
            }

        }

        @Override
        public void onTitleClicked(FeedTitleBean titleBean) {
            // Titles without a menu type are ignored; the others open CourseListActivity with tag
            // "3" and that menu type.
            if (titleBean == null || TextUtils.isEmpty(titleBean.getMenuType())) {
                return;
            }
            Intent intent = new Intent(context, CourseListActivity.class);
            intent.putExtra("tag", "3");
            intent.putExtra("menuType", titleBean.getMenuType());
            activity.startActivity(intent);


        }

        @Override
        public void onCourseClicked(CourseListBean bean) {
            String id = bean.getId();
            // The dialog cannot be cancelled by the user and is closed by showCourseStatus or
            // showMessage when the status request answers.
            showLoadingDialog();
            presenter.loadCourseStatus(id);
        }
    };

    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (items == null || items.size() == 0) {
                return;
            }
            // Pads only course cells and chooses the column from their distance to their group
            // title. With a title at index 5, course 6 has distance 1 and gets left-column padding
            // of 13dp and 0. Course 7 has distance 2 and gets 10dp and 13dp. This works because
            // the full-width title ends its row, so the first course after it starts a new row.
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition < 0 || itemPosition >= items.size()) {
                return;
            }
            Object obj = items.get(itemPosition);
            if (obj == null || !(obj instanceof CourseListBean)) {
                return;
            }
            String note = ((CourseListBean) obj).getNote();
            // The course's note must equal its group title text; if no title matches, no padding
            // is set.
            int titlePosition = findTitlePosition(note);
            if (titlePosition == -1) {
                return;
            }
            if ((itemPosition - titlePosition) % 2 == 1) {
                // 左列间距
                outRect.left = DensityUtils.dp2px(13.0F);
                outRect.right = 0;
            } else {
                // 右列间距
                outRect.left = DensityUtils.dp2px(10.0F);
                outRect.right = DensityUtils.dp2px(13.0F);
            }
        }
    };

    /**
     * Linear scan for the first title whose text equals note; with duplicate titles the earliest
     * wins, and -1 means none matched.
     */
    private int findTitlePosition(String note) {
        if (items == null || items.isEmpty()) {
            return -1;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Object obj = items.get(i);
            if (obj instanceof FeedTitleBean) {
                if (TextUtils.equals(note, ((FeedTitleBean) obj).getTitle())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (items == null || items.size() == 0) {
                return 0;
            }
            if (position < 0 || position >= items.size()) {
                return 0;
            }
            if (items == null || items.isEmpty()) {
                return 0;
            }
            // Course cells take one of the two spans; all other entries fill the whole row.
            if (items.get(position) instanceof CourseListBean) {
                return 1;
            }
            return 2;
        }
    };

    public void showLoadingDialog() {
        // A new dialog is created on every call and only the latest is kept in loadingDialog, so
        // only that one can be dismissed.
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoadingDialog() {
        // Null until the first showLoadingDialog call.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
