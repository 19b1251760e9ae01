/*
 * The activity WeChat opens to report a payment result. It hands the incoming intent to the WeChat
 * SDK, which calls onResp. onResp posts the result on MainThreadBus and closes the screen. Intents
 * the SDK does not handle close it at once.
 */
package com.bj.healthlive.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bj.healthlive.AppConfig;
import com.bj.healthlive.event.MainThreadBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen back with the pay result. errCode 0 posts "wx_pay_success" on the bus,
 * any other code "wx_pay_fail"; OrderInfoActivity and MyWallectChargeActivity act on them.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        // handleIntent returns false for an intent it cannot handle; finishing then keeps an empty
        // screen from staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so a later getIntent returns it rather than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The error code is sent along as text, so listeners can tell apart the kinds of failure.
        MainThreadBus.getInstance().post(resp.errCode == 0 ? "wx_pay_success" : "wx_pay_fail", String.valueOf(resp.errCode));
        finish();
    }
}
