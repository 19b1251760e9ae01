/*
 * Presenter for the bank-card screen. It sends an add-card request and a card-list request through
 * the API client with the session token, and hands each result to the attached BankCardView on the
 * Android main thread. Each request's Subscription is kept in a list so that detachView can cancel
 * any request still running. attachView must be called before any request, because the callbacks
 * use the view field directly.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.my.AnchorDeskBankCardBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.BankCardView;
import com.bj.healthlive.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class BankCardPresenter implements BasePresenter<BankCardView> {
    private BankCardView view;
    /**
     * Holds every request this presenter has started. Entries are never removed, and detachView
     * skips the ones already unsubscribed.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private final Context context;
    private final HealthApiClient api;
    private String token;
    private RealmManager store;
    @Inject
    public BankCardPresenter(HealthApiClient api, Context context, RealmManager store) {
        this.api = api;
        this.context = context;
        this.store = store;
        // The token is read once, at construction, so a later login or logout does not change what
        // this presenter sends. A Session row must already be stored, or getLiveToken is called on
        // null.
        this.token = store.findFirst(Session.class).getLiveToken();
    }

    @Override
    public void attachView(BankCardView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        // Unsubscribing stops any pending callbacks, so no response reaches the view after it has
        // been set to null.
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * The arguments go to addNewBankCard unchanged and in this order. Whatever the server returns
     * reaches showSettle, and a network error is toasted.
     */
    public void addBankCard(String acctName, String certId, String acctPan, String tel, int code) {
        Subscription subscription = api
                .addNewBankCard(token,acctName,certId,acctPan,tel,code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object result) {
                        // The cast assumes the client emits an AnchorDeskSettleBean. Any other
                        // type makes the cast fail inside onNext.
                        handleSettle((AnchorDeskSettleBean)result);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(context, "请检查网络");
                    }

                    public void handleSettle(AnchorDeskSettleBean settleBean){
                        Log.e("tag", "addNewBankCard onNext");
                        view.showSettle(settleBean);
                    }
                });
        subscriptions.add(subscription);
    }

    public void loadBankCards() {
        Subscription subscription = api
                .getBankCardList(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object result) {

                        // The result is cast to AnchorDeskBankCardBean and passed straight to
                        // showBankCard.
                        handleBankCards((AnchorDeskBankCardBean)result);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    // Failures are dropped: no toast and no view call, so the card list simply
                    // stays as it was.
                    @Override
                    public void onError(Throwable e) {


                    }

                    public void handleBankCards(AnchorDeskBankCardBean bankCardBean){
                        Log.e("tag", "getBankCardList onNext");
                        view.showBankCard(bankCardBean);
                    }
                });
        subscriptions.add(subscription);
    }
}
