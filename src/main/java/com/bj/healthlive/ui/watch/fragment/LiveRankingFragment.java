/*
 * Ranking tab of the live room: it binds an empty-state stub and a ranking list and stores class
 * details from setClassDetails; initData and the ranking-gift callbacks are empty, so the views
 * stay as inflated.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.presenter.RankingGiftPresenter;
import com.bj.healthlive.presenter.view.RankingGiftView;
import com.bj.healthlive.ui.watch.adapter.RankingAdapter;

/**
 * 总排行
 */

public class LiveRankingFragment extends BaseFragment<RankingGiftPresenter> implements RankingGiftView {

    @BindView(R.id.vs_no_data)
    ViewStub vs_no_data;
    @BindView(R.id.rc_ranking)
    RecyclerView rc_ranking;
    private ClassDetailsBean.ResultObjectBean classDetails;
    private RankingAdapter adapter;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void initData() {
    }

    /**
     * Only stores the details; unlike the playback fragment it does not pass them to the
     * presenter, so it can be called before the views exist.
     */
    public void setClassDetails(ClassDetailsBean.ResultObjectBean classDetails) {
        this.classDetails = classDetails;
    }

    @Override
    public void showRankingGift(RankingGiftBean.ResultObjectBean resultObject) {

    }
}
