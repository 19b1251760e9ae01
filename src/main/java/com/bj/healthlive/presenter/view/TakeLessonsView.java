/*
 * Receives a take-lessons result, course status or an error message, and a no-argument call to
 * hide progress.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.TakeLessonsBean;

public interface TakeLessonsView extends BaseView{
    public void showTakeLessons(TakeLessonsBean.TakeLessonsResult result);

    public void showErrorMessage(String errorMessage);

    void hideProgress();

    void showCourseStatus(CourseStatusBean courseStatusBean);
}
