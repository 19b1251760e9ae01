/*
 * Shows the courseware tab with only a placeholder: initData inflates the bound stub, and the
 * ranking-gift view callbacks are empty.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.view.ViewStub;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.presenter.RankingGiftPresenter;
import com.bj.healthlive.presenter.view.RankingGiftView;

/**
 * 课件
 */

public class CourseWareFragment extends BaseFragment<RankingGiftPresenter> implements RankingGiftView {

    @BindView(R.id.vs_no_ware)
    ViewStub vs_no_ware;
    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_ware;
    }

    @Override
    protected void initData() {
        // ViewStub.inflate replaces the stub in its parent, so calling it again on the same stub
        // throws IllegalStateException; this must run once per view.
        vs_no_ware.inflate();
    }

    @Override
    public void showRankingGift(RankingGiftBean.ResultObjectBean resultObject) {

    }
}
