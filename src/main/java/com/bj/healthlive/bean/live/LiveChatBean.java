/*
 * Carries one chat message for a live room: viewer name, text, anchor flag, gift description and
 * three int codes. Each accessor reads or writes one field, and nothing ties the fields together.
 */
package com.bj.healthlive.bean.live;

public class LiveChatBean {
    private String mViewerName;
    private String mMsgcontent;
    private boolean mIsAnchor;
    private String mGiftDescribe;
    /**
     * All three ints default to 0 when unset, so 0 cannot be told apart from a code set on
     * purpose.
     */
    private int mMsgFrom,mGiftType,mMsgType;

    public void setmIsAnchor(boolean mIsAnchor) {
        this.mIsAnchor = mIsAnchor;
    }

    /**
     * Named getmIsAnchor rather than with an is prefix, so callers must use this exact name; it
     * returns false until setmIsAnchor(true) runs.
     */
    public boolean getmIsAnchor() {
        return mIsAnchor;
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

    public void setmMsgcontent(String mMsgcontent) {
        this.mMsgcontent = mMsgcontent;
    }

    public String getmMsgcontent() {
        return mMsgcontent;
    }

    public void setmGiftType(int mGiftType) {
        this.mGiftType = mGiftType;
    }

    public int getmGiftType() {
        return mGiftType;
    }

    public int getmMsgType() {
        return mMsgType;
    }

    public void setmMsgType(int mMsgType) {
        this.mMsgType = mMsgType;
    }

    public void setmGiftDescribe(String mGiftDescribe) {
        this.mGiftDescribe = mGiftDescribe;
    }

    public String getmGiftDescribe() {
        return mGiftDescribe;
    }
}
