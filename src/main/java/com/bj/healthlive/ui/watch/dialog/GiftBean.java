/*
 * Holds a gift list response: a success flag, a loosely typed error message and code, and a list
 * of ResultObjectBean entries, one for each gift. Each entry carries its name, small image path,
 * price, free and continuous flags and several Object-typed fields. It also has an extra enabled
 * flag with its own accessors, which toString leaves out. Both classes are plain getter and setter
 * holders and do not check any value.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GiftBean {

    /**
     * Read through getSuccess rather than isSuccess.
     */
    private boolean success;
    /**
     * Declared as Object, so callers must check the runtime type before casting; string
     * concatenation in toString shows null when it is unset.
     */
    private Object errorMessage;
    private Object code;
    /**
     * Null until set; the getter returns this same list reference, so changes a caller makes
     * through it are visible here.
     */
    private List<ResultObjectBean> resultObject;

    @Override
    public String toString() {
        // For the list, concatenation calls List.toString, which prints each entry through
        // ResultObjectBean.toString.
        return "GiftBean{" +
                "success=" + success +
                ", errorMessage=" + errorMessage +
                ", code=" + code +
                ", resultObject=" + resultObject +
                '}';
    }

    public boolean getSuccess() {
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

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<ResultObjectBean> resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * SuppressLint("ParcelCreator") turns off the lint check that asks Parcelable classes for a
     * static CREATOR field, and this class declares none.
     */
    @SuppressLint("ParcelCreator")
    public static class ResultObjectBean implements Parcelable {

        @Override
        public String toString() {
            // Leaves out enabled, so two entries that differ only in that flag print the same
            // text.
            return "ResultObjectBean{" +
                    "id=" + id +
                    ", giftId=" + giftId +
                    ", name='" + name + '\'' +
                    ", createPerson=" + createPerson +
                    ", createTime=" + createTime +
                    ", isDelete=" + isDelete +
                    ", description=" + description +
                    ", smallimgPath='" + smallimgPath + '\'' +
                    ", sort=" + sort +
                    ", status=" + status +
                    ", price=" + price +
                    ", isFree=" + isFree +
                    ", isContinuous=" + isContinuous +
                    ", continuousCount=" + continuousCount +
                    ", brokerage=" + brokerage +
                    ", free=" + free +
                    ", continuous=" + continuous +
                    ", delete=" + delete +
                    '}';
        }

        /**
         * Defaults to false, and no response field listed by toString sets it; only setEnabled
         * changes it.
         */
        private boolean enabled;
        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Both ids are primitive ints and read 0 when never set, so an id of 0 cannot be told
         * apart from a missing one.
         */
        private int id;
        private int giftId;
        private String name;
        private Object createPerson;
        private Object createTime;
        private Object isDelete;
        private Object description;
        private String smallimgPath;
        private Object sort;
        private Object status;
        private int price;
        /**
         * isFree and free are separate fields: setIsFree and isFree use this one, while setFree
         * and getFree use free. For example, after setIsFree(true), isFree() returns true but
         * getFree() is still false.
         */
        private boolean isFree;
        /**
         * Paired with continuous in the same way: setIsContinuous and isContinuous use this field,
         * while setContinuous and getContinuous use the other, and neither setter changes the
         * other field.
         */
        private boolean isContinuous;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int continuousCount;
        private Object brokerage;
        private boolean free;
        private boolean continuous;
        private Object delete;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getCreatePerson() {
            return createPerson;
        }

        public void setCreatePerson(Object createPerson) {
            this.createPerson = createPerson;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(Object isDelete) {
            this.isDelete = isDelete;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public String getSmallimgPath() {
            return smallimgPath;
        }

        public void setSmallimgPath(String smallimgPath) {
            this.smallimgPath = smallimgPath;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        /**
         * Returns the isFree field, not free.
         */
        public boolean isFree() {
            return isFree;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public boolean isContinuous() {
            return isContinuous;
        }

        public void setIsContinuous(boolean isContinuous) {
            this.isContinuous = isContinuous;
        }

        public int getContinuousCount() {
            return continuousCount;
        }

        public void setContinuousCount(int continuousCount) {
            this.continuousCount = continuousCount;
        }

        public Object getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(Object brokerage) {
            this.brokerage = brokerage;
        }

        /**
         * Returns the free field, which setIsFree never changes.
         */
        public boolean getFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        /**
         * Returns continuous, which setIsContinuous does not change.
         */
        public boolean getContinuous() {
            return continuous;
        }

        public void setContinuous(boolean continuous) {
            this.continuous = continuous;
        }

        public Object getDelete() {
            return delete;
        }

        public void setDelete(Object delete) {
            this.delete = delete;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }
}
