// Stand-in for the XG (Tencent) push SDK's com.tencent.android.tpush.XGPushShowedResult (SDK not available).
package com.tencent.android.tpush;

/** The app only receives it; it reads nothing from it. */
public class XGPushShowedResult {
}
