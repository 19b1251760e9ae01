/*
 * Loads a host's courses, loads a course's status and records a play event, reporting each to an
 * attached HostCourseView. Each method subscribes to a HealthApiClient call, observes on the
 * Android main thread and adds the Subscription to a list that detachView cancels.
 * loadCourseStatus and addPlayHistory read the live token from the stored Session record, which
 * must exist; loadHostCourse sends no token. Request errors reach view.showError only while a view
 * is attached.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.HostCourseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class CoursePresenter implements BasePresenter<HostCourseView> {
    private HostCourseView view;
    /**
     * Subscriptions of all requests started here; detachView cancels them together.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient apiService;
    private Context context;
    private RealmManager realmHelper;

    @Inject
    public CoursePresenter(HealthApiClient apiService, Context context, RealmManager realmHelper) {
        this.apiService = apiService;
        this.context = context;
        this.realmHelper = realmHelper;
    }

    @Override
    public void attachView(HostCourseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Unsubscribes each still-running request so that no result is delivered after the view
        // has been cleared.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Requests a host's courses, passing current through unchanged as a string. Only successful
     * responses reach showHostCourses, and an unsuccessful one is dropped.
     */
    public void loadHostCourse(String hostId, String studentId, String current) {
        Subscription subscription = apiService.getHostCourses(hostId, studentId, current)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((HostCourseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check skips the error report when the request fails after
                        // detachView has cleared the view.
                        if (view != null) {
                            view.showError(e.toString());
                        }
                    }

                    public void handleResult(HostCourseBean data) {
                        if (data.isSuccess()) {
                            view.showHostCourses(data.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * 功能描述: 获取课程状态
     */
    public void loadCourseStatus(String courseId) {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        Subscription subscription = apiService.getCourseStatus(courseId, liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((CourseStatusBean) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e.toString());
                        }
                    }

                    public void handleResult(CourseStatusBean data) {
                        // Every response, successful or not, goes to showCourseStatus, so the view
                        // decides how to treat a failed status lookup.
                        view.showCourseStatus(data);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * 功能描述:  添加播放记录<br>
     * 中参数/返回值: <br>
     * courseId <br>
     * 回调AddPlayHistory<br>
     */
    public void addPlayHistory(String courseId) {
        String liveToken = realmHelper.findFirst(Session.class).getLiveToken();
        // The third argument is the fixed string "1", sent with every play record made through
        // this method.
        Subscription subscription = apiService.addPlayHistory(courseId, liveToken, "1")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((AddPlayHistory) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(e.toString());
                        }
                    }

                    public void handleResult(AddPlayHistory data) {
                        if (data.isSuccess()) {
                            // Success only hides the loading indicator, and the response body is
                            // not passed on.
                            view.hideLoading();
                        } else {
                            // On failure the response code is shown as error text through its
                            // toString, so getCode must return non-null here.
                            view.showError(data.getCode().toString());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
