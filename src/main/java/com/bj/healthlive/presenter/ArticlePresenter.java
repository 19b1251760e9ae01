/*
 * Loads an article's detail, a page of its comments, a focus update, comment praise toggling and
 * share data for an attached CourseDetailView. Each request method reads the live token from the
 * stored Session record, calls HealthApiClient, moves delivery to the Android main thread and adds
 * the returned Subscription to a shared list. attachView must run before any result arrives,
 * because the result handlers call the view directly. detachView clears the view and unsubscribes
 * every request in that list that is still running. A Session record must exist before any request
 * method is called, since the lookup result is dereferenced without a check.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ArticleCommentBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.TarticleDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.CourseDetailView;
import com.bj.healthlive.ui.physician.adapter.CommentAdapter;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能描述：文章详情   <br>
 */
@ActivityScope
public class ArticlePresenter implements BasePresenter<CourseDetailView> {

    /**
     * Receives every successful result; it is null while no view is attached.
     */
    private CourseDetailView view;
    /**
     * Holds every request started by this presenter so that detachView can cancel the ones still
     * running.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient apiService;
    /**
     * Read only for the toasts shown by loadArticle.
     */
    private Context context;
    private RealmManager realmHelper;

    @Inject
    public ArticlePresenter(HealthApiClient apiService, Context context, RealmManager realmHelper) {
        this.apiService = apiService;
        this.context = context;
        this.realmHelper = realmHelper;
    }

    @Override
    public void attachView(CourseDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is dropped first. Then each still-active request is unsubscribed so its
        // Observer receives no further results; finished subscriptions are skipped.
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * On success the detail goes to the view. On failure the server's error message is shown as a
     * toast using the injected context. Request errors are logged and shown as a toast.
     */
    public void loadArticle(String articleId) {
        // The token is read when the call is made, so a later change to the stored Session does
        // not affect a request already in flight.
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = apiService.getArticleData(liveToken, articleId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e.toString());
                        ToastUtils.show(context, "请检查网络");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw, so the response is cast to TarticleDataBean here; a
                        // response of another type fails the cast.
                        handleResult((TarticleDataBean) o);
                    }

                    public void handleResult(TarticleDataBean data) {

                        if (data.isSuccess()) {
                            view.showArticleDetail(data.getResultObject());
                        }else{
                            ToastUtils.show(context,data.getErrorMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches one page of an article's comments. page and count are passed through unchanged as
     * strings, and the token goes last here, while loadArticle sends it first. Unsuccessful
     * responses and request errors only reach the log, and the view is not told.
     */
    public void loadComments(String articleId, String page, String count) {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = apiService.getArticleComments(articleId, page, count, liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ArticleCommentBean) o);
                    }

                    public void handleResult(ArticleCommentBean data) {
                        if (data.isSuccess()) {
                            view.showComments(data.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends hostId, flag and source through postArticleComment. Every response, whatever its
     * success flag, goes to showFocusUpdate, so the view has to check the result itself. Request
     * errors are only logged.
     */
    public void updateFocus(String hostId, String flag, String source) {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = apiService.postArticleComment(hostId, flag, source, liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((UpdateFocusBean) o);
                    }

                    public void handleResult(UpdateFocusBean data) {
                        view.showFocusUpdate(data);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends praiseStatus to the server, but flips the local item from its own isPraised value
     * rather than from praiseStatus. The Observer holds itemEntity and adapter until the response
     * arrives.
     */
    public void praiseComment(String commentId, boolean praiseStatus, ArticleCommentBean.CommentsListBean itemEntity, CommentAdapter adapter) {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = apiService.praiseItem(commentId, praiseStatus, liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((CommentPaiseBean) o);
                    }

                    public void handleResult(CommentPaiseBean data) {
                        if (data.isSuccess()) {
                            // Both branches take the count from the server's praise sum instead of
                            // adding or subtracting one locally. For example, an unpraised item
                            // showing "3" with a returned sum of 4 becomes praised with count "4".
                            if (itemEntity.isPraised()) {
                                itemEntity.setPraised(false);
                                itemEntity.setPraiseCnt("" + data.getResultObject().getPraiseSum());
                            } else {
                                itemEntity.setPraised(true);
                                itemEntity.setPraiseCnt("" + data.getResultObject().getPraiseSum());
                            }
                            // notifyDataSetChanged rebinds every row, because the position of
                            // itemEntity is not known here.
                            adapter.notifyDataSetChanged();
                        } else {
                            // On failure the view gets the response code, and the item keeps its
                            // previous praised state and count.
                            view.showMessage(data.getCode());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches share data for an article in the given module and passes the result object to
     * showCourseList on success. Request errors and unsuccessful responses are dropped without
     * notice.
     */
    public void shareArticle(String articleID, String module) {

        Subscription subscription = apiService.getShareData(articleID, module, realmHelper.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ShareDataBean) o);
                    }

                    public void handleResult(ShareDataBean data) {
                        if (data.isSuccess()) {
                            view.showCourseList(data.getResultObject());
                        }

                    }
                });
        subscriptions.add(subscription);
    }
}
