/*
 * Holds a parsed response whose resultObject is a list of groups, each carrying a list of course
 * entries, with success saying whether the call worked. Only getters exist, so a caller reads
 * resultObject, then each group's getCourseList, then the per-course fields, and cannot change
 * anything through this class.
 */
package com.bj.healthlive.bean.find;

import java.util.List;

public class MyClassBean {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * One group in resultObject; courseList stays null until something assigns it, so check it
     * before iterating.
     */
    public static class ResultObjectBean {
        private List<CourseListBean> courseList;

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * One course entry. Ids, names, times and courseNumber are Strings, while type, lineState
         * and liveSourceType are ints that read 0 when unset; collection reads false when unset
         * and is read through getCollection rather than an is-prefixed getter.
         */
        public static class CourseListBean {
            private String id;
            private String gradeName;
            private String name;
            private String smallImgPath;
            private String startTime;
            private String courseNumber;
            private String directId;
            private String userLecturerId;
            private int type;
            private int lineState;
            private int liveSourceType;
            private boolean collection;

            public String getId() {
                return id;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getName() {
                return name;
            }

            public String getSmallImgPath() {
                return smallImgPath;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getCourseNumber() {
                return courseNumber;
            }

            public String getDirectId() {
                return directId;
            }

            public String getUserLecturerId() {
                return userLecturerId;
            }

            public int getType() {
                return type;
            }

            public int getLineState() {
                return lineState;
            }

            public int getLiveSourceType() {
                return liveSourceType;
            }

            public boolean getCollection() {
                return collection;
            }
        }
    }
}
