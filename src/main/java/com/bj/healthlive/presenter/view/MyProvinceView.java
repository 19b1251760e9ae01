/*
 * Delivers the province bean and adds a showLoading hook; MyInfoView declares the same
 * showProvinces.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.MyProvinceBean;

public interface MyProvinceView extends BaseView {

    void showProvinces(MyProvinceBean bean);

    void showLoading();

}
