/*
 * Shows the anchor's own courses as five swipeable tabs, each a MyCourseFragment given a course
 * type from 0 to 4. onCreate puts the fragments into the shared fragments list and hands that
 * list, with tab titles read from a string array, to a pager adapter. It then links the tab strip
 * to the pager and opens the tab named by the launching intent's "type" extra. The first two tabs
 * also get a finish-live callback, and the header back button closes the screen.
 */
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

public class AnchorDeskMyCourseActivity extends BaseActivity<LiveTokenPresenter> implements EmptyStateView {
    @Inject
    Activity activity;
    @BindView(R.id.head_title)
    TextView mTvTitle;
    @BindView(R.id.vp_mycourse)
    ViewPager vpMycourse;
    @BindView(R.id.tl_mycourse)
    SmartTabLayout tlmycourse;
    /**
     * Holds the pages in tab order. Each fragment's index here equals its course type, which is
     * why the intent's type can be used directly as a page index.
     */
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
        String tabTitles[] = getResources().getStringArray(R.array.mycourse_tabs);
        final MyCourseFragment allCourseFragment = new MyCourseFragment();

        // The callback calls back into the same fragment that raised it, so a finished live id is
        // logged by the tab that reported it. Only the first two tabs get such a callback.
        allCourseFragment.setFinishLiveListener(new MyCourseFragment.OnFinishLiveListener() {
            @Override
            public void onFinishLive(String liveId) {
                allCourseFragment.logLiveFinishState(liveId);
            }
        });
        allCourseFragment.setCourseType(0);
        fragments.add(allCourseFragment);


        MyCourseFragment liveCourseFragment = new MyCourseFragment();
        liveCourseFragment.setCourseType(1);
        liveCourseFragment.setFinishLiveListener(new MyCourseFragment.OnFinishLiveListener() {
            @Override
            public void onFinishLive(String liveId) {
                liveCourseFragment.logLiveFinishState(liveId);
            }
        });
        fragments.add(liveCourseFragment);

        MyCourseFragment videoCourseFragment = new MyCourseFragment();
        videoCourseFragment.setCourseType(2);
        fragments.add(videoCourseFragment);

        MyCourseFragment audioCourseFragment = new MyCourseFragment();
        audioCourseFragment.setCourseType(3);
        fragments.add(audioCourseFragment);

        MyCourseFragment offlineCourseFragment = new MyCourseFragment();
        offlineCourseFragment.setCourseType(4);
        fragments.add(offlineCourseFragment);
        // The pager and tab strip are used right after super.onCreate, so their bindings must
        // already exist by this point.
        FragmentPagerListAdapter adapter = new
                FragmentPagerListAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vpMycourse.setAdapter(adapter);
        tlmycourse.setViewPager(vpMycourse);
        int type = getIntent().getIntExtra("type", 0);
        // A missing extra gives 0, the first tab. Any value outside 0 to 4 is ignored and the
        // pager stays on its first page. For example, type 3 selects index 3, the
        // audioCourseFragment page.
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
        // Only logs the result; no tab is reloaded here.
        Log.e("tag", "onActivityResult,AnchorDeskMyCourseActivity");
    }
}
