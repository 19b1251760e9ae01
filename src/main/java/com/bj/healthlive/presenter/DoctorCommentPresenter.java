/*
 * Presenter for a DoctorHospitalView that submits course, doctor and hospital applications and
 * loads doctor, hospital and appointment data. Each request method reads the live token from the
 * first stored Session, issues one HealthApiClient call, delivers the reply on the Android main
 * thread and records the Subscription so detachView can cancel it. The three submit methods share
 * one reply rule: on success the result object goes to showApplySubmitted, and on failure the
 * server's error message is shown. The three load methods pass only successful replies to the
 * view, and every request here ignores transport errors. The constructor also caches a token, but
 * the request methods read the token again from the store when called.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.MDoctorBean;
import com.bj.healthlive.bean.MHospitalBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.DoctorHospitalView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * With ActivityScope, the injector gives one shared instance within that scope.
 */
@ActivityScope
public class DoctorCommentPresenter implements BasePresenter<DoctorHospitalView> {
    private HealthApiClient apiService;
    private Context context;
    private DoctorHospitalView view;
    private RealmManager dataStore;
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    /**
     * Captured once at construction; it stays null if no Session was stored then, and it does not
     * follow later changes to the Session.
     */
    private String sessionToken;

    @Inject
    public DoctorCommentPresenter(HealthApiClient apiService, Context context, RealmManager dataStore) {
        this.apiService = apiService;
        this.context = context;
        this.dataStore = dataStore;
        // This null check guards only the cached token, because each request method reads the
        // Session again on its own.
        if (dataStore.findFirst(Session.class) != null) {
            sessionToken = dataStore.findFirst(Session.class).getLiveToken();
        }

    }

    /**
     * Returns the token captured at construction, which can differ from the one the request
     * methods send if the Session was replaced afterwards.
     */
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void attachView(DoctorHospitalView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (rx.Subscription sub : subscriptions) {
            // Only handles for which isUnsubscribed() is false get unsubscribe(), and the list is not emptied.
            if (!sub.isUnsubscribed())
                sub.unsubscribe();
        }
    }

    /**
     * Needs a stored Session when called. The token goes first, then the six form values, and
     * their order must match addCourseApply.
     */
    public void submitCourseApply(String title, String imgPath, String content, String
            doctorId, String doctorName, String type) {
        rx.Subscription s = apiService.addCourseApply(
                dataStore.findFirst(Session.class).getLiveToken(),
                title, imgPath, content, doctorId, doctorName, type)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AddCommentBean data) {
                        handleApplyResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleApplyResult(AddCommentBean data) {
                        if (data.isSuccess()) {
                            // Only the result object, not the whole bean, is shown on success.
                            view.showApplySubmitted(data.getResultObject());
                        } else {
                            view.showMessage(data.getErrorMessage().toString());
                        }
                    }
                });
        // Recorded so detachView can cancel the upload if the screen is left before the reply
        // arrives.
        subscriptions.add(s);
    }

    /**
     * Same flow and reply handling as submitCourseApply, but through uploadCertificates with four
     * values after the token.
     */
    public void submitDoctorApply(String name, String cardNum, String
            qualificationPath, String professionalPath) {
        rx.Subscription s = apiService.uploadCertificates(
                dataStore.findFirst(Session.class).getLiveToken(),
                name, cardNum, qualificationPath, professionalPath)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AddCommentBean data) {
                        handleApplyResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleApplyResult(AddCommentBean data) {
                        if (data.isSuccess()) {
                            view.showApplySubmitted(data.getResultObject());
                        } else {
                            view.showMessage(data.getErrorMessage().toString());
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The reply is handled the same way as in submitCourseApply; the token is followed by the six
     * license fields in this order, which must match uploadLicenseFiles.
     */
    public void submitHospitalApply(String name, String company, String businessLicenseNo, String licenseForPharmaceuticalTrading,
                            String pharmaceuticalTradingPath, String businessLicensePath) {
        rx.Subscription s = apiService.uploadLicenseFiles(
                dataStore.findFirst(Session.class).getLiveToken(),
                name, company, businessLicenseNo, licenseForPharmaceuticalTrading, pharmaceuticalTradingPath, businessLicensePath)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(AddCommentBean data) {
                        handleApplyResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleApplyResult(AddCommentBean data) {
                        if (data.isSuccess()) {
                            view.showApplySubmitted(data.getResultObject());
                        } else {
                            view.showMessage(data.getErrorMessage().toString());
                        }
                    }
                });
        subscriptions.add(s);
    }

    public void loadDoctors() {
        // Sends only the token; an unsuccessful reply or a transport error leaves the view
        // untouched.
        rx.Subscription s = apiService.getDoctorInfo(dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<MDoctorBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MDoctorBean data) {
                        handleDoctors(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleDoctors(MDoctorBean data) {
                        if (data.isSuccess()) {
                            // The whole MDoctorBean reaches showDoctor, not just its result
                            // object.
                            view.showDoctor(data);
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * Same flow as loadDoctors, but the result is shown through showHospitalInfo.
     */
    public void loadHospitals() {
        rx.Subscription s = apiService.getHospitalInfo(dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<MHospitalBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(MHospitalBean data) {
                        handleHospitals(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleHospitals(MHospitalBean data) {
                        if (data.isSuccess()) {
                            view.showHospitalInfo(data);
                        }
                    }
                });
        subscriptions.add(s);
    }

    public void loadAppointments() {
        // The reply type is the nested AddCommentBean.Appybean; as in loadDoctors, the whole bean
        // reaches showAppointment, and only on success.
        rx.Subscription s = apiService.getAppointments(dataStore.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean.Appybean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AddCommentBean.Appybean data) {
                        handleAppointments(data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    void handleAppointments(AddCommentBean.Appybean data) {
                        if (data.isSuccess()) {
                            view.showAppointment(data);
                        }
                    }
                });
        subscriptions.add(s);
    }
}
