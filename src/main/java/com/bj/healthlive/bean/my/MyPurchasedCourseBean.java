/*
 * Purchased-course response: success and a resultObject whose records list holds course entries,
 * read only through getters.
 */
package com.bj.healthlive.bean.my;

import java.util.List;

public class MyPurchasedCourseBean {
    private boolean success;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        /**
         * Null until assigned, so check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One course entry. id, type, lineState and courseNumber are ints and collection is a
         * boolean, reading 0 or false when unset; liveSourceType is a String here, so it cannot be
         * compared directly with the int liveSourceType in MyClassBean entries.
         */
        public static class RecordsBean {
            private int id;
            private String name;
            private String gradeName;
            private String smallImgPath;
            private String startTime;
            private String liveSourceType;
            private int type;
            private int lineState;
            private int courseNumber;
            private boolean collection;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getSmallImgPath() {
                return smallImgPath;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getLiveSourceType() {
                return liveSourceType;
            }

            public int getType() {
                return type;
            }

            public int getLineState() {
                return lineState;
            }

            public int getCourseNumber() {
                return courseNumber;
            }

            public boolean isCollection() {
                return collection;
            }
        }
    }
}
