/*
 * Drives a course-detail screen. It fetches the course detail, its comment list and its share data
 * from the API client, and hands each successful response to the attached VideoPlayerView on the
 * Android main thread. attachView must be called before any load, because every response handler
 * calls the view directly. Each load's RxJava subscription goes into one shared list, which
 * detachView walks to cancel pending requests. bindClassDetail is separate from the loads: it
 * copies a detail result into widgets the caller supplies, and picks which rows to show from the
 * course type, line state, collection flag and watch state.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.VideoPlayerView;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.HtmlTextView;
import com.bj.healthlive.widget.RatingBar;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Holds at most one view at a time, and each attachView call replaces it.
 */
@AppScope
public class ClassDetailPresenter implements BasePresenter<VideoPlayerView> {
    /**
     * Used only as the image loader's context in bindClassDetail.
     */
    private Context context;
    private VideoPlayerView view;
    private HealthApiClient apiService;
    private RealmManager dataStore;
    /**
     * Every load method adds its subscription here, so detachView can reach requests that are
     * still in flight.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * Read from the Session on each loadClassDetail call and used only by it. The other loads read
     * the Session on each call too, so a later token change reaches all of them.
     */
    private String liveToken;

    /**
     * When a store is injected, a Session row must already exist at construction time, because
     * getLiveToken is called straight on findFirst's result.
     */
    @Inject
    public ClassDetailPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
        // The null check lets the presenter be built without a store. liveToken then stays null,
        // and loadClassDetail sends that null value.
        if (dataStore != null) {
            liveToken = dataStore.findFirst(Session.class).getLiveToken();
        }
    }

    @Override
    public void attachView(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Dropping the reference lets the screen be released. The unsubscribe loop below stops
        // later callbacks from reaching a view that is no longer set.
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    public void loadClassDetail(String userId) {
        // Sends the current token. Errors show the fixed failure message.
        if (dataStore != null) {
            // Re-reading here picks up a login or token change that happened after the constructor
            // ran.
            liveToken = dataStore.findFirst(Session.class).getLiveToken();
        }
        // observeOn moves onNext and onError to the main thread so they can touch widgets. The
        // thread the request itself runs on is whatever getClassDetails sets up.
        rx.Subscription subscription = apiService.getClassDetails(userId, liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ClassDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("获取失败");
                    }

                    @Override
                    public void onNext(ClassDetailsBean data) {
                        handleClassDetail(data);
                    }
                });
        // Kept so that detachView can cancel the request if the screen goes away before the
        // response arrives.
        subscriptions.add(subscription);
    }

    /**
     * 课程详情
     */
    private void handleClassDetail(ClassDetailsBean data) {
        // A response can arrive through onNext and still carry isSuccess false. That case shows
        // the same message as a transport error, so the view cannot tell the two apart.
        if (data.isSuccess()) {
            view.showClassDetailItem(data.getResultObject());
        } else {
            view.showMessage("获取失败");
        }
    }

    /**
     * The token is read from the Session at call time. from and limit are passed through unchanged
     * as strings, so paging arithmetic is the caller's job. Nothing reaches the view on failure:
     * onError is empty and handleComments ignores unsuccessful responses.
     */
    public void loadComments(String LessonsId, String userId, String from, String limit) {
        rx.Subscription subscription = apiService.getCommentListByUserOrCourse(LessonsId, userId, from, limit,
                dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CommentListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CommentListBean data) {
                        handleComments(data);
                    }
                });
        subscriptions.add(subscription);
    }

    private void handleComments(CommentListBean data) {
        if (data.isSuccess()) {
            view.showVideoComment(data.getResultObject());
        }
    }

    /**
     * Writes to widgets, so it must run on the main thread. It only ever sets views VISIBLE or
     * sets bottom icons to 0, so rows not switched on here keep the visibility they already had.
     */
    public void bindClassDetail(ClassDetailsBean.ResultObjectBean data, ImageView mIvBigCover, TextView mTvTitle,
                                TextView mTvContent, RatingBar mRbStartLevel, TextView mTvCommentIssue, CustomTextView mCtHeir,
                                CustomTextView mCtStartTime,CustomTextView mCtLocation, CustomTextView mCtCollection,
                                TextView mTvMoney, TextView mActivityTitle, ImageView mIvBack, Button mBtnOffitial,
                                LinearLayout mllBuy, View mViewSpace, HtmlTextView mCtDetail, HtmlTextView mCtAnchorContent) {
        String smallImgPath = data.getSmallImgPath();
        String gradeName = data.getGradeName();
        String subtitle = data.getSubtitle();
        float startLevel = data.getStartLevel();
        int criticizeCount = data.getCriticizeCount();
        String heir = data.getHeir();
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        String address = data.getAddress();
        String lecturerDescription = data.getLecturerDescription();
        String description = data.getDescription();
        int watchState = data.getWatchState();
        boolean collection = data.isCollection();

        /*封面图*/
        ImageLoader.loadImage(context, smallImgPath, mIvBigCover, R.drawable.iv_class_defaultbackground_big);

        mTvTitle.setText(gradeName);
        mTvContent.setText(subtitle);
        mRbStartLevel.setStar(startLevel);
        // The count is joined to the label as text. For example, 12 gives "12" followed by the
        // label.
        mTvCommentIssue.setText(criticizeCount + "评论");

        /*课程主讲*/
        mCtHeir.setVisibility(View.VISIBLE);
        // The lecturer row is shown for every course type. Later branches only change its bottom
        // icon.
        mCtHeir.setTvTittle(heir);

        int type = data.getType(); //课程类型
        int lineState = data.getLineState();
        // For type 3, lineState 2, 4, 5 or 6 shows mBtnOffitial and any other value shows mIvBack.
        // For example, lineState 1 shows the back icon. Only the start time is shown, formatted to
        // the minute.
        if (type == 3) {
            mActivityTitle.setText("直播");

            if (lineState == 2 || lineState == 4 || lineState == 5 || lineState == 6) {
                mBtnOffitial.setVisibility(View.VISIBLE);
            } else {
                mIvBack.setVisibility(View.VISIBLE);
            }

            /*课程主讲*/
            mCtHeir.setIvBottom(0);
            /*播出时间*/
            mCtStartTime.setVisibility(View.VISIBLE);
            mCtStartTime.setTvTittle("直播时间: " + DateUtils.formatToMinute(startTime));

        } else if (type == 4) {
            mActivityTitle.setText("线下课");

            /*课程主讲*/
            mCtHeir.setIvBottom(0);
            /*播出时间*/
            mCtStartTime.setVisibility(View.VISIBLE);
            /*播出地点*/
            mCtStartTime.setIvBottom(0);
            mCtLocation.setVisibility(View.VISIBLE);

            mCtStartTime.setTvTittle("上课时间: " + DateUtils.formatToMinute(startTime) + " - " + DateUtils.formatToMinute(endTime));

            mCtLocation.setTvTittle("上课地址: " + address);

        } else {
            // Any other type value only sets the title. The time and location rows are left as
            // they were.
            mActivityTitle.setText("课程");
        }

        // Both descriptions are set as HTML through HtmlTextView, not as plain text.
        mCtDetail.setHtmlText(description);
        mCtAnchorContent.setHtmlText(lecturerDescription);

        /*课程集数*/
        if (collection) {
            mCtHeir.setIvBottom(0);
            mCtCollection.setVisibility(View.VISIBLE);
            mCtCollection.setTvTittle("共" + data.getCourseNumber() + "集");
        }

        // Only watchState 0 shows the buy bar and spacer, with the current price formatted by
        // StringUtils.formatDouble. Other values leave the bar untouched.
        if (watchState == 0) {
            mViewSpace.setVisibility(View.VISIBLE);
            mllBuy.setVisibility(View.VISIBLE);
            mTvMoney.setText(StringUtils.formatDouble(data.getCurrentPrice()));
        }

    }

    /*获取分享信息*/
    public void loadShareData(String LessonsId, String userId) {
        // Follows the same pattern as loadComments: the token is read at call time, errors are
        // dropped, and only a successful result reaches the view.
        rx.Subscription subscription = apiService.getShareData(LessonsId, userId,
                dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ShareDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ShareDataBean data) {
                        handleShareData(data);
                    }
                });
        subscriptions.add(subscription);
    }

    private void handleShareData(ShareDataBean data) {
        if (data.isSuccess()) {
            // The share result is delivered through showVideoCourses.
            view.showVideoCourses(data.getResultObject());
        }
    }
}
