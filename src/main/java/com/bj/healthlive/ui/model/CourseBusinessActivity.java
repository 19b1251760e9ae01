/*
 * Acts as a routing screen for one course. It reads the course id from the launching intent and
 * asks the presenter for that course's status, while the loading layout stays visible. When the
 * status arrives, showStatus picks a target: course details, live watch, special collection or
 * video player. It opens that screen and finishes itself. When a play-history entry must be added
 * first, the stored courseBean is kept so clearCourseStatus can route from it later.
 */
package com.bj.healthlive.ui.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.presenter.CoursePresenter5;
import com.bj.healthlive.presenter.view.CourseStatusView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;

import javax.inject.Inject;

public class CourseBusinessActivity extends BaseActivity<CoursePresenter5> implements CourseStatusView {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.ll_loading_layout)
    LinearLayout mLoadingLayout;
    private String courseId;
    @Inject
    Activity activity;
    private boolean collection;
    /**
     * Set only by a successful showStatus and read again by clearCourseStatus; it is null until
     * then.
     */
    private CourseStatusBean.CourseBean courseBean;

    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
            }
        }
    };
    @Override
    protected void initViews() {
          // Dagger fills the presenter and the activity field here; requestCourseStatus and every
          // navigation call depend on both being set.
          buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_business;
    }

    @Override
    protected void initData() {
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // The extra key is spelled "coursId"; a launcher using any other key leaves courseId null,
        // and that null is passed on to the presenter unchanged.
        courseId = intent.getStringExtra("coursId");
        Log.e("tag","CourseBusinessActivity,getData,courseId="+courseId);
        collection = intent.getBooleanExtra("collection",false);
        requestCourseStatus();
    }

    private void requestCourseStatus() {
        presenter.loadCourseStatus(courseId);
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void initListeners() {
        mHeadTitle.setVisibility(View.GONE);
    }

    @OnClick({ R.id.rl_head_back})
    public void onViewClicked(View view) {
         switch (view.getId()) {
             case R.id.rl_head_back:
                 finish();
                 break;
             default:

                break;
         }
    }

    public void logVideoInfo(int videoStatus, String videoId) {
        Log.e("tag","videoid="+videoId+"type="+videoStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("tag","VideoPlayerActivity onResume!");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("tag","VideoPlayerActivity onPause!");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("tag","VideoPlayerActivity onStop!");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showStatus(CourseStatusBean bean) {

        Log.e("tag","showClassSucced!");
        // Hidden before the success check, so a failed answer shows its toast without the loading
        // overlay.
        mLoadingLayout.setVisibility(View.GONE);
        if (bean.isSuccess()) {
            courseBean = bean.getResultObject();
            String courseId = courseBean.getId();
            int courseStatus = courseBean.getWatchState();
            int type = courseBean.getType();
            int state=courseBean.getLearning();
                // Routing order: a watch state of 0 always goes to course details. Otherwise type
                // 4 opens directly, and other types open directly only when learning is non-zero.
                // For example, watch state 1, type 1 and learning 0 asks the presenter to add play
                // history instead of opening anything.
                if (courseStatus == 0) {
                    ActivityNavigator.openCourseDetails(activity, courseId);
                    finish();
                } else {
                    if (type==4) {
                        openCourse(courseBean);
                    } else {
                        if (state==0) {
                            presenter.addPlayHistory(courseId);
                        } else {
                            openCourse(courseBean);
                        }

                    }

                }


        } else {
            ToastUtils.show(activity, bean.getErrorMessage());
        }
    }


    private void openCourse(CourseStatusBean.CourseBean courseBean) {
        // A paid course (currentPrice above 0) of type 3 with lineState 1 opens the live watch
        // screen, and any other paid course opens details. A free course flagged as a collection
        // opens the special screen. Otherwise, type 4 opens details, type 3 with lineState 1 opens
        // the live screen, and all else opens the video player. Every branch finishes this
        // activity.
        String courseId = courseBean.getId();
        boolean collection = courseBean.isCollection();
        int type = courseBean.getType();
        int status = courseBean.getLineState();
        if (courseBean.getCurrentPrice() > 0) {
            if (type == 3) {
                if (status == 1) {
                    int openMode = 0;

                    // The live source type string becomes the open mode; a non-numeric value makes
                    // parseInt throw NumberFormatException.
                    openMode = Integer.parseInt(courseBean.getLiveSourceType());

                    ActivityNavigator.openPcWatchLive(activity, courseId, openMode);
                    finish();
                } else {
                    ActivityNavigator.openCourseDetails(activity, courseId);
                    finish();
                }
            } else {
                ActivityNavigator.openCourseDetails(activity, courseId);
                finish();
            }
        } else {
            if (collection) {
                ActivityNavigator.openSpecial(activity,courseId);
                finish();
            } else {
                if (type == 4) {
                    ActivityNavigator.openCourseDetails(activity, courseId);
                    finish();
                } else {
                    if (type == 3) {
                        if (status == 1) {
                            int openMode = 0;

                            openMode = Integer.parseInt(courseBean.getLiveSourceType());

                            ActivityNavigator.openPcWatchLive(activity, courseId, openMode);
                            finish();
                        } else {
                            // The collection value here is always false, since the true case was
                            // taken earlier.
                            ActivityNavigator.openVideoPlayer(activity, courseId, collection);
                            finish();
                        }
                    } else {
                        ActivityNavigator.openVideoPlayer(activity, courseId, collection);
                        finish();
                    }

                }
            }
        }
    }

    @Override
    public void clearCourseStatus() {
        // Relies on showStatus having stored courseBean first; otherwise openCourse receives null.
        openCourse(courseBean);
    }

    @Override
    public void showStatusError(String code) {
        // Error code "1000" is ignored; any other code opens the registration screen. A null code
        // throws at equals.
        if (code.equals("1000")) {
            return;
        } else {
            ActivityNavigator.openResister(activity);
        }
    }
}
