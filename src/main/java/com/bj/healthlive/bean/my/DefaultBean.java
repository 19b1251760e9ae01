/*
 * Generic response with success, code, errorMessage and a String resultObject. success and
 * errorMessage also have setters, so code can build or overwrite a result locally, for example to
 * mark a failure with its own message.
 */
package com.bj.healthlive.bean.my;

public class DefaultBean {
    private boolean success;
    private int code;
    private String errorMessage;
    private String resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getResultObject() {
        return resultObject;
    }
}
