/*
 * Declares the callbacks a screen implements to receive an anchor's console courses, live courses
 * and course status, plus an error text, an empty-list signal and a plain int course count.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleCourseBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;

public interface AnchorCourseView extends BaseView {

    void showConsoleCourse(AnchorDeskConsoleCourseBean anchorDeskConsoleCourseBean);

    void showAnchorCourseError(String error);

    void showLiveCourse(AnchorDeskCourseLiveBean anchorDeskCourseLiveBean);

    void showAnchorCourseStatus(CourseStatusBean courseStatusBean);

    void showCourseEmpty();

    void setCourseCount(int size);

}
