/*
 * Callbacks for the dynamics list result, course status, errors, comments and zan results for one
 * entry, and an auth check result with its code, plus hideLoading.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicListResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicZanResultBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;

import java.util.List;

public interface DynamicView extends BaseView {

    void showDynamics(PhysicianDynamicListResultBean.PhysicianDynamicListResultObject aimList);

    void showCourseStatus(CourseStatusBean statusBean);

    void showError(String msg);

    /**
     * The int index is passed together with the comment list; showZanResult follows the same
     * pattern.
     */
    void showComments(int index, List<PhysicianDynamicCommentBean> commentBeenResultObject);

    void showZanResult(int index, PhysicianDynamicZanResultBean.PhysicianDynamicZanDataResultBean resultObject);

    /**
     * Same signature as PhysicianCourseView.showCheckAuth, so one method can serve both.
     */
    void showCheckAuth(CheckAuthResultBean.CheckAuthDataBean checkAuth, String sCode);

    void hideLoading();
}
