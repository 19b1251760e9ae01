package com.bj.healthlive.bean;

import java.util.ArrayList;
import java.util.List;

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
