/*
 * Presenter behind a course details screen, feeding a GiftContract.GiftView with share data,
 * course details, comment pages, praise and comment results, gift rankings and follow changes.
 * Each request method builds one HealthApiClient call, moves its reply onto the Android main
 * thread and hands the result to the attached view. Every method except loadRankingGifts first
 * reads the live token from the first stored Session, so a Session must be stored before they run.
 * Each Subscription goes into one shared list that detachView walks to cancel pending replies.
 * Most failures end in a fixed message on the view, but loadShareData stays silent on errors and
 * on unsuccessful replies.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.presenter.view.GiftContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ClassDetailsPresenter implements BasePresenter<GiftContract.GiftView> {
    private HealthApiClient apiService;
    private Context context;
    private GiftContract.GiftView view;
    private RealmManager dataStore;
    /**
     * Gains one entry per request method call, and detachView is the only place that reads it.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    /**
     * Only stores the three collaborators; no request is sent and no Session is read until a load
     * or submit method runs.
     */
    @Inject
    public ClassDetailsPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(GiftContract.GiftView view) {
        // Must be set before any reply arrives, because every reply handler below calls view
        // without a null check.
        this.view = view;
    }

    @Override
    public void detachView() {
        // The loop that follows unsubscribes pending requests, so their handlers, which all go
        // through view, stop receiving replies once the view is gone.
        this.view = null;
        for (rx.Subscription sub : subscriptions) {
            // Only handles for which isUnsubscribed() is false get unsubscribe(), and the list is not emptied.
            if (!sub.isUnsubscribed())
                sub.unsubscribe();
        }
    }

    public void loadShareData(String courseId, String shareType) {
        // The live token is read once, when the request is built, not when the reply comes back;
        // observeOn makes onNext and onError run on the main thread, where the view may be
        // touched.
        rx.Subscription s = apiService.getShareData(courseId, shareType, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ShareDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ShareDataBean data) {
                        handleShareData(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleShareData(ShareDataBean data) {
                        // An unsuccessful reply is dropped, and a transport error is dropped as
                        // well, so the view hears nothing unless the call succeeds.
                        if (data.isSuccess()) {
                            // Only the reply's result object, not the whole bean, is passed to
                            // showGiftCourses.
                            view.showGiftCourses(data.getResultObject());
                        }
                    }
                });
        // Kept so detachView can cancel this request if the screen goes away before the reply
        // arrives.
        subscriptions.add(s);
    }

    public void loadClassDetails(String courseId) {
        // The token follows courseId; both a transport error and an unsuccessful reply show the
        // same fixed message.
        rx.Subscription s = apiService.getCourseDetails(courseId, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ClassDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ClassDetailsBean data) {
                        handleClassDetails(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("获取失败");
                    }

                    void handleClassDetails(ClassDetailsBean data) {
                        if (data.isSuccess()) {
                            view.showClassDetails(data.getResultObject());
                        } else {
                            view.showMessage("获取失败");
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * commentType is final so the anonymous subscriber can pass it back through
     * showGiftCommentReply with the page; pageStart is sent unchanged.
     */
    public void loadComments(final String type, String courseId, final String commentType, String pageStart) {
        // Argument order is courseId, commentType, pageStart and then the token, and it must match
        // getCommentList.
        rx.Subscription s = apiService.getCommentList(courseId, commentType, pageStart, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CommentListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CommentListBean data) {
                        handleComments(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("获取数据失败");
                    }

                    void handleComments(CommentListBean data) {
                        // A transport error and an unsuccessful reply end in the same fixed
                        // message, so the view cannot tell them apart.
                        if (data.isSuccess()) {
                            view.showGiftCommentReply(data.getResultObject(), commentType);
                        } else {
                            view.showMessage("获取数据失败");
                            // 获取数据异常 处理
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * itemPosition and type are captured and handed back unchanged with a successful reply, so the
     * view can match the result to the request that caused it.
     */
    public void likeComment(String commentId, final int itemPosition, final String type) {
        // The token sits between commentId and type here, unlike most calls in this class, where
        // it comes last.
        rx.Subscription s = apiService.praiseComment(commentId, dataStore.findFirst(Session.class).getLiveToken(), type)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CommentPaiseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(CommentPaiseBean data) {
                        handlePraise(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("操作失败");
                    }

                    void handlePraise(CommentPaiseBean data) {
                        if (data.isSuccess()) {
                            view.showCommentPraise(data, itemPosition, type);
                        } else {
                            // An unsuccessful reply shows the server's own error text, while a
                            // transport error shows a fixed message.
                            view.showMessage(data.getErrorMessage());
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The three levels are floats passed straight to addCourseComment, with the token between
     * userId and collectionId. Every reply reaches the view, success or not, and errors
     * are logged and shown as a message.
     */
    public void submitComment(float overallLevel, float contentLevel, float deductiveLevel, String criticizeLable, String content, String courseId, String userId, String collectionId) {
        rx.Subscription s = apiService.addCourseComment(overallLevel, contentLevel, deductiveLevel, criticizeLable, content, courseId, userId, dataStore.findFirst(Session.class).getLiveToken(), collectionId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AddCommentBean data) {
                        handleAddComment(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // This is the only handler in the class that logs, under the tag
                        // "Throwable", before the fixed message is shown.
                        Log.e("Throwable", throwable.toString());
                        view.showMessage("操作失败");
                    }

                    void handleAddComment(AddCommentBean data) {
                        view.showGiftComment(data);
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The token sits between commentId and collectionId in the request. Failed replies show their error
     * message.
     */
    public void submitReply(String content, String commentId, String collectionId) {
        rx.Subscription s = apiService.addComment(content, commentId, dataStore.findFirst(Session.class).getLiveToken(), collectionId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AddCommentBean data) {
                        handleReply(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("操作失败");
                    }

                    void handleReply(AddCommentBean data) {
                        if (data.isSuccess()) {
                            // Successful replies go to showGiftCommentResult, which is a different
                            // view method from the showGiftComment used by submitComment.
                            view.showGiftCommentResult(data);
                        } else {
                            view.showMessage(data.getErrorMessage());
                            //任务失败
                        }
                    }
                });
        subscriptions.add(s);
    }

    public void loadRankingGifts(String courseId, int pageNo, int pageSize) {
        // No token is read here, so this request works even before a Session is stored; pageNo and
        // pageSize are sent as given.
        rx.Subscription s = apiService.getGiftRanking(courseId, pageNo, pageSize)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<RankingGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(RankingGiftBean data) {
                        handleRankingGifts(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("获取数据失败");
                    }

                    void handleRankingGifts(RankingGiftBean data) {
                        // The whole bean is passed on without an isSuccess check, so the view also
                        // receives unsuccessful replies.
                        view.showRankingGifts(data);
                    }
                });
        subscriptions.add(s);
    }

    public void updateFocus(String anchorId, int followStatus) {
        // followStatus is converted to its decimal string, for example 1 becomes "1", and placed
        // before the token in the request.
        rx.Subscription s = apiService.updateFocus(anchorId, String.valueOf(followStatus), dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UpdateFocusBean data) {
                        handleFocus(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("操作失败");
                    }

                    void handleFocus(UpdateFocusBean data) {
                        // The view gets the bean whether or not the server reports success, and
                        // must check it itself.
                        view.showGiftFocus(data);
                    }
                });
        subscriptions.add(s);
    }

    public ResultObjectBean getCurrentUserResult() {
        // Reads straight from the local store without any request and returns whatever findFirst
        // yields, unchecked.
        return dataStore.findFirst(ResultObjectBean.class);
    }
}
