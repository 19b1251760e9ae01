/*
 * Both showCommentSubmitted and showCommentReply take an AddCommentBean, so the method called
 * marks which result arrived; a third callback takes comment list results.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;

public interface CommentView2 extends BaseView {
    void showCommentSubmitted(AddCommentBean addCommentBean);

    void showCommentList(CommentListBean.ResultObjectBean resultObjectBean);

    void showCommentReply(AddCommentBean addCommentBean);
}
