/*
 * Runs the course comment screen. After attachView stores a view, each request method reads the
 * login token from the first stored Session, starts an API call, and delivers the result on the
 * Android main thread. Results go to the view, except praise results, which go to the list item
 * and adapter passed in. Every Subscription is added to a shared list, and detachView drops the
 * view and unsubscribes each entry that is still active. The response handlers call view methods
 * without a null check, so a view must stay attached while requests are in flight.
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
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.CommentView2;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 用于课程的评论，presenter
 */
@AppScope
public class CommentPresenter2 implements BasePresenter<CommentView2> {
    private HealthApiClient apiService;
    /**
     * Read only by addReply, which needs it to show a toast when a failed reply has no code.
     */
    private Context context;
    private RealmManager dataStore;
    //订阅服务的集合
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Set by attachView and set to null by detachView. The handlers below dereference it directly.
     */
    private CommentView2 view;

    @Inject
    public CommentPresenter2(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(CommentView2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 获取评论列表
     */
    public void loadComments(String page, String pageSize, String courseId, String sort) {
        // findFirst's result is dereferenced straight away, so a Session must already be stored
        // before this is called. The token is read on the calling thread, before the request
        // starts.
        String token = dataStore.findFirst(Session.class).getLiveToken();
        // Subscribing here starts the request, and observeOn moves every callback onto the main
        // thread so view methods can touch the UI.
        final Subscription subscription = apiService.getCommentList(page, pageSize, courseId, sort, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CommentListBean commentListBean) {
                        // Each response goes through the handler declared below inside the same
                        // anonymous Observer.
                        handleComments(commentListBean);
                    }

                    // A failed request reaches neither the view nor the log.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    public void handleComments(CommentListBean commentListBean) {
                        // Only a successful response reaches the view, and it gets the result
                        // object rather than the whole bean. An unsuccessful response produces no
                        // callback.
                        if (commentListBean.isSuccess()) {
                            //获取评论列表成功
                            view.showCommentList(commentListBean.getResultObject());
                        }
                    }
                });
        // Recorded so that detachView can cancel the request if the screen goes away first.
        subscriptions.add(subscription);
    }

    /**
     * 添加一条新评论
     */
    public void addComment(float overallLevel, float contentLevel, float deductiveLevel, String criticizeLable,
                           String content, String courseId, String userId, String collectionId) {

        String token = dataStore.findFirst(Session.class).getLiveToken();
        // Scores go through as floats. The token sits between userId and collectionId, following
        // the addCourseComment parameter order.
        final Subscription subscription = apiService.addCourseComment(overallLevel, contentLevel, deductiveLevel,
                criticizeLable, content, courseId, userId, token, collectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddCommentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AddCommentBean addCommentBean) {
                        handleAddComment(addCommentBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure is only logged under the tag "Throwable". The view gets no
                        // callback.
                        Log.e("Throwable", throwable.toString());
                    }

                    public void handleAddComment(AddCommentBean addCommentBean) {
                        // Unlike the list and reply handlers, this passes the bean whether or not
                        // it reports success, so showCommentSubmitted has to check isSuccess
                        // itself.
                        view.showCommentSubmitted(addCommentBean);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * 添加一条评论的回复
     */
    public void addReply(String content, String commentId, String collectionId) {

        String token = dataStore.findFirst(Session.class).getLiveToken();
        final Subscription subscription = apiService.addComment(content, commentId, token, collectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddCommentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AddCommentBean commentBean) {
                        handleAddReplyResult(commentBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    public void handleAddReplyResult(AddCommentBean commentBean) {
                        // A successful reply goes to showCommentReply. On failure, a non-null code
                        // is shown as text through the view. Only when the code is null does the
                        // server's error message appear as a toast, using the injected context.
                        if (commentBean.isSuccess()) {
                            //添加回复成功
                            view.showCommentReply(commentBean);
                        } else {
                            if (commentBean.getCode() != null) {
                                view.showMessage(commentBean.getCode().toString());
                            } else {
                                ToastUtils.show(context, commentBean.getErrorMessage());
                            }

                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 切换对于某评论的赞
     */
    public void togglePraise(String commentId, String type, CommentListAdapter adapter, CommentListBean.ResultObjectBean.ItemsBean bean, int position) {

        String token = dataStore.findFirst(Session.class).getLiveToken();
        // The comment id is passed to praiseComment unchanged.
        String id = commentId;
        final Subscription subscription = apiService.praiseComment(id, token, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommentPaiseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(CommentPaiseBean praiseBean) {

                        handlePraise(praiseBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    public void handlePraise(CommentPaiseBean praiseBean) {
                        // The praised flag is flipped locally, but the count comes from the
                        // server's praiseSum rather than being adjusted by one. For example, a
                        // bean with isPraise true and a server sum of 4 ends up with isPraise
                        // false and praiseSum 4.
                        if (praiseBean.isSuccess()) {
                            if (bean.isIsPraise()) {
                                bean.setIsPraise(false);
                                bean.setPraiseSum(praiseBean.getResultObject().getPraiseSum());
                            } else {
                                bean.setIsPraise(true);
                                bean.setPraiseSum(praiseBean.getResultObject().getPraiseSum());
                            }
                            // Redraws the whole list so the changed item shows its new state.
                            adapter.notifyDataSetChanged();
                        } else {
                            // On failure the code goes to showMessage as it is, with no toString
                            // conversion.
                            view.showMessage(praiseBean.getCode());
                        }
                    }
                });

        subscriptions.add(subscription);
    }


}
