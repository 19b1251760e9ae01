/*
 * Holds a success flag and a result whose records list holds RecentCourseBean entries;
 * getResultObject() and getRecords() can each return null if that level was not filled.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class HostCourseBean {
    private boolean success;
    private HostCourseList resultObject;

    public boolean isSuccess() {
        return success;
    }

    public HostCourseList getResultObject() {
        return resultObject;
    }

    public static class HostCourseList {
        private ArrayList<RecentCourseBean> records;

        public ArrayList<RecentCourseBean> getRecords() {
            return records;
        }
    }
}
