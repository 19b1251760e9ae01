/*
 * Shows the about screen. It displays a title and a version label built from resources plus the
 * installed version name, opens the user agreement in a web view, and checks for updates through
 * MinePresenter2. Tapping the check row passes the current version name to the presenter. The
 * presenter's answer arrives in showVersionUpdate and, on success, is handed to UpdateAppUtils to
 * show the update prompt and start the download. Eleven taps on the version label reset a counter
 * and call the presenter's logResultObjects.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;
import com.bj.healthlive.presenter.MinePresenter2;
import com.bj.healthlive.presenter.view.VersionUpdateView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.utils.updateapputils.UpdateAppUtils;
import com.bj.healthlive.widget.CustomAlertDialog;

import javax.inject.Inject;

public class MyAboutAppActivity extends BaseActivity<MinePresenter2> implements VersionUpdateView {

    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;


    @Inject
    Activity activity;
    @Inject
    MinePresenter2 presenter;

    private static final int CHECK_VERSION_TYPE = 2;
    private CustomAlertDialog dialog;

    /**
     * The counter is static, so the tap count survives leaving and reopening the screen until it
     * passes 10.
     */
    private static int versionClickCount = 0;


    @Override
    public void showMessage(String message) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_about_layout;
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.tv_xieyi_btn, R.id.rl_check_version, R.id.rl_head_back, R.id.tv_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Worked count: taps one to ten raise the counter to 10. The eleventh makes it 11,
            // which exceeds 10, so the counter returns to 0 and logResultObjects runs once.
            case R.id.tv_version://连续点击版本号超过10次
                versionClickCount++;
                if (versionClickCount > 10) {
                    versionClickCount = 0;
                    presenter.logResultObjects();
                }
                break;
            case R.id.tv_xieyi_btn:
                ActivityNavigator.openWebView(activity, activity.getResources().getString(R.string.me_setting_about_regxiyi), "http://m.app.example/view/html/user_agrees.html");
                break;

            case R.id.rl_check_version:
                // The installed version name is the value the presenter checks. The first argument
                // is the literal 2.
                String currentVersion = StatusBarUtils.getVersionName(activity);
                presenter.checkVersionUpdate(2, currentVersion);
                break;
            case R.id.rl_head_back:
                finish();
                break;

        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText(activity.getResources().getString(R.string.me_setting_about_app));
        // The label is the version prefix string from resources followed directly by the version
        // name, with no separator added here.
        StringBuffer version = new StringBuffer();
        version.append(activity.getResources().getString(R.string.me_setting_about_version)).append(StatusBarUtils.getVersionName(activity));
        mTvVersion.setText(version.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.REQUEST_CHANGE_MOBILE && resultCode == RESULT_OK) {

        }
    }

    @Override
    public void showDefault(DefaultBean bean) {

    }

    @Override
    public void showVersionUpdate(VersionUpdateBean versionUpdateBean) {
        // A failure shows a generic load-failed toast; the server's own error text is not
        // displayed.
        if (versionUpdateBean.isSuccess()) {
            showUpdateDialog(versionUpdateBean);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.me_loading_fail), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefaultError(DefaultBean bean) {
    }

    /**
     * Every setting comes from the result object: whether a prompt appears, whether the update is
     * forced, the message, the download URL, and the file name used as the save path. The chain
     * calls getResultObject on each line, so a successful bean must carry a result object.
     */
    private void showUpdateDialog(VersionUpdateBean bean) {
        UpdateAppUtils.with(this)
                .setShowDialog(bean.getResultObject().isIsUpdate())
                .setForceUpdate(bean.getResultObject().getIsMustUpdate())
                .setUpdateMessage(bean.getResultObject().getDescribe())
                .setDownloadUrl(bean.getResultObject().getDownUrl())
                .setSavePath(bean.getResultObject().getFilename())
                .start();
    }
}
