/*
 * Two payment outcomes that a payment client reports to its caller.
 */
package com.bj.healthlive.ui.payInfo.payment;

public interface PayResultCallback {

    void onPaySuccess();

    void onPayFailure();
}
