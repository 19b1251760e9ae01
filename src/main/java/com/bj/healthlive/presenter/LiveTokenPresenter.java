/*
 * Holds an EmptyStateView and a session token read from the first stored Session at construction;
 * attach and detach are its only operations. No request is started in this class, so the
 * subscription list never receives entries. detachView therefore only drops the view.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.EmptyStateView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

@ActivityScope
public class LiveTokenPresenter implements BasePresenter<EmptyStateView> {
    private EmptyStateView view;
    private List<Subscription> subscriptions = new ArrayList<>();
    private final HealthApiClient api;
    private final Context context;
    private RealmManager dataManager;
    private String liveToken;

    @Inject
    public LiveTokenPresenter(HealthApiClient api, Context context, RealmManager manager) {
        this.api = api;
        this.context = context;
        this.dataManager = manager;
        // Taken once at construction; attaching a view does not refresh it.
        this.liveToken = this.dataManager.findFirst(Session.class).getLiveToken();
    }
    @Override
    public void attachView(EmptyStateView view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }
}
