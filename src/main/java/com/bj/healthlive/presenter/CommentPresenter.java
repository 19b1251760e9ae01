/*
 * Fetches a course's details, loads a page of its comments and posts a new comment, passing each
 * result to the attached CommentDetailView on the Android main thread. Each request method builds
 * its call from the arguments plus a Session token, subscribes, and adds the Subscription to
 * subscriptions. detachView clears the view, unsubscribes every subscription still active and
 * empties the list. Every callback writes to view directly, so attachView has to come before any
 * result arrives. The injected Context is used only for the toast shown when posting fails.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.CommentDetailView;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AppScope
public class CommentPresenter implements BasePresenter<CommentDetailView>{

    /**
     * Source of the Observables behind all three requests; this class sets only where results are
     * delivered, not where the request runs.
     */
    private HealthApiClient service;
    private Context context;
    /**
     * Receiver of every result; null before attachView and again after detachView.
     */
    private CommentDetailView view;
    /**
     * Holds each subscription started here so that detachView can cancel the ones still running.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * Queried on every request rather than once at injection, so a token stored after construction
     * is still picked up.
     */
    private RealmManager sessionStore;
    /**
     * Injected with the API client, a Context and the store; no view is attached until attachView
     * is called.
     */
    @Inject
    public CommentPresenter(HealthApiClient service, Context context,RealmManager sessionStore) {
        this.service = service;
        this.context = context;
        this.sessionStore = sessionStore;
    }

    @Override
    public void attachView(CommentDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // cancel requests that are still running
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Emptying the list drops the finished and cancelled subscriptions, so a later attach
        // cycle starts with an empty list.
        subscriptions.clear();
    }

    /**
     * Every request here reads the live token of the first stored Session at call time. A failure
     * is logged and, like an unsuccessful response, shows a fixed error text.
     */
    public void loadClassDetails(String courseId) {
        // observeOn delivers results on the main thread, where the view may be touched; the thread
        // the request runs on is set by the Observable that getClassDetails returns.
        rx.Subscription subscription = service.getClassDetails(courseId,sessionStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object classDetailsBean) {
                        // The raw Subscriber receives Object, so this cast relies on
                        // getClassDetails emitting a ClassDetailsBean; any other type would throw
                        // ClassCastException here.
                        onClassDetailsLoaded((ClassDetailsBean) classDetailsBean);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("e",e.toString());
                        view.showError("获取失败");
                    }

                    public void onClassDetailsLoaded(ClassDetailsBean classDetailsBean) {
                        // An unsuccessful response gets the same fixed text as a transport error,
                        // so the view cannot tell the two apart.
                        if (classDetailsBean.isSuccess()){
                            view.showClassDetails(classDetailsBean.getResultObject());
                        }else {
                            view.showError("获取失败");
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * lastId and pageSize pass through as strings, so the caller drives paging. Only a successful
     * response reaches the view; an unsuccessful response or an error produces no callback at all.
     */
    public void loadComments(String userId, String lastId, String pageSize, String courseId) {
        rx.Subscription subscription = service.getCommentListByUserOrCourse(userId,lastId,pageSize,courseId,sessionStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object commentListBean) {
                        onCommentListLoaded((CommentListBean) commentListBean);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onCommentListLoaded(CommentListBean commentListBean) {
                        if (commentListBean.isSuccess()){
                            view.showDetailCommentList(commentListBean.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The arguments go to addCourseComment in this order. In the request, collectionId comes after
     * the token.
     */
    public void postComment(float overallLevel,float contentLevel,float deductiveLevel,String criticizeLable,String content,String courseId,String userId,String collectionId) {
        // The three ratings and the text fields go out exactly as given; nothing here checks them
        // or their ranges.
        rx.Subscription subscription = service.addCourseComment(overallLevel,contentLevel,deductiveLevel,criticizeLable,content,courseId,userId,sessionStore.findFirst(Session.class).getLiveToken(),collectionId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object addCommentBean) {
                        onCommentPosted((AddCommentBean) addCommentBean);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and shown as a toast through the injected Context
                        // rather than through the view.
                        Log.e("Throwable",e.toString());
                        ToastUtils.show(context, "评论失败");
                    }

                    public void onCommentPosted(AddCommentBean addCommentBean) {
                        // The whole response reaches the view whether or not it succeeded, so
                        // showDetailCommentAdded has to check isSuccess itself.
                        view.showDetailCommentAdded(addCommentBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
