/*
 * Models a recommendation response: a success flag, an untyped error message and code, and a list
 * of entries, each entry a flat record of course and lecturer fields. Callers fill an instance
 * through setters and read it back through getters; no method checks or converts a value, and no
 * field depends on another. Fields typed Object accept any value, so a reader must test the
 * runtime type before casting; unset references stay null, ints 0 and booleans false.
 */
package com.bj.healthlive.bean;

import java.util.List;

/**
 * Top-level holder; it adds no equals or hashCode, so two instances with equal contents still
 * compare unequal under equals.
 */
public class PhysicianrecommendBean {

    /**
     * Defaults to false, so an instance never given a value reads as a failure.
     */
    private boolean success;
    /**
     * Typed Object rather than String, so whatever was stored comes back unchanged and any cast is
     * up to the reader.
     */
    private Object errorMessage;
    /**
     * Also Object-typed, so a number and a string that read alike are not equal under equals.
     */
    private Object code;
    /**
     * Null until setResultObject runs; readers iterating it need a null check, and an empty list
     * means no entries.
     */
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this bean's
     * contents.
     */
    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * Keeps the caller's list reference without copying; later edits to that list show through
     * getResultObject.
     */
    public void setResultObject(List<ResultObjectBean> resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * Static nested, so entries can be built without an outer PhysicianrecommendBean; each list
     * element is one of these and holds values only.
     */
    public static class ResultObjectBean {

        /**
         * Primitive int: an absent value reads as 0, which cannot be told apart from a real id of
         * 0.
         */
        private int id;
        private Object courseId;
        private String gradeName;
        private Object lecturerDescription;
        private String smallImgPath;
        private Object userId;
        private String name;
        private Object heir;
        private Object headImg;
        private Object directId;
        private Object chapterId;
        private Object vId;
        /**
         * Start and end times are kept as raw strings; nothing parses them, so ordering or
         * duration must be worked out by the caller.
         */
        private String startTime;
        private String endTime;
        private int lineState;
        /**
         * Plain int with no unit conversion; any formatting for display happens outside this
         * class.
         */
        private int currentPrice;
        private Object isFree;
        private int courseLength;
        /**
         * Counter stored as given; no method increments it, so it changes only through
         * setLearndCount.
         */
        private int learndCount;
        private int type;
        private Object isFocus;
        private Object isSubscribe;
        private int watchState;
        private Object imRoomId;
        private String address;
        private Object udescription;
        private String city;
        private Object courseTimeConver;
        private Object cutoff;
        /**
         * Unlike userId, which is Object, this lecturer id is a String, so the two cannot be
         * compared directly without converting one.
         */
        private String userLecturerId;
        private Object note;
        /**
         * isLive is an int here, not a boolean, and its getter is getIsLive, so callers compare it
         * against a number rather than test it as a flag.
         */
        private int isLive;
        private int learning;
        private Object status;
        private Object richCourseDetailsUrl;
        private Object richHostDetailsUrl;
        private int playBackType;
        /**
         * isDelete and delete are separate fields with separate accessors; setting one leaves the
         * other unchanged.
         */
        private Object isDelete;
        private int recommendSort;
        /**
         * The only boolean in the entry; its getter uses the is prefix, giving the bean property
         * name submitted.
         */
        private boolean submitted;
        private Object delete;

        public int getId() {
            return id;
        }

        /**
         * Setters accept any value, including negatives; none of them validates a range.
         */
        public void setId(int id) {
            this.id = id;
        }

        public Object getCourseId() {
            return courseId;
        }

        public void setCourseId(Object courseId) {
            this.courseId = courseId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public Object getLecturerDescription() {
            return lecturerDescription;
        }

        public void setLecturerDescription(Object lecturerDescription) {
            this.lecturerDescription = lecturerDescription;
        }

        public String getSmallImgPath() {
            return smallImgPath;
        }

        public void setSmallImgPath(String smallImgPath) {
            this.smallImgPath = smallImgPath;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getHeir() {
            return heir;
        }

        public void setHeir(Object heir) {
            this.heir = heir;
        }

        public Object getHeadImg() {
            return headImg;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public Object getDirectId() {
            return directId;
        }

        public void setDirectId(Object directId) {
            this.directId = directId;
        }

        public Object getChapterId() {
            return chapterId;
        }

        public void setChapterId(Object chapterId) {
            this.chapterId = chapterId;
        }

        /**
         * Under the JavaBeans naming rule the pair getVId and setVId yields the property name VId,
         * since its first two letters are upper case, not vId like the field.
         */
        public Object getVId() {
            return vId;
        }

        public void setVId(Object vId) {
            this.vId = vId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getLineState() {
            return lineState;
        }

        public void setLineState(int lineState) {
            this.lineState = lineState;
        }

        public int getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(int currentPrice) {
            this.currentPrice = currentPrice;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        public int getLearndCount() {
            return learndCount;
        }

        public void setLearndCount(int learndCount) {
            this.learndCount = learndCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * With a get prefix on an Object field, the derived bean property is isFocus, not focus.
         */
        public Object getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(Object isFocus) {
            this.isFocus = isFocus;
        }

        public Object getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(Object isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public int getWatchState() {
            return watchState;
        }

        public void setWatchState(int watchState) {
            this.watchState = watchState;
        }

        public Object getImRoomId() {
            return imRoomId;
        }

        public void setImRoomId(Object imRoomId) {
            this.imRoomId = imRoomId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getUdescription() {
            return udescription;
        }

        public void setUdescription(Object udescription) {
            this.udescription = udescription;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getCourseTimeConver() {
            return courseTimeConver;
        }

        public void setCourseTimeConver(Object courseTimeConver) {
            this.courseTimeConver = courseTimeConver;
        }

        public Object getCutoff() {
            return cutoff;
        }

        public void setCutoff(Object cutoff) {
            this.cutoff = cutoff;
        }

        public String getUserLecturerId() {
            return userLecturerId;
        }

        public void setUserLecturerId(String userLecturerId) {
            this.userLecturerId = userLecturerId;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public int getLearning() {
            return learning;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getRichCourseDetailsUrl() {
            return richCourseDetailsUrl;
        }

        public void setRichCourseDetailsUrl(Object richCourseDetailsUrl) {
            this.richCourseDetailsUrl = richCourseDetailsUrl;
        }

        public Object getRichHostDetailsUrl() {
            return richHostDetailsUrl;
        }

        public void setRichHostDetailsUrl(Object richHostDetailsUrl) {
            this.richHostDetailsUrl = richHostDetailsUrl;
        }

        public int getPlayBackType() {
            return playBackType;
        }

        public void setPlayBackType(int playBackType) {
            this.playBackType = playBackType;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public int getRecommendSort() {
            return recommendSort;
        }

        public void setRecommendSort(int recommendSort) {
            this.recommendSort = recommendSort;
        }

        /**
         * Reads the submitted flag, which stays false until setSubmitted(true) is called.
         */
        public boolean isSubmitted() {
            return submitted;
        }

        public void setSubmitted(boolean submitted) {
            this.submitted = submitted;
        }

        public Object getDelete() {
            return delete;
        }

        public void setDelete(Object delete) {
            this.delete = delete;
        }
    }
}
