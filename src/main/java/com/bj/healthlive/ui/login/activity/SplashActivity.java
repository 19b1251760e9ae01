/*
 * Splash screen that decides where a launch goes. initData drops a repeated launcher start, then
 * reads the first-launch flag and the stored version from preferences along with the installed
 * version name. initListeners posts a task delayed by 300 ms. That task opens the guide on a first
 * launch or after a version change, opens the main screen when the versions match, and then
 * finishes the splash.
 */
package com.bj.healthlive.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.app.App;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.ApiPresenter;
import com.bj.healthlive.presenter.view.PlaceholderView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.StatusBarUtils;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<ApiPresenter> implements PlaceholderView {

    @Override
    public void showMessage(String msg) {

    }

    @Inject
    ApiPresenter apiPresenter;
    private boolean firstLaunch;
    private String savedVersion;
    private String currentVersion;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {

        // 已有任务栈时从桌面再次启动，直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // A null intent skips this check, and the splash continues as a normal launch.
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }

        // The flag defaults to true, so a missing key counts as a first launch.
        firstLaunch = PreferenceUtil.getDefaultBoolean(this, "isFirst", true);
        savedVersion = PreferenceUtil.getDefaultString(this, "version");
        currentVersion = StatusBarUtils.getVersionName((Context) this);
    }

    @Override
    protected void initListeners() {
        App.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (firstLaunch) {
                    PreferenceUtil.putDefaultBoolean(SplashActivity.this, "isFirst", false);
                    PreferenceUtil.putDefaultString(SplashActivity.this, "version", currentVersion);
                    ActivityNavigator.openGuideView(SplashActivity.this);
                } else if (savedVersion != null && currentVersion != null) {
                    if (savedVersion.equals(currentVersion)) {
                        ActivityNavigator.openMain(SplashActivity.this);
                    } else {
                        PreferenceUtil.putDefaultString(SplashActivity.this, "version", currentVersion);
                        ActivityNavigator.openGuideView(SplashActivity.this);
                    }
                }

                // finish runs after every branch, so the splash does not stay behind the screen it
                // opened.
                finish();
            }
        }, 300L);
    }

}
