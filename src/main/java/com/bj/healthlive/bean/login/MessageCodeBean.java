/*
 * Response carrying success, a numeric code, an errorMessage and the same user ResultObjectBean as
 * LoginBean, so callers can branch on code as well as on success.
 */
package com.bj.healthlive.bean.login;

public class MessageCodeBean {
    private boolean success;
    private int code;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }
}
