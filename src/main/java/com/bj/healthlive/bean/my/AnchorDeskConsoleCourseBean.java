/*
 * Paged course list: success plus a resultObject whose records list holds one entry per course.
 * Entries are read through getters, and only liveSourceType and lineState have setters, so code
 * can change those two on an entry after it is read while the rest stay as received.
 */
package com.bj.healthlive.bean.my;

import java.util.List;

public class AnchorDeskConsoleCourseBean {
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
         * One course record. id and courseNumber are ints here, while directId and liveSourceType
         * are Strings and currentPrice is a double; the numeric fields read 0 and collection reads
         * false when never set.
         */
        public static class RecordsBean {
            private int id;
            private String name;
            private String gradeName;
            private String directId;
            private String city;
            private String startTime;
            /**
             * Stored as a String in this bean, unlike the int liveSourceType in MyClassBean's
             * course entries, so values here compare as strings.
             */
            private String liveSourceType;
            private double currentPrice;
            private int type;
            private int status;
            private int applyStatus;
            /**
             * The only int field with a setter, so a caller can change lineState on a record it
             * already holds.
             */
            private int lineState;
            private int watchState;
            private int learndCount;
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

            public String getDirectId() {
                return directId;
            }

            public String getCity() {
                return city;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getLiveSourceType() {
                return liveSourceType;
            }

            public void setLiveSourceType(String liveSourceType) {
                this.liveSourceType = liveSourceType;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public int getLineState() {
                return lineState;
            }

            public void setLineState(int lineState) {
                this.lineState = lineState;
            }

            public int getWatchState() {
                return watchState;
            }

            public int getLearndCount() {
                return learndCount;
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
