/*
 * Response holding success, errorMessage and the user ResultObjectBean from this package, shaped
 * like LoginBean.
 */
package com.bj.healthlive.bean.login;

public class ThridBean {
    private boolean success;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }
}
