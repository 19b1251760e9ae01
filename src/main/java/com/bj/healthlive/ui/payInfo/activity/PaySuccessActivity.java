/*
 * Screen shown after a course purchase or offline sign-up, with the bought course's image, name,
 * teacher and price, a two-column grid of recommended courses, and links back to the main screen.
 * initViews injects the presenter, initData builds the views and adapter, and initListeners reads
 * the intent and starts the class-detail and recommendation requests. Replies arrive through the
 * ApplyClassView callbacks. showClassDetail stores what the play button later reads and then asks
 * for the sign-up info that decides the offline panel. Tapping a recommendation fetches its status
 * and opens the matching screen.
 */
package com.bj.healthlive.ui.payInfo.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ApplyInfoClassBean;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.RecentCourseBean;
import com.bj.healthlive.presenter.CoursePresenter3;
import com.bj.healthlive.presenter.view.ApplyClassView;
import com.bj.healthlive.ui.churches.adapter.HostCourseAdapter;
import com.bj.healthlive.ui.churches.decoration.ChurchesItemDecoration;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.LoadingDialog;
import com.bj.helper_imageloader.ImageLoader;

import javax.inject.Inject;

/**
 * @Description 支付成功
 */
public class PaySuccessActivity extends BaseActivity<CoursePresenter3> implements ApplyClassView {


    @BindView(R.id.rl_quit_left)
    RelativeLayout rlQuitLeft;
    @BindView(R.id.iv_course_map)
    ImageView ivCourseMap;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_go_play)
    TextView tvGoPlay;
    @BindView(R.id.tv_go_study)
    TextView tvGoStudy;
    @BindView(R.id.tv_go_school)
    TextView tvGoSchool;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @Inject
    CoursePresenter3 presenter;
    @BindView(R.id.tv_pay_success)
    TextView mTvPaySucess;
    private HostCourseAdapter courseAdapter;
    private String courseId;
    /**
     * isCollected, courseType, lineState and classDetail are set only in showClassDetail and
     * choose where the play button goes.
     */
    private boolean isCollected;
    private int courseType;
    private ClassDetailsBean.ResultObjectBean classDetail;
    /**
     * Status of the last tapped recommendation, set in showCourseStatus and reused by showLoading;
     * it stays null until a status reply arrives.
     */
    private CourseStatusBean.CourseBean courseBean;
    /**
     * A new dialog is made on each recommendation tap, and hideLoading dismisses only the latest
     * one.
     */
    private LoadingDialog loadingDialog;
    private int lineState;
    @BindView(R.id.ll_offlineinfo)
    LinearLayout mOfflineinfo;
    /**
     * Read from the intent's offline extra. It only sets the offline texts and panel early, and
     * showApplyInfo can hide the panel again.
     */
    private boolean isOffline=false;
    @BindView(R.id.tv_name)
    TextView mTvname;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_weixin)
    TextView mTvWechat;
    @BindView(R.id.tv_sex)
    TextView mTvsex;

    @Override
    public void showMessage(String message) {
        hideLoading();
    }

    @Override
    protected void initViews() {
        // This must run before setupViews, which already calls presenter.setColoredText.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        setupViews();
    }

    /**
     * 设置View
     */
    private void setupViews() {
        String goStudy = getResources().getString(R.string.pay_success_go_study);
        String goSchool = getResources().getString(R.string.pay_success_go_school);
        // Colors the last four characters of the study link here, and the last two of the school
        // link below. Each string must be at least that long, or the start index goes negative.
        presenter.setColoredText(tvGoStudy, goStudy, goStudy.length() - 4, goStudy.length(), R.color.color_00BC12);
        presenter.setColoredText(tvGoSchool, goSchool, goSchool.length() - 2, goSchool.length(), R.color.color_00BC12);
        rvCourseList.setLayoutManager(new GridLayoutManager(this, 2));
        courseAdapter = new HostCourseAdapter(this);
        rvCourseList.setNestedScrollingEnabled(false);
        rvCourseList.addItemDecoration(new ChurchesItemDecoration());
        rvCourseList.setAdapter(courseAdapter);

    }

    @Override
    protected void initListeners() {
        // setAdapterListener relies on courseAdapter, which setupViews builds in initData.
        handleIntent();
        setAdapterListener();
    }

    /**
     * 处理上个界面传过来的数据
     */
    private void handleIntent() {
        Intent intent = getIntent();
        courseId = intent.getStringExtra("courseId");
        //是否线下报名
        isOffline = intent.getBooleanExtra("offline", false);
        LogUtils.log("mOfflineApply="+isOffline);
        if (isOffline){
            mOfflineinfo.setVisibility(View.VISIBLE);
            mTvPaySucess.setText(getResources().getString(R.string.offline_apply_sucess));
            tvGoPlay.setText(getResources().getString(R.string.offline_apply_sucess_detail));
        }
        // The success label stays hidden until showApplyInfo shows it, whatever that reply holds.
        mTvPaySucess.setVisibility(View.GONE);
        // The detail reply triggers the sign-up info request, so those two replies come in that
        // order. The recommendations request runs on its own.
        presenter.getClassDetails(courseId, "1");
        presenter.getHostCourse(courseId);
    }

    /**
     * 点击事件
     */
    private void setAdapterListener() {
        courseAdapter.setOnCourseClickListener(new HostCourseAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(RecentCourseBean course) {
                // This local courseId shadows the field, so the purchased course id is left
                // unchanged.
                String courseId = course.getId();
                showLoadingDialog();
                presenter.getCourseStatus(String.valueOf(courseId));
            }
        });
    }

    @OnClick({R.id.rl_quit_left, R.id.tv_go_play, R.id.tv_go_study, R.id.tv_go_school})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_quit_left:
                intent = new Intent(this, MainActivity.class);
                // The back arrow and the school link both open the main screen with tag 1; the
                // study link uses tag 2.
                intent.putExtra("tag", "1");
                startActivity(intent);
                break;
            case R.id.tv_go_play:
                // isCollected, courseType and lineState keep their defaults until showClassDetail
                // runs. A tap before then always goes to openVideoPlayer.
                if (isCollected) {
                    ActivityNavigator.openSpecial(this, courseId);
                } else {
                    if (courseType == 3) {  // 直播
                        if (lineState == 1) {  //直播中   跳转直播间
                            // courseType 3 with lineState 1 can only come from showClassDetail, so
                            // classDetail is set here. Its live source type must be a numeric
                            // string, or parseInt throws.
                            ActivityNavigator.openPcWatchLive(this, courseId, Integer.parseInt(classDetail.getLiveSourceType()));
                        } else {

                            ActivityNavigator.openVideoPlayer(this, courseId, isCollected);
                        }
                    } else {

                        ActivityNavigator.openVideoPlayer(this, courseId, isCollected);
                    }

                }
                break;
            case R.id.tv_go_study: //去学习中心
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("tag", "2");
                startActivity(intent);
                break;
            case R.id.tv_go_school: //去商学院
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("tag", "1");
                startActivity(intent);
                break;

        }
    }


    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean classDetail) {

        if (classDetail != null) {
            this.classDetail = classDetail;
            courseType = classDetail.getType();//3直播
            lineState = classDetail.getLineState();
            isCollected = classDetail.isCollection();
            ImageLoader.load(this, classDetail.getSmallImgPath(), ivCourseMap, R.drawable.iv_class_defaultbackground);
            tvCourseName.setText(classDetail.getGradeName());
            tvTeacherName.setText(classDetail.getName());
            // A price of exactly 0 shows 免费 fully colored; any other price gets the 熊猫币 suffix.
            if (classDetail.getCurrentPrice() == 0) {
                presenter.setColoredText(tvPrice, "免费", 0, "免费".length(), R.color.color_F97B49);
            } else {
                String price = StringUtils.formatDouble(classDetail.getCurrentPrice()) + " 熊猫币";
                // Colors all but the last three characters, so only the number and its space are
                // colored. For a formatted value of 12, the text "12 熊猫币" has length 6 and the
                // range 0 to 3 covers "12 ".
                presenter.setColoredText(tvPrice, price, 0, price.length() - 3, R.color.color_F97B49);
            }
            // showApplyInfo reads classDetail, so the sign-up info is asked for once it is here.
            presenter.getApplyInfo(courseId);

        }
    }

    /**
     * 显示精彩课程推荐
     */
    @Override
    public void showHostCourses(HostCourseBean.HostCourseList courses) {
        courseAdapter.setCourses(courses.getRecords());
    }

    /**
     * 课程状态 点播 直播  学习状态
     */
    @Override
    public void showCourseStatus(CourseStatusBean statusBean) {
        // Dismisses the dialog opened by the recommendation tap before branching, on failure as
        // well.
        hideLoading();
        if (statusBean.isSuccess()) {

            courseBean = statusBean.getResultObject();
            String courseId = courseBean.getId();
            int watchState = courseBean.getWatchState();
            int courseType = courseBean.getType();
            int learning = courseBean.getLearning();
            // The checks run in order: watchState 0 opens course details, type 4 opens by status,
            // learning 0 only records play history here, and anything else opens by status. For
            // example, watchState 1, type 1 and learning 0 lead to addPlayHistory with no
            // navigation from this method.
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(this, courseId);
            } else if (courseType == 4) { //线下课
                ActivityNavigator.openCourseByStatus(this, courseBean);
            } else if (learning == 0) {
                presenter.addPlayHistory(courseId);
            } else {
                ActivityNavigator.openCourseByStatus(this, courseBean);
            }
        } else {
            ToastUtils.show(this, statusBean.getErrorMessage());
        }


    }

    @Override
    public void showLoading() {

        // Opens the screen for the last status reply; courseBean is still null if no status reply
        // has come yet.
        ActivityNavigator.openCourseByStatus(this, courseBean);
    }

    @Override
    public void showError(String err) {

        // err must be non-null, and every value except 1000 sends the user to login.
        if (!err.equals("1000")) {
            ActivityNavigator.openLogin(PaySuccessActivity.this);
        }
    }

    /**
     * 报名信息
     */
    @Override
    public void showApplyInfo(ApplyInfoClassBean bean) {
        // The panel changes only for a successful reply that has a result. classDetail is already
        // set at this point, because this request starts in showClassDetail.
        if(bean.isSuccess() && bean.getResultObject()!=null){
            if (classDetail.getType()==4){   //线下课
                mOfflineinfo.setVisibility(View.VISIBLE);
                mTvPaySucess.setText(getResources().getString(R.string.offline_apply_sucess));
                tvGoPlay.setText(getResources().getString(R.string.offline_apply_sucess_detail));
                mTvname.setText(bean.getResultObject().getApplyInfo().getRealName());
                mTvPhone.setText(bean.getResultObject().getApplyInfo().getMobile());
                mTvWechat.setText(bean.getResultObject().getApplyInfo().getWechatNo());
                // getSex() is used directly as an index into the sex string array, so it must lie
                // within that array's bounds.
                mTvsex.setText(getResources().getStringArray(R.array.sex)[bean.getResultObject().getApplyInfo().getSex()]);
            }else {

                // A course that is not offline hides the panel, even when the intent's offline
                // flag showed it.
                mOfflineinfo.setVisibility(View.GONE);
            }

        }
        // Runs for every reply, failures included, and ends the hiding done in handleIntent.
        mTvPaySucess.setVisibility(View.VISIBLE);
    }

    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false); // 设置不可取消
        loadingDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackClick() {
        // After the base back handling runs, opens the main screen with tag 1, the same target as
        // the back arrow.
        super.onBackClick();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("tag", "1");
        startActivity(intent);
    }
}
