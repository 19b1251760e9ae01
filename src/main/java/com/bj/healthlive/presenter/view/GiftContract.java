/*
 * Groups a gift screen contract inside an outer interface; the nested GiftView receives courses,
 * gift rankings, focus updates, comment results, class details and praise outcomes.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;

public interface GiftContract {

    public interface GiftView extends BaseView {

        void showGiftCourses(CourseListBean courseListBean);

        void showRankingGifts(RankingGiftBean rankingGiftBean);

        void showGiftFocus(UpdateFocusBean updateFocusBean);

        void showGiftComment(AddCommentBean addCommentBean);

        /**
         * Unlike the other methods, this one returns a value the caller reads from the screen: an
         * int total.
         */
        int getGiftTotal();

        void showGiftCommentReply(CommentListBean.ResultObjectBean commentListBean, String msg);

        /**
         * Besides the praise bean, it receives an int code and a message text.
         */
        void showCommentPraise(CommentPaiseBean addCommentBean, int code, String msg);

        void showGiftCommentResult(AddCommentBean addCommentBean);

        void showClassDetails(ClassDetailsBean.ResultObjectBean resultObjectBean);
    }

}
