/*
 * Receives course application data and a sort bean through separate callbacks, plus a no-argument
 * clearCourseApply signal.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.SortBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseApplyBean;

public interface CourseApplyView extends BaseView {
    void showCourseApply(AnchorDeskCourseApplyBean anchorDeskCourseApplyBeans);

    void showApplySorts(SortBean sortBean);

    void clearCourseApply();
}
