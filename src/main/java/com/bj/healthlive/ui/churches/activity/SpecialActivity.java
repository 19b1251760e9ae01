/*
 * Shows one album page. initData reads the course id from the launching Intent and asks the
 * presenter for share data and course details. Results arrive through showCourseList, which stores
 * the bean used for sharing, and through showClassDetail, which loads the cover, records the name
 * and opens the lesson list. Clicks switch between a details fragment and a lesson-list fragment
 * in one container, open a share dialog, or start playback of the lesson the list fragment reports
 * as current.
 */
package com.bj.healthlive.ui.churches.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.presenter.CourseDetailPresenter;
import com.bj.healthlive.presenter.view.ClassDetailView2;
import com.bj.healthlive.ui.churches.childfragment.DetailsFragment;
import com.bj.healthlive.ui.churches.childfragment.FreeLessonFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ShareDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import javax.inject.Inject;

/**
 * 专辑
 */

public class SpecialActivity extends BaseActivity<CourseDetailPresenter> implements ClassDetailView2 {
    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @BindView(R.id.iv_tittle)
    ImageView ivTittle;
    @BindView(R.id.rb_details)
    RadioButton rbDetails;
    @BindView(R.id.rb_list)
    RadioButton rbList;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.fl_details_list)
    FrameLayout flDetailsList;
    @BindView(R.id.slv)
    NestedScrollView slv;
    @BindView(R.id.iv_class_start)
    ImageView ivClassStart;

    /**
     * Null until initViews runs the component injection. Every courseDetailPresenter call depends on that
     * having happened first.
     */
    @Inject
    CourseDetailPresenter courseDetailPresenter;

    /**
     * courseId is read from the "coursId" extra and passed unchanged to the presenter, both
     * fragments and the player; a missing extra leaves it null.
     */
    private String courseId;
    private FreeLessonFragment freeLessonFragment;
    private DetailsFragment detailsFragment;
    private ShareDialog shareDialog;
    /**
     * courseBean is set only by showCourseList and courseName only by showClassDetail, and both
     * stay null until those callbacks arrive.
     */
    private CourseListBean courseBean;
    private String courseName;


    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    protected void initData() {
        dialogEditRight.setImageResource(R.drawable.icon_transpond);
        dialogEditTitle.setText("专辑");
        loadCourseInfo();
    }

    private void loadCourseInfo() {
        courseId = getIntent().getStringExtra("coursId");
        // Both requests use the same courseId, so it must be assigned first; requestCourseDetail
        // is public and reuses the stored id when called again.
        courseDetailPresenter.loadShareData(courseId, "3");
        requestCourseDetail();
    }

    @Override
    protected void initListeners() {

    }

    public void requestCourseDetail() {
        courseDetailPresenter.loadClassDetails(courseId);
    }

    //显示并切换Fragment
    private void showFragment(int type) {
        // Each call hides whichever fragments exist, then adds the requested one on first use or
        // shows the existing instance, all in one committed transaction; a type other than 0 or 1
        // just hides both.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();

        //先隐藏
        hideFragments(beginTransaction);

        switch (type) {
            case 0:
                // Created lazily and kept, so switching tabs reuses the instance and its state
                // instead of adding a second fragment to fl_details_list.
                if (detailsFragment == null) {
                    detailsFragment = new DetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("coursId", courseId);
                    detailsFragment.setArguments(bundle);
                    beginTransaction.add(R.id.fl_details_list, detailsFragment);
                } else {
                    beginTransaction.show(detailsFragment);
                }
                break;
            case 1:
                if (freeLessonFragment == null) {
                    freeLessonFragment = new FreeLessonFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("coursId", courseId);
                    // Arguments are fixed at creation, so once this fragment exists a later
                    // courseName is not passed to it.
                    bundle.putString("coursName", courseName);
                    freeLessonFragment.setArguments(bundle);
                    beginTransaction.add(R.id.fl_details_list, freeLessonFragment);
                } else {
                    beginTransaction.show(freeLessonFragment);
                }
                break;
        }
        beginTransaction.commit();

    }

    private void hideFragments(FragmentTransaction beginTransaction) {
        // The null checks let this run before either fragment exists, as on the first showFragment
        // call.
        if (freeLessonFragment != null) {
            beginTransaction.hide(freeLessonFragment);
        }
        if (detailsFragment != null) {
            beginTransaction.hide(detailsFragment);
        }
    }

    @OnClick({R.id.dialog_edit_left, R.id.rb_details, R.id.rb_list,R.id.iv_class_start,R.id.dialog_edit_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.dialog_edit_right:
                showShareDialog();
                break;
            case R.id.rb_details:
                //课程介绍
                showFragment(0);
                break;
            case R.id.rb_list:
                //课程目录
                showFragment(1);
                break;
            case R.id.iv_class_start:
                // Playback needs the list fragment's current lesson id, so this click does nothing
                // until the lesson list has been shown once.
                if(null!=freeLessonFragment){
                    //进入单课播放页面
                    ActivityNavigator.openVideoPlayerWithAlbum(SpecialActivity.this, freeLessonFragment.getCurrentCourseId(),true,courseId,courseName);
                }
                break;
        }

    }

    private void showShareDialog() {
        // A new dialog is built on each click and kept in shareDialog so share can dismiss it
        // afterwards.
        shareDialog = new ShareDialog();
        shareDialog.showDialog(getSupportFragmentManager());
        // Each platform button funnels into share with its SHARE_MEDIA value: WeChat, WeChat
        // Moments, QQ Zone or Sina Weibo.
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

    private void share(SHARE_MEDIA shareMedia) {
        // There are three outcomes. If the target app is missing, a not-installed toast shows. If
        // courseBean is null, a failure toast shows. Otherwise the link, title, thumbnail and
        // description from courseBean are shared. The dialog is dismissed in all three cases.
        boolean install = UMShareAPI.get(this).isInstall(this, shareMedia);
        if (install) {
            if (courseBean != null) {
                UMWeb web = new UMWeb(courseBean.getLink());
                web.setTitle(courseBean.getGradeName());
                web.setThumb(new UMImage(this, courseBean.getSmallImgPath()));
                web.setDescription(courseBean.getDescription());
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(shareMedia)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.show(SpecialActivity.this,"分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                // Only a QQ error whose text contains "2008" is reported as a
                                // missing app; every other error gets the generic failure toast.
                                if(share_media==SHARE_MEDIA.QQ&&throwable.toString().contains("2008")){
                                    ToastUtils.show(SpecialActivity.this,"还没有安装该应用");
                                } else {
                                    ToastUtils.show(SpecialActivity.this,"分享失败");
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show(SpecialActivity.this,"取消分享");
                            }
                        }).share();
            } else {
                ToastUtils.show(this, "分享失败");
            }
        } else {
            ToastUtils.show(this, "还没有安装该应用");
        }
        // Dismissal happens right after the share is started, not when its callback arrives.
        shareDialog.dismiss();

    }

    @Subscribe(tags = {@Tag("videoplayfinished")})
    public void mediaPlayFinished(String msg) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share SDK can deliver callbacks for apps it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showCourseList(CourseListBean courseListBean) {
        // Only stored here; share reads it later and shows a failure toast while it is still null.
        courseBean = courseListBean;
    }

    /**
     * 专辑详情
     */
    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean resultObjectBean) {
        // courseName must be set before showFragment(1) so a newly created lesson fragment
        // receives it in its arguments.
        courseName=resultObjectBean.getGradeName();
        //设置里面的图片
        ImageLoader.load(this, resultObjectBean.getSmallImgPath(), ivTittle, R.drawable.iv_class_defaultbackground_big);
        //默认请求数据
        rbList.setChecked(true);
        // This call, not setChecked, displays the list; a repeated detail callback just shows the
        // existing fragment again.
        showFragment(1);
    }
}
