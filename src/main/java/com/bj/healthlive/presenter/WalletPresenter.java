/*
 * Backs the wallet screen. Requests read the token cached at construction, call a HealthApiClient
 * endpoint, and hand the reply to a WalletView callback on the Android main thread. Four request
 * methods share one subscription list, which detachView cancels after clearing the view, so
 * attachView must run first and no callback fires after detach. Replies are cast to the bean each
 * endpoint is expected to return.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyWalletBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.WalletView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class WalletPresenter implements BasePresenter<WalletView> {
    private final HealthApiClient api;
    private final Context context;
    private WalletView view;
    private RealmManager realmManager;
    /**
     * Set only if a Session exists when the presenter is built; otherwise it stays null for every
     * request.
     */
    private String liveToken;
    /**
     * Appended to by each request and never trimmed, so detachView visits every subscription made.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();

    @Inject
    public WalletPresenter(HealthApiClient api, Context context, RealmManager realmManager) {
        this.api = api;
        this.context = context;
        this.realmManager = realmManager;
        // findFirst runs twice, once to test for a Session and once to read its token.
        if (this.realmManager.findFirst(Session.class) != null) {
            liveToken = this.realmManager.findFirst(Session.class).getLiveToken();
        }
    }

    @Override
    public void attachView(WalletView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared and in-flight requests are cancelled, so their callbacks do not run
        // against a detached screen. Completed subscriptions are already unsubscribed and are
        // skipped.
        view = null;
        for (rx.Subscription subs : subscriptions) {
            if (!subs.isUnsubscribed()) {
                subs.unsubscribe();
            }
        }
    }

    /**
     * Requests getCourseReport and passes the reply, read as a DefaultBean, to showDefault without
     * checking it. Errors show the fixed text "invalid".
     */
    public void getWallet() {

        // The subscription is stored so detachView can cancel it if the screen closes early.
        rx.Subscription getDefault = api.getCourseReport(liveToken)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("invalid");//错误信息检测 前端判断
                    }
                    @Override
                    public void onNext(Object o) {
                        handleDefault((DefaultBean) o);
                    }

                    public void handleDefault(DefaultBean data) {
                        view.showDefault(data);
                    }

                });

        subscriptions.add(getDefault);

    }
    /**
     * currentPage and count are passed through unchanged. A network error goes to
     * showMessage("invalid").
     */
    public void getWalletRecords(int currentPage,int count) {

        rx.Subscription getWallet = api.getMyWallet(liveToken,currentPage,count)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors here use "invalid" through showMessage. The bindWallet and
                        // getAlipayInfo requests instead show a network prompt through showError.
                        view.showMessage("invalid");
                    }
                    @Override
                    public void onNext(Object o) {
                        handleWallet((MyWalletBean) o);
                    }

                    // The whole MyWalletBean goes to showWallet; success is not checked here.
                    public void handleWallet(MyWalletBean data) {
                        view.showWallet(data);
                    }

                });

        subscriptions.add(getWallet);

    }
    /**
     * Calls bindWallet with name and hands the DefaultBean result to showDefaultError whatever its
     * content. An error goes to showError.
     */
    public void showMessage(String name) {

        rx.Subscription showError = api.bindWallet(liveToken,name)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network failures show a fixed Chinese prompt asking the user to check
                        // the network.
                        view.showError("请检查网络");
                    }
                    @Override
                    public void onNext(Object o) {
                        handleDefaultError((DefaultBean) o);
                    }

                    public void handleDefaultError(DefaultBean data) {
                        view.showDefaultError(data);
                    }

                });

        subscriptions.add(showError);

    }
    /**
     * Sends name and cardNo through getAlipayInfo and passes the result to showWxPay. An error,
     * or a response that is not a WXBean, goes to showError.
     */
    public void bindWeChat(String name,String cardNo) {

        rx.Subscription wxPay = api.getAlipayInfo(liveToken,name,cardNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted!!!!!");
                    }
                    @Override
                    public void onError(Throwable e) {
                        // This is the same network prompt as on the bindWallet path, so the text
                        // alone does not tell the view which request failed.
                        view.showError("请检查网络");
                    }
                    @Override
                    public void onNext(Object o) {
                        handleWxPay((WXBean) o);
                    }

                    public void handleWxPay(WXBean data) {
                        // The WXBean is forwarded without a success check; interpreting it is left
                        // to showWxPay.
                        view.showWxPay(data);
                    }

                });

        subscriptions.add(wxPay);

    }
}
