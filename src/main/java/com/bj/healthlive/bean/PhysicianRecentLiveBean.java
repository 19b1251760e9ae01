/*
 * Holds a response status (success, code, errorMessage) and a single ResultObjectBean describing
 * one course or live entry: ids, names, times, price, length, flags and image paths. There is no
 * logic; the accessors only read and write fields. Many fields are declared as Object, so a stored
 * value comes back untyped and must be checked with instanceof and cast before use. Primitive
 * fields read 0 or false when never set.
 */
package com.bj.healthlive.bean;

public class PhysicianRecentLiveBean {

    /**
     * Declared as Object rather than String, so a non-text value may be stored and a reader cannot
     * assume a String.
     */
    private Object errorMessage;
    private Object code;
    /**
     * A single object, unlike the list held by PhysiciandoctorCourseBean; null until set.
     */
    private ResultObjectBean resultObject;
    private boolean success;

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

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObjectBean resultObject) {
        this.resultObject = resultObject;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }



    /**
     * A static nested class, so it can be built with new
     * PhysicianRecentLiveBean.ResultObjectBean() without an outer instance.
     */
    public static class ResultObjectBean {

        /**
         * Ids such as chapterId, directId, courseId and userId are Object-typed and carry no
         * numeric type; only id is an int.
         */
        private Object chapterId;
        /**
         * isLive is an int here, and nothing in this class limits which values it takes.
         */
        private int isLive;
        private Object delete;
        private Object directId;
        private Object endTime;
        private int recommendSort;
        private boolean collection;
        private int playBackType;
        private String gradeName;
        private boolean submitted;
        private String liveSourceType;
        private Object courseId;
        private Object isDelete;
        private String name;
        /**
         * startTime is a String and endTime an Object, so the two ends of a time span are read in
         * different ways.
         */
        private String startTime;
        private Object status;
        private Object heir;
        private Object vId;
        private String smallImgPath;
        /**
         * currentPrice and courseLength are ints, so they cannot hold a fractional value; the
         * course list bean declares both as double.
         */
        private int currentPrice;
        private Object isFree;
        private int courseLength;
        private int lineState;
        private int learning;
        private Object lecturerDescription;
        private String userLecturerId;
        private Object note;
        private Object headImg;
        private String teaching;
        private Object userId;
        private int id;


        public Object getChapterId() {
            return chapterId;
        }

        public void setChapterId(Object chapterId) {
            this.chapterId = chapterId;
        }

        /**
         * Because the getter is named getIsLive, JavaBeans introspection reports the property as
         * isLive, the same as the field.
         */
        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public Object getDelete() {
            return delete;
        }

        public void setDelete(Object delete) {
            this.delete = delete;
        }

        public Object getDirectId() {
            return directId;
        }

        public void setDirectId(Object directId) {
            this.directId = directId;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public int getRecommendSort() {
            return recommendSort;
        }

        public void setRecommendSort(int recommendSort) {
            this.recommendSort = recommendSort;
        }

        /**
         * Boolean getters use the is prefix, so the introspected property names are collection and
         * submitted.
         */
        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public int getPlayBackType() {
            return playBackType;
        }

        public void setPlayBackType(int playBackType) {
            this.playBackType = playBackType;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public boolean isSubmitted() {
            return submitted;
        }

        public void setSubmitted(boolean submitted) {
            this.submitted = submitted;
        }

        /**
         * liveSourceType is a String, unlike the int codes isLive and lineState.
         */
        public String getLiveSourceType() {
            return liveSourceType;
        }

        public void setLiveSourceType(String liveSourceType) {
            this.liveSourceType = liveSourceType;
        }

        public Object getCourseId() {
            return courseId;
        }

        public void setCourseId(Object courseId) {
            this.courseId = courseId;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getHeir() {
            return heir;
        }

        public void setHeir(Object heir) {
            this.heir = heir;
        }

        /**
         * Both leading letters are upper case, so JavaBeans introspection keeps the property name
         * as VId, which differs from the field vId.
         */
        public Object getVId() {
            return vId;
        }

        public void setVId(Object vId) {
            this.vId = vId;
        }

        public String getSmallImgPath() {
            return smallImgPath;
        }

        public void setSmallImgPath(String smallImgPath) {
            this.smallImgPath = smallImgPath;
        }

        /**
         * Returns 0 when the price was never set, so an unset price reads the same as a price of
         * zero.
         */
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

        /**
         * The same default applies here: the value is 0 both when never set and when set to zero.
         */
        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        /**
         * lineState, learning, recommendSort and playBackType are plain ints with no range check;
         * the setter stores any value passed to it.
         */
        public int getLineState() {
            return lineState;
        }

        public void setLineState(int lineState) {
            this.lineState = lineState;
        }

        public int getLearning() {
            return learning;
        }

        public void setLearning(int learning) {
            this.learning = learning;
        }

        public Object getLecturerDescription() {
            return lecturerDescription;
        }

        public void setLecturerDescription(Object lecturerDescription) {
            this.lecturerDescription = lecturerDescription;
        }

        /**
         * userLecturerId is a String while userId is an Object, so the two identifiers need
         * different handling.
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

        public Object getHeadImg() {
            return headImg;
        }

        public void setHeadImg(Object headImg) {
            this.headImg = headImg;
        }

        public String getTeaching() {
            return teaching;
        }

        public void setTeaching(String teaching) {
            this.teaching = teaching;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }


        /**
         * The only int identifier in this class; it reads 0 until setId is called.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


    }
}
