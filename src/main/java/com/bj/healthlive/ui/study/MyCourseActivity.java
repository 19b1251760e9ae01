/*
 * Shows a paged list of the user's courses, either current or finished according to an int extra
 * passed through start. initListeners wires the adapter and the pull-to-refresh and load-more
 * handlers, then requests page 1. Each page arrives in showMyCourses, which appends it to
 * courseList and advances pageIndex; the load-more handler reads pageIndex as the next page to ask
 * for, so that field is the cursor shared by refresh, load-more and the result callback. Tapping a
 * course asks the presenter for class details, which showClassDetail turns into navigation or a
 * toast.
 */
package com.bj.healthlive.ui.study;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.find.CourseBean;
import com.bj.healthlive.bean.find.MyCourseBean;
import com.bj.healthlive.presenter.CoursePresenter2;
import com.bj.healthlive.presenter.view.MyCourseView;
import com.bj.healthlive.ui.study.adapter.CourseAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.healthlive.widget.ClipPhoto.util.ClipPhotoLogger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 功能：我的课程
 */

public class MyCourseActivity extends BaseActivity<CoursePresenter2> implements MyCourseView{

    /**
     * Intent extra key written by start and read back in initData.
     */
    public static final String EXTRA_COURSE_STATE = "intent_course_state";

    /**
     * Also sent to the server as the course state in loadCoursePage, and used as the default when
     * the extra is missing.
     */
    public static final int STATE_MY_CLASS = 1;//说明是从我的课程过来的
    public static final int STATE_OVER_CLASS = 2;//说明是从完成的课程过来的

    /**
     * Mode chosen in initData; it fixes both the title and the state string sent with every page
     * request.
     */
    private int courseState;

    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @Inject
    CoursePresenter2 presenter;

    /**
     * Next page to request; refreshFirstPage resets it to 1 and it grows only after a non-empty
     * page arrives, so an empty or failed load-more asks for the same page again.
     */
    private int pageIndex;
    private CourseAdapter courseAdapter;
    /**
     * The same list instance is handed to the adapter, so showMyCourses edits it in place and then
     * notifies.
     */
    private ArrayList<CourseBean> courseList = new ArrayList<>();
    private LoadingDialog loadingDialog;


    /**
     * courseState is expected to be one of the STATE constants; any value other than
     * STATE_MY_CLASS gets the finished-class title and is sent to the server unchanged.
     */
    public static void start(Activity activity,int courseState){
        Intent intent = new Intent(activity,MyCourseActivity.class);
        intent.putExtra(EXTRA_COURSE_STATE,courseState);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        courseState = intent.getIntExtra(EXTRA_COURSE_STATE, STATE_MY_CLASS);
        initTitleBar();
    }

    private void initTitleBar() {
        // Any state other than 1 shows the finished-class title.
        tv_title.setText(courseState == STATE_MY_CLASS ? R.string.study_my_class : R.string.study_over_class);
        iv_right.setVisibility(View.GONE);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {
        // Built here rather than in initData, and before the first page request at the end of this
        // method.
        courseAdapter = new CourseAdapter(this,courseList);
        courseAdapter.setOnCourseSelectListener(new CourseAdapter.OnCourseSelectListener() {
            @Override
            public void onCourseSelect(String courseId) {
                // The answer comes back through showClassDetail.
                presenter.loadClassDetails(courseId);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(courseAdapter);

        refreshView.setRefreshHeader((RefreshHeader) new ClassicsHeader(this));
        refreshView.setRefreshFooter((RefreshFooter) new ClassicsFooter(this));

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshFirstPage();
            }
        });

        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once page 1 has arrived this is 2, then 3, and so on.
                loadCoursePage(pageIndex);
            }
        });

        refreshFirstPage();
    }

    private void refreshFirstPage() {
        // Re-enables load-more, which showMyCourses switches off after an empty page.
        refreshView.setLoadmoreFinished(false);
        pageIndex = 1;
        loadCoursePage(pageIndex);
    }

    private void loadCoursePage(int pageIndex) {
        // Everything is sent as strings with a fixed page size: state 2, page 3 becomes "2", "3",
        // "10".
        presenter.loadMyCourses(String.valueOf(courseState),String.valueOf(pageIndex),"10");
    }

    @Override
    public void showMyCourses(MyCourseBean bean) {
        // Stops whichever indicator is running before the data is handled, so neither spinner
        // stays on for an empty page.
        if(refreshView.isLoading()){
            refreshView.finishLoadmore();
        }
        if(refreshView.isRefreshing()){
            refreshView.finishRefresh();
        }
        // A null or empty page leaves pageIndex untouched; an empty first page also empties courseList.
        if(bean == null || bean.getResultObject() == null || bean.getResultObject().isEmpty()){
            // An empty first page (for example after a pull-to-refresh) clears the old items,
            // while a null bean or null result object leaves the shown items as they are.
            if(pageIndex == 1 && bean != null && bean.getResultObject() != null){
                courseList.clear();
                courseAdapter.notifyDataSetChanged();
            }
            refreshView.setLoadmoreFinished(true);//没有更多数据啦；
            return;
        }
        if(pageIndex == 1){ // 第一页刷新数据需要先将列表清空
            courseList.clear();
        }
        courseList.addAll(bean.getResultObject());
        courseAdapter.notifyDataSetChanged();
        // For example, page 1 with 10 items moves pageIndex to 2, so the next load-more requests
        // "2".
        pageIndex++;
    }



    /**
     * Failure only logs and stops the indicators; courseList and pageIndex stay the same, so the
     * next load-more retries the same page.
     */
    @Override
    public void showMessage(String msg) {
        ClipPhotoLogger.e("info", "getMyCourseDataError-------------------->\n" + msg);
        if(refreshView.isLoading()){
            refreshView.finishLoadmore();
        }
        if(refreshView.isRefreshing()){
            refreshView.finishRefresh();
        }
    }

    @Override
    public void showLoading() {
        dismissLoading();
    }

    @Override
    public void showClassDetail(ClassDetailsBean classDetailsBean) {
        dismissLoading();
        // classDetailsBean is dereferenced without a null check; on success the special page opens
        // with the result object's id.
        if(classDetailsBean.isSuccess()){
            ActivityNavigator.openSpecial(this,classDetailsBean.getResultObject().getId());
        } else {
            ToastUtils.show(this,classDetailsBean.getErrorMessage().toString());
        }
    }

    @Override
    public void hideRefresh() {

    }

    /**
     * The dialog exists only after showLoadingDialog has run, hence the null check.
     */
    private void dismissLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call creates a new dialog and overwrites the field, so dismissLoading closes only the
     * most recent one.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);// 不可以点击外部取消

    }
}
