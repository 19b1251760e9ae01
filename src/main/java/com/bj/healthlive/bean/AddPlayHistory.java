/*
 * Read-only holder for a success flag, code, error message and result string; with no constructor
 * or setters, fields keep their defaults (false, null) unless set reflectively.
 */
package com.bj.healthlive.bean;

public class AddPlayHistory {
    private boolean success;
    private String code;
    private String errorMessage;
    private String resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResultObject() {
        return resultObject;
    }
}
