/*
 * Loads recommended courses and a course's status and records play history for the attached
 * CourseBeanView, delivering each result on the Android main thread. Each request reads the first
 * stored Session's token when it is built, and each Subscription goes into subscriptions so that
 * detachView can cancel the ones still running. The success callbacks write to view directly,
 * while the status and play-history error callbacks check it for null first. Context is used only
 * for the play-history toast.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.bean.result.UnshelveCouserRecommenResultBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.CourseBeanView;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CoursePlayPresenter implements BasePresenter<CourseBeanView> {
    private HealthApiClient service;
    private Context context;
    /**
     * Null until attachView and again after detachView.
     */
    private CourseBeanView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private RealmManager sessionStore;

    /**
     * Context comes first here, unlike the other presenters, and the matching factory passes its
     * Providers in this same order.
     */
    @Inject
    public CoursePlayPresenter(Context context,
                               HealthApiClient service, RealmManager sessionStore) {
        this.context = context;
        this.service = service;
        this.sessionStore = sessionStore;
    }

    /**
     * Checks only that sessionStore is non-null, returning null if it is and otherwise the first
     * Session's token. Only loadRecommendCourses uses this helper; the other two requests read the
     * Session inline.
     */
    private String liveToken() {
        return sessionStore != null ? sessionStore.findFirst(Session.class).getLiveToken() : null;
    }

    /**
     * pagePosition is sent as given, and an error produces no callback.
     */
    public void loadRecommendCourses(String pagePosition) {
        rx.Subscription subscription = service.getUnshelveRecommend(pagePosition, liveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {

                    @Override
                    public void onNext(Object unshelveCouserRecommenResultBean) {
                        onRecommendLoaded((UnshelveCouserRecommenResultBean) unshelveCouserRecommenResultBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void onRecommendLoaded(UnshelveCouserRecommenResultBean unshelveCouserRecommenResultBean) {
                        // The view is called only for a non-null, successful bean with a non-empty
                        // list. An empty page, a failed response and a null bean all leave the
                        // view untouched.
                        if (unshelveCouserRecommenResultBean != null && unshelveCouserRecommenResultBean.success && unshelveCouserRecommenResultBean.resultObject != null && !unshelveCouserRecommenResultBean.resultObject.isEmpty()) {
                            view.showCourseBeans(unshelveCouserRecommenResultBean.resultObject);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadCourseStatus(String courseId) {
        rx.Subscription subscription = service.getCourseStatus(courseId, sessionStore.findFirst(Session.class).getLiveToken())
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
                        if (view != null) {
                            // toString on a Throwable includes the exception class name along with
                            // the message, so that is the text the view receives.
                            view.showCourseBeanError(e.toString());
                        }
                    }

                    public void onCourseStatusLoaded(CourseStatusBean courseStatusBean) {
                        // Any bean that arrives goes to the view unchecked, whether or not it
                        // succeeded.
                        view.showCourseBeanStatus(courseStatusBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The third argument is always "1". On success the loading state is hidden. On failure, a
     * non-empty code goes to showCourseBeanError; otherwise the error message is shown as a
     * toast.
     */
    public void recordPlayHistory(String courseId) {
        String liveToken = sessionStore.findFirst(Session.class).getLiveToken();
        // The token read just above goes second, followed by the fixed "1".
        rx.Subscription subscription = service.addPlayHistory(courseId, liveToken, "1")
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
                            view.showCourseBeanError(e.toString());
                        }
                    }

                    public void onPlayHistoryLoaded(AddPlayHistory s) {
                        if (s.isSuccess()) {
                            view.hideCourseBeanLoading();
                        } else if (!TextUtils.isEmpty(s.getCode().toString())) {
                            view.showCourseBeanError(s.getCode().toString());
                        } else {
                            ToastUtils.show(context, s.getErrorMessage().toString());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(CourseBeanView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before the subscriptions are cancelled.
        this.view = null;
        // cancel requests that are still running
        for (rx.Subscription subscription : subscriptions) {
            // Cancelled subscriptions stay in the list, and the isUnsubscribed test skips them on
            // a later detach.
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }
}
