/*
 * Screen contract for an anchor's live area: it receives the console result, a list of live course
 * results, a single course bean, course status, an int count, an error text and a clear signal.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;
import com.bj.healthlive.bean.my.AnchorLiveCourseBean;

import java.util.List;

public interface AnchorLiveView extends BaseView {

    void showLiveConsole(AnchorDeskConsoleBean.ResultObjectBean resultObjectBean);

    void showLiveCourseList(List<AnchorDeskCourseLiveBean.ResultObjectBean> liveCourse);

    void showLiveCourseItem(AnchorLiveCourseBean anchorLiveCourseBeans);

    void showLiveStatus(CourseStatusBean courseStatusBeans);

    void clearLiveCourses();

    void setLiveCount(int size);

    void showLiveError(String error);
}
