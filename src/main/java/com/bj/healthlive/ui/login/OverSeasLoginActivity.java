/*
 * Supplies the activity_over_seas_login layout to ResisterBaseActivity, which provides everything
 * else.
 */
package com.bj.healthlive.ui.login;

import com.bj.healthlive.R;
import com.bj.healthlive.ui.login.activity.ResisterBaseActivity;

/**
 * 海外用户登录页面
 */
public class OverSeasLoginActivity extends ResisterBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_over_seas_login;
    }

}
