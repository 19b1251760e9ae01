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

import f.h_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the order, payment and focus requests of one OrderView. Every request reads the
 * live token from the stored Session at call time, so a newer token applies from the next call on.
 * Each request's handle is added to subscriptions, and the list is never emptied.
 */
@ActivityScope
public class OrderPresenter implements BasePresenter<OrderView> {

    private HealthApiClient apiService;
    private RealmManager dataRepository;
    private List<f.o> subscriptions = new ArrayList<>();
    private OrderView mView;
    private Context context;

    @Inject
    public OrderPresenter(HealthApiClient apiService, Context context, RealmManager dataRepository) {
        this.apiService = apiService;
        this.context = context;
        this.dataRepository = dataRepository;
    }

    @Override
    public void attachView(OrderView mvpView) {
        this.mView = mvpView;
    }

    /**
     * mView is cleared first, then every handle kept since creation is walked. Handles whose b()
     * already returns true are skipped.
     */
    @Override
    public void detachView() {
        this.mView = null;
        for (f.o subscription : subscriptions) {
            if (!subscription.b()) {
                subscription.a_();
            }
        }
    }

    /**
     * 设置文本颜色
     */
    public void setColoredText(TextView tv, String text) {
        // Colors everything except the last three characters. Example: "abcdefg" (7 chars) gives a
        // span from 0 to 4, so "abcd" is colored and "efg" keeps the TextView's own color. text
        // must be longer than three characters, or setSpan throws.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(
                R.color.color_F97B49
        )), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * On success the result object goes to onSubmitOrder. Any other response passes only its code
     * to onSubmitOrderFailed. Thrown errors reach no view callback.
     */
    public void submitOrder(String roomId, String payType) {
        f.o subscription = apiService.submitOrder(roomId, payType, dataRepository.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new h_2<SubmitOrderBean>() {
                    @Override
                    public void a_(SubmitOrderBean submitOrderBean) {
                        onResult(submitOrderBean);
                    }

                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }


                    public void onResult(SubmitOrderBean submitOrderBean) {
                        if (submitOrderBean.isSuccess()) {
                            mView.onSubmitOrder(submitOrderBean.getResultObject());
                        } else {
                            mView.onSubmitOrderFailed(submitOrderBean.getCode());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Only a successful response reaches onOrderInfo. A failed response is ignored, and an error
     * is only logged.
     */
    public void getOrderInfo(String orderId) {

        f.o subscription = apiService.getOrderInfo(orderId, dataRepository.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new h_2<OrderInfoBean>() {
                    @Override
                    public void a_(OrderInfoBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Log.e("onError", e.toString());
                    }


                    public void onResult(OrderInfoBean bean) {
                        if (bean.isSuccess()) {
                            mView.onOrderInfo(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Sends hostid through confirmOrder. The view hears onUpdateFocus only when the response
     * succeeds.
     */
    public void updateFocus(String hostid) {

        f.o subscription = apiService.confirmOrder(hostid, dataRepository.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new h_2<UpdateFocusBean>() {
                    @Override
                    public void a_(UpdateFocusBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }


                    public void onResult(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            mView.onUpdateFocus(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Sends hostid through cancelOrder. Only a successful response reaches onCancelFocus.
     */
    public void cancelFocus(final String hostid) {

        f.o subscription = apiService.cancelOrder(hostid, dataRepository.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new h_2<UpdateFocusBean>() {
                    @Override
                    public void a_(UpdateFocusBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }


                    public void onResult(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            mView.onCancelFocus(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }
    /**
     * On failure the server's error message is shown as a toast and the view is not called, so
     * onWxPayInfo only ever receives a successful result.
     */
    public void wxPay(String orderId, String payType) {

        f.o subscription = apiService.getWxPayInfo(orderId, payType, dataRepository.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new h_2<WXBean>() {
                    @Override
                    public void a_(WXBean wxBean) {
                        onResult(wxBean);
                    }

                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable e) {

                    }


                    public void onResult(WXBean wxBean) {
                        if (wxBean.isSuccess()) {
                            mView.onWxPayInfo(wxBean.getResultObject());
                        } else {
                            ToastUtils.showToast(context, wxBean.getErrorMessage());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Calls getFocusState with the token alone. Success goes to onPayConfig; a failed response is
     * dropped and an error is only logged.
     */
    public void getPayConfig() {

        f.o subscription = apiService.getFocusState(dataRepository.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new h_2<UpdateFocusBean>() {
                    @Override
                    public void a_(UpdateFocusBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Log.e("onError", e.toString());
                    }


                    public void onResult(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            mView.onPayConfig(bean.getResultObject());
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * onPaySuccess fires only when the response succeeds and its result flag is true. A false
     * flag, a failed response and a thrown error all end in the same tip_pay_failed toast.
     */
    public void checkPayState(String orderId){
        f.o subscription = apiService.getOrderPayState(orderId, dataRepository.findFirst(Session.class).getLiveToken())
                .a(f.a.b.a_2.a())
                .b(new h_2<OrderPayStateBean>() {
                    @Override
                    public void a_(OrderPayStateBean bean) {
                        onResult(bean);
                    }

                    @Override
                    public void Z_() {

                    }

                    @Override
                    public void a(Throwable e) {
                        Log.e("onError", e.toString());
                        ToastUtils.showToast(context, context.getResources().getString(R.string.tip_pay_failed));
                    }


                    public void onResult(OrderPayStateBean bean) {
                        if (bean.isSuccess()) {
                            if(bean.isResultObject()){
                                mView.onPaySuccess();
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
