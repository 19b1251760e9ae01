/*
 * Five callbacks deliver physician types, a banner bean, hot and history searches, a banner link
 * and a physician list, each through its own method.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.DoctorBannerBean;
import com.bj.healthlive.bean.PhysicianBean;
import com.bj.healthlive.bean.PhysicianInfoBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.base.BannerLinkBean;

import java.util.ArrayList;

public interface DoctorHomeView extends BaseView {

    void showTypes(ArrayList<PhysicianBean.PhysicianType> physicianType);

    void showBanner(DoctorBannerBean bannerBean);

    void showSearchHistory(SearchBean.HotAndHistorySearch hotAndHistorySearch);

    /**
     * Differs from showBanner above, which takes a DoctorBannerBean instead; here the String comes
     * before the bean.
     */
    void showBannerLink(String success, BannerLinkBean bean);

    void showPhysicians(ArrayList<PhysicianInfoBean> physicianInfoBeen);

}
