/*
 * Carries one course's details under a success flag, code and error message. The nested
 * ResultObjectBean gathers price, schedule, host, counters and state codes, and is Serializable so
 * it can be stored or passed whole, while the outer envelope cannot. Only the success flag, the
 * collection flag, the fan and focus counts, isFocus and lineState have setters; every other field
 * keeps the value it was populated with.
 */
package com.bj.healthlive.bean;

import java.io.Serializable;

public class ClassDetailsBean {
    private boolean success;
    private String code;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    /**
     * setSuccess is the sole mutator of the envelope; code and errorMessage stay read-only.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or retyping a field makes earlier serialized copies fail with
     * InvalidClassException. Every field is a primitive, String or Boolean, so the object
     * serializes without extra work.
     */
    public static class ResultObjectBean implements Serializable {
        private String address;
        private boolean collection;
        private String courseNumber;
        private String courseOutline;
        private int criticizeCount;
        /**
         * currentPrice is a binary double, so arithmetic on it can drift, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round or format before display or comparison.
         */
        private double currentPrice;
        private int cutoff;
        private String description;
        private String directId;
        private String dirtyDate;
        private String dirtyNumber;
        private String doctorId;
        /**
         * startTime, endTime and dirtyDate are plain Strings; this class neither parses nor
         * validates any of them.
         */
        private String endTime;
        private int fansCount;
        private int focusCount;
        private int giftCount;
        private String gradeName;
        private String headImg;
        private String heir;
        private String hostType;
        private String id;
        /**
         * isFocus is an int code rather than a boolean and has a setter; its values are not
         * defined here, so callers must agree on them.
         */
        private int isFocus;
        private int learndCount;
        private int learning;
        private String lecturerDescription;
        private int lineState;
        private String liveSourceType;
        private String name;
        private String outlineDetailsUrl;
        private String pelvadorId;
        private String playBackType;
        private String richCourseDetailsUrl;
        private String richHostDetailsUrl;
        private String smallImgPath;
        /**
         * startLevel is the only single-precision field, holding about seven significant digits.
         */
        private float startLevel;
        private String startTime;
        private String status;
        /**
         * submitted is a boxed Boolean, so it can be null as well as true or false; unboxing a
         * null in an if or a boolean assignment throws NullPointerException.
         */
        private Boolean submitted;
        private String subtitle;
        private int type;
        private String userId;
        private String userLecturerId;
        private int watchState;

        public String getAddress() {
            return address;
        }

        public boolean isCollection() {
            return collection;
        }

        /**
         * setCollection, with the fan, focus, isFocus and lineState setters, changes the result in
         * place, so any code holding this same instance sees the new value.
         */
        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public String getCourseNumber() {
            return courseNumber;
        }

        public String getCourseOutline() {
            return courseOutline;
        }

        public int getCriticizeCount() {
            return criticizeCount;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public int getCutoff() {
            return cutoff;
        }

        public String getDescription() {
            return description;
        }

        public String getDirectId() {
            return directId;
        }

        public String getDirtyDate() {
            return dirtyDate;
        }

        public String getDirtyNumber() {
            return dirtyNumber;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFocusCount() {
            return focusCount;
        }

        public void setFocusCount(int focusCount) {
            this.focusCount = focusCount;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeir() {
            return heir;
        }

        public String getHostType() {
            return hostType;
        }

        public String getId() {
            return id;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public int getLearndCount() {
            return learndCount;
        }

        public int getLearning() {
            return learning;
        }

        public String getLecturerDescription() {
            return lecturerDescription;
        }

        public int getLineState() {
            return lineState;
        }

        public void setLineState(int lineState) {
            this.lineState = lineState;
        }

        public String getLiveSourceType() {
            return liveSourceType;
        }

        public String getName() {
            return name;
        }

        public String getOutlineDetailsUrl() {
            return outlineDetailsUrl;
        }

        public String getPelvadorId() {
            return pelvadorId;
        }

        public String getPlayBackType() {
            return playBackType;
        }

        public String getRichCourseDetailsUrl() {
            return richCourseDetailsUrl;
        }

        public String getRichHostDetailsUrl() {
            return richHostDetailsUrl;
        }

        public String getSmallImgPath() {
            return smallImgPath;
        }

        public float getStartLevel() {
            return startLevel;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns the boxed value, which may be null; Boolean.TRUE.equals(getSubmitted()) treats
         * null as false.
         */
        public Boolean getSubmitted() {
            return submitted;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserLecturerId() {
            return userLecturerId;
        }

        public int getWatchState() {
            return watchState;
        }
    }
}
