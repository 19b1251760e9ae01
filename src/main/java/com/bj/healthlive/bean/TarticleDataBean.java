/*
 * Holds a success flag, an error message, and one TarticleDetailBean as its result, which reads as
 * null when unset.
 */
package com.bj.healthlive.bean;

public class TarticleDataBean {
    private boolean success;
    private String errorMessage;
    private TarticleDetailBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public TarticleDetailBean getResultObject() {
        return resultObject;
    }
}
