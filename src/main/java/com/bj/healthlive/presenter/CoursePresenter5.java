/*
 * Fetches a course's status and records play history for a CourseStatusView. Both methods read the
 * live token from the first stored Session, call one HealthApiClient endpoint and report to the
 * view. Error paths and the history handler check the view for null; the status success path does
 * not. Subscriptions go into a list that detachView cancels.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.CourseStatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class CoursePresenter5 implements BasePresenter<CourseStatusView> {

    /**
     * Set only in the constructor and only when a Session exists, so it stays null for a presenter
     * built with no stored session. Both request methods read the token from the session manager
     * again instead of using this field.
     */
    private String liveToken;
    private RealmManager sessionManager;
    private final HealthApiClient dataManager;
    private final Context context;
    private List<Subscription> disposables = new ArrayList<>();
    private CourseStatusView view;

    @Inject
    public CoursePresenter5(HealthApiClient dataManager, Context context, RealmManager sessionManager) {
        this.dataManager = dataManager;
        this.context = context;
        this.sessionManager = sessionManager;
        // findFirst is called twice here: once to test for null and once to read the token.
        if(sessionManager.findFirst(Session.class)!=null){
            liveToken = sessionManager.findFirst(Session.class).getLiveToken();
        }
    }

    @Override
    public void attachView(CourseStatusView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        //取消所有订阅
        for (Subscription subscription : disposables) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
    public void loadCourseStatus(String courseId) {
        // Unlike the constructor, this reads the session without a null check, so a stored Session
        // is required when the method is called.
        Subscription subscription = dataManager.getCourseStatus(courseId, sessionManager.findFirst(Session.class).getLiveToken()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view only while it is attached, as e.toString().
                if(view != null){
                    Log.e("tag", "CourseBusinessPresenter,onError");
                    view.showStatusError(e.toString());
                }
            }

            @Override
            public void onNext(Object o) {
                handleStatus((CourseStatusBean) o);
            }

            // Passes the whole bean to showStatus without checking isSuccess, and without checking
            // whether a view is attached.
            public void handleStatus(CourseStatusBean bean) {
                Log.e("tag", "CourseBusinessPresenter,onNext");
                view.showStatus(bean);
            }
        });
        disposables.add(subscription);
    }

    public void addPlayHistory(String sourceId) {
        String token = sessionManager.findFirst(Session.class).getLiveToken();
        // The third argument is the fixed string "1", as in the other presenters' history calls.
        Subscription subscription = dataManager.addPlayHistory(sourceId, token, "1").subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.showStatusError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleHistory((AddPlayHistory) o);
                    }

                    // Success calls clearCourseStatus and failure shows the code's string; both
                    // are skipped if the view has been detached.
                    public void handleHistory(AddPlayHistory bean) {
                        if (bean.isSuccess()) {
                            if(view != null){
                                view.clearCourseStatus();
                            }
                        } else {
                            if(view != null){
                                view.showStatusError(bean.getCode().toString());
                            }
                        }
                    }

                });
        disposables.add(subscription);

            }
}
