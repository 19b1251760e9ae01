/*
 * Fetches class details, host courses, course status and apply info for a class screen, records
 * play history, and colors parts of text. Each request method reads the live token from the first
 * stored Session, calls the matching HealthApiClient method, moves delivery to the Android main
 * thread and passes the bean through an onResult helper in its subscriber to the attached
 * ApplyClassView. attachView must come before any request whose success path calls mView.
 * detachView clears the view and cancels the kept subscriptions.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ApplyInfoClassBean;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ApplyClassView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CoursePresenter3 implements BasePresenter<ApplyClassView> {

    private HealthApiClient apiService;
    private RealmManager dataRepository;
    /**
     * Every request method adds one handle here. Only detachView reads the list and nothing
     * removes entries, so it grows by one per request.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private ApplyClassView mView;
    /**
     * Used only to resolve the color resource in setColoredText.
     */
    private Context context;

    /**
     * Injected constructor; the factory passes its arguments in this same order: api client,
     * context, repository.
     */
    @Inject
    public CoursePresenter3(HealthApiClient apiService, Context context, RealmManager dataRepository) {
        this.apiService = apiService;
        this.context = context;
        this.dataRepository = dataRepository;
    }

    @Override
    public void attachView(ApplyClassView mvpView) {
        this.mView = mvpView;
    }

    @Override
    public void detachView() {
        this.mView = null;
        // Handles of requests that already finished report isUnsubscribed() true and are skipped;
        // only still-running requests are cancelled.
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 设置文本颜色
     */
    public void setColoredText(TextView tv, String text, int start, int end, int colorResouse) {
        // Colors characters from start (inclusive) to end (exclusive): with text "abcdef", start 1
        // and end 4 color "bcd". colorResouse is a color resource id resolved through context. The
        // range must lie within text, or setSpan throws.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorResouse)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * type must be non-null. Only type "1" with a successful response reaches showClassDetail; for
     * any other type the response is dropped.
     */
    public void getClassDetails(String userId, final String type) {

        // The token is read from the first Session at call time, so a token saved later affects
        // only later requests. The subscriber reads type when the response arrives, which is why
        // the parameter is final.
        rx.Subscription subscription = apiService.getClassDetails(userId, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ClassDetailsBean>() {

                    @Override
                    public void onNext(ClassDetailsBean receiveBean) {
                        onResult(receiveBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // A failed request ends here with no log and no view call.
                    @Override
                    public void onError(Throwable e) {

                    }


                    public void onResult(ClassDetailsBean receiveBean) {
                        // Both conditions must hold: type "1" with isSuccess false shows nothing,
                        // and type "2" with isSuccess true shows nothing either.
                        if (type.equals("1") && receiveBean.isSuccess()) {
                            mView.showClassDetail(receiveBean.getResultObject());
                        }
                    }
                });

        // Kept so that detachView can cancel the request if the screen goes away first.
        subscriptions.add(subscription);
    }
    /**
     * Only a successful response reaches showHostCourses. Errors are not forwarded.
     */
    public void getHostCourse(String userId) {
        rx.Subscription subscription = apiService.getHostCourse(userId, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<HostCourseBean>() {
                    @Override
                    public void onNext(HostCourseBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    public void onResult(HostCourseBean bean) {
                        if (bean.isSuccess()) {
                            mView.showHostCourses(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * The bean is forwarded whether or not it reports success, so showCourseStatus has to check it.
     * Errors reach showMessage only while a view is attached.
     */
    public void getCourseStatus(String roomid) {

        rx.Subscription subscription = apiService.getCourseStatus(roomid, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CourseStatusBean>() {
                    @Override
                    public void onNext(CourseStatusBean courseStatusBean) {
                        onResult(courseStatusBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showMessage(e.toString());
                        }
                    }


                    public void onResult(CourseStatusBean courseStatusBean) {
                        mView.showCourseStatus(courseStatusBean);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Records playback of roomId, sending the fixed third argument "1". A successful response
     * calls showLoading. A failed one passes its code, as a string, to showError. A thrown error
     * reaches showMessage only while a view is attached.
     */
    public void addPlayHistory(String roomId) {
        // The token is read once into a local before the call; the other methods read it inline,
        // with the same effect.
        String livetoken = dataRepository.findFirst(Session.class).getLiveToken();
        rx.Subscription subscription = apiService.addPlayHistory(roomId, livetoken, "1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddPlayHistory>() {
                    @Override
                    public void onNext(AddPlayHistory addPlayHistory) {
                        onResult(addPlayHistory);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showMessage(e.toString());
                        }
                    }


                    public void onResult(AddPlayHistory addPlayHistory) {
                        if (addPlayHistory.isSuccess()) {
                            mView.showLoading();
                        } else {
                            // getCode() must return non-null here, because toString() is called on
                            // it directly.
                            mView.showError(addPlayHistory.getCode().toString());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * 获取课程申请信息
     */
    public void getApplyInfo(String roomId) {
        // Unlike the other requests in this class, the token goes first and roomId second in this
        // call.
        rx.Subscription subscription = apiService.getApplyInfoClass(dataRepository.findFirst(Session.class).getLiveToken(), roomId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ApplyInfoClassBean>() {
                    @Override
                    public void onNext(ApplyInfoClassBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is turned into a bean with success false. This way the view
                        // gets exactly one showApplyInfo per request and handles both outcomes in
                        // one place.
                        ApplyInfoClassBean bean = new ApplyInfoClassBean();
                        bean.setSuccess(false);
                        mView.showApplyInfo(bean);
                    }


                    public void onResult(ApplyInfoClassBean o) {
                        mView.showApplyInfo(o);
                    }
                });

        subscriptions.add(subscription);
    }
}
