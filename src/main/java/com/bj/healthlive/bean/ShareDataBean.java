package com.bj.healthlive.bean;

public class ShareDataBean {
    private boolean success;
    private Object code;
    private CourseListBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public Object getCode() {
        return code;
    }

    public CourseListBean getResultObject() {
        return resultObject;
    }
}
