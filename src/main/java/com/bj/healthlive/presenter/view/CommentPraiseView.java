/*
 * Two callbacks share the AddCommentBean type, so the method called marks which result arrived;
 * another takes a comment list result, and a boolean sets the loading state.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;

public interface CommentPraiseView extends BaseView {
    void showCommentDone(AddCommentBean addCommentBean);

    void showCommentAdded(AddCommentBean addCommentBean);

    void showCommentListItem(CommentListBean.ResultObjectBean commentListBean);

    void setCommentLoading(boolean loading);
}
