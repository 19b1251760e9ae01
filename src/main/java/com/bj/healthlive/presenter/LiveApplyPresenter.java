/*
 * Drives the instructor-application screen. Each public request reads the live token from the
 * stored Session, calls one HealthApiClient endpoint, and delivers the result to the attached
 * ApplyInfoView on the Android main thread. attachView must come before any request, since the
 * callbacks write to the view. Each request's Subscription is appended to a shared list, and
 * detachView unsubscribes those still active so their callbacks no longer fire.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ApplyInfoClassBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ApplyInfoView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LiveApplyPresenter implements BasePresenter<ApplyInfoView> {
    private HealthApiClient api;
    private Context context;
    private ApplyInfoView view;
    private RealmManager realmManager;
    /**
     * Grows by one entry per request and is never emptied, so detachView walks every subscription
     * made during the presenter's life.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    @Inject
    public LiveApplyPresenter(HealthApiClient api, Context context, RealmManager realmManager) {
        this.api = api;
        this.context = context;
        this.realmManager = realmManager;
    }

    @Override
    public void attachView(ApplyInfoView view) {
        this.view = view;
    }

    @Override
    public void detachView() {

        // Subscriptions that already finished report isUnsubscribed and are skipped, so only
        // in-flight requests are cancelled.
        for (rx.Subscription subs : subscriptions) {
            if (!subs.isUnsubscribed()) {
                subs.unsubscribe();
            }
        }
    }

    /**
     * Reads the token at call time, so a Session row must be stored. A network failure is turned
     * into an ApplyInfoClassBean with success false, letting the view handle both outcomes through
     * showApplyInfo alone.
     */
    public void getApplyInfoClass(String id) {
        String token = realmManager.findFirst(Session.class).getLiveToken();
        rx.Subscription getApplyInfo = api.getApplyInfoClass(token, id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        ApplyInfoClassBean applyInfoClassBean = new ApplyInfoClassBean();
                        applyInfoClassBean.setSuccess(false);
                        view.showApplyInfo(applyInfoClassBean);
                    }
                    @Override
                    public void onNext(Object o) {
                        handleApplyInfo((ApplyInfoClassBean) o);
                    }

                    public void handleApplyInfo(ApplyInfoClassBean result) {
                        view.showApplyInfo(result);
                    }

                });

        // Registering the subscription lets detachView cancel it if the screen closes before the
        // reply arrives.
        subscriptions.add(getApplyInfo);

    }
    /**
     * Reports playback of courseId. The response and any error are both consumed without touching
     * the view.
     */
    public void addPlayHistory(String courseId) {
        String token = realmManager.findFirst(Session.class).getLiveToken();
        rx.Subscription addHistory = api.addPlayHistory(courseId,token,"1")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(Object o) {
                        handleHistory((AddPlayHistory) o);
                    }

                    public void handleHistory(AddPlayHistory result) {
                    }

                });

        subscriptions.add(addHistory);

    }
    /**
     * Sends api.verifyToken with the current token and reads the reply as an UpdateFocusBean.
     */
    public void updateFocus() {
        String token = realmManager.findFirst(Session.class).getLiveToken();
        rx.Subscription updateFocus = api.verifyToken(token)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onNext(Object o) {
                        handleFocus((UpdateFocusBean) o);
                    }

                    public void handleFocus(UpdateFocusBean result) {
                        // A successful reply only hides the loading indicator. Otherwise the
                        // response code's text is shown as the message, so a code of 500 would
                        // show "500".
                        if(result.isSuccess()){
                            view.hideLoading();
                        }else {
                            view.showMessage(result.getCode().toString());
                        }
                    }

                });

        subscriptions.add(updateFocus);

    }


    /**
     * Logs the name, sex, mobile and WeChat fields but not idCardNo, then submits all five with
     * the token read at call time.
     */
    public void saveRealNameInfo(String realName,String sex,String mobile,String wechatNo,String idCardNo) {
        LogUtils.log("realName="+realName+"sex="+sex+"mobile="+mobile+"wechatNo="+wechatNo);
        rx.Subscription save = api.submitInstructorApply(realmManager.findFirst(Session.class).getLiveToken(), realName, sex, mobile, wechatNo,idCardNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }
                    // As in getApplyInfoClass, errors become a DefaultBean with success false, so
                    // showDefault is the single result path.
                    @Override
                    public void onError(Throwable e) {
                        DefaultBean defaultBean = new DefaultBean();
                        defaultBean.setSuccess(false);
                        view.showDefault(defaultBean);
                    }
                    @Override
                    public void onNext(Object o) {
                        handleDefault((DefaultBean) o);
                    }

                    public void handleDefault(DefaultBean data) {
                        view.showDefault(data);
                    }

                });

        subscriptions.add(save);
    }
}
