/*
 * Receives a user's bank list and settlement info through two separate callbacks on the
 * implementing screen.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;

public interface BankListView extends BaseView {

    void showBankList(UserBankListBean userBankListBean);

    void showSettleInfo(AnchorDeskSettleBean anchorDeskSettleBean);

}
