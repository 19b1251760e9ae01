/*
 * Delivers the host course list and course status, with hideLoading and showError hooks;
 * ApplyClassView declares the same list and status methods.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;

public interface HostCourseView extends BaseView {

    void showHostCourses(HostCourseBean.HostCourseList bean);
    void showCourseStatus(CourseStatusBean bean);

    void hideLoading();
    void showError(String msg);
}
