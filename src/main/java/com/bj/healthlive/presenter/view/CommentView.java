/*
 * Two callbacks take the same AddCommentBean.Appybean argument; the method called, not the
 * argument, separates show from reload.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.comment.AddCommentBean;

/**
 *  对评论进行操作
 */
public interface CommentView extends BaseView {

    void showAnchorState(AddCommentBean.Appybean bean);
    void reloadWithAnchorState(AddCommentBean.Appybean bean);
}
