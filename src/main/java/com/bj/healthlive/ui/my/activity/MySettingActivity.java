/*
 * Settings screen that shows binding, about and logout entries and carries out logout through the
 * injected MinePresenter2. Views are bound to the annotated fields. initViews must run the
 * component injection before initListeners and onResume use activity and settingPresenter. Tapping
 * logout opens a confirmation dialog whose positive button calls the presenter, and the reply
 * arrives in showDefault, which clears local login state, the stored mobile number and the push
 * account binding before closing the screen. An RxBus event tagged xg_unbind makes the screen
 * submit user info, with or without the device id appended.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;
import com.bj.healthlive.common.XgPushHelper;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.MinePresenter2;
import com.bj.healthlive.presenter.view.VersionUpdateView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DeviceUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import javax.inject.Inject;

public class MySettingActivity extends BaseActivity<MinePresenter2> implements VersionUpdateView {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.rl_bangding_btn)
    RelativeLayout mRlbangding;
    @BindView(R.id.tv_quit_logout)
    TextView mTvquitlogin;
    /**
     * Injected host activity, used as the context for resources, navigation and toasts.
     */
    @Inject
    Activity activity;
    @Inject
    MinePresenter2 settingPresenter;
    private CustomAlertDialog quitDialog;

    @Override
    public void showMessage(String msg) {
    }

    @Override
    protected void initViews() {
        // Injection fills activity and settingPresenter; any handler that runs before this line
        // sees them as null.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_setting_layout;
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.rl_head_back, R.id.tv_right_title, R.id.rl_bangding_btn, R.id.rl_about_layout,
            R.id.tv_quit_logout})
    public void onViewClicked(View v) {
        // tv_right_title is wired to this handler but has no case in the switch, so a click on it
        // does nothing.
        switch (v.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_bangding_btn:
                ActivityNavigator.openMyBinding(activity);
                break;
            case R.id.rl_about_layout:
                ActivityNavigator.openMyAboutApp(activity);
                break;
            case R.id.tv_quit_logout:
                // A new dialog is built on every logout tap, and the field is pointed at the
                // newest one.
                quitDialog = new CustomAlertDialog(this);
                quitDialog.build()
                        .setTitle(activity.getResources().getString(R.string.login_quit_warning1))
                        .setCancelable(false)
                        .setMessage(activity.getResources().getString(R.string.login_quit_warning))
                        .setPositiveButton(activity.getResources().getString(R.string.live_confirm),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming marks the user logged out locally and then
                                        // asks the server to log out; the server's reply is
                                        // delivered to showDefault.
                                        settingPresenter.setLoggedOut();
                                        settingPresenter.logoutUser();
                                    }
                                })
                        .setNegativeButton(activity.getResources().getString(R.string.live_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 1 from a child screen is passed up to this screen's caller and this screen
        // closes, so a chain of screens can finish together. Any other result leaves this screen
        // open.
        if (resultCode == RESULT_OK && data.getIntExtra("result", 0) == 1) {
            Intent intent = new Intent();
            intent.putExtra("result", 1);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(activity.getResources().getString(R.string.me_setting_title));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume rather than once, so the binding and logout entries
        // follow the login state after the user returns from other screens.
        if (settingPresenter.isLoggedIn()) {
            mRlbangding.setVisibility(View.VISIBLE);
            mTvquitlogin.setVisibility(View.VISIBLE);
        } else {
            mRlbangding.setVisibility(View.GONE);
            mTvquitlogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDefault(DefaultBean msg) {
        // Read before any setLoggedOut call below, so push unbinding uses the same id whatever
        // setLoggedOut changes.
        String userId = settingPresenter.getUserId();
        if (msg.isSuccess()) {
            Log.e("tag", "quitLoginfinished here");
            // Only a result of 0 completes the logout. Any other value is appended to the warning
            // text, so a result of 3 shows the warning string followed by "3", and the screen
            // stays open.
            int result = settingPresenter.setLoggedOut();
            if (result == 0) {
                PreferenceUtil.putDefaultString(this, "mobileNumber", "");

                finish();
                // finish() only schedules the end of the activity, so this unbinding still runs.
                XgPushHelper.unbindAccount(this, userId);
            } else {
                Log.e("tag", "quitLoginfinished fail! error reason delete db fail");
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.me_setting_quit_login_warning1) +
                                String.valueOf(result),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Code 1002 is handled as an expired token: the push binding and local login state are
            // cleared anyway, and the screen stays open.
            if (msg.getCode() == (1002)) {
                XgPushHelper.unbindAccount(this, userId);
                Log.e("tag", "quitLoginfinished fail! error reason mToken time out");
                settingPresenter.setLoggedOut();

                Toast.makeText(activity, "token过期", Toast.LENGTH_SHORT).show();
            } else {
                // Other failures leave the login state unchanged.
                Log.e("tag", "quitLoginfinished fail!");
                Toast.makeText(activity, "退出失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showDefaultError(DefaultBean msg) {

    }

    @Override
    public void showVersionUpdate(VersionUpdateBean msg) {

    }



    /**
     * Called by RxBus for events posted with the tag xg_unbind. A message of "1" submits the user
     * id followed by the device id (user "42" and device "abc" give "42abc"), and "2" submits the
     * id alone. Null or any other value submits nothing.
     */
    @Subscribe(tags = {@Tag("xg_unbind")})
    public void xgbind(String msg) {
        Log.e("tag", "xgbind" + msg);
        String userId = settingPresenter.getUserId();
        if (msg != null && msg.equals("1")) {
            settingPresenter.submitUserInfo(userId + DeviceUtils.getDeviceId(this));
        } else if (msg != null && msg.equals("2")) {
            settingPresenter.submitUserInfo(userId);
        }
    }

}
