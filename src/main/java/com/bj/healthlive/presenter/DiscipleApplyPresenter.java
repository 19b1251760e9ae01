/*
 * Submits a physician application and loads the province list for the application form, reporting
 * to the attached MyProvinceView on the main thread. Both requests take the first stored Session's
 * token and record their Subscription so that detachView can cancel the ones still running.
 * loadProvinces is guarded by the applying flag, so only one province request is in flight at a
 * time. The flag is cleared on a result or an error, and in both cases the view receives a
 * MyProvinceBean through the same method.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.MyProvinceView;
import com.bj.healthlive.ui.physician.activity.DiscipleApplyActivity;
import com.bj.healthlive.utils.ToastUtils;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DiscipleApplyPresenter implements BasePresenter<MyProvinceView> {

    private HealthApiClient service;
    private Context context;
    private RealmManager sessionStore;
    /**
     * Null until attachView and again after detachView.
     */
    private MyProvinceView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * Set when loadProvinces sends its request and reset in onNext or onError; submitApply neither
     * reads nor changes it.
     */
    private boolean applying = false;

    @Inject
    public DiscipleApplyPresenter(HealthApiClient service, Context context,
                                  RealmManager sessionStore) {
        this.service = service;
        this.context = context;
        this.sessionStore = sessionStore;
    }


    @Override
    public void attachView(MyProvinceView view) {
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
     * All ten fields go to submitPhysicianApply in parameter order, with the token appended last;
     * nothing here checks them.
     */
    public void submitApply(String realName, String sex,
                            String province, String city, String area,
                            String imageUrl, String hosipitalName,
                            String email, String position, String speciality) {
        rx.Subscription subscription = service.submitPhysicianApply(realName, sex, province,
                city, area, imageUrl, hosipitalName, email, position, speciality, sessionStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object codeRetBean) {
                        onApplyResult((UpdateFocusBean) codeRetBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(context, "申请失败");
                    }

                    public void onApplyResult(UpdateFocusBean codeRetBean) {
                        // Success calls showLoading. A failure with code "1000" produces no
                        // callback, any other non-empty code shows the error message on the view,
                        // and an empty code shows the message as a toast.
                        if (codeRetBean.isSuccess()) {
                            view.showLoading();
                        } else if (!TextUtils.isEmpty(codeRetBean.getCode())){
                            if (!codeRetBean.getCode().equals("1000")){
                                view.showError(codeRetBean.getErrorMessage());
                            }
                        }else {
                            ToastUtils.show(context, codeRetBean.getErrorMessage());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Calls showWaitingDialog on the activity before sending. While a request is pending, further calls
     * return without doing anything.
     */
    public void loadProvinces(DiscipleApplyActivity activity) {
        if (!applying) {
            applying = true;
            // The waiting dialog is shown on the activity that was passed in, not on view, and
            // nothing in this class dismisses it.
            activity.showWaitingDialog();
            rx.Subscription subscription = service.getProvinceList(sessionStore.findFirst(Session.class).getLiveToken())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber() {

                        @Override
                        public void onNext(Object provinceBean) {
                            onProvincesLoaded((MyProvinceBean) provinceBean);
                        }


                        @Override
                        public void onCompleted() {
                            Log.e("onCompleted", "onCompleted!!!!!");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The flag is reset and the error is turned into a failed
                            // MyProvinceBean with message "error", so the view handles transport
                            // errors and server replies through showProvinces alone.
                            applying = false;
                            MyProvinceBean myProvinceBean = new MyProvinceBean();
                            myProvinceBean.setSuccess(false);
                            myProvinceBean.setErrorMessage("error");
                            view.showProvinces(myProvinceBean);
                        }

                        public void onProvincesLoaded(MyProvinceBean provinceBean) {
                            // The flag is reset before the view call, so showProvinces can start a
                            // new request right away.
                            applying = false;
                            view.showProvinces(provinceBean);
                        }
                    });
            subscriptions.add(subscription);
        }
    }
}
