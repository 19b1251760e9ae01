/*
 * Screen contract for a playback page receiving a play history result, class details in three
 * shapes, course items, comments, album data and a continue flag.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.find.AlbumListBean;

import java.util.List;

public interface PlayHistoryView extends BaseView {
    void showPlayHistoryAdded(AddPlayHistory addPlayHistory);

    void showClassDetailItem(ClassDetailsBean.ResultObjectBean resultObjectBean);

    void showClassDetailInfo(ClassDetailsBean classDetailsBean);

    /**
     * Pairs a class detail result with an int position, unlike showClassDetailItem, which takes
     * the result alone.
     */
    void showClassDetailAt(ClassDetailsBean.ResultObjectBean mClassDetailsBean, int position);

    void showCourseItems(CourseListBean courseListBean);

    void showCommentAdded(AddCommentBean addCommentBean);

    void showCommentList(CommentListBean.ResultObjectBean commentListBean);

    void showAlbumInfo(AlbumListBean albumListBean);

    /**
     * Takes the album result list directly, where showAlbumInfo takes the whole AlbumListBean.
     */
    void showAlbumItems(List<AlbumListBean.ResultObjectBean> mAlbumList);

    void setPlayHistoryState(boolean mIsContinue);
}
