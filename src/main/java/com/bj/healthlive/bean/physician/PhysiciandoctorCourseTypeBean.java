/*
 * Response envelope for a list of mentor courses, with private fields behind getter and setter
 * pairs. The outer object holds a success flag, an error message and a code, both typed as Object,
 * and a list of ResultObjectBean entries. Each entry is a wide course record whose fields mix
 * Strings, primitives and many Object-typed values. The accessors only store and return values,
 * with no validation or conversion. Callers must cast Object values and should treat primitives
 * left unset as 0, 0.0 or false.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

/**
 * 导师课程标签类
 **/
public class PhysiciandoctorCourseTypeBean {

    /**
     * Defaults to false, so an instance that was never filled in reports no success.
     */
    private boolean success;
    /**
     * Typed as Object, so whatever was assigned is returned unchanged; check its runtime type
     * before using it as text.
     */
    private Object errorMessage;
    private Object code;
    /**
     * Stays null until setResultObject runs, so callers iterating it must handle null.
     */
    private List<ResultObjectBean> resultObject;

    /**
     * The boolean getter uses the is prefix, so JavaBeans introspection names this property
     * success.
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

    /**
     * Returns Object; the code may be any type, so compare it only after checking or converting
     * its type.
     */
    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are visible in this
     * object.
     */
    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to that list show
     * up here.
     */
    public void setResultObject(List<ResultObjectBean> resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * Static nested course entry that needs no outer instance, so lists of it can be built on
     * their own.
     */
    public static class ResultObjectBean {

        /**
         * id is an int that starts at 0, while courseId next to it is Object, so the two
         * identifiers differ in both type and default.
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
         * Start and end times are stored as unparsed strings.
         */
        private String startTime;
        private String endTime;
        /**
         * lineState is one of several int fields, with id, learndCount, type, watchState,
         * learning, playBackType and recommendSort. Each reads 0 when never set, so an unset value
         * cannot be told apart from a real 0.
         */
        private int lineState;
        /**
         * Held as a double and returned unrounded; it is 0.0 until set.
         */
        private double currentPrice;
        private Object isFree;
        private Object courseLength;
        private int learndCount;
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
        /**
         * userLecturerId is a String, whereas userId, doctorId and courseId are Object.
         */
        private String userLecturerId;
        private Object note;
        private Object isLive;
        /**
         * collection, isDisciple and submitted are the entry's only boolean fields, and each
         * starts as false.
         */
        private boolean collection;
        private Object courseNumber;
        private Object subtitle;
        private Object criticizeCount;
        private Object startLevel;
        private Object courseOutline;
        private String liveSourceType;
        private Object applyStatus;
        private String startDateStr;
        private Object courseType;
        private Object pelvadorId;
        private Object pelvadorName;
        private int learning;
        private Object status;
        private Object richCourseDetailsUrl;
        private Object richHostDetailsUrl;
        private int playBackType;
        private Object isDelete;
        /**
         * delete is separate from isDelete; both are Object, and setting one leaves the other
         * unchanged.
         */
        private Object delete;
        private int recommendSort;
        private Object dirtyNumber;
        private Object dirtyDate;
        private Object outlineDetailsUrl;
        private Object doctorId;
        private Object hostType;
        /**
         * teaching is a String here, but PhysicianDynamicBean and PhysicianInheritBean declare it
         * boolean, so values must be converted when copied between them.
         */
        private String teaching;
        /**
         * The field name already begins with is, so its getter below carries the prefix twice.
         */
        private boolean isDisciple;
        private boolean submitted;

        /**
         * Returns the teaching string as stored, or null if it was never set.
         */
        public String getTeaching() {
            return teaching;
        }

        public void setTeaching(String teaching) {
            this.teaching = teaching;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns Object; a caller wanting the course id as text or a number must cast or convert
         * it.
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

        /**
         * Returns Object, unlike the String getUserLecturerId further down, so the two user
         * references need different handling.
         */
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
         * After the get prefix the name starts with two capital letters, so JavaBeans
         * introspection keeps the property name as VId rather than vId.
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

        /**
         * Returns 0 when never set, the same as a real line state of 0.
         */
        public int getLineState() {
            return lineState;
        }

        public void setLineState(int lineState) {
            this.lineState = lineState;
        }

        /**
         * Returns 0.0 when never set.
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

        public Object getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(Object courseLength) {
            this.courseLength = courseLength;
        }

        /**
         * Returns an int, whereas PhysicianInheritBean stores learndCount as a String.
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
         * type is an int here, while courseType further down is Object, so the two type values are
         * held differently.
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

        /**
         * Returns an int, while PhysicianInheritBean keeps watchState as a String; it is 0 when
         * never set.
         */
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

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        /**
         * Returns Object, whereas PhysicianLiveHeadCourseBean holds isLive as an int.
         */
        public Object getIsLive() {
            return isLive;
        }

        public void setIsLive(Object isLive) {
            this.isLive = isLive;
        }

        /**
         * Uses the is prefix for the boolean, so introspection reports a property named
         * collection.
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

        /**
         * Returns Object, while getType above returns an int.
         */
        public Object getCourseType() {
            return courseType;
        }

        public void setCourseType(Object courseType) {
            this.courseType = courseType;
        }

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
         * Returns an int, whereas PhysicianInheritBean stores learning as a String.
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
         * Returns an int, whereas PhysicianInheritBean keeps playBackType as a String.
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
         * Returns an int that defaults to 0, while PhysicianInheritBean stores recommendSort as
         * text.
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



        /**
         * Under JavaBeans rules, a boolean getter named isIsDisciple maps to a property named
         * isDisciple, which matches the field.
         */
        public boolean isIsDisciple() {
            return isDisciple;
        }

        /**
         * Pairs with isIsDisciple; it is false until called.
         */
        public void setIsDisciple(boolean isDisciple) {
            this.isDisciple = isDisciple;
        }

        /**
         * Returns false until setSubmitted stores true.
         */
        public boolean isSubmitted() {
            return submitted;
        }

        public void setSubmitted(boolean submitted) {
            this.submitted = submitted;
        }

        /**
         * Reads the delete field, which is separate from the isDelete value returned by
         * getIsDelete.
         */
        public Object getDelete() {
            return delete;
        }

        /**
         * Changes only delete; the isDelete field keeps its own value.
         */
        public void setDelete(Object delete) {
            this.delete = delete;
        }
    }


}
