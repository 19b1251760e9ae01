/*
 * Carries one gift event for a live room as strings for count, image path, viewer, gift id and
 * name, user id and description, plus two int codes and a private boolean mRefresh. Each accessor
 * reads or writes one field with no checks.
 */
package com.bj.healthlive.bean.live;

public class LiveGiftBean {
    /**
     * mGiftNum is a String, so summing or comparing counts needs parsing by the caller, and text
     * that is not a number fails there, not here.
     */
    private String mGiftNum,mGiftPath,mViewerName,mGiftId,mGiftName,mUserId,mGiftDescribe;
    private boolean mRefresh;
    /**
     * Both ints default to 0 until set.
     */
    private int mMsgFrom,mGiftType;

    public String getmGiftId() {
        return mGiftId;
    }

    public void setmGiftId(String mGiftId) {
        this.mGiftId = mGiftId;
    }

    public void setmGiftName(String mGiftName) {
        this.mGiftName = mGiftName;
    }

    public String getmGiftName() {
        return mGiftName;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmGiftNum(String mGiftNum) {
        this.mGiftNum = mGiftNum;
    }

    public String getmGiftNum() {
        return mGiftNum;
    }

    public void setmGiftPath(String mGiftPath) {
        this.mGiftPath = mGiftPath;
    }

    public String getmGiftPath() {
        return mGiftPath;
    }

    public void setmMsgFrom(int mMsgFrom) {
        this.mMsgFrom = mMsgFrom;
    }

    public int getmMsgFrom() {
        return mMsgFrom;
    }

    public void setmViewerName(String mViewerName) {
        this.mViewerName = mViewerName;
    }

    public String getmViewerName() {
        return mViewerName;
    }

    public void setmGiftType(int mGiftType) {
        this.mGiftType = mGiftType;
    }

    public int getmGiftType() {
        return mGiftType;
    }

    public void setmGiftDescribe(String mGiftDescribe) {
        this.mGiftDescribe = mGiftDescribe;
    }

    public String getmGiftDescribe() {
        return mGiftDescribe;
    }
}
