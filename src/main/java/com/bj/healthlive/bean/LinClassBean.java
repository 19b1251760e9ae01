/*
 * Holds a success flag, an error message and a result with a list of CourseResultBean groups plus
 * two InformationBean values, banner and cityList.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class LinClassBean {
    private boolean success;
    private String errorMessage;
    private LineClassResult resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public LineClassResult getResultObject() {
        return resultObject;
    }

    public static class LineClassResult {
        private ArrayList<CourseResultBean> allCourseList;
        /**
         * banner and cityList share the InformationBean type and differ only by field, so each is
         * read through its own getter.
         */
        private InformationBean banner;
        private InformationBean cityList;

        public ArrayList<CourseResultBean> getAllCourseList() {
            return allCourseList;
        }

        public InformationBean getBanner() {
            return banner;
        }

        public InformationBean getCityList() {
            return cityList;
        }
    }
}
