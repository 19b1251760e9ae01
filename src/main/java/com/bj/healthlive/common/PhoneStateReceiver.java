/*
 * Listens for phone-call broadcasts and republishes incoming-call states on MainThreadBus under
 * the "incoming_call" key, as the string form of the TelephonyManager state constant. An
 * outgoing-call broadcast clears the ringing flag. Every other broadcast reads the current call
 * state from TelephonyManager, and idle or off-hook states are posted only after a ringing state
 * has been seen.
 */
package com.bj.healthlive.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.utils.LogUtils;

public class PhoneStateReceiver extends BroadcastReceiver {
    private static final String TAG = "PhoneStatReceiver";

    /**
     * Static, so it is shared by all instances and kept between broadcasts; only an outgoing-call
     * broadcast sets it back to false.
     */
    private static boolean callRinging = false;
    private static String incomingNumber = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("tag", "call PhoneStateReceiver");
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            callRinging = false;
            String outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            LogUtils.log("call OUT:" + outgoingNumber);

        } else
        {
            TelephonyManager tm = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
            // Posted values are "0" for idle, "1" for ringing and "2" for off-hook.
            switch (tm.getCallState()) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (callRinging) {
                        LogUtils.log("call CALL_STATE_IDLE:");
                        MainThreadBus.getInstance().post("incoming_call",String.valueOf(TelephonyManager.CALL_STATE_IDLE));
                    }
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    callRinging = true;
                    incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    MainThreadBus.getInstance().post("incoming_call", String.valueOf(TelephonyManager.CALL_STATE_RINGING));
                    LogUtils.log("call CALL_STATE_RINGING:");
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (callRinging) {
                        MainThreadBus.getInstance().post("incoming_call", String.valueOf(TelephonyManager.CALL_STATE_OFFHOOK));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
