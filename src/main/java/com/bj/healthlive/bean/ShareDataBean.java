/*
 * Holds a success flag, a code string, and a single CourseListBean as the result rather than a
 * list.
 */
package com.bj.healthlive.bean;

public class ShareDataBean {
    private boolean success;
    private String code;
    private CourseListBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public CourseListBean getResultObject() {
        return resultObject;
    }
}
