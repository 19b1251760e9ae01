/*
 * Checks login state and, for physician courses, loads course types, checks access rights, loads
 * course status and records play history, reporting to the attached PhysicianCourseView on the
 * main thread. The login check runs synchronously: it reads a stored mobile number preference and
 * the first LoginStatus record, and if either test fails it starts navigation itself. Each network
 * method subscribes and keeps its Subscription so that detachView can cancel the ones still
 * running. Callbacks differ in how they treat failures: some show an error, some show a code, and
 * one only logs.
 */
package com.bj.healthlive.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.result.CheckAuthResultBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.PhysicianCourseView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity-scoped presenter for physician courses. It covers the login check, course types,
 * authorisation checks, course status and play history. All requests take the token from
 * RealmManager.getLiveToken (the Session token).
 */
@ActivityScope
public class CourseAuthPresenter implements BasePresenter<PhysicianCourseView>{
    private HealthApiClient service;
    private Context context;
    /**
     * Null until attachView and again after detachView.
     */
    private PhysicianCourseView view;
    /**
     * Every subscription started by this presenter, kept for detachView to cancel.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private RealmManager sessionStore;

    @Inject
    public CourseAuthPresenter(HealthApiClient service,
                               Context context,RealmManager sessionStore){
        this.service = service;
        this.context = context;
        this.sessionStore = sessionStore;
    }
    @Override
    public void attachView(PhysicianCourseView view) {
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
    }

    /**
     * Returns true only when the mobileNumber preference is non-empty and the first LoginStatus
     * holds exactly the string "true". Any other case returns false after calling openResister,
     * such as status "false", "TRUE", an empty status or no record. Example: with a stored number
     * and status "false", the method navigates and returns false.
     */
    public boolean checkLoginOrRedirect(Activity activity) {
        // findFirst is called three times. The null test comes before both getLoginstatus calls,
        // and && short-circuits, so a missing record never reaches them.
        if (!TextUtils.isEmpty(PreferenceUtil.getDefaultString(context,
                "mobileNumber")) &&
                sessionStore.findFirst(LoginStatus.class) != null &&
                !TextUtils.isEmpty(sessionStore.findFirst(LoginStatus.class).getLoginstatus()) && TextUtils.equals(sessionStore.findFirst(LoginStatus.class).getLoginstatus(),"true"))
            return true;

        // Navigation has already started by the time the caller sees false.
        ActivityNavigator.openResister(activity);

        return false;
    }

    /**
     * The strings go to getPhysicianCourseTypes as given, with the token placed first and followed
     * by title, pagePosition, lastId and pageSize.
     */
    public void loadCourseType(String title , String pagePosition , String lastId , String pageSize) {
        rx.Subscription subscription = service.getPhysicianCourseTypes(sessionStore.getLiveToken(),title,pagePosition,lastId,pageSize)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object physiciandoctorCourseTypeBean) {
                        onCourseTypeLoaded((PhysiciandoctorCourseTypeBean) physiciandoctorCourseTypeBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage may return null, so the view can receive a null text.
                        view.showError(e.getMessage());
                    }

                    public void onCourseTypeLoaded(PhysiciandoctorCourseTypeBean unshelveBean) {
                        // A null or unsuccessful bean leads to showError with an empty string,
                        // which tells the view about the failure without giving any text.
                        if (view != null && unshelveBean != null && unshelveBean.isSuccess())
                            view.showCourseTypes(unshelveBean.getResultObject());
                        else
                            view.showError("");
                    }
                });
        subscriptions.add(subscription);
    }
    /**
     * courseType goes into the request and is also handed back to showCheckAuth with the result,
     * so the view knows which type was checked.
     */
    public void checkAuth(String courseId, String courseType) {
        rx.Subscription subscription = service.checkDoctorAuth(courseId, courseType, sessionStore.getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object checkAuthResultBean) {
                        onAuthChecked((CheckAuthResultBean) checkAuthResultBean);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view gets no callback.
                        LogUtils.log(e.toString());
                    }

                    public void onAuthChecked(CheckAuthResultBean result) {
                        // success and code are read as fields. A failure whose code is null or
                        // empty produces no callback.
                        if (result.success) {
                            view.showCheckAuth(result.resultObject,courseType);
                        } else if (!TextUtils.isEmpty(result.code)) {
                            view.showErrorCode(result.code);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadCourseStatus(String courseId) {
        rx.Subscription subscription = service.getCourseStatus(courseId, sessionStore.getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {


                    @Override
                    public void onNext(Object courseStatusBean) {
                        onCourseStatusLoaded((CourseStatusBean) courseStatusBean);
                    }


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error path checks view for null first, so an error that arrives
                        // with no view attached is dropped.
                        if (view != null) {
                            view.showError(e.toString());
                        }
                    }

                    public void onCourseStatusLoaded(CourseStatusBean courseStatusBean) {
                        // The whole bean, successful or not, goes to the view.
                        view.showCourseStatus(courseStatusBean);
                    }
                });
        subscriptions.add(subscription);
    }

    public void recordPlayHistory(String courseId) {
        // The third argument is the constant "1" on every play record.
        rx.Subscription subscription = service.addPlayHistory(courseId, sessionStore.getLiveToken(),"1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onNext(Object s) {
                        onPlayHistoryLoaded((AddPlayHistory) s);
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

                    public void onPlayHistoryLoaded(AddPlayHistory s) {
                        // Success calls showLoading. Otherwise a non-empty code goes to
                        // showErrorCode, and only when the code is empty is the error message
                        // shown as a toast through context.
                        if (s.isSuccess()){
                            view.showLoading();
                        }else if (!TextUtils.isEmpty(s.getCode().toString())){
                            view.showErrorCode(s.getCode().toString());
                        }else {
                            ToastUtils.show(context,s.getErrorMessage().toString());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
