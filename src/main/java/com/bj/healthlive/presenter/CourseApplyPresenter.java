/*
 * Backs a CourseApplyView with two requests: submitting a course application and loading the sort
 * list. applyCourse sends its seven arguments, with the token read once at construction, to
 * applyAnchorCourse. A response goes to showCourseApply, and a failure goes to clearCourseApply.
 * loadSorts calls getSortList without the token and passes the result to showApplySorts. Results
 * arrive on the main thread, and detachView cancels any request still pending.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.SortBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseApplyBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.CourseApplyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class CourseApplyPresenter implements BasePresenter<CourseApplyView> {
    private CourseApplyView view;
    private List<Subscription> subscriptions = new ArrayList<>();

    private final HealthApiClient api;
    private final Context context;
    private RealmManager dataManager;

    private String liveToken;
    @Inject
    public CourseApplyPresenter(HealthApiClient api, Context context, RealmManager manager) {
        this.api = api;
        this.context = context;
        dataManager=manager;
        liveToken=dataManager.findFirst(Session.class).getLiveToken();
    }

    @Override
    public void attachView(CourseApplyView view) {
       this.view=view;
    }

    @Override
    public void detachView() {

        this.view = null;
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }

    }

    /**
     * All seven values, including the boxed Double price and the two time strings, are passed as
     * given, with no format or range checks here.
     */
    public void applyCourse(String courseName,String courseBrief,int courseTypeId,
                            String coverUrl,Double price,String valTimeStart,String valTimeEnd){
        Subscription subscription =api.applyAnchorCourse(liveToken,courseName,courseBrief,courseTypeId,coverUrl,price,valTimeStart,valTimeEnd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "anchorDeskCourseApply onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                     // On any failure the view is asked to clear the application instead of being
                     // shown a message.
                     view.clearCourseApply();
                    }

                    @Override
                    public void onNext(Object o) {
                        onApplyLoaded((AnchorDeskCourseApplyBean)o);
                    }

                    public void onApplyLoaded(AnchorDeskCourseApplyBean bean){

                        // The bean is handed over without a success check in this class.
                        view.showCourseApply(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadSorts(){
        // The sort list request carries no token.
        Subscription subscription=api.getSortList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped: nothing is logged and the view is not called.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onSortsLoaded((SortBean)o);
                    }
                    public void onSortsLoaded(SortBean sortBean){
                        view.showApplySorts(sortBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
