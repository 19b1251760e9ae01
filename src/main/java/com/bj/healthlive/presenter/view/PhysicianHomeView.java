/*
 * Callbacks for recommendations, course types and courses, status, live room, recent live, an auth
 * check, class detail and a course-type detail with a code, plus hideLoading and showError.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.PhysicianLiveRoomBean;
import com.bj.healthlive.bean.PhysicianRecentLiveBean;
import com.bj.healthlive.bean.PhysiciandoctorCourseBean;
import com.bj.healthlive.bean.PhysicianrecommendBean;
import com.bj.healthlive.bean.physician.PhysicianStatusBean;
import com.bj.healthlive.bean.physician.PhysiciancheckAuthBean;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;

public interface PhysicianHomeView extends BaseView {
    void showRecommend(PhysicianrecommendBean bean);

    void showCourseTypes(PhysiciandoctorCourseTypeBean bean);

    void showCourseStatus(CourseStatusBean bean);

    void showCourses(PhysiciandoctorCourseBean bean);

    void showStatus(PhysicianStatusBean bean);

    void showLiveRoom(PhysicianLiveRoomBean bean);

    void showRecentLive(PhysicianRecentLiveBean bean);

    /**
     * Besides the auth bean, carries the course id and two flags, so the implementer receives them
     * together with the result.
     */
    void showCheckAuth(PhysiciancheckAuthBean bean, int courseId, boolean goStudents, boolean goApply);


    void showClassDetail(ClassDetailsBean bean);

    void hideLoading();

    void showError(String msg);

    /**
     * Takes the same bean as showCourseTypes, plus a String code.
     */
    void showCourseTypeDetail(PhysiciandoctorCourseTypeBean bean, String code);
}
