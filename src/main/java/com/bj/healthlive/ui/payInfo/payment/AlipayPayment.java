/*
 * Runs an Alipay payment for an order string from the server and reports the outcome through
 * PayResultCallback. pay starts the SDK's blocking payV2 on a new thread, which posts the raw
 * result map to a Handler; the handler parses the status and calls onPaySuccess for "9000" and
 * onPayFailure for anything else.
 */
package com.bj.healthlive.ui.payInfo.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bj.healthlive.utils.ToastUtils;

import java.util.Map;

public class AlipayPayment {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * The Handler has no explicit Looper, so it binds to the looper of the thread that creates
     * this object; that thread must be the UI thread for the toast and callback to run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Unchecked cast: msg.obj is the result map posted by the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(activity,"支付成功");
                        if (callback != null) {
                            callback.onPaySuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onPayFailure();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };
    private PayResultCallback callback;
    private Activity activity;

    public void setCallback(PayResultCallback callback) {
        this.callback = callback;
    }

    public AlipayPayment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces any callback set through setCallback or an earlier call.
     */
    public void pay(final String payInfo,PayResultCallback callback) {
        this.callback = callback;
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay screen returns, which is why it runs off the main
                // thread; true asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    protected void finishActivity() {
        activity.finish();
    }
}
