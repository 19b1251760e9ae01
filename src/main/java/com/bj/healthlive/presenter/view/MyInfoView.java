/*
 * Callbacks for user info, home data, save results, provinces and identity data; showProvinces
 * matches MyProvinceView and showMyHome matches MyHomeView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MySaveInfoBean;
import com.bj.healthlive.bean.my.MyShenfenBean;
import com.bj.healthlive.bean.my.MyUserInfoBean;

public interface MyInfoView extends BaseView {

    void showUserInfo(MyUserInfoBean bean);

    void showMyHome(MyHomeBean bean);

    /**
     * showSaveResult, showSaveError and showSaveSuccess all take MySaveInfoBean; only the method
     * name tells them apart.
     */
    void showSaveResult(MySaveInfoBean bean);

    void showSaveError(MySaveInfoBean bean);

    void showProvinces(MyProvinceBean bean);

    void showIdentity(MyShenfenBean bean);

    void showSaveSuccess(MySaveInfoBean bean);

    void showUserInfoError(MyUserInfoBean bean);

}
