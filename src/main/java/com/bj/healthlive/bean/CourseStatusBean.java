/*
 * Holds a success flag, an error message and a course status record; the flag and message can be
 * set, while the record is read-only.
 */
package com.bj.healthlive.bean;

public class CourseStatusBean {
    private boolean success;
    private String errorMessage;
    private CourseBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Returns null when no record was filled, so check it before calling its getters.
     */
    public CourseBean getResultObject() {
        return resultObject;
    }

    /**
     * Uses the same names and types as the matching fields of ClassDetailsBean.ResultObjectBean,
     * so values compare directly, but unlike that class it is not Serializable and has no setters.
     */
    public static class CourseBean {
        private boolean collection;
        private double currentPrice;
        private String id;
        private int learning;
        private int lineState;
        private String liveSourceType;
        private int type;
        private int watchState;

        public boolean isCollection() {
            return collection;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public String getId() {
            return id;
        }

        public int getLearning() {
            return learning;
        }

        public int getLineState() {
            return lineState;
        }

        public String getLiveSourceType() {
            return liveSourceType;
        }

        public int getType() {
            return type;
        }

        public int getWatchState() {
            return watchState;
        }
    }
}
