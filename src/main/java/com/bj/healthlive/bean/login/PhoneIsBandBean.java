/*
 * Response with success, an int code and errorMessage, so callers can tell outcomes apart by code
 * beyond the success flag.
 */
package com.bj.healthlive.bean.login;

public class PhoneIsBandBean {
    private boolean success;
    private int code;
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
