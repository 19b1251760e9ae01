/*
 * Response with only success and errorMessage, read through getters; no payload is returned.
 */
package com.bj.healthlive.bean.my;

public class AnchorDeskCourseApplyBean {
    private boolean success;
    private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
