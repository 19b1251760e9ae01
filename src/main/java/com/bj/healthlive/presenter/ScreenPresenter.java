/*
 * Feeds a course-list screen. It loads filtered, paged course lists, fetches one course's status
 * and records play history, passing results to a CourseListView. Each error path shows the empty
 * list state if a view is attached, while success handlers call the view unchecked. detachView
 * cancels every pending request and empties the subscription list, so the next attached view
 * starts with an empty list.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.ScreenDataBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.CourseListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@AppScope
public class ScreenPresenter implements BasePresenter<CourseListView> {

    private RealmManager sessionManager;
    private HealthApiClient dataManager;
    private Context context;
    private CourseListView view;
    /**
     * Shared by every attached screen; detachView cancels and empties this list.
     */
    private List<Subscription> disposables = new ArrayList<>();

    @Inject
    public ScreenPresenter(HealthApiClient dataManager, Context applicationContext, RealmManager sessionManager) {
        this.dataManager = dataManager;
        this.context = applicationContext;
        this.sessionManager = sessionManager;
    }
    @Override
    public void attachView(CourseListView view) {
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
        // Emptying the list after cancelling keeps spent subscriptions from piling up across
        // attach and detach cycles.
        disposables.clear();
    }
    public void loadScreenData(String pageNumber, String pageSize, String courseId, String categoryId, String companyId, String queryType, String keyWords, String queryTypeTime) {
        // getScreenData takes no session token. All eight filter strings are passed unchanged and
        // in this order, so callers must keep the argument order the request expects.
        Subscription subscription = dataManager.getScreenData(pageNumber, pageSize, courseId, categoryId, companyId, queryType, keyWords, queryTypeTime).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error, including a network failure, shows the empty-list state instead of an
                // error message.
                if(view != null){
                    view.showCourseListEmpty();
                }
            }

            @Override
            public void onNext(Object o) {

                handleScreenData((ScreenDataBean) o);
            }

            // A response with isSuccess false is ignored, so the screen keeps whatever it showed
            // before.
            public void handleScreenData(ScreenDataBean bean) {
                if (bean.isSuccess()) {
                    view.showCourseListItems(bean.getResultObject());
                }
            }
        });
        disposables.add(subscription);
    }

    public void loadCourseStatus(final String courseId){
        // Needs a stored Session, because findFirst's result is dereferenced without a check.
        Subscription subscription = dataManager.getCourseStatus(courseId, sessionManager.findFirst(Session.class).getLiveToken()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(view != null){
                    view.showCourseListEmpty();
                }
            }

            @Override
            public void onNext(Object o) {
                handleStatus((CourseStatusBean) o);
            }

            // The bean goes to showCourseStatusInfo without a success check; the view decides how
            // to show failure statuses.
            public void handleStatus(CourseStatusBean bean) {
                view.showCourseStatusInfo(bean);
            }
        });
        disposables.add(subscription);
    }

    public void addPlayHistory(String sourceId) {
        String token = sessionManager.findFirst(Session.class).getLiveToken();
        // The third argument is the fixed string "1", sent with every history entry.
        Subscription subscription = dataManager.addPlayHistory(sourceId, token, "1").subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(view != null){
                    view.showCourseListEmpty();
                }
            }

            @Override
            public void onNext(Object o) {
                handleHistory((AddPlayHistory) o);
            }

            // Success calls hideCourseListLoading. Failure shows the code as a string, so a
            // failure response must carry a non-null code.
            public void handleHistory(AddPlayHistory bean) {
                if (bean.isSuccess()) {
                    view.hideCourseListLoading();
                } else {
                    view.showCourseListError(bean.getCode().toString());
                }
            }
        });
        disposables.add(subscription);
    }
}
