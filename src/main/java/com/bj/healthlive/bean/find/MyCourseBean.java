/*
 * Wraps a success flag and a list of CourseBean items, read through getters only; the list is null
 * until assigned.
 */
package com.bj.healthlive.bean.find;

import java.util.List;

public class MyCourseBean {
    private boolean success;
    private List<CourseBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<CourseBean> getResultObject() {
        return resultObject;
    }
}
