/*
 * Shows a three-page swipeable intro in which every page has a login button and a skip button, and
 * both buttons leave the intro. initData inflates the three page layouts into guideViews and
 * points each page's two buttons at this activity. initListeners then passes that list to a
 * GuidePagerAdapter on the bound ViewPager, so it relies on initData having run first; otherwise
 * the adapter would get a null list. The injected presenter is never called here, and showMessage
 * ignores its argument.
 */
package com.bj.healthlive.ui.login.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.ListPresenter;
import com.bj.healthlive.presenter.view.EmptyView;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.utils.ActivityNavigator;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 功能描述：引导页面
 */

public class GuideViewActivity extends BaseActivity<ListPresenter> implements View.OnClickListener, EmptyView {
    @Inject
    ListPresenter presenter;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    private ArrayList<View> guideViews;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_view;
    }

    @Override
    protected void initData() {
        guideViews = new ArrayList<>();

        LayoutInflater li = LayoutInflater.from(this);
        // The pages are inflated with a null root, so none of them is attached to a parent at this
        // point.
        View guideone = li.inflate(R.layout.guide_one, null);
        View guidetwo = li.inflate(R.layout.guide_two, null);
        View guidethree = li.inflate(R.layout.guide_three, null);
        // The order of the adds sets the page order: guide_one is page 0 and guide_three is page
        // 2.
        guideViews.add(guideone);
        guideViews.add(guidetwo);
        guideViews.add(guidethree);
        // Each lookup runs on its own page view because all three layouts reuse the ids tv_login
        // and tv_finish.
        TextView tvLogin = guideone.findViewById(R.id.tv_login);
        TextView tvFinish = guideone.findViewById(R.id.tv_finish);
        TextView tvLogin2 = guidetwo.findViewById(R.id.tv_login);
        TextView tvFinish2 = guidetwo.findViewById(R.id.tv_finish);
        TextView tvLogin3 = guidethree.findViewById(R.id.tv_login);
        TextView tvFinish3 = guidethree.findViewById(R.id.tv_finish);
        tvLogin.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        tvLogin2.setOnClickListener(this);
        tvFinish2.setOnClickListener(this);
        tvLogin3.setOnClickListener(this);
        tvFinish3.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(guideViews);
        vpGuide.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Switching on the id alone means a tap has the same effect whichever page it came from.
        switch (v.getId()) {
            case R.id.tv_login:
                //跳转到登录页面
                intent = new Intent(this, MainActivity.class);
                // The "flag" extra set to "login" is the only thing that sets this route apart
                // from the skip route below.
                intent.putExtra("flag", "login");
                startActivity(intent);
                // Finishing here drops the intro from the back stack, so pressing back on the next
                // screen does not return to it.
                finish();
                break;
            case R.id.tv_finish:
                //跳转到首页
                ActivityNavigator.openMain(this);
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String message) {

    }
}
