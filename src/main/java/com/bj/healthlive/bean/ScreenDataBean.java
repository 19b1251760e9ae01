/*
 * Holds a success flag and a list of CourseListBean entries, which reads as null when never
 * filled.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class ScreenDataBean {
    private boolean success;
    private ArrayList<CourseListBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<CourseListBean> getResultObject() {
        return resultObject;
    }
}
