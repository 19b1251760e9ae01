/*
 * Holds a result with one InformationBean banner and a list of CourseListBean entries. There is no
 * success flag; the only field is the result, which reads as null when unset.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class TakeLessonsBean {
    private TakeLessonsResult resultObject;

    public TakeLessonsResult getResultObject() {
        return resultObject;
    }

    public static class TakeLessonsResult {
        private InformationBean banner;
        private ArrayList<CourseListBean> listenCourseList;

        public InformationBean getBanner() {
            return banner;
        }

        public ArrayList<CourseListBean> getListenCourseList() {
            return listenCourseList;
        }
    }
}
