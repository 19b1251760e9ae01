/*
 * Fragment that inflates fragment_anchordetails and acts as a RankingGiftView for a
 * RankingGiftPresenter. Its message, data and ranking callbacks are empty, so it only injects
 * itself and shows the layout.
 */
package com.bj.healthlive.ui.watch.fragment;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.presenter.RankingGiftPresenter;
import com.bj.healthlive.presenter.view.RankingGiftView;

public class AnchorDetailsFragment extends BaseFragment<RankingGiftPresenter> implements RankingGiftView {
    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        // Fills the fragment's injected members, including the presenter, during view setup.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchordetails;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showRankingGift(RankingGiftBean.ResultObjectBean bean) {

    }
}
