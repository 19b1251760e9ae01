/*
 * Shows a panel docked to the right that shares a course link to one of four social platforms
 * through the UMeng share SDK. setShareContent must be called before any button is tapped, because
 * shareTo reads the course's link, name, image and description. onStart hides the status bar,
 * removes dimming and sizes the window to two fifths of the screen width. Each button maps to a
 * SHARE_MEDIA constant. The share runs only if that app is installed, reports its outcome with
 * toasts, and the panel is dismissed either way.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HorLiveShareDialog extends DialogFragment {
    /**
     * Course whose link, title, thumbnail and description are shared. It is null until
     * setShareContent is called.
     */
    private CourseListBean shareContent;

    public void setShareContent(CourseListBean shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // 【1，1】去除dialogfragment的半透明背景
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0;
        window.setAttributes(params);

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        window.getDecorView().setSystemUiVisibility(
                      View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                              | View.SYSTEM_UI_FLAG_FULLSCREEN
                              | View.SYSTEM_UI_FLAG_IMMERSIVE
        );

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is two fifths of the screen, with the integer division done first. On a 1920 px
        // wide display, 1920/5 = 384 and 384 × 2 = 768 px.
        getDialog().getWindow().setLayout(dm.widthPixels / 5 * 2, dm.heightPixels);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before content is added, so it comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        View view = inflater.inflate(R.layout.dialog_hor_live_share, container, false);
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        ButterKnife.bind(this, view);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @OnClick({R.id.tv_wechat_share, R.id.tv_friends_share, R.id.tv_qqspace_share, R.id.tv_microblog_share})
    void onViewClicked(View view) {
        // Each id maps to one platform. Any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_wechat_share:
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_friends_share:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qqspace_share:
                shareTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_microblog_share:
                shareTo(SHARE_MEDIA.SINA);
                break;
        }
    }

    private void shareTo(SHARE_MEDIA media) {
        // A detached fragment has no context to cast to Activity or to hand to the SDK, so the
        // share is skipped.
        if (getContext() == null) {
            return;
        }
        if (UMShareAPI.get(getContext()).isInstall((Activity) getContext(), media)) {
            // The application context is captured for the result toasts, because dismiss below
            // detaches the fragment before the callback arrives, and getContext would then return
            // null.
            final Context appContext = getContext().getApplicationContext();
            UMWeb web = new UMWeb(shareContent.getLink());
            web.setTitle(shareContent.getName());
            web.setThumb(new UMImage(getContext(), shareContent.getSmallImgPath()));
            web.setDescription(shareContent.getDescription());

            new ShareAction((Activity) getContext())
                    .withMedia(web)
                    .setPlatform(media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(appContext, "分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // A QQ error whose text contains 2008 gets the not-installed toast
                            // instead of the generic failure toast.
                            if (share_media == SHARE_MEDIA.QQ && throwable.toString().contains("2008")) {
                                ToastUtils.showToast(appContext, "还没有安装该应用");
                            } else {
                                ToastUtils.showToast(appContext, "分享失败");
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showToast(appContext, "取消分享");
                        }
                    })
                    .share();
        } else {
            ToastUtils.showToast(getContext(), "还没有安装该应用");
        }
        // The panel closes whether or not sharing started. The outcome arrives later through the
        // callback.
        dismiss();
    }

    /**
     * Callable from outside, and it is a no-op before the dialog and window exist. Unlike onStart,
     * it also sets LAYOUT_FULLSCREEN, so content is laid out as if the status bar were absent.
     */
    public void hideSystemUi() {
        if (null != getDialog() && null != getDialog().getWindow() && null != getDialog().getWindow().getDecorView()) {
            Window window = getDialog().getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        }
    }
}
