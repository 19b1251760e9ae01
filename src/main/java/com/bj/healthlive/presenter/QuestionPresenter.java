/*
 * Sends a user's question to a physician and reacts to the answer for one activity's screen.
 * submitQuestion reads the live token from the stored Session, sends the request and handles the
 * response on the main thread, either telling the ReloadView or opening registration. Its
 * subscription is kept so detachView can cancel it if the request is still running.
 */
package com.bj.healthlive.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ReloadView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class QuestionPresenter implements BasePresenter<ReloadView> {
    private HealthApiClient apiService;
    private Context context;
    private RealmManager dbHelper;
    private ReloadView view;
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    @Inject
    public QuestionPresenter(HealthApiClient apiService, Context context, RealmManager dbHelper) {
        this.apiService = apiService;
        this.context = context;
        this.dbHelper = dbHelper;
    }

    @Override
    public void attachView(ReloadView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        // Only subscriptions that are still active are cancelled.
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe(); //取消注册
            }
        }
    }

    /*
    * 提交问诊
    * */
    public void submitQuestion(String id_user, String answer, final Activity activity) {

        // The token is read from the first stored Session at each submission.
        String liveToken = dbHelper.findFirst(Session.class).getLiveToken();

        rx.Subscription subscription = apiService.askPhysicianQuestion(id_user, answer, liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((UpdateFocusBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error only shows a toast on the passed activity; that
                        // parameter is final because the callback captures it.
                        ToastUtils.show(activity, "提问失败");
                    }

                    // Success calls showLoading on the view. On failure, a non-empty code other
                    // than "1000" opens registration, while an empty code or "1000" does nothing.
                    // Example: code "1001" opens registration.
                    public void handleResult(UpdateFocusBean result) {
                        if (result.isSuccess()) {
                            view.showLoading();
                        } else {
                            if (!TextUtils.isEmpty(result.getCode()) && !result.getCode().equals("1000")) {
                                ActivityNavigator.openResister(activity);
                            }
                        }

                    }
                });
        subscriptions.add(subscription);
    }

}
