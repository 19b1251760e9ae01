package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.LiveTokenPresenter;
import com.bj.healthlive.presenter.view.EmptyStateView;
import com.bj.healthlive.ui.churches.adapter.FragmentPagerListAdapter;
import com.bj.healthlive.ui.my.fragment.MyCourseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Anchor's course list: a ViewPager of five MyCourseFragment tabs, one per course type 0 to 4,
 * with titles from R.array.mycourse_tabs.
 */
public class AnchorDeskMyCourseActivity extends BaseActivity<LiveTokenPresenter> implements EmptyStateView {
    @Inject
    Activity activity;
    @BindView(R.id.head_title)
    TextView mTvTitle;
    @BindView(R.id.vp_mycourse)
    ViewPager vpMycourse;
    @BindView(R.id.tl_mycourse)
    SmartTabLayout tlmycourse;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    public void showMessage(String text) {

    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_mycourse_layout;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.rl_head_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Titles are paired with fragments by position, so the array is expected to hold one entry
        // per fragment, in the same order.
        String tabTitles[] = getResources().getStringArray(R.array.mycourse_tabs);
        final MyCourseFragment myCourseFragment1 = new MyCourseFragment();

        // Only the first two tabs (types 0 and 1) get a finish-live listener, and each listener
        // reports back to the fragment that raised it.
        myCourseFragment1.setFinishLiveListener(new MyCourseFragment.OnFinishLiveListener() {
            @Override
            public void onFinishLive(String liveId) {
                myCourseFragment1.logLiveFinishState(liveId);
            }
        });
        // The course type equals the tab index, which lets the "type" extra below also serve as a
        // page index.
        myCourseFragment1.setCourseType(0);
        fragments.add(myCourseFragment1);


        MyCourseFragment myCourseFragment2 = new MyCourseFragment();
        myCourseFragment2.setCourseType(1);
        myCourseFragment2.setFinishLiveListener(new MyCourseFragment.OnFinishLiveListener() {
            @Override
            public void onFinishLive(String liveId) {
                myCourseFragment2.logLiveFinishState(liveId);
            }
        });
        fragments.add(myCourseFragment2);

        MyCourseFragment myCourseFragment3 = new MyCourseFragment();
        myCourseFragment3.setCourseType(2);
        fragments.add(myCourseFragment3);

        MyCourseFragment myCourseFragment4 = new MyCourseFragment();
        myCourseFragment4.setCourseType(3);
        fragments.add(myCourseFragment4);

        MyCourseFragment myCourseFragment5 = new MyCourseFragment();
        myCourseFragment5.setCourseType(4);
        fragments.add(myCourseFragment5);
        FragmentPagerListAdapter adapter = new
                FragmentPagerListAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpMycourse.setAdapter(adapter);
        // The tab strip reads the pager's adapter for its pages and titles, so it is attached only
        // after setAdapter.
        tlmycourse.setViewPager(vpMycourse);
        // With no extra the first tab is shown; values outside 0 to 4 are ignored and the pager
        // stays on page 0.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1 || type == 0 || type == 2 || type == 3 || type == 4) {
            vpMycourse.setCurrentItem(type);
        }
    }

    @Override
    protected void initListeners() {
        mTvTitle.setText(getText(R.string.me_anchor_desk_mycourse_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs; nothing here acts on the result.
        Log.e("tag", "onActivityResult,AnchorDeskMyCourseActivity");
    }
}
