/*
 * Holds a success flag, an error message, and a result of six strings: appid, mch_id, nonce_str,
 * prepay_id, sign and timestamp. The getters keep the snake_case field names, as in getMch_id()
 * and getNonce_str(), and timestamp is text, not a number. Nothing here checks or computes sign;
 * it is only carried.
 */
package com.bj.healthlive.bean;

public class WXBean {
    private boolean success;
    private String errorMessage;
    private ResultObject resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject {
        private String appid;
        private String mch_id;
        private String nonce_str;
        private String prepay_id;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
