/*
 * One callback delivering the whole MyMsgBean result.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.MyMsgBean;

public interface MyMsgView extends BaseView {

    void showMessages(MyMsgBean bean);

}
