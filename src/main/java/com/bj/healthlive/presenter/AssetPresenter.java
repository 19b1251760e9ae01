/*
 * Presents an anchor's assets on an AssetView: paged settlement and cash trade records, the desk
 * console summary and the bank card list, each fetched through HealthApiClient and delivered on
 * the main thread. Every failure, including a console response whose success flag is false,
 * reaches the view through showMessage with the single text "invalid". Loads record their
 * subscriptions, and detachView cancels them and then empties the list. Because of that, one
 * instance can go through repeated attach, load and detach cycles.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AssetsettlementBean;
import com.bj.healthlive.bean.AssettradecashBean;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.presenter.view.AssetView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for an AssetView, annotated AppScope unlike AnchorAssetPresenter. The token is read
 * at construction and again each time a view attaches.
 */
@AppScope
public class AssetPresenter implements BasePresenter<AssetView> {

    private AssetView view;
    /**
     * Collects every request started since the last detachView; only detachView empties it.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    private final HealthApiClient api;
    private final Context context;
    private RealmManager dataManager;
    private String liveToken;

    @Inject
    public AssetPresenter(HealthApiClient api, Context context, RealmManager dataManager) {
        this.api = api;
        this.context = context;
        this.dataManager = dataManager;
        // Read here and again on attach, so a later login under a new session is seen.
        this.liveToken = dataManager.findFirst(Session.class).getLiveToken();
    }



    @Override
    public void attachView(AssetView activity) {
        this.view = activity;
        // Refreshing the token here means loads started after this attach use the current session,
        // while requests already in flight keep the token they were sent with.
        this.liveToken = dataManager.findFirst(Session.class).getLiveToken();
    }

    @Override
    public void detachView() {

        this.view = null;
        // Ends every request started since the last detach. The view is nulled first; since callbacks
        // arrive on the main thread, none can run between the two steps.
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        // Clearing after unsubscribing keeps the list from growing across attach cycles of this
        // app-scoped presenter; the next load starts with an empty list.
        subscriptions.clear();
    }


    public void loadSettlement(int pager, int pageSize) {
        // Uses whatever token the constructor or the last attachView set; pager and pageSize are
        // forwarded without checks.
        Subscription subscription = api.getAssetSettlement(liveToken,pager,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                        // Completion only writes a log entry; view updates come from onNext.
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    // The view is told of the failure with the same message the console load uses.
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");
                    }

                    @Override
                    public void onNext(Object o) {

                        // A response of another type throws here, and RxJava sends that to
                        // onError, which tells the view.
                        onSettlementLoaded((AssetsettlementBean)o);
                    }

                    public void onSettlementLoaded(AssetsettlementBean bean){
                        Log.e("tag", "getAnchorAssetsettlemntRecord onNext");
                        view.showAssetSettlement(bean);
                    }
                });

        // Stored so that detachView can cancel it while it is still pending.
        subscriptions.add(subscription);
    }
    public void loadConsole(){
       Subscription subscription=api.getAnchorDeskConsole(liveToken)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer() {
                   @Override
                   public void onCompleted() {
                       Log.e("onCompleted", "onCompleted!!!!!");
                   }

                   @Override
                   public void onError(Throwable e) {
                       // As with the other loads in this class, a transport failure
                       // reaches the view.
                       view.showMessage("invalid");
                   }

                   @Override
                   public void onNext(Object o) {
                       onConsoleLoaded((AnchorDeskConsoleBean) o);
                   }

                   public void onConsoleLoaded(AnchorDeskConsoleBean bean){
                       // A response that arrives with isSuccess false gets the same "invalid" text
                       // as a failed request, so the view cannot tell the two cases apart.
                       if(bean.isSuccess()){
                           view.showConsoleInfo(bean.getResultObject());
                       }else{
                           view.showMessage("invalid");
                       }

                   }
               });
        subscriptions.add(subscription);
    }

    public void loadTradeCash(int pager,int pageSize) {
        // Same steps as loadSettlement against the trade cash endpoint; the result goes to
        // showAssetCash with no success check.
        Subscription subscription = api.getAssetTradeCash(liveToken,pager,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");
                    }

                    @Override
                    public void onNext(Object o) {

                        onTradeCashLoaded((AssettradecashBean)o);
                    }

                    public void onTradeCashLoaded(AssettradecashBean bean ){
                        Log.e("tag", "getAnchorAssettradecash onNext");
                        view.showAssetCash(bean);
                    }
                });

        subscriptions.add(subscription);
    }

    public void loadBankList(){
        // Unpaged; the full bank list bean reaches showAssetBanks without any success check.
        Subscription subscription = api.getUserBankList(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");
                    }

                    @Override
                    public void onNext(Object o) {
                        onBankListLoaded((UserBankListBean) o);
                    }

                    public void onBankListLoaded(UserBankListBean bean) {
                        Log.e("tag", "getBankCardList onNext");
                        view.showAssetBanks(bean);
                    }
                });
        subscriptions.add(subscription);
    }


}
