// Stand-in for the XG (Tencent) push SDK's com.tencent.android.tpush.XGPushManager (SDK not available).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * There is no push server: every operation succeeds. Results reach the callback on the main
 * thread, and register/unregister results also reach the app's XGPushBaseReceiver as a FEEDBACK
 * broadcast, as the real SDK does. The token is derived from the package and the account.
 */
public class XGPushManager {

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String token = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + account).getBytes()).toString().replace("-", "");
        succeed(context, callback, token, new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, XGPushBaseReceiver.FEEDBACK_REGISTER)
                .putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token));
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        succeed(context, callback, null, new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK, XGPushBaseReceiver.FEEDBACK_UNREGISTER));
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        succeed(context, callback, account, null);
    }

    private static void succeed(final Context context, final XGIOperateCallback callback, final Object data,
                                final Intent feedback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(data, 0);
                }
                if (feedback != null) {
                    context.sendBroadcast(feedback.setPackage(context.getPackageName()));
                }
            }
        });
    }
}
