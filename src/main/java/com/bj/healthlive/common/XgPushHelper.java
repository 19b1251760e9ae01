/*
 * Wraps the XGPushManager SDK for registering a device under an account, unregistering and
 * removing account bindings, with results reported on MainThreadBus. A successful registration
 * goes through the static bindHandler, which posts "xg_bind" with "true". Account removal posts
 * "xg_unbind" with "1" or "2" per call. Registration uses accountName followed by the device id as
 * the account, the same form that unbindAccount removes first.
 */
package com.bj.healthlive.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.utils.DeviceUtils;
import com.bj.healthlive.utils.LogUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushServiceV3;

/**
 * Xg Push helper
 */
public class XgPushHelper {
    /** register */
    public static void registerXgPush(Context context, String accountName, boolean isLogin) {
        LogUtils.log("UniqueDdeviceId==" + DeviceUtils.getDeviceId(context) + "/islogin==" + isLogin);
        // Nothing happens unless isLogin is true. Then debug mode is turned on, registration is
        // requested, and the push service is started right away without waiting for the callback.
        if (isLogin) {
            XGPushConfig.enableDebug(context, true);
            Log.e("push", "registerpush,bindAccount account!=" + accountName);
            XGPushManager.registerPush(context.getApplicationContext(), accountName + DeviceUtils.getDeviceId(context), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    LogUtils.log("xgpush+++ register push sucess. token:" + o);
                    Log.e("TAG", "push register sucess");
                    // The what value 1 is not examined; any message to bindHandler posts the bind
                    // event.
                    bindHandler.sendEmptyMessage(1);
                }

                @Override
                public void onFail(Object o, int i, String s) {
                    LogUtils.log("xgpush+++ register push fail. token:" + o
                            + ", errCode:" + i + ",msg:"
                            + s);
                }
            });
            Intent push_intent = new Intent(context, XGPushServiceV3.class);
            context.startService(push_intent);
        }

    }

    /** unregister */
    public static void unregisterXgPush(Context context) {
        // Turns the SDK's debug mode back off before unregistering; the outcome is only logged.
        XGPushConfig.enableDebug(context, false);
        LogUtils.log("unregisterpush account!=");
        XGPushManager.unregisterPush(context.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                LogUtils.log("xgpush+++ unregister push sucess. token:" + data);
                Log.e("TAG", "push unregister sucess");

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                LogUtils.log("xgpush+++ unregister push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg);
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor during class initialization. It is
     * therefore tied to the Looper of the thread that first loads XgPushHelper, and that thread
     * must have one.
     */
    static Handler bindHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainThreadBus.getInstance().post("xg_bind", String.valueOf(true));
        }
    };

    /**
     * Removes two bindings in turn: userId plus device id, then the bare userId. Each success
     * posts its own "xg_unbind" payload, so listeners can tell them apart; failures are only
     * logged.
     */
    public static void unbindAccount(Context c, String userId) {
        XGPushManager.delAccount(c.getApplicationContext(), userId+ DeviceUtils.getDeviceId(c), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TAG","unBindAccount  sucess");
                MainThreadBus.getInstance().post("xg_unbind", "1");

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TAG","unBindAccount  fail");

            }
        });
        XGPushManager.delAccount(c.getApplicationContext(), userId, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TAG","unBindAccount2  sucess");
                MainThreadBus.getInstance().post("xg_unbind", "2");

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TAG","unBindAccount2  fail");

            }
        });
    }
}
