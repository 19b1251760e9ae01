// Stand-in for the XG (Tencent) push SDK's com.tencent.android.tpush.XGPushConfig (SDK not available).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }
}
