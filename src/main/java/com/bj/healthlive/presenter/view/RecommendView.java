/*
 * Delivers the recommendation bean, the recommended-course bean and course status through separate
 * calls, and declares onRefresh and showError hooks.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.RecommendCourseBean;

public interface RecommendView extends BaseView {

    void showRecommend(RecommendBean bean);

    void showRecommendCourse(RecommendCourseBean bean);

    void showCourseStatus(CourseStatusBean statusBean);

    void onRefresh();

    void showError(String msg);
}
