/*
 * Shows a lecturer's profile page: a collapsing header with avatar, name, follow and fan counts
 * and a follow button, above tabs whose fragments are created once host info arrives. initViews
 * injects the FollowPresenter, initData reads the lecturerId extra and requests host info and
 * share data, and initListeners inflates the header and tab layouts into mRootLayout. The
 * presenter answers through showHostInfo, showHostCourseList and showFocusResult, and these touch
 * views that exist only after initListeners has run. Clicks on the follow button, the no-network
 * text and the back and share icons all go through onClick. Scrolling the app bar fades in the
 * title and toolbar background, and an RxBus "full_screen" event hides or restores the header and
 * tabs.
 */
package com.bj.healthlive.ui.churches.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.HospitalBean;
import com.bj.healthlive.bean.HostInfoBean;
import com.bj.healthlive.bean.LecturerInfoBean;
import com.bj.healthlive.bean.RecentCourseBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.presenter.FollowPresenter;
import com.bj.healthlive.presenter.view.HostInfoView;
import com.bj.healthlive.ui.churches.adapter.FragmentStateListAdapter;
import com.bj.healthlive.ui.churches.childfragment.AnchorCourseFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorEvaluateFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorInfoFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.XcViewPager;
import com.bj.healthlive.widget.ShareDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnchorInfoActivitys extends BaseActivity<FollowPresenter> implements View.OnClickListener, HostInfoView {

    /**
     * These views are found by hand in createHeaderView and createTabView rather than bound, so
     * they stay null until initListeners has added both layouts.
     */
    ImageView leftButton;
    ImageView rightButton;
    TextView titleText;
    View titleLine;
    CircleImageView headImage;
    TextView doctorNameText;
    TextView concernText;
    TextView fansText;
    TextView addFriendsText;
    SmartTabLayout tabLayout;

    /**
     * The only view bound by annotation; the generated binding assigns it before initListeners
     * adds the two layouts to it.
     */
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    XcViewPager viewPager;
    AppBarLayout appBarLayout;
    Toolbar toolbar;
    TextView noNetworkText;

    /**
     * lecturerId comes from the "lecturerId" intent extra and is sent unchanged with every
     * presenter request on this page.
     */
    private String lecturerId;
    /**
     * Counts are kept here so showFocusResult can change the shown numbers by one without
     * reloading host info.
     */
    private int focusCount;
    private int fansCount;
    /**
     * Set from getIsFours; only 0 and 1 are acted on, and follow maps 0 to an updateFocus value of
     * "1" and 1 to "2".
     */
    private int followState;

    private FragmentStateListAdapter adapter;
    private List<Fragment> fragments;
    private ShareDialog shareDialog;
    /**
     * Stays null until showHostCourseList runs; until then share only dismisses the dialog.
     */
    private CourseListBean courseInfo;

    @Inject
    FollowPresenter followPresenter;

    @Override
    public void showMessage(String state) {

    }

    @Override
    protected void initViews() {
        // Fills followPresenter, which loadData calls, so injection has to happen before initData.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_anchor_info;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        lecturerId = intent.getStringExtra("lecturerId");
        loadData();

    }

    /**
     * Requests are sent only when HealthApplication.isReady; otherwise nothing is loaded and the
     * no-network text, whose click calls this again, is the way to retry.
     */
    private void loadData() {

        if (HealthApplication.isReady) {
            // The reply comes back through showHostInfo, which fills the header and builds the tab
            // fragments.
            followPresenter.loadHostInfo(lecturerId);
            // The share payload used by share arrives through showHostCourseList as the result of
            // this call.
            followPresenter.loadShareData(lecturerId, "2");
        }
    }

    @Override
    public void onClick(View v) {
        // Only views whose listener is this activity reach here: the back and share icons and the
        // follow button from the header, and the no-network text from the tab layout.
        switch (v.getId()) {
            case R.id.tv_add_friends:
                follow();
                break;

            case R.id.tv_no_network:
                loadData();
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.dialog_edit_right:
                showShareDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 第一个布局的所有控件都加载制定到mRootLayout中
     */
    private View createHeaderView() {
        // The layout is inflated with no parent, so these explicit params are what give it full
        // width and wrapped height once it is added to mRootLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //  第一个布局
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_new_anchor_info_layout1, null);        //添加第一个布局
        headerView.setLayoutParams(params);


        // Back and share icons get their images swapped by the offset listener in initListeners as
        // the bar collapses.
        leftButton = (ImageView) headerView.findViewById(R.id.dialog_edit_left);
        leftButton.setOnClickListener(this);
        rightButton = (ImageView) headerView.findViewById(R.id.dialog_edit_right);
        rightButton.setOnClickListener(this);
        titleText = (TextView) headerView.findViewById(R.id.dialog_edit_title);
        appBarLayout = (AppBarLayout) headerView.findViewById(R.id.apb_anchor);
        titleLine = headerView.findViewById(R.id.title_line);
        headImage = (CircleImageView) headerView.findViewById(R.id.civ_anchor_head);
        doctorNameText = (TextView) headerView.findViewById(R.id.tv_doctor_name);
        doctorNameText = (TextView) headerView.findViewById(R.id.tv_doctor_name);
        toolbar = (Toolbar) headerView.findViewById(R.id.toolbar);
        concernText = (TextView) headerView.findViewById(R.id.tv_concern);
        fansText = (TextView) headerView.findViewById(R.id.tv_fan);
        addFriendsText = (TextView) headerView.findViewById(R.id.tv_add_friends);
        addFriendsText.setOnClickListener(this);

        return headerView;
    }

    /**
     * 第二个布局的所有控件都加载制定到mRootLayout中
     */
    private View createTabView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        View tabView = LayoutInflater.from(this).inflate(R.layout.activity_new_anchor_info_layout2, null);        //添加第二个布局
        tabView.setLayoutParams(params);

        // Tabs and pager live in the second layout; fullscreen toggles both the tabs and the
        // pager's scrolling.
        tabLayout = (SmartTabLayout) tabView.findViewById(R.id.tl_churches);
        viewPager = (XcViewPager) tabView.findViewById(R.id.vp_anchor_info);
        viewPager.setScrollable(true);
        noNetworkText = (TextView) tabView.findViewById(R.id.tv_no_network);
        noNetworkText.setOnClickListener(this);

        return tabView;
    }


    @Override
    protected void initListeners() {

        // Header goes in at index 0 and the tab area at index 1, so the header sits above the
        // tabs.
        mRootLayout.addView(createHeaderView(), 0);
        mRootLayout.addView(createTabView(), 1);

        // Picks content or the no-network text from the start-up state; bindHostInfo later shows
        // the content whatever was chosen here.
        if (HealthApplication.isReady) {
            noNetworkText.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility((View.VISIBLE));
        } else {
            noNetworkText.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility((View.GONE));
        }

        // Tab titles come from the anchor_tabs array; the adapter starts with no fragments and
        // receives them in setupFragments.
        String[] title = getResources().getStringArray(R.array.anchor_tabs);
        fragments = new ArrayList<>();
        adapter = new FragmentStateListAdapter(getSupportFragmentManager(), title);
        viewPager.setAdapter(adapter);

        // Title and divider start invisible because the bar starts fully expanded.
        titleLine.setAlpha(0);
        titleText.setAlpha(0);

        // 监听title渐变变色
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i is 0 when expanded and minus the total scroll range when collapsed,
                // so alpha runs from 0 to 1; with a range of 300 and i = -150, alpha is 0.5.
                float alpha = (Float.valueOf((float) (-i)) / Float.valueOf((float) appBarLayout.getTotalScrollRange()));
                titleText.setAlpha(alpha);
                titleLine.setAlpha(alpha);
                // The toolbar gets white with its alpha scaled by the same fraction, so half
                // collapsed gives alpha 127 through blendColor.
                toolbar.setBackgroundColor(blendColor(getResources().getColor(R.color.white), Math.abs(i
                        * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Icons switch to the gray set once the bar is mostly opaque: range 300 and i =
                // -240 give alpha 0.8, a = 204, which is above 200.
                int a = (int) (alpha * 255);
                if (a > 200) {
                    leftButton.setImageResource(R.drawable.icon_titlebar_back_gray);
                    rightButton.setImageResource(R.drawable.icon_titlebar_share_gray);
                } else {
                    leftButton.setImageResource(R.drawable.live_room_back);
                    rightButton.setImageResource(R.drawable.icon_share);
                }
            }
        });
    }

    /**
     * Returns color with its alpha multiplied by ratio, with ratio capped at 1; red, green and
     * blue are kept. For example, opaque white at 0.5 gives alpha 127, since 255 * 0.5 = 127.5 is
     * truncated.
     */
    public int blendColor(int color, float ratio) {
        float cappedRatio = ratio > 1 ? 1 : ratio;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * cappedRatio);

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Same value the offset listener divides by; it is 0 only when the bar cannot scroll.
     */
    public float getScrollRange() {
        return appBarLayout.getTotalScrollRange();
    }

    /**
     * 关注
     */
    private void follow() {
        // The button is disabled until showFocusResult re-enables it, so a second tap cannot send
        // another request while one is pending.
        addFriendsText.setEnabled(false);
        if (followState == 0) {
            followPresenter.updateFocus(lecturerId, "1");
        } else if (followState == 1) {
            followPresenter.updateFocus(lecturerId, "2");
        }
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // A new dialog is created on every tap; share dismisses the most recent one.
        shareDialog = new ShareDialog();
        shareDialog.showDialog(getSupportFragmentManager());
        shareDialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onWechatShare() {
                share(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onFriendsShare() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqZoneShare() {
                share(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onWeiboShare() {
                share(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Every path ends by dismissing shareDialog, which is the dialog created by the latest
     * showShareDialog call.
     */
    private void share(SHARE_MEDIA platform) {
        if (courseInfo == null) {
            shareDialog.dismiss();
            return;
        }
        //判断是否安装客户端
        if (UMShareAPI.get(this).isInstall(this, platform)) {
            // The link, title, thumbnail and description of the shared page all come from the
            // CourseListBean stored by showHostCourseList.
            UMWeb web = new UMWeb(courseInfo.getLink());
            web.setTitle(courseInfo.getName());
            web.setThumb(new UMImage(this, courseInfo.getHeadImg()));
            web.setDescription(courseInfo.getDescription());
            new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    ToastUtils.show(AnchorInfoActivitys.this, "分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    // A QQ error whose text contains "2008" gets the not-installed message; any
                    // other error gets the generic failure toast.
                    if (share_media == SHARE_MEDIA.QQ && throwable.toString().contains("2008")) {
                        ToastUtils.show(AnchorInfoActivitys.this, "还没有安装该应用");
                    } else {
                        ToastUtils.show(AnchorInfoActivitys.this, "分享失败");
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    ToastUtils.show(AnchorInfoActivitys.this, "取消分享");
                }
            }).share();
        } else {
            ToastUtils.show(AnchorInfoActivitys.this, "还没有安装该应用");
        }

        // The dialog closes right after the share is started, before any result callback arrives.
        shareDialog.dismiss();
    }

    @Override
    public void showHostInfo(HostInfoBean.HostDetailsBean hostInfo) {
        bindHostInfo(hostInfo);
    }

    /**
     * The content views are made visible unconditionally because data has arrived, even if
     * initListeners first showed the no-network text.
     */
    private void bindHostInfo(HostInfoBean.HostDetailsBean hostInfo) {
        appBarLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility((View.VISIBLE));
        noNetworkText.setVisibility(View.GONE);
        LecturerInfoBean bean = hostInfo.getLecturerInfo();
        titleText.setText(bean.getName());
        ImageLoader.load(AnchorInfoActivitys.this, bean.getSmall_head_photo(), headImage, R.drawable
                .iv_default_headicon);
        doctorNameText.setText(bean.getName());

        // Both counts are stored before display so later follow results can adjust them; the text
        // is the label plus two spaces plus the number.
        focusCount = hostInfo.getFocusCount();
        concernText.setText("关注  " + focusCount);

        fansCount = hostInfo.getFansCount();
        fansText.setText("粉丝  " + fansCount);
        // The presenter receives the new state together with the follow button.
        followState = hostInfo.getIsFours();
        followPresenter.setFollowState(followState, addFriendsText);
        setupFragments(hostInfo);
    }

    /**
     * Three fragments are added in the order info, recent courses, evaluations, and this list is
     * what the adapter receives; the course and evaluation tabs get lecturerId as an argument.
     */
    private void setupFragments(HostInfoBean.HostDetailsBean hostInfo) {
        //主播信息和院校信息
        infoFragment = new AnchorInfoFragment();
        Bundle bundle = new Bundle();
        LecturerInfoBean lecturerInfoBean = hostInfo.getLecturerInfo();
        HospitalBean hospitalBean = hostInfo.getHospital();
        bundle.putSerializable("lecturerInfo", lecturerInfoBean);
        bundle.putSerializable("hospital", hospitalBean);
        infoFragment.setArguments(bundle);

        //最近课程
        AnchorCourseFragment courseFragment = new AnchorCourseFragment();
        RecentCourseBean recentCourse = hostInfo.getRecentCourse();
        Bundle courseBundle = new Bundle();
        courseBundle.putSerializable("recentCourse", recentCourse);
        courseBundle.putString("lecturerId", lecturerId);
        courseFragment.setArguments(courseBundle);

        //评价
        AnchorEvaluateFragment evlFragment = new AnchorEvaluateFragment();
        Bundle evaluateBundle = new Bundle();
        evaluateBundle.putString("lecturerId", lecturerId);
        evlFragment.setArguments(evaluateBundle);

        //设置主播详情各个子页面
        fragments.add(infoFragment);
        fragments.add(courseFragment);
        fragments.add(evlFragment);

        adapter.setFragments(fragments);
        // The tab strip is attached only after the adapter has its fragments.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void showFocusResult(UpdateFocusBean bean) {
        addFriendsText.setEnabled(true);
        String userId = followPresenter.getUserId();
        if (bean.isSuccess()) {
            if (followState == 0) {
                followState = 1;
                followPresenter.setFollowState(followState, addFriendsText);
                fansCount++;
                fansText.setText("粉丝  " + fansCount);

                // The following count changes as well only when the viewer's user id equals
                // lecturerId.
                if (userId.equals(lecturerId)) {
                    focusCount++;
                    concernText.setText("关注  " + focusCount);
                }

            } else if (followState == 1) {
                followState = 0;
                followPresenter.setFollowState(followState, addFriendsText);
                fansCount--;
                fansText.setText("粉丝  " + fansCount);

                if (userId.equals(lecturerId)) {
                    focusCount--;
                    concernText.setText("关注  " + focusCount);
                }
            }
        } else {
            ActivityNavigator.openResister(AnchorInfoActivitys.this);
        }
    }

    @Override
    public void showHostCourseList(CourseListBean bean) {
        // Stored for share; this is the reply to the loadShareData request made in loadData.
        courseInfo = bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also passed to UMShareAPI, which the share flow started in share
        // uses.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share API is released after the activity's own teardown.
        UMShareAPI.get(this).release();
    }

    public void setAppBarVisibility(int visibility) {
        appBarLayout.setVisibility(visibility);
    }

    /**
     * Handles the RxBus "full_screen" tag: "true" hides the app bar and tabs and locks pager
     * swiping, any other non-empty value restores them, and null or empty is only logged.
     */
    @Subscribe(tags = {
            @Tag("full_screen")
    })
    public void fullscreen(String on) {
        if (TextUtils.isEmpty(on)) {
            Log.e("tag", "fullscreen state is null error!");
        } else if (on.equals("true")) {
            appBarLayout.setVisibility(View.GONE);
            viewPager.setScrollable(false);
            tabLayout.setVisibility(View.GONE);
        } else {
            viewPager.setScrollable(true);
            appBarLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Set by setupFragments; null until host info has been shown.
     */
    private AnchorInfoFragment infoFragment;

    @Override
    public void onBackPressed() {
        // In portrait the activity closes normally; in any other orientation back is forwarded to
        // the info fragment instead.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        } else {
            infoFragment.onBackPressed();
        }
    }
}
