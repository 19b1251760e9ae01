/*
 * Holds a success flag, an error message, a code and a list of course records, with a nested
 * static type describing the many attributes of each record. Every member is a private field
 * reached through a plain getter and setter pair, and no accessor validates, converts, copies or
 * computes anything, so a value read back is the exact reference or primitive last stored. Nothing
 * is set at construction: object fields start as null, numbers as zero and flags as false. No
 * accessor depends on another, so they may be called in any order.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

/**
 * The three status fields and the list are independent. Setting success to false does not clear
 * the list, and setting the list does not change success, so a reader must test each field it
 * relies on.
 */
public class PhysiciandoctorCourseTypeFollowBean {

    private boolean success;
    /**
     * Typed as Object, so any value can be stored here and in code below. A reader that needs a
     * String or a number must check with instanceof before casting, because casting an Integer to
     * String, for example, throws ClassCastException.
     */
    private Object errorMessage;
    private Object code;
    /**
     * Starts as null, which differs from an empty list. A loop over getResultObject() before
     * setResultObject has been called throws NullPointerException, while an empty list simply
     * yields no records.
     */
    private List<ResultObjectBean> resultObject;

    /**
     * Reads false until setSuccess(true) is called, because a boolean field defaults to false.
     */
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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * returned reference changes what this bean holds.
     */
    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through this bean. Passing null puts the field back to its unset state.
     */
    public void setResultObject(List<ResultObjectBean> resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * Declared static, so an instance needs no enclosing bean: new
     * PhysiciandoctorCourseTypeFollowBean.ResultObjectBean() works on its own. An instance stored
     * in the outer list holds no reference back to it.
     */
    public static class ResultObjectBean {

        /**
         * Most attributes are typed Object and start as null, so an unset value and an explicit
         * null look the same. The primitive fields (the booleans, the ints and the double) cannot
         * hold null and read as false, 0 or 0.0 until set, so a zero cannot be told apart from a
         * missing value.
         */
        private Object address;
        private Object applyStatus;
        private Object chapterId;
        private Object city;
        private boolean collection;
        private Object courseDescription;
        private Object courseId;
        private Object courseLength;
        private Object courseNumber;
        private Object courseOutline;
        private Object courseTimeConver;
        private Object courseType;
        private Object criticizeCount;
        /**
         * Held as a binary double, so decimal amounts are not exact: 0.1 + 0.2 evaluates to
         * 0.30000000000000004. Equality tests or totals built from this value therefore need
         * rounding to the intended number of decimal places.
         */
        private double currentPrice;
        private Object cutoff;
        private Object delete;
        private Object description;
        private Object directId;
        private Object dirtyDate;
        private Object dirtyNumber;
        private Object doctorId;
        /**
         * This time, along with startTime and startDateStr, is plain text. No parsing or format
         * check happens, so comparing or ordering them requires the reader to parse them first,
         * and a null or blank value passes through unchanged.
         */
        private String endTime;
        private Object fansCount;
        private Object focusCount;
        private Object giftCount;
        private String gradeName;
        private Object headImg;
        private Object heir;
        private Object hostType;
        /**
         * Primitive, so a record whose id was never set reports 0.
         */
        private int id;
        private Object imRoomId;
        private Object isApprove;
        private Object isDelete;
        /**
         * Its accessors are isIsDisciple and setIsDisciple. Under the java.beans.Introspector
         * naming rules these still map to a property named isDisciple, matching the field.
         */
        private boolean isDisciple;
        private Object isFocus;
        private Object isFree;
        private Object isLive;
        private Object isSubscribe;
        private int learndCount;
        private int learning;
        private Object lecturerDescription;
        private int lineState;
        private String liveSourceType;
        private Object multimediaType;
        private String name;
        private Object note;
        private Object outlineDetailsUrl;
        private int playBackType;
        private int recommendSort;
        private Object rewardCount;
        private Object richCourseDetailsUrl;
        private Object richHostDetailsUrl;
        private Object roomNumber;
        private String smallImgPath;
        private String startDateStr;
        private Object startLevel;
        private String startTime;
        private Object status;
        private boolean submitted;
        private Object subtitle;
        private int type;
        private Object udescription;
        private Object userId;
        private String userLecturerId;
        /**
         * Accessed through getVId and setVId. java.beans.Introspector keeps a name whose first two
         * letters are capitals as it stands, so those accessors describe a property called VId
         * rather than vId.
         */
        private Object vId;
        private Object pelvadorId;
        private Object pelvadorName;
        private int watchState;

        /**
         * Each accessor in this class is a direct field read or write. None trims, defaults or
         * range-checks, so setId(-5) stores -5 and setName(null) stores null.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * courseId is an Object kept apart from the int id above. The two are stored independently
         * and nothing keeps them in step.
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Any int is accepted. The class defines no allowed set of states here or in watchState,
         * so any check on permitted values belongs to the code that reads it.
         */
        public int getLineState() {
            return lineState;
        }

        public void setLineState(int lineState) {
            this.lineState = lineState;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        /**
         * Accepts any double, including negative values, NaN and infinity. NaN is not equal to
         * itself, so a test such as getCurrentPrice() == x is false for a NaN price whatever x is.
         */
        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public Object getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(Object courseLength) {
            this.courseLength = courseLength;
        }

        /**
         * An int holds values up to 2147483647. A caller that passes in that maximum plus one gets
         * -2147483648 stored, since the setter keeps whatever int it is given.
         */
        public int getLearndCount() {
            return learndCount;
        }

        public void setLearndCount(int learndCount) {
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

        /**
         * Typed Object despite the is prefix, so its getter is getIsApprove and can return null.
         * The same holds for isFocus, isFree, isLive, isSubscribe and isDelete.
         */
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

        /**
         * Kept as a String while userId is an Object. The two are set separately, and the class
         * does not derive one from the other.
         */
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

        public Object getIsLive() {
            return isLive;
        }

        public void setIsLive(Object isLive) {
            this.isLive = isLive;
        }

        /**
         * The boolean collection field uses the is prefix for its reader, so the property is read
         * through isCollection rather than a get method. It reads false until set to true.
         */
        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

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

        public Object getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(Object applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getStartDateStr() {
            return startDateStr;
        }

        public void setStartDateStr(String startDateStr) {
            this.startDateStr = startDateStr;
        }

        public Object getCourseType() {
            return courseType;
        }

        public void setCourseType(Object courseType) {
            this.courseType = courseType;
        }

        /**
         * pelvadorId and pelvadorName are two independent Object fields, so setting one leaves the
         * other as it was.
         */
        public Object getPelvadorId() {
            return pelvadorId;
        }

        public void setPelvadorId(Object pelvadorId) {
            this.pelvadorId = pelvadorId;
        }

        public Object getPelvadorName() {
            return pelvadorName;
        }

        public void setPelvadorName(Object pelvadorName) {
            this.pelvadorName = pelvadorName;
        }

        /**
         * Primitive like learndCount, so it reads 0 until set, and the two counts are stored
         * separately with nothing linking them.
         */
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

        /**
         * Plain int with no range, so any value a caller passes, including negatives, is stored
         * and returned unchanged.
         */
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

        /**
         * Defaults to 0, so a record never given a value ties with any record explicitly set to 0
         * when compared by this field.
         */
        public int getRecommendSort() {
            return recommendSort;
        }

        public void setRecommendSort(int recommendSort) {
            this.recommendSort = recommendSort;
        }

        public Object getDirtyNumber() {
            return dirtyNumber;
        }

        public void setDirtyNumber(Object dirtyNumber) {
            this.dirtyNumber = dirtyNumber;
        }

        /**
         * dirtyDate is an Object rather than a String like startTime, so a date stored here may be
         * of any type and must be checked before being read as text.
         */
        public Object getDirtyDate() {
            return dirtyDate;
        }

        public void setDirtyDate(Object dirtyDate) {
            this.dirtyDate = dirtyDate;
        }

        public Object getOutlineDetailsUrl() {
            return outlineDetailsUrl;
        }

        public void setOutlineDetailsUrl(Object outlineDetailsUrl) {
            this.outlineDetailsUrl = outlineDetailsUrl;
        }

        public Object getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Object doctorId) {
            this.doctorId = doctorId;
        }

        public Object getHostType() {
            return hostType;
        }

        public void setHostType(Object hostType) {
            this.hostType = hostType;
        }

        public boolean isIsDisciple() {
            return isDisciple;
        }

        public void setIsDisciple(boolean isDisciple) {
            this.isDisciple = isDisciple;
        }

        /**
         * Returns false both when never set and when explicitly set to false, since the primitive
         * cannot record which case applies.
         */
        public boolean isSubmitted() {
            return submitted;
        }

        public void setSubmitted(boolean submitted) {
            this.submitted = submitted;
        }

        /**
         * Typed Object, unlike the boolean submitted and isDisciple fields, so setDelete(true)
         * stores an autoboxed Boolean that must be cast before use. An unset value reads null
         * rather than false.
         */
        public Object getDelete() {
            return delete;
        }

        public void setDelete(Object delete) {
            this.delete = delete;
        }
    }
}
