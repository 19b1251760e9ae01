/*
 * Holds a success flag, an untyped error message and code, and a list of ResultObjectBean groups,
 * each pairing a title with a list of CourseListBean entries. Data moves only through setters and
 * getters, with nothing computed, validated or copied. The lists a getter returns are the same
 * references that were set, so changes made through one holder show in the other. Primitive fields
 * read 0, 0.0 or false until set, and reference fields read null. CourseListBean has the same
 * field names as AnchorLiveCourseBean.ResultObjectBean plus status, but several of them have
 * different types.
 */
package com.bj.healthlive.bean.my;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only when the List implementation set into resultObject, its elements and
 * the values in the Object-typed fields are all serializable. No serialVersionUID is declared, so
 * the runtime computes one from the class shape, and adding, removing or retyping a field changes
 * it.
 */
public class AnchorDeskCourseLiveBean implements Serializable {

    private boolean success;
    /**
     * Declared as Object, so any value type can be stored, and it comes back exactly as stored.
     */
    private Object errorMessage;
    private Object code;
    /**
     * Null until setResultObject is called, so code that iterates the getter's result must check
     * for null, which is a different state from an empty list.
     */
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored value typed as Object. A caller that casts it to String gets
     * ClassCastException if some other type was stored.
     */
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
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this bean.
     */
    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<ResultObjectBean> resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * A titled group: title labels the group and courseList holds its entries. Either can be null
     * when it was never set.
     */
    public static class ResultObjectBean implements Serializable {

        private String title;
        private List<CourseListBean> courseList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Null until set. An empty list and a null list are distinct, and only the null one throws
         * when iterated.
         */
        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Differs from AnchorLiveCourseBean.ResultObjectBean in four types: directId is String,
         * and collection, courseNumber and applyStatus are boolean, int and int, where that class
         * uses Object for all four. It also adds status. Copying between the two needs per-field
         * conversion. For example, an Object courseNumber holding Integer 3 must be cast and
         * unboxed to give 3 here, and a null there cannot be stored in the int here without a
         * chosen default.
         */
        public static class CourseListBean implements Serializable {

            /**
             * A primitive int, so an unset status and an explicit 0 both read as 0 and cannot be
             * told apart.
             */
            private int status;
            private int id;
            /**
             * Object, like most reference fields below, so it holds null or any type. Callers cast
             * on read and get ClassCastException if the stored type differs from the expected one.
             */
            private Object courseId;
            private String gradeName;
            private Object lecturerDescription;
            private String smallImgPath;
            private Object userId;
            private String name;
            private Object heir;
            private Object headImg;
            private String directId;
            /**
             * The three Object-typed identifiers read null until set, unlike the int id above,
             * which reads 0.
             */
            private Object chapterId;
            private Object vId;
            /**
             * startTime is a String while endTime is an Object, so code that handles both must
             * convert endTime separately.
             */
            private String startTime;
            private Object endTime;
            private int lineState;
            /**
             * A binary double, so decimal values are approximated. For example, adding 0.1 and 0.2
             * gives 0.30000000000000004, and any formatting for display has to round.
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
            private int isLive;
            /**
             * A primitive boolean, read through getCollection rather than an is-prefixed getter.
             * It reads false until set, the same as an explicit false.
             */
            private boolean collection;
            /**
             * A primitive int here, where the same-named field in
             * AnchorLiveCourseBean.ResultObjectBean is an Object that can be null.
             */
            private int courseNumber;
            private Object subtitle;
            private Object criticizeCount;
            private Object startLevel;
            private Object courseOutline;
            private String liveSourceType;
            /**
             * A primitive int with default 0, so 0 also stands for "never set".
             */
            private int applyStatus;
            private Object startDateStr;

            /**
             * The setter and getter for status are declared in reverse order compared with the
             * other properties. Order has no effect on behaviour.
             */
            public void setStatus(int status) {
                this.status = status;
            }


            public int getStatus() {
                return status;
            }


            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns the stored Object unchanged, so casting it to a concrete type is the
             * caller's job.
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
             * Returns a String here, while getDirectId in AnchorLiveCourseBean.ResultObjectBean
             * returns Object.
             */
            public String getDirectId() {
                return directId;
            }

            public void setDirectId(String directId) {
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
             * Returns the primitive value, so it can never be null. A false result covers both the
             * unset and the explicitly false cases.
             */
            public boolean getCollection() {
                return collection;
            }

            public void setCollection(boolean collection) {
                this.collection = collection;
            }

            /**
             * Returns 0 when the value was never set.
             */
            public int getCourseNumber() {
                return courseNumber;
            }

            public void setCourseNumber(int courseNumber) {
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
             * Returns 0 when the value was never set. Where the other course bean needs a cast
             * from Object, this getter needs none.
             */
            public int getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus) {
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
}
