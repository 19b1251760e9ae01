package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MyUserAddressBean;

/**
 * Screen contract for address management: provinces, the user's addresses and the default-address
 * result.
 */
public interface AddressView extends BaseView {
    void showProvinces(MyProvinceBean myProvinceBean);

    /**
     * Both this and showAddressDeleted take a DefaultBean, so the method called tells the screen
     * which result it got.
     */
    void showAddressDefault(DefaultBean defaultBean);

    void showUserAddresses(MyUserAddressBean myUserAddressBean);

    void showAddressDeleted(DefaultBean defaultBean);
}
