/*
 * Screen contract for an asset page that receives the anchor console result plus settlement, cash
 * trade and user bank list beans, each through its own callback.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.AssetsettlementBean;
import com.bj.healthlive.bean.AssettradecashBean;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;

public interface AssetView extends BaseView {

    void showConsoleInfo(AnchorDeskConsoleBean.ResultObjectBean resultObjectBean);

    void showAssetSettlement(AssetsettlementBean assetsettlementBean);

    void showAssetCash(AssettradecashBean assettradecashBean);

    void showAssetBanks(UserBankListBean userBankListBean);

}
