/*
 * Callbacks for the inherit list with its code, an auth check with physician details, course
 * status, errors, physician info Strings and a banner link, plus hideLoading.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.base.BannerLinkBean;
import com.bj.healthlive.bean.physician.PhysicianInheritBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;

import java.util.List;

public interface PhysicianInheritView extends BaseView {

    void showInherits(List<PhysicianInheritBean> list, String sCode);

    /**
     * Carries three Strings and an int beside the auth bean, unlike the two-argument showCheckAuth
     * in DynamicView.
     */
    void showCheckAuth(CheckAuthResultBean.CheckAuthDataBean checkAuth, String name, String hospital, String medicine, int jumpToInherit);

    void showCourseStatus(CourseStatusBean statusBean);

    void showError(String error);
    void showInfo(String mHospitalName, String mJobTitles, String mDepartmentName);
    void showBanner(String code,BannerLinkBean bean);

    void hideLoading();
}
