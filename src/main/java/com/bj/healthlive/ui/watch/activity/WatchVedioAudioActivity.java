/*
 * Screen class for the activity_watch_vedio_audio layout. It gets a ClassDetailsPresenter through
 * BaseActivity and implements GiftContract.GiftView, so it must provide every class detail,
 * comment, praise, course, ranking and focus callback that contract declares. Its bodies keep no
 * state, so presenter results passed to them leave the screen as it was.
 */
package com.bj.healthlive.ui.watch.activity;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;
import com.bj.healthlive.presenter.ClassDetailsPresenter;
import com.bj.healthlive.presenter.view.GiftContract;

public class WatchVedioAudioActivity extends BaseActivity<ClassDetailsPresenter> implements GiftContract.GiftView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_vedio_audio;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showClassDetails(ClassDetailsBean.ResultObjectBean resultObjectBean) {

    }

    @Override
    public void showGiftCommentReply(CommentListBean.ResultObjectBean resultObjectBean, String type) {

    }

    @Override
    public void showCommentPraise(CommentPaiseBean commentPaiseBean, int position, String type) {

    }

    @Override
    public void showGiftComment(AddCommentBean addCommentBean) {

    }

    @Override
    public void showGiftCommentResult(AddCommentBean addCommentBean) {

    }

    @Override
    public void showGiftCourses(CourseListBean courseListBean) {

    }

    @Override
    public int getGiftTotal() {
        return 0;
    }

    @Override
    public void showRankingGifts(RankingGiftBean rankingGiftBean) {

    }

    @Override
    public void showGiftFocus(UpdateFocusBean updateFocusBean) {

    }
}
