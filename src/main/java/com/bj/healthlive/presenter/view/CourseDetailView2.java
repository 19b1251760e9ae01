/*
 * Screen contract for a course detail page that gathers several results: a course list, study
 * status, host courses, host details, comment beans and a focus update.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.HostInfoBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;

public interface CourseDetailView2 extends BaseView {

    void showCourseDetailList(CourseListBean courseListBean);

    void showCourseDetailStatus(CourseStatusBean study_status);

    void showDetailHostCourses(HostCourseBean.HostCourseList hostCourseList);

    void showHostDetail(HostInfoBean.HostDetailsBean hostDetailsBean);

    /**
     * showDetailComment takes an AddCommentBean while showDetailCommentItem takes a comment list
     * result, so the two differ by type.
     */
    void showDetailComment(AddCommentBean addCommentBean);

    void showDetailCommentItem(CommentListBean.ResultObjectBean commentListBean);

    void showFocusUpdated(UpdateFocusBean updateFocusBean);

    /**
     * Takes the message as plain text rather than the exception itself.
     */
    void showDetailError(String localizedMessage);

    void finishDetailLoad();
}
