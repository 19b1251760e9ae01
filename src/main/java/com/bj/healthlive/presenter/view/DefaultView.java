/*
 * Reports either a DefaultBean result or an error message text to the implementing screen.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.DefaultBean;

public interface DefaultView extends BaseView {

    void showDefaultItem(DefaultBean defaultBean);

    void showDefaultError(String errorMessage);
}
