/*
 * Receives a course status bean or an error message, and a no-argument call to clear the status.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;

public interface CourseStatusView extends BaseView {

    void showStatus(CourseStatusBean courseStatusBeans);

    void clearCourseStatus();

    void showStatusError(String localizedMessage);
}
