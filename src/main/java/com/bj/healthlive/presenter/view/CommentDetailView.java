/*
 * Screen contract for a comment detail page: it receives class details, a comment list result and
 * an AddCommentBean, each through its own callback.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;

public interface CommentDetailView extends BaseView {
    void showClassDetails(ClassDetailsBean.ResultObjectBean resultObjectBean);

    void showDetailCommentList(CommentListBean.ResultObjectBean commentListBean);

    void showDetailCommentAdded(AddCommentBean addCommentBean);
}
