/*
 * Response with only success and errorMessage, read through getters; it carries no payload.
 */
package com.bj.healthlive.bean.login;

public class SmsCodeBean {
    private boolean success;
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
