/*
 * Delivers wallet data, the whole WXBean and DefaultBean results; OrderView instead takes only
 * WXBean's inner ResultObject.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyWalletBean;

public interface WalletView extends BaseView {

    void showDefault(DefaultBean bean);

    void showWallet(MyWalletBean bean);

    void showWxPay(WXBean bean);

    void showDefaultError(DefaultBean bean);

}
