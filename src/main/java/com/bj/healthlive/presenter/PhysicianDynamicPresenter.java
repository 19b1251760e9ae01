/*
 * Presenter for a physician's dynamics feed. It loads list pages, sends likes, comments and
 * comment deletions, checks doctor authorisation, fetches course status and records play history.
 * Each call sends the stored session's live token with its request, receives the result on the
 * main thread, routes it to the attached DynamicView, and adds its handle to the shared
 * subscriptions list that detachView unsubscribes. The like, comment and delete handlers work the
 * same way: a successful response with a payload updates the row at the caller's position, and a
 * failure shows the server code through showError, or toasts the error message when the code is
 * empty. checkLogin is separate: it sends users who are not logged in to registration.
 */
package com.bj.healthlive.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicListResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicZanResultBean;
import com.bj.healthlive.bean.realm.LoginStatus;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.bean.result.CheckAuthResultBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.DynamicView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * attachView replaces any earlier view. Most handlers call view without a null check, so a view
 * must be attached while their results can still arrive.
 */
@AppScope
public class PhysicianDynamicPresenter implements BasePresenter<DynamicView> {
    private DynamicView view;
    private Context context;
    private HealthApiClient apiService;
    private RealmManager dataManager;
    /**
     * Shared by every request method below and only read by detachView.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Inject
    public PhysicianDynamicPresenter(Context context, HealthApiClient apiService, RealmManager dataManager) {
        this.context = context;
        this.apiService = apiService;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(DynamicView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // Handles whose isUnsubscribed() already returns true are skipped and the rest get unsubscribe(). The entries
        // stay in the list afterwards, so a later detach visits them again.
        for (Subscription subscription : subscriptions) if (!subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    private String getLiveToken() {
        // With no dataManager the token is null and is still passed to the API. Otherwise the
        // first stored Session must exist, because it is dereferenced directly.
        return dataManager != null ? dataManager.findFirst(Session.class).getLiveToken() : null;
    }

    public boolean checkLogin(Activity activity) {
        boolean isLogin = true;
        // A user counts as logged in only if all of these hold: a stored mobile number, a
        // LoginStatus record, and a login status that is exactly "true". Short-circuit || makes
        // the null check run before the two dereferences. For example, a status of "false" fails
        // the last test, opens the registration screen and returns false.
        if (TextUtils.isEmpty(PreferenceUtil.getDefaultString(context, "mobileNumber"))
                || dataManager.findFirst(LoginStatus.class) == null
                || TextUtils.isEmpty(dataManager.findFirst(LoginStatus.class).getLoginstatus())
                || !TextUtils.equals(dataManager.findFirst(LoginStatus.class).getLoginstatus(), "true")) {
            ActivityNavigator.openResister(activity);
            isLogin = false;
        }
        return isLogin;
    }

    public void loadPhysicianDynamicList(String doctorId, String loginerId, int page) {
        LogUtils.log("info", getClass().getSimpleName() + " ## getPhysicianDynamicList ---------------> " + loginerId);
        // The page number is sent as text, and the page size is always "10".
        Subscription subscription = apiService.getPhysicianDynamicList(doctorId, loginerId, String.valueOf(page), "10", getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On a transport failure the view gets a fixed network prompt and the
                        // message is logged.
                        view.showMessage("请检查网络");
                        LogUtils.log("dynamic", "onError----------> " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleListResult((PhysicianDynamicListResultBean) object);
                    }

                    private void handleListResult(PhysicianDynamicListResultBean result) {
                        // A null result, a failure, or a missing payload all end in an empty
                        // showMessage, so the view can stop waiting either way.
                        if (result != null
                                && result.isSuccess()
                                && result.getResultObject() != null) {
                            view.showDynamics(result.getResultObject());
                        } else {
                            view.showMessage("");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * position is final so the callback can tell the view which row to update.
     */
    public void zanDynamic(final int position, String dynamicId, String likeId) {
        Subscription subscription = apiService.likePhysicianDynamic(dynamicId, likeId, getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.log("dynamic", "onError----------> " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleZanResult((PhysicianDynamicZanResultBean) object);
                    }

                    private void handleZanResult(PhysicianDynamicZanResultBean result) {
                        // The two ifs are independent. A successful response whose resultObject is
                        // null matches neither, so nothing happens.
                        if (result != null
                                && result.success
                                && result.resultObject != null) {
                            view.showZanResult(position, result.resultObject);
                        }

                        if (result != null && !result.success) {
                            // A non-empty code goes to the view for handling; otherwise the raw
                            // errorMessage is toasted through the application context.
                            if (!TextUtils.isEmpty(result.code)) {
                                view.showError(result.code);
                            } else {
                                ToastUtils.show(context, result.errorMessage);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void commentDynamic(final int position, String dynamicId, String commentId, String comment) {
        // commentId is passed through to the API unchanged, alongside the comment text.
        Subscription subscription = apiService.commentPhysicianDynamic(dynamicId, commentId, comment, getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.log("dynamic", "onError----------> " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleCommentResult((PhysicianDynamicCommentResultBean) object);
                    }

                    private void handleCommentResult(PhysicianDynamicCommentResultBean result) {
                        // The rules match the like handler: a successful response with a payload
                        // refreshes the row at position, and a failure shows the code or toasts
                        // the message.
                        if (result != null && result.success && result.resultObject != null) {
                            view.showComments(position, result.resultObject);
                        }

                        if (result != null && !result.success) {
                            if (!TextUtils.isEmpty(result.code)) {
                                view.showError(result.code);
                            } else {
                                ToastUtils.show(context, result.errorMessage);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void checkAuth(final String loginerId, final String doctorId) {
        // doctorId is captured so the view learns which doctor the answer is for.
        Subscription subscription = apiService.checkDoctorAuth(loginerId, doctorId, getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.showMessage("请检查网络");
                        LogUtils.logError(throwable.toString());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleAuthResult((CheckAuthResultBean) object);
                    }

                    private void handleAuthResult(CheckAuthResultBean result) {
                        // The result is read without a null check. On failure result.code goes to
                        // showError whatever its value, with no toast fallback.
                        if (result.success) {
                            view.showCheckAuth(result.resultObject, doctorId);
                        } else {
                            view.showError(result.code);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadCourseStatus(String liveId) {
        Subscription subscription = apiService.getCourseStatus(liveId, getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure becomes a CourseStatusBean with success false and
                        // the message "onError", so the view handles it through the same
                        // showCourseStatus path. This is skipped when no view is attached.
                        if (view != null) {
                            CourseStatusBean err = new CourseStatusBean();
                            err.setSuccess(false);
                            err.setErrorMessage("onError");
                            view.showCourseStatus(err);
                        }

                    }

                    @Override
                    public void onNext(Object o) {
                        handleCourseStatus((CourseStatusBean) o);
                    }

                    private void handleCourseStatus(CourseStatusBean result) {
                        // Every response is forwarded, successful or not; deciding what to show is
                        // left to the view.
                        view.showCourseStatus(result);
                    }
                });
        subscriptions.add(subscription);
    }

    public void addPlayHistory(String loginerId) {
        // The third argument is always the string "1".
        Subscription subscription = apiService.addPlayHistory(loginerId,
                getLiveToken(), "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showMessage("");
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleHistory((AddPlayHistory) o);
                    }

                    private void handleHistory(AddPlayHistory history) {
                        // Success only hides the loading indicator. On failure, a non-null code
                        // with non-empty text goes to showError; otherwise errorMessage is
                        // converted to text and toasted, so a failure must carry one or the other.
                        if (history.isSuccess()) {
                            view.hideLoading();
                        } else {
                            if (history.getCode() != null && !TextUtils.isEmpty(history.getCode().toString())) {
                                view.showError(history.getCode().toString());
                            } else {
                                ToastUtils.show(context, history.getErrorMessage().toString());
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * A delete reuses the comment result type and showComments, so it refreshes the row at
     * position the same way a new comment does.
     */
    public void deleteComment(final int position, String postsId, String commentId) {
        // This shares the comment flow's success and failure handling; only the API call differs.
        Subscription subscription = apiService.deletePhysicianComment(postsId, commentId, getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.log("dynamic", "onError----------> " + throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        handleCommentResult((PhysicianDynamicCommentResultBean) object);
                    }

                    private void handleCommentResult(PhysicianDynamicCommentResultBean result) {
                        if (result != null && result.success && result.resultObject != null) {
                            view.showComments(position, result.resultObject);
                        }

                        if (result != null && !result.success) {
                            if (!TextUtils.isEmpty(result.code)) {
                                view.showError(result.code);
                            } else {
                                ToastUtils.show(context, result.errorMessage);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
