/*
 * Holds a success flag, an int code, and a result wrapping a list of history records. Each record
 * has an id, grade and lecturer names, a type, a time difference string, and collection details: a
 * boolean flag, a collection name and a collection id. Records are reached through
 * getResultObject().getRecords(), and every getter is read-only.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class WatchLiveHistoryBean {
    private boolean success;
    private int code;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private boolean collection;
            /**
             * A boxed Integer, so it can be null when unset, unlike the boolean collection, which
             * defaults to false. Unboxing a null into an int throws NullPointerException.
             */
            private Integer collectionId;
            private String collectionName;
            private String gradeName;
            private String id;
            private String lecturerName;
            private String timeDifference;
            private String type;

            public boolean isCollection() {
                return collection;
            }

            public Integer getCollectionId() {
                return collectionId;
            }

            public String getCollectionName() {
                return collectionName;
            }

            public String getGradeName() {
                return gradeName;
            }

            public String getId() {
                return id;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public String getTimeDifference() {
                return timeDifference;
            }

            public String getType() {
                return type;
            }
        }
    }
}
