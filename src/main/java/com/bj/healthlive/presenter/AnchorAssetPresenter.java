/*
 * Loads an anchor's asset data for an AssetView: paged settlement records, paged cash trade
 * records, the desk console summary and the user's bank list. Each load method calls
 * HealthApiClient with the session token read once in the constructor and moves delivery to the
 * Android main thread. It then casts the result and passes it to one of the view's show methods.
 * Every failure path calls showMessage with the same failure text. attachView has to come before
 * any result arrives, because the callbacks call the view field directly, and detachView cancels
 * the requests still running.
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
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.AssetView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Same four loads as AssetPresenter, but ActivityScope. A console problem reaches the view as a
 * failure message.
 */
@ActivityScope
public class AnchorAssetPresenter implements BasePresenter<AssetView> {

    private AssetView view;
    /**
     * Holds one Subscription per load call so that detachView can cancel whatever is still
     * pending; this class adds entries and never removes them.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    private final HealthApiClient api;
    private final Context context;
    private RealmManager dataManager;
    /**
     * Read once from the first stored Session when the presenter is built and sent with every
     * request; attachView does not reread it here, unlike in AssetPresenter.
     */
    private String liveToken;

    @Inject
    public AnchorAssetPresenter(HealthApiClient api, Context context, RealmManager dataManager) {
        this.api = api;
        this.context = context;
        this.dataManager = dataManager;
        // The token is taken from the first Session that findFirst returns, so it comes from
        // whatever session is stored when the activity scope creates this presenter.
        this.liveToken = dataManager.findFirst(Session.class).getLiveToken();
    }



    @Override
    public void attachView(AssetView activity) {
        this.view = activity;
    }

    @Override
    public void detachView() {

        this.view = null;
        // Unsubscribing stops any later callback for requests that have not finished;
        // subscriptions that are already finished are skipped.
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }


    /**
     * pager and pageSize go to getAssetSettlement unchanged along with the token; no range check
     * is done here.
     */
    public void loadSettlement(int pager, int pageSize) {
        // observeOn delivers onNext and onError on the main thread so that the view methods can
        // update widgets; the scheduler the request runs on is whatever the client sets.
        Subscription subscription = api.getAssetSettlement(liveToken,pager,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                        // Completion is only logged; the view is updated from onNext alone.
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    // Errors are reported to the view through a failure message.
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("获取失败");
                    }

                    @Override
                    public void onNext(Object o) {

                        // A response of another type throws here and lands in onError, which
                        // reports a failure message.
                        onSettlementLoaded((AssetsettlementBean)o);
                    }

                    public void onSettlementLoaded(AssetsettlementBean bean){
                        Log.e("tag", "getAnchorAssetsettlemntRecord onNext");
                        view.showAssetSettlement(bean);
                    }
                });

        // Kept so that detachView can unsubscribe it if no response has come yet.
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

                   // Transport failures are reported to the view as a failure message.
                   @Override
                   public void onError(Throwable e) {
                       view.showMessage("获取失败");
                   }

                   @Override
                   public void onNext(Object o) {
                       onConsoleLoaded((AnchorDeskConsoleBean) o);
                   }

                   public void onConsoleLoaded(AnchorDeskConsoleBean bean){
                       // The console bean carries its own success flag: if it is true, the result
                       // object is shown; if it is false, the same failure text as a transport
                       // error is shown, so the view cannot tell a server refusal from a network
                       // failure.
                       if(bean.isSuccess()){
                           view.showConsoleInfo(bean.getResultObject());
                       }else{
                           view.showMessage("获取失败");
                       }

                   }
               });
        subscriptions.add(subscription);
    }

    /**
     * Same flow as loadSettlement against the trade cash endpoint; the bean reaches showAssetCash
     * without any success check.
     */
    public void loadTradeCash(int pager,int pageSize) {
        Subscription subscription = api.getAssetTradeCash(liveToken,pager,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("获取失败");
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

    /**
     * Takes only the token, with no paging, and passes the whole bank list bean to showAssetBanks
     * unchecked.
     */
    public void loadBankList(){
        Subscription subscription = api.getUserBankList(liveToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){

                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("获取失败");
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
