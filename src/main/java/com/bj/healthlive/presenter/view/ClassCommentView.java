/*
 * Screen contract for a class page with comments: it receives course lists, class details and
 * comment results, plus three no-argument signals for loading, finishing and the empty state.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.comment.CommentListBean;

public interface ClassCommentView extends BaseView {
    void showClassCourses(CourseListBean courseListBean);

    void showClassDetails(ClassDetailsBean.ResultObjectBean resultObjectBean);

    void showClassComment(CommentListBean.ResultObjectBean commentListBean);

    void hideClassLoading();

    void finishClassLoad();

    void showClassEmpty();
}
