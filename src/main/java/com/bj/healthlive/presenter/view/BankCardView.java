/*
 * Two callbacks, one for the bank-card bean and one for the settlement bean, each delivered on its
 * own.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.AnchorDeskBankCardBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;

public interface BankCardView extends BaseView {

    void showBankCard(AnchorDeskBankCardBean bean);

    void showSettle(AnchorDeskSettleBean bean);

}
