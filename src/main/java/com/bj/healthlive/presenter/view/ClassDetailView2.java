/*
 * Receives a class detail result and its course list bean through two callbacks on the
 * implementing screen.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;

public interface ClassDetailView2 extends BaseView {
    void showClassDetail(ClassDetailsBean.ResultObjectBean resultObjectBean);

    void showCourseList(CourseListBean courseListBean);
}
