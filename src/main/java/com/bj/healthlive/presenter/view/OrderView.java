/*
 * Callbacks for a submitted order, WXBean pay info, order info, and pay error and status, plus
 * loading and error hooks.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.OrderInfoBean;
import com.bj.healthlive.bean.SubmitOrderBean;
import com.bj.healthlive.bean.WXBean;

public interface OrderView extends BaseView {

   void onOrderSubmitted(SubmitOrderBean.ResultObject result);
   void showWxPayInfo(WXBean.ResultObject result);
    void showOrderInfo(OrderInfoBean.ResultObject resultObject);
    /**
     * showPayError and showError both take one String and differ only by name.
     */
    void showPayError(String result);

    void showPayStatus(String status) ;

    void showLoading();
    void showError(String msg);
}
