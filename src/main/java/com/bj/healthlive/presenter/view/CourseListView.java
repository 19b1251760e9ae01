/*
 * Receives course list beans as an ArrayList, course status and an error message, plus no-argument
 * signals to hide loading or show an empty state.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseStatusBean;

import java.util.ArrayList;

public interface CourseListView extends BaseView {

    void showCourseListItems(ArrayList<CourseListBean> courseListBeans);

    void showCourseListError(String localizedMessage);

    void hideCourseListLoading();

    void showCourseStatusInfo(CourseStatusBean courseStatusBeans);

    void showCourseListEmpty();
}
