/*
 * Minimal response holding only success and errorMessage, both read-only through getters.
 */
package com.bj.healthlive.bean.login;

public class NotifyUserInfoBean {
    private boolean success;
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
