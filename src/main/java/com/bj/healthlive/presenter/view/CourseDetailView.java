/*
 * Callbacks for article detail, its comments, a focus update and a course list, each delivered as
 * its own bean.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ArticleCommentBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.TarticleDetailBean;
import com.bj.healthlive.bean.UpdateFocusBean;

import java.util.ArrayList;

public interface CourseDetailView extends BaseView {

    void showArticleDetail(TarticleDetailBean bean);

    /**
     * Declared as ArrayList, so callers must pass that concrete type, not just any List.
     */
    void showComments(ArrayList<ArticleCommentBean.CommentsListBean> bean);

    void showFocusUpdate(UpdateFocusBean bean);

    void showCourseList(CourseListBean bean);


}
