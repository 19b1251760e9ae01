/*
 * Callbacks for application info, the inner class-detail result, the host course list and course
 * status, plus error and loading hooks.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ApplyInfoClassBean;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;

public interface ApplyClassView extends BaseView {

    /**
     * Same signature as ApplyInfoView.showApplyInfo, so one method can serve both interfaces.
     */
    void showApplyInfo(ApplyInfoClassBean bean);

    void showClassDetail(ClassDetailsBean.ResultObjectBean bean);

    void showHostCourses(HostCourseBean.HostCourseList list);

    void showCourseStatus(CourseStatusBean bean);

    void showError(String msg);
    void showLoading();
}
