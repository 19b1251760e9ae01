/*
 * Receives settlement details, an SMS code bean, home data and a bank list for a settlement
 * screen.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.MyHomeBean;

public interface SettleView extends BaseView {

    void showSettleDetail(AnchorDeskSettleBean anchorDeskSettleBean);

    void showSmsCode(AnchorDeskSmsCodeBean anchorDeskSmsCodeBean);

    void showMyHome(MyHomeBean myHomeBean);

    void showSettleBankList(UserBankListBean userBankListBean);

    /**
     * Takes the same AnchorDeskSettleBean type as showSettleDetail, so the method called marks
     * which result arrived.
     */
    void showSettleResult(AnchorDeskSettleBean anchorDeskSettleBean);
}
