/*
 * Sends one user-setting operation to the server and reports the result to a DefaultResultView.
 * Success and failure both arrive through showDefault, with a network failure replaced by a local
 * bean marked unsuccessful. The token is read once from the stored Session at construction, and
 * detachView cancels the collected subscriptions.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.DefaultResultView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class StatusPresenter implements BasePresenter<DefaultResultView> {
    private final HealthApiClient api;
    private final Context context;
    private DefaultResultView view;
    private RealmManager realm;
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Cached once. A Session stored after construction is not seen.
     */
    private String liveToken;

    @Inject
    public StatusPresenter(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
        // A Session record must exist, because the query result is dereferenced directly.
        liveToken = this.realm.findFirst(Session.class).getLiveToken();
    }

    @Override
    public void attachView(DefaultResultView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 提交用户设置，失败时返回加载失败的结果
     */
    public void loadDefault(String operation) {
        // The operation string goes to updateUserSetting unchanged.
        Subscription subscription = api.updateUserSetting(liveToken, operation).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Builds a failure bean with success false and the localized
                        // loading-failure text. This way the view always gets one showDefault
                        // call, and the context is used only here.
                        DefaultBean bean = new DefaultBean();
                        bean.setSuccess(false);
                        bean.setErrorMessage(context.getResources().getString(R.string.common_loading_fail));
                        view.showDefault(bean);
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((DefaultBean) response);
                    }

                    public void onSuccess(DefaultBean bean) {
                        // The server's bean is passed on unchanged. Its success flag carries the
                        // outcome.
                        view.showDefault(bean);
                    }
                });
        subscriptions.add(subscription);
    }

}
