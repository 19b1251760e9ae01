/*
 * Receives a host's course list and study status, an error message as text, and a no-argument
 * signal that loading has finished.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;

public interface HostCourseView2 extends BaseView {

    void showHostCourses(HostCourseBean.HostCourseList hostCourseList);

    void showHostCourseStatus(CourseStatusBean study_status);

    void showHostError(String localizedMessage);

    void finishHostLoad();
}
