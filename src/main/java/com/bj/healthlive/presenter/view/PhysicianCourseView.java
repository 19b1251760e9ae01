/*
 * Callbacks for course status, errors, an auth check and course types, with showLoading;
 * showErrorCode takes a code String kept apart from showError's message.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;

import java.util.List;

public interface PhysicianCourseView extends BaseView {
    void showLoading();

    void showCourseStatus(CourseStatusBean state);

    void showError(String msg);

    void showCheckAuth(CheckAuthResultBean.CheckAuthDataBean bean, String msg);

    void showErrorCode(String errorCode);

    /**
     * Takes the unwrapped list of ResultObjectBean, whereas PhysicianHomeView.showCourseTypes
     * takes the whole bean.
     */
    void showCourseTypes(List<PhysiciandoctorCourseTypeBean.ResultObjectBean> types);
}
