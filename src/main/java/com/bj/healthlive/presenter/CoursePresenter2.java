/*
 * Loads a user's course list and a single class's details through HealthApiClient and reports them
 * to MyCourseView. Unlike the presenters that cache the token, each request reads the live token
 * from the stored Session at call time, so a Session must exist when a request starts. Responses
 * arrive on the main thread; the course list result is split by its success flag, and errors are
 * silently dropped. detachView clears the view and cancels the requests collected in
 * subscriptions.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.find.MyCourseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.MyCourseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CoursePresenter2 implements BasePresenter<MyCourseView> {

    private MyCourseView view;
    private Context context;
    private HealthApiClient api;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private RealmManager realm;

    @Inject
    public CoursePresenter2(Context context, HealthApiClient api, RealmManager realm) {
        this.context = context;
        this.api = api;
        this.realm = realm;
    }

    /**
     * courseGroupCode, current and rowCount go through unchanged as strings; a missing Session
     * makes getLiveToken throw NullPointerException before any request is sent.
     */
    public void loadMyCourses(String courseGroupCode, String current, String rowCount) {
        rx.Subscription subscription = api.getMyCourses(courseGroupCode, current, rowCount,
                realm.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((MyCourseBean) data);


                    }

                    public void handleResult(MyCourseBean data) {
                        // A reply whose success flag is false does not show courses; it calls
                        // showLoading instead, so the screen stays in its loading state.
                        if (data.isSuccess()) {
                            // The view is checked because a reply may reach this point after
                            // detachView has set it to null.
                            if (view != null) {
                                view.showMyCourses(data);
                            }

                        } else {

                            if (view != null) {

                                view.showLoading();
                            }
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    public void loadClassDetails(String liveId) {

        rx.Subscription subscription = api.getClassDetails(liveId,
                realm.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((ClassDetailsBean) data);
                    }

                    public void handleResult(ClassDetailsBean data) {
                        // No null check here, unlike loadMyCourses, so this relies on the view
                        // being attached when the details arrive.
                        view.showClassDetail(data);
                    }

                });
        subscriptions.add(subscription);


    }

    @Override
    public void attachView(MyCourseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
