package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.comment.AddCommentBean;

/**
 *  对评论进行操作
 */
public interface CommentView extends BaseView {

    /**
     * Success and error both receive the same Appybean type.
     */
    void showCommentAdded(AddCommentBean.Appybean bean);
    void showCommentError(AddCommentBean.Appybean bean);
}
