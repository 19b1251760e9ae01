/*
 * Models a status result (success, code, errorMessage) whose payload is a list of groups. Each
 * group has an int code, a text value and its own list of CourseListBean records, so data is
 * reached in three steps, for example getResultObject().get(0).getCourseList().get(0).getName().
 * Nothing here checks or derives values. Each setter stores the reference or value it is given,
 * and each getter returns it unchanged. Object-typed fields must be type-checked before casting,
 * while int, double and boolean fields read 0, 0.0 or false until set.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class PhysiciandoctorCourseBean  {

    /**
     * errorMessage and code are typed Object, so unlike in DoctorsScreenBean they may hold
     * non-text values.
     */
    private Object errorMessage;
    private Object code;
    /**
     * Null until set. An empty list makes get(0) throw IndexOutOfBoundsException, so its size must
     * be checked before indexing.
     */
    private List<ResultObjectBean> resultObject;
    /**
     * False by default, so a bean that was never filled reads as unsuccessful.
     */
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

    /**
     * Returns whatever Object was stored; matching it against a String code needs equals on a
     * checked type, since == compares references.
     */
    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes what later calls
     * see.
     */
    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * Stores the given list without copying it; passing null makes getResultObject return null
     * again.
     */
    public void setResultObject(List<ResultObjectBean> resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * A static nested group type, so it can be created without an outer PhysiciandoctorCourseBean
     * instance.
     */
    public static class ResultObjectBean {

        /**
         * An int, unlike the Object code of the outer bean, so a group code reads 0 when unset.
         */
        private int code;
        /**
         * Held as given and null when unset.
         */
        private String text;
        /**
         * Each group holds its own course list. The same CourseListBean object can still appear in
         * several groups if it is stored in more than one list.
         */
        private List<CourseListBean> courseList;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Returns the stored list or null; iterating over a null result throws
         * NullPointerException.
         */
        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Nested statically inside the static group class, so it can be created as new
         * PhysiciandoctorCourseBean.ResultObjectBean.CourseListBean().
         */
        public static class CourseListBean {

            /**
             * id is the only int identifier; courseId, userId, directId, chapterId and vId are
             * Object-typed and null until set.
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
             * startTime and startDateStr are Strings while endTime and courseTimeConver are
             * Objects, so start and end values are read in different ways.
             */
            private String startTime;
            private Object endTime;
            /**
             * lineState, type, watchState, learning, playBackType and recommendSort are ints,
             * stored without any range check.
             */
            private int lineState;
            /**
             * currentPrice and courseLength are doubles here, while PhysicianRecentLiveBean
             * declares them as ints. Copying between the two needs an explicit cast, so (int) 19.9
             * gives 19.
             */
            private double currentPrice;
            private Object isFree;
            private double courseLength;
            /**
             * learndCount is an int, while giftCount, fansCount, focusCount, rewardCount and
             * criticizeCount are Object-typed and null until set.
             */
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
            /**
             * isFocus, isSubscribe, isLive, isFree and isApprove are Object values, not booleans,
             * so they must be type-checked before use.
             */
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
            private Object note;
            private Object isLive;
            /**
             * collection and submitted are the only boolean fields, and both read false until set.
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
            private int recommendSort;
            private Object dirtyNumber;
            private Object dirtyDate;
            private boolean submitted;
            private Object delete;

            /**
             * Reads 0 until setId is called, so an unset id cannot be told apart from an id of
             * zero.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * courseId is an Object while id is an int, so two different id forms sit side by
             * side, and a lookup by either must use the matching type.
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

            /**
             * smallImgPath is a String stored as given; this class does not check its form.
             */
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
             * Introspection keeps the property name as VId because its first two letters are upper
             * case, unlike the field vId.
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
             * Returns 0.0 when never set. Double arithmetic can show rounding, for example 0.1 +
             * 0.2 gives 0.30000000000000004.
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

            /**
             * courseLength is a double with no unit fixed by this class; when unset it reads 0.0.
             */
            public double getCourseLength() {
                return courseLength;
            }

            public void setCourseLength(double courseLength) {
                this.courseLength = courseLength;
            }

            /**
             * Reads 0 when unset, the same as a count of zero.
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

            /**
             * fansCount and focusCount come back as Object, so a numeric value must be checked
             * with instanceof Number before calling intValue.
             */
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
             * type is an int with no fixed set of values in this class; setType stores any int
             * passed to it.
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
             * watchState is stored unchanged; nothing here maps its values to meanings.
             */
            public int getWatchState() {
                return watchState;
            }

            public void setWatchState(int watchState) {
                this.watchState = watchState;
            }

            /**
             * imRoomId and roomNumber are Objects; neither is converted to a number here.
             */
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
             * isLive is an Object here but an int in PhysicianRecentLiveBean, so code that handles
             * both must convert between them.
             */
            public Object getIsLive() {
                return isLive;
            }

            public void setIsLive(Object isLive) {
                this.isLive = isLive;
            }

            /**
             * A boolean getter with the is prefix, so the introspected property name is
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

            /**
             * courseOutline, subtitle and courseNumber are Object-typed and stay null unless set.
             */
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

            /**
             * startDateStr is kept as text; this class neither parses nor formats it.
             */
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
             * pelvadorId and pelvadorName are Object-typed and null until set.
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

            public int getLearning() {
                return learning;
            }

            public void setLearning(int learning) {
                this.learning = learning;
            }

            /**
             * status is an Object, and applyStatus is a separate Object; nothing here links the
             * two.
             */
            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            /**
             * Both rich detail fields are Objects, so a reader must check for a String before
             * using one.
             */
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

            /**
             * recommendSort is an int. This class defines no ordering, so any comparison of two
             * beans by this value is left to the caller.
             */
            public int getRecommendSort() {
                return recommendSort;
            }

            public void setRecommendSort(int recommendSort) {
                this.recommendSort = recommendSort;
            }

            /**
             * dirtyNumber and dirtyDate are Object-typed; dirtyDate is not declared as a Date and
             * needs a check before any cast.
             */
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

            /**
             * Reads false until set; isSubmitted is the introspected getter for the property
             * submitted.
             */
            public boolean isSubmitted() {
                return submitted;
            }

            public void setSubmitted(boolean submitted) {
                this.submitted = submitted;
            }

            /**
             * delete is an Object and isDelete is a separate Object. The two are stored
             * independently, and nothing keeps them in step.
             */
            public Object getDelete() {
                return delete;
            }

            public void setDelete(Object delete) {
                this.delete = delete;
            }
        }
    }

}
