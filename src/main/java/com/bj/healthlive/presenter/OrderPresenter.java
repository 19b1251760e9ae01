/*
 * Submits orders, loads order details, calls the confirm and cancel endpoints, fetches wx pay
 * parameters, checks payment state and colors a price label for an order screen. Every request
 * reads the live token from the first stored Session, moves delivery to the Android main thread
 * and, through an onResult helper in its observer, hands the result to the attached OrderView or
 * shows a toast through ToastUtils. attachView must come before any request whose success path
 * calls mView. detachView clears the view and cancels the kept subscriptions.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.OrderInfoBean;
import com.bj.healthlive.bean.OrderPayStateBean;
import com.bj.healthlive.bean.SubmitOrderBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.OrderView;
import com.bj.healthlive.utils.ToastUtils;

import rx.Observer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OrderPresenter implements BasePresenter<OrderView> {

    private HealthApiClient apiService;
    private RealmManager dataRepository;
    /**
     * Each request adds one handle. Only detachView reads the list and nothing removes entries.
     */
    private List<rx.Subscription> subscriptions = new ArrayList<>();
    private OrderView mView;
    /**
     * Used for resource lookups and as the toast context.
     */
    private Context context;

    /**
     * Injected constructor; the factory passes its arguments in this same order.
     */
    @Inject
    public OrderPresenter(HealthApiClient apiService, Context context, RealmManager dataRepository) {
        this.apiService = apiService;
        this.context = context;
        this.dataRepository = dataRepository;
    }

    @Override
    public void attachView(OrderView mvpView) {
        // Must be called before any request whose success path calls mView.
        this.mView = mvpView;
    }

    /**
     * mView is cleared first, then every handle kept since creation is walked. Handles whose isUnsubscribed()
     * already returns true are skipped.
     */
    @Override
    public void detachView() {
        this.mView = null;
        for (rx.Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 设置文本颜色
     */
    public void setColoredText(TextView tv, String text) {
        // Colors every character except the last three with R.color.color_F97B49. For a
        // 7-character text, characters 0 to 3 are colored and 4 to 6 keep the view's color. A text
        // shorter than three characters gives a negative end, and setSpan throws.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                R.color.color_F97B49
        )), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * On success the result object goes to onSubmitOrder. Any other response passes only its code
     * to onSubmitOrderFailed. A thrown error is toasted.
     */
    public void submitOrder(String roomId, String payType) {
        rx.Subscription subscription = apiService.submitOrder(roomId, payType, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitOrderBean>() {
                    @Override
                    public void onNext(SubmitOrderBean submitOrderBean) {
                        onResult(submitOrderBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same toast shows for any thrown error, whatever its cause; a failed
                        // response does not reach this branch.
                        ToastUtils.show(context, "请检查网络");
                    }


                    public void onResult(SubmitOrderBean submitOrderBean) {
                        // On success the result object goes to onOrderSubmitted; otherwise the
                        // bare code goes to showMessage.
                        if (submitOrderBean.isSuccess()) {
                            mView.onOrderSubmitted(submitOrderBean.getResultObject());
                        } else {
                            mView.showMessage(submitOrderBean.getCode());
                        }
                    }
                });

        // Kept so that detachView can cancel the request while it is still pending.
        subscriptions.add(subscription);
    }

    /**
     * Only a successful response reaches showOrderInfo. A failed response is ignored, and an error
     * is only logged.
     */
    public void getOrderInfo(String orderId) {

        // The token is read per call from the first Session, so the most recently saved token is
        // used.
        rx.Subscription subscription = apiService.getOrderInfo(orderId, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoBean>() {
                    @Override
                    public void onNext(OrderInfoBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", e.toString());
                    }


                    public void onResult(OrderInfoBean bean) {
                        if (bean.isSuccess()) {
                            mView.showOrderInfo(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Sends hostid through confirmOrder. The view hears showPayError only when the response
     * succeeds.
     */
    public void updateFocus(String hostid) {

        rx.Subscription subscription = apiService.confirmOrder(hostid, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFocusBean>() {
                    @Override
                    public void onNext(UpdateFocusBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped: no log, no toast, no view call.
                    @Override
                    public void onError(Throwable e) {

                    }


                    public void onResult(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            mView.showPayError(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Sends hostid through cancelOrder. Only a successful response reaches showPayStatus.
     */
    public void cancelFocus(final String hostid) {

        // Same shape as updateFocus but against cancelOrder; only the view method on success
        // differs.
        rx.Subscription subscription = apiService.cancelOrder(hostid, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFocusBean>() {
                    @Override
                    public void onNext(UpdateFocusBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped here as well, with no log.
                    @Override
                    public void onError(Throwable e) {

                    }


                    public void onResult(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            mView.showPayStatus(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }
    /**
     * On failure the server's error message is shown as a toast and the view is not called, so
     * showWxPayInfo only ever receives a successful result.
     */
    public void wxPay(String orderId, String payType) {

        // orderId and payType are sent as given, with the token third. The result object is handed
        // to showWxPayInfo unchanged.
        rx.Subscription subscription = apiService.getWxPayInfo(orderId, payType, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<WXBean>() {
                    @Override
                    public void onNext(WXBean wxBean) {
                        onResult(wxBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged under the tag "onError", then the same tip_pay_failed toast that
                        // checkPayState uses is shown.
                        Log.e("onError", e.toString());
                        ToastUtils.showToast(context, context.getResources().getString(R.string.tip_pay_failed));
                    }


                    public void onResult(WXBean wxBean) {
                        if (wxBean.isSuccess()) {
                            mView.showWxPayInfo(wxBean.getResultObject());
                        } else {
                            ToastUtils.showToast(context, wxBean.getErrorMessage());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Calls getFocusState with the token alone. Success goes to showError; a failed response is
     * dropped and an error is only logged.
     */
    public void getPayConfig() {

        rx.Subscription subscription = apiService.getFocusState(dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateFocusBean>() {
                    @Override
                    public void onNext(UpdateFocusBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", e.toString());
                    }


                    // updateFocus, cancelFocus and this method all receive UpdateFocusBean; each
                    // passes its result object to a different view method.
                    public void onResult(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            mView.showError(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * showLoading fires only when the response succeeds and its result flag is true. A false
     * flag, a failed response and a thrown error all end in the same tip_pay_failed toast.
     */
    public void checkPayState(String orderId){
        // Each call makes exactly one request and adds one more handle to subscriptions; any
        // repeated checking is up to the caller.
        rx.Subscription subscription = apiService.getOrderPayState(orderId, dataRepository.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderPayStateBean>() {
                    @Override
                    public void onNext(OrderPayStateBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", e.toString());
                        ToastUtils.showToast(context, context.getResources().getString(R.string.tip_pay_failed));
                    }


                    public void onResult(OrderPayStateBean bean) {
                        if (bean.isSuccess()) {
                            // The flag is read only after isSuccess passes, so a failed response
                            // is never read for it.
                            if(bean.isResultObject()){
                                mView.showLoading();
                            }else {
                                ToastUtils.showToast(context, context.getResources().getString(R.string.tip_pay_failed));
                            }
                        }else{
                            ToastUtils.showToast(context, context.getResources().getString(R.string.tip_pay_failed));
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
