/*
 * Holds a success flag and a list of CourseResultBean entries; the list reads as null when never
 * filled.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class RecommendCourseBean {
    private boolean success;
    private ArrayList<CourseResultBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<CourseResultBean> getResultObject() {
        return resultObject;
    }
}
