/*
 * Shows a lecturer's profile from the lecturerInfo and hospital Bundle arguments: a web detail
 * page, an optional introduction video and, when a hospital is given, a clinic block with a
 * tappable phone number. initData reads the arguments and then fills the views. Tapping the start
 * icon adds a PlayVideoFragment into fl_video_play, and that player calls back onVideoSizeReady to
 * switch the host activity between portrait and landscape full screen. Tapping the phone opens a
 * confirm dialog, then a runtime CALL_PHONE check that may go through onRequestPermissionsResult
 * before dialing. Destroying the fragment releases the video player.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.HospitalBean;
import com.bj.healthlive.bean.LecturerInfoBean;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.SubscriptionPresenter;
import com.bj.healthlive.presenter.view.NoopView;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivity;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivitys;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.CustomAlertDialog;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 主播信息页面
 */
public class AnchorInfoFragment extends BaseFragment<SubscriptionPresenter> implements NoopView, PlayVideoFragment.PlaybackActionListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches it with the
     * literal 200, so both must change together.
     */
    private int callPhoneRequestCode = 200;//拨打电话 请求码

    private String videoUrl;     //视频链接
    private LecturerInfoBean lecturerInfo;
    private HospitalBean hospital;
    private PlayVideoFragment videoFragment;     //视频播放fragment
    /**
     * Pixel height of the video frame when not full screen; setupViews sets it and
     * setVideoFullHeight(false) restores it.
     */
    private int videoHeight;                 //视频播放高度

    @BindView(R.id.fl_video_play)   //显示视频视图
            FrameLayout flVideoPlay;
    @Inject
    SubscriptionPresenter presenter;

    @Override
    protected void initViews() {
        // Injects presenter through the fragment's Dagger component, so it must run before
        // anything uses presenter.
        buildFragmentComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.layout_fragment_anchor_info;
    }

    @Override protected void initData() {
        loadArguments();
    }

    /**
     * Requires non-null arguments holding a lecturerInfo entry, because setupViews dereferences
     * lecturerInfo. hospital may be missing, which leaves phoneNumber null and hides the clinic
     * block.
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        lecturerInfo = (LecturerInfoBean) arguments.getSerializable("lecturerInfo");
        hospital = (HospitalBean) arguments.getSerializable("hospital");
        if (hospital != null){
            phoneNumber = hospital.getTel();
        }
        // Called last so that phoneNumber and hospital are set before the views read them.
        setupViews();
    }

    /**
     * Taken from the hospital's tel; used both in the confirm dialog text and in the tel: URI.
     */
    private String phoneNumber;       //拨打的电话号码

    @BindView(R.id.iv_video_start)
            ImageView ivVideoStart;
    @BindView(R.id.tv_introduce)   //医师介绍
            TextView tvIntroduce;
    @BindView(R.id.rl_introduce)   //医师介绍
            RelativeLayout rlIntroduce;
    @BindView(R.id.tv_clinic_doctor)   //坐诊医馆及时间
            TextView tvClinicDoctor;
    @BindView(R.id.tv_clinic)   //坐诊医馆
            TextView tvClinic;
    @BindView(R.id.tv_time)   //时间
            TextView tvTime;
    @BindView(R.id.tv_phone)   //电话
            TextView tvPhone;
    @BindView(R.id.tv_address)   //医馆地址
            TextView tvAddress;
    @BindView(R.id.ll_doctor_clinic)   //医馆
            LinearLayout llDoctorClinic;
    @BindView(R.id.sl_anchor)
            NestedScrollView slAnchor;
    @BindView(R.id.wv_speaker)   //web展示
            WebView wvSpeaker;
    @BindView(R.id.tv_doctor_oration)   //医师言论
            TextView tvDoctorOration;
    private void setupViews() {
        // Gives a 16:9 frame from the screen width: a 1080 px width times 0.5625 is 607.5, which
        // the int cast truncates to 607.
        videoHeight = (int) (getResources().getDisplayMetrics().widthPixels * .5625f);      //计算视频高度
        // The host activity must be an AnchorInfoActivitys or this cast throws ClassCastException;
        // playVideo and the full-screen code depend on it.
        anchorActivity = (AnchorInfoActivitys) activity;
        videoUrl = lecturerInfo.getVideo();

        // The oration label and video frame are made visible only when a video URL exists;
        // otherwise they keep the visibility set in the layout.
        if (!TextUtils.isEmpty(videoUrl)){
            tvDoctorOration.setVisibility(View.VISIBLE);
            flVideoPlay.setVisibility(View.VISIBLE);
        }

        // JavaScript plus wide-viewport overview mode let the detail page lay out at its own width
        // and then fit the screen.
        wvSpeaker.getSettings().setJavaScriptEnabled(true);
        wvSpeaker.getSettings().setUseWideViewPort(true);
        wvSpeaker.getSettings().setLoadWithOverviewMode(true);

        wvSpeaker.loadUrl(lecturerInfo.getRichHostDetailsUrl());     //加载详情界面地址

        int type = lecturerInfo.getType();
        if (hospital != null){
            // Type 1 shows the clinic with working hours and an appointment phone. Any other type
            // shows only the hospital name and contact phone, and hides the time row.
            if (type == 1){
                tvClinicDoctor.setText("坐诊医馆及时间");
                tvClinic.setText("坐诊医馆:  " + hospital.getName());
                tvTime.setText("坐诊时间:  " + lecturerInfo.getWorkTime());
                tvPhone.setText("预约电话:  " + hospital.getTel());
            }else {
                tvClinicDoctor.setText("医馆");
                tvClinic.setText("医馆名称:  " + hospital.getName());
                tvTime.setVisibility(View.GONE);
                tvPhone.setText("联系电话:  " + hospital.getTel());
            }
            // Province, city and street are joined with no separator.
            tvAddress.setText("医馆地址:  " + hospital.getProvince() + hospital.getCity() + hospital.getDetailedAddress());
        }else {
            llDoctorClinic.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_video_start, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_video_start:
                //播放视频
                if (!TextUtils.isEmpty(videoUrl)) {
                    // Passes 1 as the play type to newPlayVideoFragment.
                    playVideo(1, videoUrl);
                }
                break;
            case R.id.tv_phone:
                //拨打电话对话框弹出
                showCallDialog();
                break;
        }
    }

    private void showCallDialog() {
        new CustomAlertDialog(activity)
                .build()
                .setTitle(getResources().getString(R.string.tip_tip))
                .setCancelable(false)
                .setMessage("确定拨打电话: " + phoneNumber)
                .setPositiveButton(getResources().getString(R.string.ysf_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.ysf_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    //拨打电话
    private void callPhone() {
        //检查是否获得了权限（Android6.0运行时权限）
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Uses the fragment's own requestPermissions, so the result is delivered to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, callPhoneRequestCode);
        } else {
            //已获得权限，直接拨打
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            // ACTION_CALL places the call directly, which is why the permission check above is
            // needed. The dialog in showCallDialog serves as the user's confirmation.
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                // Retries callPhone only when the first result is granted; a denial or an empty
                // result does nothing. callPhone checks the permission again, so once it is
                // granted it dials instead of requesting again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
        }
    }

    private AnchorInfoActivitys anchorActivity;

    /**
     * 播放视频
     *
     * @param type     播放类型
     * @param videoUrl 视频地址
     */
    private void playVideo(int type, String videoUrl) {
        // transaction.add does not remove a fragment already in fl_video_play; videoFragment is
        // pointed at the newly created one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        videoFragment = ActivityNavigator.newPlayVideoFragment(type, videoUrl, "");
        videoFragment.setActivity(anchorActivity);
        // Registers this fragment so the player's callbacks land in onVideoSizeReady,
        // onBackClicked and onShareClicked.
        videoFragment.setActionListener(this);
        transaction.add(R.id.fl_video_play, videoFragment);
        transaction.commit();
    }

    /**
     * Listeners registered through addTouchListener and removeTouchListener. The ArrayList accepts
     * the same listener twice, and remove drops only the first match.
     */
    private ArrayList<AnchorInfoActivity.TouchEventListener> touchListeners = new ArrayList<>();

    public void addTouchListener(AnchorInfoActivity.TouchEventListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(AnchorInfoActivity.TouchEventListener listener) {
        touchListeners.remove(listener);
    }

    /**
     * Toggles orientation on each call. From portrait it hides the app bar and info sections, goes
     * landscape and stretches the video to full height. From any other orientation it restores
     * those views, returns to portrait and uses the 16:9 height. Returns the orientation just
     * requested.
     */
    @Override
    public int onVideoSizeReady() {
        if (anchorActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            anchorActivity.setAppBarVisibility(View.GONE);
            anchorActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            tvDoctorOration.setVisibility(View.GONE);
            rlIntroduce.setVisibility(View.GONE);
            llDoctorClinic.setVisibility(View.GONE);

            setFullScreenFlags(true);
            setVideoFullHeight(true);
        } else {
            tvDoctorOration.setVisibility(View.VISIBLE);
            rlIntroduce.setVisibility(View.VISIBLE);
            // The clinic block is restored only when a hospital exists, matching setupViews, which
            // hid it otherwise.
            if (hospital != null){
                llDoctorClinic.setVisibility(View.VISIBLE);
            }
            anchorActivity.setAppBarVisibility(View.VISIBLE);
            anchorActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setFullScreenFlags(false);
            setVideoFullHeight(false);

            // The 200 ms delay lets the portrait relayout finish before scrollDownTask scrolls the
            // scroll view to its top.
            new Handler().postDelayed(scrollDownTask, 200);
        }
        return anchorActivity.getRequestedOrientation();
    }

    private Runnable scrollDownTask = new Runnable() {
        @Override
        public void run() {
            slAnchor.fullScroll(NestedScrollView.FOCUS_UP);
        }
    };

    private void setVideoFullHeight(boolean fullHeight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flVideoPlay.getLayoutParams();
        // -1 is MATCH_PARENT, so the frame fills its parent in full screen; otherwise it uses the
        // saved 16:9 height.
        layoutParams.height = fullHeight ? -1 : videoHeight;
        flVideoPlay.setLayoutParams(layoutParams);
    }

    /**
     * 设置窗口的全屏标志
     */
    private void setFullScreenFlags(boolean on) {
        if (on) {
            WindowManager.LayoutParams attrs = anchorActivity.getWindow().getAttributes();
            // OR sets the FLAG_FULLSCREEN bit and AND with its complement clears it, leaving other
            // window flags as they were.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            anchorActivity.getWindow().setAttributes(attrs);
        } else {
            WindowManager.LayoutParams attrs = anchorActivity.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            anchorActivity.getWindow().setAttributes(attrs);
        }
        // Window flags alone do not hide the navigation bar, so the decor view's system UI flags
        // are set as well.
        setSystemUiFlags(on);
    }

    /**
     * 设置系统的全屏界面
     */
    private void setSystemUiFlags(boolean immersive) {
        // API 12 to 18 hide the navigation and status bars, or pass View.VISIBLE to clear them. API 19 and up use
        // immersive sticky, which hides the status and navigation bars until a swipe. API 11 and
        // below are left untouched.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            anchorActivity.getWindow().getDecorView().setSystemUiVisibility(immersive
                    ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    : View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            anchorActivity.getWindow().getDecorView().setSystemUiVisibility(immersive
                    ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    : View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
    }

    public interface TouchEventListener {
        void onTouchEvent(MotionEvent ev);
    }

    /**
     * Both player callbacks do nothing here and return 0.
     */
    @Override
    public int onBackClicked() {
        return 0;
    }

    @Override
    public int onShareClicked() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until a video has been played.
        if (videoFragment != null) {
            videoFragment.releaseMediaPlayer();
        }
    }

    public void onBackPressed() {
        Log.e("tag", "AnchorInfofragment onBackPress rl_back");
        // Posts the "full_screen" event with "false" on the main-thread bus before passing the
        // back press to the player.
        MainThreadBus.getInstance().post("full_screen", "false");

        if (videoFragment != null) {
            videoFragment.onBackPressed();
        }
    }
}
