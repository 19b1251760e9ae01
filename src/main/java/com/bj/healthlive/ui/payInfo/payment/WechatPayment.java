/*
 * Launches WeChat Pay for a prepay order the server has already created. The constructor registers
 * the app id from AppConfig with the WeChat SDK; pay checks that WeChat is installed and new
 * enough, then copies the server's signed fields into a PayReq and sends it.
 */
package com.bj.healthlive.ui.payInfo.payment;

import android.content.Context;

import com.bj.healthlive.AppConfig;
import com.bj.healthlive.bean.WXBean;
import com.bj.healthlive.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 *  Wechat pay
 */

public class WechatPayment {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "YOUR_MCH_ID";
    public static final String API_KEY = "YOUR_API_KEY";

    public static final String APP_SECRET = "YOUR_APP_SECRET";
    private Context context;
    private IWXAPI wxApi;
    public WechatPayment(Context context){
        this.context=context;
        // The app id comes from AppConfig, not from the constants above.
        wxApi = WXAPIFactory.createWXAPI(context, AppConfig.getWxAppId());
        wxApi.registerApp(AppConfig.getWxAppId());
    }

    public void pay(WXBean.ResultObject resultObject){
        if (!wxApi.isWXAppInstalled()) {
            //提醒用户没有按照微信
            ToastUtils.show(context, "您还没有安装微信");
           return;
        }

        // WeChat versions below the SDK's pay-support level are turned away with a toast before
        // any request is built.
        if (wxApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtils.show(context, "您的微信版本不支持");
            return;
        }
        PayReq request = new PayReq();
        request.appId = resultObject.getAppid();
        request.partnerId = resultObject.getMch_id();
        request.prepayId = resultObject.getPrepay_id();
        request.nonceStr = resultObject.getNonce_str();
        request.timeStamp = resultObject.getTimestamp();
        // Fixed package value that the WeChat app-pay protocol expects; the server's sign has to
        // cover it together with the other fields.
        request.packageValue = "Sign=WXPay";
        request.sign = resultObject.getSign();
        wxApi.sendReq(request);
    }
}
