/*
 * Drives an appointment screen: each request method reads the live token from the stored Session,
 * sends one API call and passes the reply to the attached YuYueView on the Android main thread.
 * Every returned Subscription goes into one list, which detachView walks to cancel the handles
 * still running. attachView must be called before any reply arrives, because the result and error
 * callbacks use the view field. A failed submit or info request is turned into a bean with success
 * false, so the view sees it through its normal result method. A failed treatment load goes to
 * showError instead.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.physician.PhysicianYuYueInfoBean;
import com.bj.healthlive.bean.physician.PhysicianYuyueBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.YuYueView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AppointmentPresenter implements BasePresenter<YuYueView> {
    /**
     * Holds the handle of each request started here so detachView can cancel those still running;
     * in this class entries are only added, never removed.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient api;
    private Context context;
    private RealmManager dataStore;
    private YuYueView view;


    @Inject
    public AppointmentPresenter(HealthApiClient api, Context context, RealmManager dataStore) {
        this.api = api;
        this.context = context;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(YuYueView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view reference is left in place here. Only handles for which isUnsubscribed() returns false get
        // unsubscribe() called.
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Reads the first stored ResultObjectBean straight from the local data store, with no network
     * call, and returns whatever findFirst yields.
     */
    public ResultObjectBean loadResultObject() {
        return dataStore.findFirst(ResultObjectBean.class);
    }

    /**
     * 治疗内容
     */
    public void loadTreatment(String id) {
        // The session token is looked up again on every call, and observeOn delivers the callbacks
        // on the Android main thread so they can touch the view.
        rx.Subscription subscription = api.getPhysicianAppointment(id, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the log line carries the cause; the view is sent an empty message.
                        LogUtils.log("showtreatment onError!" + e.toString());
                        view.showError("");
                    }

                    @Override
                    public void onNext(Object result) {
                        // The raw Subscriber hands over an Object, so the reply is cast to the
                        // bean this endpoint is expected to return.
                        onSuccess((PhysicianYuyueBean) result);

                    }

                    public void onSuccess(PhysicianYuyueBean bean) {
                        view.showYuYue(bean);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * 预约提交
     */
    public void submitAppointment(String dId, String timeAtDay, String peakPeriod, String appointmentTime, String context) {
        // Inside this method the name context means the String argument, which is sent to the API,
        // not the Context field.
        rx.Subscription subscription = api.submitDiscipleApply(dId, timeAtDay, peakPeriod, appointmentTime, context, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request is reported as a DefaultBean with success
                        // false and a fixed message asking the user to check the network. The view
                        // then handles it through the same showDefault path as a server reply.
                        DefaultBean defaultBean = new DefaultBean();
                        defaultBean.setSuccess(false);
                        defaultBean.setErrorMessage("请检查网络");
                        view.showDefault(defaultBean);
                    }

                    @Override
                    public void onNext(Object result) {
                        onSuccess((DefaultBean) result);
                    }

                    public void onSuccess(DefaultBean defaultBean) {
                        view.showDefault(defaultBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 获取用户预约信息
     */
    public void loadAppointmentInfo(String dotorId) {
        LogUtils.log("showGetappointmentInfo id=" + dotorId);
        rx.Subscription subscription = api.getAppointmentInfo(dotorId, dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in submitAppointment, the failure becomes a PhysicianYuYueInfoBean
                        // with success false, so showYuYueInfo covers both outcomes.
                        PhysicianYuYueInfoBean bean = new PhysicianYuYueInfoBean();
                        bean.setSuccess(false);
                        bean.setErrorMessage("请检查网络");
                        view.showYuYueInfo(bean);
                    }

                    @Override
                    public void onNext(Object result) {
                        onSuccess((PhysicianYuYueInfoBean) result);
                    }

                    public void onSuccess(PhysicianYuYueInfoBean yuYueInfoBean) {
                        view.showYuYueInfo(yuYueInfoBean);
                    }
                });
        subscriptions.add(subscription);
    }

}
