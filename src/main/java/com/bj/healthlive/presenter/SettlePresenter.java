/*
 * Drives the settle screen of a SettleView. It loads the pending settle list, the bank cards and
 * the home data, sends an SMS code to a given number, and submits a settlement through
 * withdrawAnchorSettle. Every request uses the token read from the Session once at construction,
 * and getMobile returns the registered mobile read at the same time. Each request delivers on the
 * main thread, and its subscription is kept for detachView to cancel. Only submitSettle reports a
 * failed request to the view; the other requests log the error or ignore it.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.SettleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class SettlePresenter implements BasePresenter<SettleView> {
    private SettleView view;
    private List<Subscription> subscriptions = new ArrayList<>();

    private final HealthApiClient api;
    private final Context context;
    private RealmManager dataManager;
    private String liveToken;
    /**
     * Read from the Session at construction and returned by getMobile; it is not refreshed later.
     */
    private String regMobile;//手机号码

    @Inject
    public SettlePresenter(HealthApiClient api, Context context, RealmManager manager) {
        this.api = api;
        this.context = context;
        this.dataManager = manager;
        this.liveToken = manager.findFirst(Session.class).getLiveToken();
        this.regMobile = manager.findFirst(Session.class).getmRegMobile();
    }

    public String getMobile() {
        return regMobile;
    }

    @Override
    public void attachView(SettleView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Cancels callbacks for requests still in flight; subscriptions that are already finished
        // are skipped.
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }

    }

    /**
     * 结算页加载,直接获取待结算的列表
     */
    public void loadDeskSettle(String anchorMobile, int pager, int pageSize) {
        // Only the token and the two paging values go to getAnchorSettle, unchanged.
        Subscription subscription = api.getAnchorSettle(liveToken, pager, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        onDeskSettleLoaded((AnchorDeskSettleBean) o);
                    }

                    public void onDeskSettleLoaded(AnchorDeskSettleBean bean) {
                        // When isSuccess is false nothing reaches the view, the same as after an
                        // error, so the screen keeps its previous content.
                        if (bean.isSuccess()) {
                            view.showSettleDetail(bean);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 加载所有银行卡
     */
    public void loadBankList() {
        Subscription subscription = api.getUserBankList(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged only; the view is not notified.
                        Log.e("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        onBankListLoaded((UserBankListBean) o);
                    }

                    public void onBankListLoaded(UserBankListBean bean) {

                        // Passed on without a success check, unlike the settle list.
                        view.showSettleBankList(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadHome() {
        Subscription subscription = api.getMyHome(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    // Failures are dropped without even a log entry.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onHomeLoaded((MyHomeBean) o);
                    }

                    public void onHomeLoaded(MyHomeBean bean) {

                        view.showMyHome(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 发送短信
     */
    public void sendSmsCode(String mobile) {
        Log.e("tag", "settle mobile===" + mobile);
        // mobile is sent as given with the token to getAnchorSmsCode; no format check happens
        // here.
        Subscription subscription = api.getAnchorSmsCode(liveToken, mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        onSmsCodeLoaded((AnchorDeskSmsCodeBean) o);
                    }

                    public void onSmsCodeLoaded(AnchorDeskSmsCodeBean bean) {

                        // Every response bean goes to showSmsCode whatever it contains; a failed
                        // request only reaches the log.
                        view.showSmsCode(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 提交结算
     */
    public void submitSettle(Double amount, int bankId, String verifyCode, int type) {
        // The values go to withdrawAnchorSettle unchanged; for example, submitSettle(100.0, 3,
        // code, 1) issues one request carrying amount 100.0, bank id 3, that code, type 1 and the
        // stored token.
        Subscription subscription = api.withdrawAnchorSettle(liveToken, amount, bankId, verifyCode, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure is logged and shown, so the view ends the submit.
                        Log.e("Throwable", e.toString());
                        view.showError("请检查网络");
                    }

                    @Override
                    public void onNext(Object o) {
                        onSettleResultLoaded((AnchorDeskSettleBean) o);
                    }

                    public void onSettleResultLoaded(AnchorDeskSettleBean bean) {

                        // Every response goes to showSettleResult without a success check, so the
                        // view has to read the outcome from the bean; a failed request reaches
                        // showError instead.
                        view.showSettleResult(bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
