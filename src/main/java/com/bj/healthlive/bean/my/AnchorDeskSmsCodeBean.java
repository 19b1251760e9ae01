/*
 * Response with success, errorMessage and a String resultObject; all three are read-only through
 * getters.
 */
package com.bj.healthlive.bean.my;

public class AnchorDeskSmsCodeBean {
    private boolean success;
    private String errorMessage;
    private String resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResultObject() {
        return resultObject;
    }
}
