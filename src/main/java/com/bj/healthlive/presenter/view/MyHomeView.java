/*
 * Callbacks for a token check, a DefaultBean, the anchor state and home data.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.login.CheckTokenBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;

public interface MyHomeView extends BaseView {

    void showTokenCheck(CheckTokenBean bean);

    void showDefault(DefaultBean bean);

    /**
     * Same signature as CommentView.showAnchorState; one method can serve both interfaces.
     */
    void showAnchorState(AddCommentBean.Appybean bean);

    void showMyHome(MyHomeBean bean);

    /**
     * Takes the same MyHomeBean as showMyHome; the method chosen, not the type, marks the error
     * path.
     */
    void showMyHomeError(MyHomeBean bean);

}
