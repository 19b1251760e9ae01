/*
 * Home screen that hosts five tab fragments in one container. initData checks the first tab, asks
 * the presenter for a session, shows the physician fragment, registers the update receiver and
 * registers push with the user's id. initListeners starts a version check, whose result arrives in
 * showVersionUpdate. Tab clicks and new intents switch screens through showFragment, while bus
 * events handle push tokens, kick-off and logout. currentTabIndex remembers the last allowed tab,
 * so a refused click on the study tab can restore the previous selection.
 */
package com.bj.healthlive.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.VersionUpdateBean;
import com.bj.healthlive.common.XgPushHelper;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.MainPresenter2;
import com.bj.healthlive.presenter.view.SettingsContract;
import com.bj.healthlive.ui.churches.ChurchesFragment;
import com.bj.healthlive.ui.find.FindFragment;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.my.MeFragment;
import com.bj.healthlive.ui.physician.PhysicianFragment;
import com.bj.healthlive.ui.study.NewStudyFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DeviceUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StatusBarUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.utils.updateapputils.UpdateAppReceiver;
import com.bj.healthlive.utils.updateapputils.UpdateAppUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushServiceV3;

import javax.inject.Inject;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity<MainPresenter2> implements SettingsContract.SettingsView {

    @BindView(R.id.rb_main_physician)
    RadioButton rbMainPhysician;
    @BindView(R.id.rb_main_school)
    RadioButton rbMainSchool;
    @BindView(R.id.rb_main_study)
    RadioButton rbMainStudy;
    @BindView(R.id.rb_main_find)
    RadioButton rbMainFind;
    @BindView(R.id.rb_main_me)
    RadioButton rbMainMe;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    /**
     * Index of the tab shown last, 0 to 4 in the order of the click cases. It is also used as a
     * child position in rgMain, so it relies on the group's buttons being in that order.
     */
    private int currentTabIndex = 0;
    private ResultObjectBean userInfo;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private long lastBackPressTime = 0;
    private static final int REQUEST_CODE = 2;
    private UpdateAppReceiver updateReceiver;
    private CustomAlertDialog kickOffDialog;
    @Inject
    MainPresenter2 mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate. A "login" flag opens the register screen, and
        // MainActivity still goes on creating itself.
        String flag = getIntent().getStringExtra("flag");
        if ("login".equals(flag)) {
            ActivityNavigator.openResister(this);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        rbMainPhysician.setChecked(true);
        presenter.ensureSession();
        //获取用户信息
        userInfo = mainPresenter.getUserInfo();
        //显示首页
        showFragment(PhysicianFragment.class.getName());
        registerUpdateReceiver();

        // This local shadows the userInfo field. The local comes from presenter, the field from
        // mainPresenter.
        ResultObjectBean userInfo = presenter.getUserInfo();

        // Push registration needs a non-empty id, so a missing user or an empty id skips it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            // 信鸽推送设置账号
            XgPushHelper.registerXgPush(this,userInfo.getId(),presenter.isLoggedIn());
        }
    }

    @Subscribe(tags = {
            @Tag("xg_bind")
    })
    public void xgbind(String xgToken) {
        // The token itself is only logged. With a non-empty user id, the profile update sends that
        // id with the device id appended.
        Log.e("tag", "xgbind" + xgToken);
        ResultObjectBean userInfo = presenter.getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            presenter.updateProfile(userInfo.getId() + DeviceUtils.getDeviceId(this));
        } else if (userInfo != null) {
            presenter.updateProfile(userInfo.getId());
        }

    }

    /**
     * Binds the push account only when the user is logged in and the id is non-empty, then starts
     * the push service; the callback only logs the outcome.
     */
    private void registerXgPush() {
        XGPushConfig.enableDebug(this, true);
        //获取上下文对象
        final Context context = getApplicationContext();
        //绑定信鸽账号
        if (presenter.isLoggedIn()) {
            ResultObjectBean uesrInfo = presenter.getUserInfo();
            if (uesrInfo != null && !TextUtils.isEmpty(uesrInfo.getId())) {
                //获取信鸽账号
                String account = uesrInfo.getId();
                LogUtils.log("bindAccount account!=" + account);

                //进行信鸽账号绑定
                XGPushManager.registerPush(context, account, new XGIOperateCallback() {

                    @Override
                    public void onSuccess(Object data, int flag) {
                        LogUtils.log("xgpush+++ register push sucess. token:" + data);
                        Log.e("TAG", "push register sucess");
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        LogUtils.log("xgpush+++ register push fail. token:" + data
                                + ", errCode:" + errCode + ",msg:"
                                + msg);
                    }
                });
                //开启信鸽的后台服务
                context.startService(new Intent(context, XGPushServiceV3.class));
            }
        }
    }

    @Override
    public void showLoading() {

    }

    private void registerUpdateReceiver() {
        // Listens for the "teprinciple.update" action. The receiver is kept in a field so that
        // onDestroy can unregister the same object.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("teprinciple.update");
        updateReceiver = new UpdateAppReceiver();
        registerReceiver(updateReceiver, intentFilter);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // null means registerUpdateReceiver never ran, so there is nothing to unregister.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }
    }


    /**
     * Hides every fragment the manager holds, then shows the fragment tagged with the given class
     * name. On first use it instantiates that class by name and adds it under the same tag, so
     * each tab's fragment is created once and afterwards only shown or hidden.
     */
    private void showFragment(String fmTag) {
        LogUtils.log("info", getClass().getSimpleName() + " ## fmTag -----------> " + fmTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fm = getSupportFragmentManager().findFragmentByTag(fmTag);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.hide(fragment);
        }
        if (fm != null) {
            transaction.show(fm);
        } else {
            transaction.add(R.id.main_container, Fragment.instantiate(this, fmTag), fmTag);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state was
        // saved, where commit would throw; the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initListeners() {
        //升级应用
        String versionName = StatusBarUtils.getVersionName((Context) this);
        // The result comes back through showVersionUpdate.
        presenter.checkVersion(REQUEST_CODE, versionName);
    }

    @OnClick({R.id.rb_main_physician, R.id.rb_main_school, R.id.rb_main_study, R.id.rb_main_find, R.id.rb_main_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_main_physician:
                currentTabIndex = 0;
                showFragment(PhysicianFragment.class.getName());
                break;
            case R.id.rb_main_school:
                currentTabIndex = 1;
                showFragment(ChurchesFragment.class.getName());
                break;
            case R.id.rb_main_study:
                // The tab that was checked before this click, found by its position in rgMain;
                // checking it again undoes the study selection when access is refused.
                RadioButton checkedRadioButton = (RadioButton) rgMain.getChildAt(currentTabIndex);
                // 校验是否登录了账号
                if (StringUtils.isEmpty(PreferenceUtil.getDefaultString(this, "mobileNumber"))) {
                    rgMain.check(checkedRadioButton.getId());
                    Intent intent = new Intent(this, ResisterActivity.class);
                    intent.putExtra("tag", "1");
                    startActivity(intent);
                    return;
                }
                //如果没有登录，立跳转到登录界面
                if (!mainPresenter.isLoggedIn()) {
                    rgMain.check(checkedRadioButton.getId());
                    Intent intent = new Intent(this, ResisterActivity.class);
                    intent.putExtra("tag", "1");
                    startActivity(intent);
                } else {
                    showFragment(NewStudyFragment.class.getName());
                    // currentTabIndex becomes 2 only when the study fragment is actually shown, so
                    // a refused click keeps the old index.
                    currentTabIndex = 2;
                }
                break;
            case R.id.rb_main_find:
                currentTabIndex = 3;
                showFragment(FindFragment.class.getName());
                break;
            case R.id.rb_main_me:
                currentTabIndex = 4;
                showFragment(MeFragment.class.getName());
                break;
        }
    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showDefault(DefaultBean defaultBean) {
        ActivityNavigator.openResister(MainActivity.this);
    }

    @Override
    public void showDefaultError(DefaultBean empty) {

    }

    @Override
    public void showVersionUpdate(VersionUpdateBean versionData) {
        // Only a successful check reaches the dialog; a failed one shows the load-failure toast
        // instead.
        if (versionData.isSuccess()) {
            showUpdateDialog(versionData);
        } else {
            ToastUtils.showToast(this,getResources().getString(R.string.me_loading_fail));
        }
    }

    private void showUpdateDialog(VersionUpdateBean versionData) {
        // The server's result object controls the whole update: whether a dialog shows, whether
        // the update is forced, the message, the download URL and the save file name.
        UpdateAppUtils.with(MainActivity.this)
                .setShowDialog(versionData.getResultObject().isIsUpdate())
                .setForceUpdate(versionData.getResultObject().getIsMustUpdate())
                .setUpdateMessage(versionData.getResultObject().getDescribe())
                .setDownloadUrl(versionData.getResultObject().getDownUrl())
                .setSavePath(versionData.getResultObject().getFilename())
                .start();
    }

    @Subscribe(
            tags = {
                    @Tag("kickoff")
            }
    )
    public void timeOut(String msg){

        // A kick-off event opens a dialog that cannot be cancelled, so the user's only choice is
        // to confirm.
        showKickOffDialog(msg);

    }

    private void  showKickOffDialog(String msg) {
        kickOffDialog = new CustomAlertDialog(this);

        kickOffDialog.build().setTitle(getString(R.string.kick_off))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ysf_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming logs out through the presenter and then opens the register
                        // screen; MainActivity itself is not finished here.
                        presenter.logout();
                        ActivityNavigator.openResister(MainActivity.this);
                    }
                }).show();
    }

    /**
     * A "loginout" bus event runs ensureSession again, the same call initData makes at start.
     */
    @Subscribe(
            tags = {
                    @Tag("loginout")
            }
    )
    public void logOut(String message){
        /**退出**/

        presenter.ensureSession();
    }

    /**
     * Shows the school fragment and checks its button. If the fragment is found by its tag, its
     * pager moves to item 1, the second page.
     */
    public void showSchoolTab() {
        showFragment(ChurchesFragment.class.getName());
        rbMainSchool.setChecked(true);
        ChurchesFragment churchesFragment = (ChurchesFragment) getSupportFragmentManager().findFragmentByTag(ChurchesFragment.class.getName());
        if (churchesFragment != null) {
            ViewPager vpChurches = (ViewPager) churchesFragment.getView().findViewById(R.id.vp_churches);
            vpChurches.setCurrentItem(1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "tag" extra picks the tab when the activity is reused. "1" or no tag opens the
        // school tab's second page, "2" opens study and checks its button, and any other value
        // changes nothing.
        String tag = intent.getStringExtra("tag");

        if (tag != null) {
            if (tag.equals("1")) {
                showSchoolTab();
            } else if (tag.equals("2")) {
                showFragment(NewStudyFragment.class.getName());
                rbMainStudy.setChecked(true);
            }
        } else {
            showSchoolTab();
        }
    }

    @Override
    public void onBackKeyPressed() {
        // Two presses within 2000 ms exit. Example: a press at 10000 ms shows the toast and
        // records the time; a press at 11500 ms is 1500 ms later and exits, while one at 12500 ms
        // shows the toast again. The first press always shows the toast, because lastBackPressTime
        // starts at 0.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            super.onBackKeyPressed();
        } else {
            ToastUtils.showToast(this, "再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }
}
