/*
 * Receives a list of course beans, a course status bean or an error message, and a no-argument
 * call to hide the loading indicator.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.base.CourseBean;

import java.util.List;

public interface CourseBeanView extends BaseView {

    void showCourseBeans(List<CourseBean> courseBeans);

    void showCourseBeanStatus(CourseStatusBean courseStatusBeans);

    void hideCourseBeanLoading();

    void showCourseBeanError(String localizedMessage);
}
