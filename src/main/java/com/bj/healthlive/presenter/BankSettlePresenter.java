/*
 * Loads data for a BankListView: the user's bank cards, and the anchor's settle list filtered by a
 * status value. Both requests use the session token read once in the constructor and report on the
 * main thread. A failed bank list request, or one whose bean has isSuccess false, calls
 * showMessage with "invalid". A failed settle request is only logged, and the view hears nothing.
 * detachView cancels any request still pending.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.BankListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class BankSettlePresenter implements BasePresenter<BankListView> {

    private final HealthApiClient api;
    private final Context context;
    private BankListView view;
    private RealmManager dataManager;
    private List<Subscription> subscriptions = new ArrayList<>();

    private String liveToken;
    private String regMobile;//手机号码
    @Inject
    public BankSettlePresenter(HealthApiClient api, Context context, RealmManager manager){
        this.api=api;
        this.context=context;
        this.dataManager=manager;
        this.liveToken=manager.findFirst(Session.class).getLiveToken();
        this.regMobile=manager.findFirst(Session.class).getmRegMobile();
    }


    @Override
    public void attachView(BankListView view) {
        this.view=view;
    }

    @Override
    public void detachView() {
        this.view=null;
        // Stops callbacks for requests that are still running; subscriptions that are already done
        // are skipped.
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }
    public void loadBankList(){
        Subscription subscription = api.getUserBankList(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");
                    }

                    @Override
                    public void onNext(Object o) {
                        onBankListLoaded((UserBankListBean) o);
                    }
                   public void onBankListLoaded(UserBankListBean bean){
                       // The bean's own success flag chooses between showing the list and showing
                       // the message, so a refused response is reported the same way as a network
                       // failure.
                       if(bean.isSuccess()){
                           view.showBankList(bean);
                       }else{
                           view.showMessage("invalid");
                       }
                   }
                });
        subscriptions.add(subscription);
    }
    /**
     * status is forwarded as given to getAnchorSettleList with the token; no check of its value is
     * made here.
     */
    public void loadDeskSettle(int status){
        Subscription subscription =api.getAnchorSettleList(liveToken,status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a log entry is written; the view is not called, so it keeps
                        // whatever it showed before.
                        Log.e("Throwable",e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        onSettleLoaded((AnchorDeskSettleBean)o);
                    }
                    public void onSettleLoaded(AnchorDeskSettleBean bean){
                         // Shown without a success check, unlike the bank list result above.
                         view.showSettleInfo(bean);
                    }
                });
        subscriptions.add(subscription);
    }
}
