// Stand-in for the XG (Tencent) push SDK's com.tencent.android.tpush.service.XGPushServiceV3 (SDK not available).
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's background service. With no push server there is nothing to run. */
public class XGPushServiceV3 extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
