/*
 * Delivers application info and a DefaultBean result, and adds a hideLoading hook for the
 * implementer.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ApplyInfoClassBean;
import com.bj.healthlive.bean.my.DefaultBean;

public interface ApplyInfoView extends BaseView {

    void showApplyInfo(ApplyInfoClassBean bean);

    void showDefault(DefaultBean bean);

    void hideLoading();

}
