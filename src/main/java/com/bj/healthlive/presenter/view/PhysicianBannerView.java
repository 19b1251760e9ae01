/*
 * Delivers physician detail, a course list, a focus update and a banner link, plus showError.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.base.BannerLinkBean;
import com.bj.healthlive.bean.physician.PhysicianDetailBean;

public interface PhysicianBannerView extends BaseView {

    void showPhysicianDetail(PhysicianDetailBean bean);

    void showCourseList(CourseListBean bean);

    void showFocusUpdate(UpdateFocusBean bean);

    /**
     * Same signature as PhysicianInheritView.showBanner, so one method can serve both.
     */
    void showBanner(String success, BannerLinkBean bean);


    void showError(String msg);
}
