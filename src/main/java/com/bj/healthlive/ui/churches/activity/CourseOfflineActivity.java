/*
 * Shows a two-column grid of recommended courses under a header line and opens the course the user
 * taps according to its watch and learning state. Setup runs through BaseActivity hooks: initViews
 * injects the presenter, initData reads the content type from the launching intent, and
 * initListeners builds the grid, requests the list and wires the item click. The presenter answers
 * through the CourseBeanView callbacks: showCourseBeans fills the adapter, showCourseBeanStatus
 * decides where a tapped course goes, and hideCourseBeanLoading and showCourseBeanError handle the
 * play-history and error outcomes. The title and the header item both depend on contentType, so
 * initData must have read it before either is built.
 */
package com.bj.healthlive.ui.churches.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.base.CourseBean;
import com.bj.healthlive.presenter.CoursePlayPresenter;
import com.bj.healthlive.presenter.view.CourseBeanView;
import com.bj.healthlive.ui.churches.adapter.CourseItemAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseOfflineActivity extends BaseActivity<CoursePlayPresenter> implements CourseBeanView {

    /**
     * initViews injects this field. It is used only to request the recommended list, while the
     * status and history calls go through the inherited presenter field.
     */
    @Inject
    CoursePlayPresenter coursePlayPresenter;

    @BindView(R.id.dialog_edit_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_edit_right)
    ImageView ivRight;

    /**
     * Intent key for the content type: start writes it and initData reads it.
     */
    static final String EXTRA_CONTENT_TYPE = "key_content_type";
    private String contentType;
    private CourseItemAdapter adapter;
    @BindString(R.string.course_offline)
    String courseOffline;

    @BindString(R.string.article_offline)
    String articleOffline;

    final String typeId = "6";//线下课程

    /**
     * Course from the last successful status reply. hideCourseBeanLoading opens it, so it must be
     * set before that callback arrives.
     */
    private CourseStatusBean.CourseBean course;
    private LoadingDialog loadingDialog;

    /**
     * A contentType of "1" selects the course title and header. Any other value, including null,
     * selects the article ones.
     */
    public static void start(Activity activity, String contentType) {
        Intent starter = new Intent(activity, CourseOfflineActivity.class);
        starter.putExtra(EXTRA_CONTENT_TYPE, contentType);
        activity.startActivity(starter);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_offline;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        contentType = intent.getStringExtra(EXTRA_CONTENT_TYPE);
    }

    @Override
    protected void initListeners() {

        ivRight.setVisibility(View.GONE);

//设置头部标题
        tvTitle.setText(TextUtils.equals(contentType, "1") ? R.string.course_offline : R.string.article_offline);

        // Two columns, with position 0 (the header string) spanning both, so course items start at
        // position 1 and pair up as 1-2, 3-4 and so on.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Spacing follows the span rule. The header gets none. Odd positions sit in the left
        // column with 13dp outside and 5.5dp inside, and even positions get the mirror. That makes
        // the gap between columns 5.5 + 5.5 = 11dp, with 10dp below every course row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                int itemPosition = recyclerView.getChildLayoutPosition(view);
                if (itemPosition > 0) {
                    outRect.bottom = DensityUtils.dpToPx(10f);
                    if (itemPosition % 2 == 1) {
                        outRect.left = DensityUtils.dpToPx(13f);
                        outRect.right = DensityUtils.dpToPx(5.5f);
                    } else {
                        outRect.left = DensityUtils.dpToPx(5.5f);
                        outRect.right = DensityUtils.dpToPx(13f);
                    }
                }
            }
        });

        adapter = new CourseItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // The reply arrives later through showCourseBeans, or through showMessage on failure.
        coursePlayPresenter.loadRecommendCourses(typeId);

        adapter.setListener(new CourseItemAdapter.OnCourseClickListener() {
            @Override
            public void onCourseSelected(String id) {
                // The dialog stays up until showMessage or showCourseBeanStatus hides it.
                showLoading();
                presenter.loadCourseStatus(id);
            }
        });
    }

    /**
     * btn_check_more opens the first main tab and finishes this activity, so it does not stay on
     * the back stack.
     */
    @OnClick({R.id.dialog_edit_left, R.id.btn_check_more})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.btn_check_more:
                ActivityNavigator.openMainTabOne(this);
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        hideLoading();
        ToastUtils.show(this, "请检查网络");
    }

    @Override
    public void showCourseBeans(List<CourseBean> courseBeanList) {

        LogUtils.info("info", "course------------------> " + courseBeanList.size());
        List<Object> items = new ArrayList<>();
        items.add(TextUtils.equals(contentType, "1") ? courseOffline : articleOffline);
        items.addAll(courseBeanList);
        adapter.setItems(items);
    }

    @Override
    public void showCourseBeanStatus(CourseStatusBean courseStatusBean) {
        hideLoading();
        // A course not yet watched (watchState 0) opens its details page. Otherwise, learning 0
        // first records play history, and the course opens later from hideCourseBeanLoading. Any
        // other learning value opens the course at once.
        if (courseStatusBean.isSuccess()) {
            course = courseStatusBean.getResultObject();
            String courseId = course.getId();
            int watchState = course.getWatchState();
            int learning = course.getLearning();
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(this, courseId);
            } else {
                if (learning == 0) {
                    presenter.recordPlayHistory(courseId);
                } else {
                    ActivityNavigator.openCourseByStatus(this, course);
                }
            }
        } else {
            ToastUtils.show(this, courseStatusBean.getErrorMessage());
        }
    }

    @Override
    public void hideCourseBeanLoading() {
        ActivityNavigator.openCourseByStatus(this, course);
    }

    @Override
    public void showCourseBeanError(String message) {
        // Every error code other than "1000" leads to openResister; "1000" does nothing.
        if (!message.equals("1000")) {
            ActivityNavigator.openResister(this);
        }
    }

    /**
     * Each call makes a new dialog that back and outside touches cannot close, and replaces the
     * reference, so hideLoading dismisses only the latest one.
     */
    public void showLoading() {
        // 显示LoadingDialog
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing until showLoading has run once.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
