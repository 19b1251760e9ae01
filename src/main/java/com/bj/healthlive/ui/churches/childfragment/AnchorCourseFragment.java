/*
 * Shows a lecturer's courses in a two-column grid, requesting pages of 12 from the injected
 * presenter with the lecturerId from the fragment arguments, and puts an optional recent course
 * under its own title above them. Results come back through showHostCourses, which rebuilds,
 * appends to or first fills the shared items list depending on whether the refresh layout is
 * refreshing, loading more or idle. spanSizeLookup and itemDecoration lay rows out by reading
 * items at adapter positions. Tapping a course shows a blocking dialog and asks for its status;
 * showHostCourseStatus then opens a screen or records play history, after which finishHostLoad
 * opens the saved course.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.RecentCourseBean;
import com.bj.healthlive.presenter.HostCoursePresenter;
import com.bj.healthlive.presenter.view.HostCourseView2;
import com.bj.healthlive.ui.churches.adapter.CourseAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import javax.inject.Inject;

public class AnchorCourseFragment extends BaseFragment<HostCoursePresenter> implements HostCourseView2 {

    @BindView(R.id.rv_anchor_course)
    RecyclerView rvAnchorCourse;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Inject
    HostCoursePresenter presenter;
    private CourseAdapter adapter;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String lecturerId;
    /**
     * 1-based page last requested; onLoadmore raises it before the request and showMessage lowers
     * it after a failed load-more, so the retry asks for the same page.
     */
    private int page = 1;
    private ArrayList<Object> items = new ArrayList<>();
    private GridLayoutManager layoutManager;
    /**
     * Saved by showHostCourseStatus for finishHostLoad, which opens it without fetching status
     * again.
     */
    private CourseStatusBean.CourseBean course;
    private LoadingDialog loadingDialog;
    private RecentCourseBean recentCourse;

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_anchor_course;
    }

    @Override
    protected void initData() {
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        recentCourse = (RecentCourseBean) bundle.get("recentCourse");
        lecturerId = bundle.getString("lecturerId");
        if (recentCourse != null) {
            items.add("最近直播");   //标题文字
            // item type 512: recent course, spans both columns
            recentCourse.setItemType(512);
            items.add(recentCourse);
        }
        // The request goes out before setupViews creates the adapter, so showHostCourses relies on
        // the result arriving after setupViews returns.
        loadCourses(page);
        setupViews();
    }

    private void loadCourses(int page) {
        presenter.loadHostCourse(lecturerId, page + "", "12");
    }

    private void setupViews() {
        layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        adapter = new CourseAdapter(context, items);
        adapter.setOnItemClickListener(adapterListener);
        rvAnchorCourse.setLayoutManager(layoutManager);
        rvAnchorCourse.setHasFixedSize(true);
        rvAnchorCourse.addItemDecoration(itemDecoration);
        rvAnchorCourse.setNestedScrollingEnabled(false);
        rvAnchorCourse.setAdapter(adapter);
        // Both gestures stay off until a first page with rows arrives, so an empty list can be
        // neither refreshed nor paged.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(activity));
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refresh) {
                page++;
                loadCourses(page);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refresh) {
                page = 1;
                //重新加载数据
                loadCourses(page);
            }
        });
    }

    @Override
    public void showHostCourses(HostCourseBean.HostCourseList hostCourseList) {
        if (hostCourseList != null) {
            ArrayList<RecentCourseBean> lists = hostCourseList.getRecords();
            // A pull refresh rebuilds items from page 1, a load-more appends, and a result
            // arriving in neither state is handled as the first load.
            if (smartRefresh.isRefreshing()) {
                // Clearing removes every page and the header, so the recent course is re-added
                // first, as in readArguments.
                items.clear();
                if (recentCourse != null) {
                    items.add("最近直播");   //标题文字
                    recentCourse.setItemType(512);
                    items.add(recentCourse);
                }
                if (lists != null && lists.size() > 0) {
                    items.add("全部课程");
                    assignCatena(lists);
                    items.addAll(lists);
                }
                //关闭刷新
                smartRefresh.setLoadmoreFinished(false);
                smartRefresh.finishRefresh();
            } else if (smartRefresh.isLoading()) {
                //关闭加载更多
                smartRefresh.finishLoadmore();
                // An empty page marks the end; page stays at the number of that empty request.
                if (lists != null && lists.size() > 0) {
                    assignCatena(lists);
                    items.addAll(lists);
                } else {
                    //关闭加载
                    smartRefresh.setLoadmoreFinished(true);
                }
            } else {
                // First-load branch. Only here do the list and the empty-text view swap
                // visibility, based on whether the first page had rows or a recent-course header.
                if (lists != null && lists.size() > 0) {
                    rvAnchorCourse.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    smartRefresh.setEnableRefresh(true);
                    smartRefresh.setEnableLoadmore(true);
                    items.add("全部课程");
                    assignCatena(lists);
                    items.addAll(lists);
                } else {
                    // Without rows the list stays visible only when the recent-course header is
                    // present; refresh and load-more then remain disabled.
                    boolean empty = items.isEmpty();
                    rvAnchorCourse.setVisibility(empty ? View.GONE : View.VISIBLE);
                    tvNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            }
            // Needed after every change to items, since the adapter, span lookup and decoration
            // must agree on positions.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tags each row of a page as a grid course and sets its column by index parity: indexes 0, 2,
     * 4 get catena 1 (left) and 1, 3, 5 get catena 2 (right). Parity restarts with each page,
     * which matches the grid because the title before the first page fills a whole line and every
     * full page of 12 ends one.
     */
    private void assignCatena(ArrayList<RecentCourseBean> lists) {
        for (int i = 0; i < lists.size(); i++) {
            // item type 768: course shown in the two-column grid
            lists.get(i).setItemType(768);
            if (i % 2 == 0) {
                lists.get(i).setCatena(1);
            } else {
                lists.get(i).setCatena(2);
            }
        }
    }

    @Override
    public void showHostCourseStatus(CourseStatusBean courseStatusBean) {
        hideLoading();
        // watchState 0 opens the details screen; otherwise type 4 opens the course, learning 0
        // first records play history, and any other learning value opens the course.
        if (courseStatusBean.isSuccess()) {
            course = courseStatusBean.getResultObject();
            String id = course.getId();
            int watchState = course.getWatchState();
            int type = course.getType();
            int learning = course.getLearning();
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(activity, id);
            } else {
                if (type == 4) {
                    ActivityNavigator.openCourseByStatus(activity, course);
                } else {
                    if (learning == 0) {
                        // Opening waits for finishHostLoad, which uses the course stored above.
                        presenter.addPlayHistory(id);
                    } else {
                        ActivityNavigator.openCourseByStatus(activity, course);
                    }
                }
            }
        } else {
            ToastUtils.showToast(context, courseStatusBean.getErrorMessage());
        }
    }

    @Override
    public void finishHostLoad() {
        ActivityNavigator.openCourseByStatus(activity, course);
    }

    @Override
    public void showHostError(String errorCode) {
        // Any code other than "1000" opens ActivityNavigator.openResister; "1000" does nothing.
        if (!errorCode.equals("1000")) {
            ActivityNavigator.openResister(activity);
        }
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        // Only a failed load-more rolls page back: a failed request for page 3 leaves page at 2,
        // so the next load-more asks for 3 again. The toast text is fixed and ignores message.
        if (smartRefresh.isLoading()) {
            page--;
            smartRefresh.finishLoadmore();
        } else if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        ToastUtils.showToast(context, "请检查网络");
    }

    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Example: items [title, recent, title, c0, c1, c2] give spans 2, 2, 2, 1, 1, 1, so c0
            // and c1 share a line and c2 starts the next; an empty list yields 0.
            if (items == null || items.isEmpty())
                return 0;
            Object item = items.get(position);
            if (item instanceof RecentCourseBean) {
                int itemType = ((RecentCourseBean) item).getItemType();
                if (itemType == 512) {
                    return 2;
                }
                return 1;
            } else {
                return 2;
            }
        }
    };

    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (items == null || items.size() == 0)
                return;
            int position = parent.getChildAdapterPosition(view);
            // Views being removed report -1, and a position can outrun items right after a clear,
            // so such views get no offsets.
            if (position < 0 || position >= items.size())
                return;
            Object item = items.get(position);
            if (item != null && item instanceof RecentCourseBean) {
                RecentCourseBean bean = (RecentCourseBean) item;
                int itemType = bean.getItemType();
                // Left-column courses get 13dp on the left; right-column ones 10dp left and 13dp
                // right, leaving a 10dp gap between columns and 13dp at both edges. Titles and the
                // recent course get no insets.
                if (itemType == 768) {
                    int catena = bean.getCatena();
                    if (catena == 1) {
                        outRect.left = DensityUtils.dpToPx(13.0F);
                        outRect.right = 0;
                    } else if (catena == 2) {
                        outRect.left = DensityUtils.dpToPx(10.0F);
                        outRect.right = DensityUtils.dpToPx(13.0F);
                    }
                }
            }
        }
    };

    private CourseAdapter.OnItemClickListener adapterListener = new CourseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(String id) {
            // Only showHostCourseStatus and showMessage dismiss this dialog, through hideLoading.
            showLoading();
            presenter.loadCourseStatus(String.valueOf(id));
        }
    };

    public void showLoading() {
        // Each call creates a new dialog and keeps only the newest in loadingDialog, which is the
        // only one hideLoading dismisses.
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
