/*
 * Holds a success flag, an untyped error message and code, and a flat list of ResultObjectBean
 * course entries, with no titled grouping level between the outer holder and the entries. Each
 * setter stores its value and each getter returns it unchanged, with nothing checked, derived or
 * copied. The list passed to setResultObject is the same list getResultObject returns.
 * ResultObjectBean repeats the field names of AnchorDeskCourseLiveBean's CourseListBean except
 * status. It keeps directId, collection, courseNumber and applyStatus as Object, so those four can
 * be null where that class holds a String or primitives.
 */
package com.bj.healthlive.bean.my;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization works only if the List implementation stored in resultObject and every
 * Object-typed field value are serializable. With no serialVersionUID declared, any change to the
 * field set changes the computed version.
 */
public class AnchorLiveCourseBean implements Serializable {

    private boolean success;
    private Object errorMessage;
    private Object code;
    /**
     * Null until setResultObject runs. Callers iterating it must check for null first, because a
     * null list and an empty one are different states.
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
     * Returns the stored reference, not a copy, so edits to the returned list change this bean.
     */
    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<ResultObjectBean> resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * With directId, collection, courseNumber and applyStatus typed as Object, an absent value
     * stays null rather than becoming 0 or false. Readers must check for null before casting. For
     * example, a courseNumber stored as Integer 5 comes back as Object and must be cast to Integer
     * before arithmetic.
     */
    public static class ResultObjectBean implements Serializable {

        /**
         * A primitive int that reads 0 until set. The Object-typed courseId beside it reads null
         * instead.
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
        /**
         * Object here but String in AnchorDeskCourseLiveBean's CourseListBean, so moving a value
         * between the two needs a cast or toString().
         */
        private Object directId;
        private Object chapterId;
        private Object vId;
        /**
         * startTime is a String while endTime is an Object, so the two need separate handling when
         * compared or formatted.
         */
        private String startTime;
        private Object endTime;
        private int lineState;
        /**
         * A binary double, so decimal values are approximated. For example, 0.1 plus 0.2 yields
         * 0.30000000000000004, and displayed totals need explicit rounding.
         */
        private double currentPrice;
        private Object isFree;
        /**
         * A double with no unit fixed by this class. It reads 0.0 until set.
         */
        private double courseLength;
        private Object learndCount;
        private Object giftCount;
        private Object fansCount;
        private Object focusCount;
        private Object rewardCount;
        private Object isApprove;
        private Object description;
        private Object courseDescription;
        private Object multimediaType;
        private Object roomNumber;
        private int type;
        private Object isFocus;
        private Object isSubscribe;
        private int watchState;
        private Object imRoomId;
        private Object address;
        private Object udescription;
        private Object city;
        private Object courseTimeConver;
        private Object cutoff;
        private String userLecturerId;
        private String note;
        /**
         * A primitive int, so it reads 0 both when unset and when set to 0.
         */
        private int isLive;
        /**
         * Object rather than boolean, so it can be null or hold any type. Unboxing a null Boolean
         * from it throws NullPointerException.
         */
        private Object collection;
        /**
         * Object rather than int, so a missing value stays null instead of 0.
         */
        private Object courseNumber;
        private Object subtitle;
        private Object criticizeCount;
        private Object startLevel;
        private Object courseOutline;
        private String liveSourceType;
        /**
         * Object rather than int, so a missing value stays null instead of 0.
         */
        private Object applyStatus;
        private Object startDateStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored Object unchanged. Casting it to the wrong type throws
         * ClassCastException.
         */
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

        /**
         * Returns Object, so turning the value into a String needs toString(), which throws if the
         * value is null.
         */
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

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public int getLineState() {
            return lineState;
        }

        public void setLineState(int lineState) {
            this.lineState = lineState;
        }

        /**
         * Returns the stored double as is, with no rounding applied.
         */
        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public double getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(double courseLength) {
            this.courseLength = courseLength;
        }

        public Object getLearndCount() {
            return learndCount;
        }

        public void setLearndCount(Object learndCount) {
            this.learndCount = learndCount;
        }

        public Object getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(Object giftCount) {
            this.giftCount = giftCount;
        }

        public Object getFansCount() {
            return fansCount;
        }

        public void setFansCount(Object fansCount) {
            this.fansCount = fansCount;
        }

        public Object getFocusCount() {
            return focusCount;
        }

        public void setFocusCount(Object focusCount) {
            this.focusCount = focusCount;
        }

        public Object getRewardCount() {
            return rewardCount;
        }

        public void setRewardCount(Object rewardCount) {
            this.rewardCount = rewardCount;
        }

        public Object getIsApprove() {
            return isApprove;
        }

        public void setIsApprove(Object isApprove) {
            this.isApprove = isApprove;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getCourseDescription() {
            return courseDescription;
        }

        public void setCourseDescription(Object courseDescription) {
            this.courseDescription = courseDescription;
        }

        public Object getMultimediaType() {
            return multimediaType;
        }

        public void setMultimediaType(Object multimediaType) {
            this.multimediaType = multimediaType;
        }

        public Object getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(Object roomNumber) {
            this.roomNumber = roomNumber;
        }

        /**
         * Returns 0 when the value was never set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getUdescription() {
            return udescription;
        }

        public void setUdescription(Object udescription) {
            this.udescription = udescription;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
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

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        /**
         * Returns whatever was stored. Casting the result to Boolean throws ClassCastException if
         * another type was stored, and unboxing a null result throws NullPointerException.
         */
        public Object getCollection() {
            return collection;
        }

        public void setCollection(Object collection) {
            this.collection = collection;
        }

        /**
         * Returns null when the value was never set. Unboxing the result into an int without a
         * null check throws NullPointerException.
         */
        public Object getCourseNumber() {
            return courseNumber;
        }

        public void setCourseNumber(Object courseNumber) {
            this.courseNumber = courseNumber;
        }

        public Object getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(Object subtitle) {
            this.subtitle = subtitle;
        }

        public Object getCriticizeCount() {
            return criticizeCount;
        }

        public void setCriticizeCount(Object criticizeCount) {
            this.criticizeCount = criticizeCount;
        }

        public Object getStartLevel() {
            return startLevel;
        }

        public void setStartLevel(Object startLevel) {
            this.startLevel = startLevel;
        }

        public Object getCourseOutline() {
            return courseOutline;
        }

        public void setCourseOutline(Object courseOutline) {
            this.courseOutline = courseOutline;
        }

        public String getLiveSourceType() {
            return liveSourceType;
        }

        public void setLiveSourceType(String liveSourceType) {
            this.liveSourceType = liveSourceType;
        }

        /**
         * Returns null when the value was never set, unlike the int getter of the same name in
         * AnchorDeskCourseLiveBean's CourseListBean, which returns 0.
         */
        public Object getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(Object applyStatus) {
            this.applyStatus = applyStatus;
        }

        public Object getStartDateStr() {
            return startDateStr;
        }

        public void setStartDateStr(Object startDateStr) {
            this.startDateStr = startDateStr;
        }
    }
}
