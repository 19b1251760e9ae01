/*
 * Handles comment screens: listing a course's comments, posting a rated comment, toggling a like
 * on one comment, and posting a reply. Each method reads the live token from the first stored
 * Session, calls one HealthApiClient endpoint and passes the result to the attached
 * CommentPraiseView. Like results also update a list item and its adapter directly. Subscriptions
 * go into a list that detachView cancels, and the view must be attached before responses arrive,
 * since most handlers use it unchecked.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.CommentPraiseView;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class CommentPresenter3 implements BasePresenter<CommentPraiseView> {


    private RealmManager sessionManager;
    private HealthApiClient dataManager;
    private CommentPraiseView view;
    /**
     * Grows with every request; detachView unsubscribes live entries but leaves all of them in the
     * list.
     */
    private List<Subscription> disposables = new ArrayList<>();
    private Context context;

    @Inject
    public CommentPresenter3(HealthApiClient dataManager, Context context, RealmManager sessionManager) {
        this.dataManager = dataManager;
        this.context = context;
        this.sessionManager = sessionManager;
    }

    @Override
    public void attachView(CommentPraiseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // After this, the handlers that call the view without a check would fail if a response was
        // already being delivered.
        this.view = null;
        //取消所有订阅
        for (Subscription subscription : disposables) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }


    /**
     * 加载评论列表
     */
    public void loadComments(String courseCommentId, String pageIndex, String pageSize, String token) {
        // Uses the same getCommentList request as the details screen, with courseCommentId first.
        // The token argument and the session's live token are both sent.
        Subscription subscription = dataManager.getCommentList(courseCommentId, pageIndex, pageSize, token, sessionManager.findFirst(Session.class).getLiveToken())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleComments((CommentListBean) o);
                    }

                    // Failed responses and errors are dropped silently; only a success reaches
                    // showCommentListItem.
                    public void handleComments(CommentListBean bean) {
                        if (bean.isSuccess()) {
                            view.showCommentListItem(bean.getResultObject());
                        }
                    }

                });
        disposables.add(subscription);
    }

    /**
     * 添加评论
     */
    public void addComment(float overallLevel, float contentLevel, float deductiveLevel, String criticizeLable, String content, String courseId, String userId, String collectionId) {
        // The three level floats and the label string are sent as given, with no range or empty
        // check here; collectionId goes after the session token.
        Subscription subscription = dataManager.addCourseComment(overallLevel, contentLevel, deductiveLevel, criticizeLable, content, courseId, userId, sessionManager.findFirst(Session.class).getLiveToken(), collectionId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the error path and the response path call setCommentLoading(true)
                        // first, so the view sees the same loading call whether the post failed or
                        // not.
                        view.setCommentLoading(true);
                        Log.e("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleAddComment((AddCommentBean) o);
                    }

                    // isSuccess is not checked here; the whole bean goes to showCommentDone, which
                    // must check the outcome itself.
                    public void handleAddComment(AddCommentBean bean) {
                        view.setCommentLoading(true);
                        view.showCommentDone(bean);
                    }

                });
        disposables.add(subscription);
    }

    /**
     * 点赞
     */
    public void praiseComment(String targetType, String targetId, CommentListAdapter commentListAdapter, CommentListBean.ResultObjectBean.ItemsBean item, int position) {
        // The observer captures the adapter and the item and changes them when the response
        // arrives, so the item must still belong to the adapter's data at that point.
        Subscription subscription = dataManager.praiseComment(targetType, sessionManager.findFirst(Session.class).getLiveToken(), targetId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handlePraise((CommentPaiseBean) o);
                    }

                    public void handlePraise(CommentPaiseBean bean) {
                        if (bean.isSuccess()) {
                            // Flips the item's like flag locally but takes the count from the
                            // response instead of adding or subtracting one. For example, a liked
                            // item becomes unliked and its praiseSum becomes whatever the server
                            // returned.
                            if (item.isIsPraise()) {
                                item.setIsPraise(false);
                                item.setPraiseSum(bean.getResultObject().getPraiseSum());
                            } else {
                                item.setIsPraise(true);
                                item.setPraiseSum(bean.getResultObject().getPraiseSum());
                            }
                            // Redraws the whole list, not just the changed row.
                            commentListAdapter.notifyDataSetChanged();

                        } else {
                            // Passes the raw code to showMessage without converting it to a
                            // string.
                            view.showMessage(bean.getCode());
                        }
                    }

                });
        disposables.add(subscription);
    }

    /**
     * 回复评论
     */

    public void submitComment(String content, String commentId, String collectionId) {
        // Posts a reply to commentId; the session token goes before collectionId.
        Subscription subscription = dataManager.addComment(content, commentId, sessionManager.findFirst(Session.class).getLiveToken(), collectionId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleSubmit((AddCommentBean) o);
                    }

                    public void handleSubmit(AddCommentBean bean) {
                        if (bean.isSuccess()) {
                            view.showCommentAdded(bean);
                        } else {
                            // A failure with a code shows that code through the view; without a
                            // code, the errorMessage is toasted instead.
                            if (bean.getCode() != null) {
                                view.showMessage(bean.getCode().toString());
                            } else {
                                ToastUtils.showToast(context, bean.getErrorMessage());
                            }
                        }
                    }

                });
        disposables.add(subscription);
    }
}
