// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (SDK not available).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No Alipay app or server exists here: payV2 answers unpaid (resultStatus "6001", the user left the
 * payment) unless a test's own call to setResultStatusForTests says otherwise ("9000" = paid).
 */
public class PayTask {

    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus the next payments answer. */
    public static void setResultStatusForTests(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户中途取消");
        return result;
    }
}
