/*
 * Response with success, an int code, errorMessage and a String resultObject, so the payload is
 * plain text rather than a nested object.
 */
package com.bj.healthlive.bean.my;

public class AnchorDeskSettleBean {
    private boolean success;
    private int code;
    private String errorMessage;
    private String resultObject;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResultObject() {
        return resultObject;
    }
}
