/*
 * One callback taking the inner ResultObjectBean, whereas LivePlaybackView.showRankingGift takes
 * the whole bean.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.RankingGiftBean;

public interface RankingGiftView extends BaseView {

    void showRankingGift(RankingGiftBean.ResultObjectBean bean);

}
