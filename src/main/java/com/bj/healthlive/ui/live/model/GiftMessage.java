/*
 * Mutable holder for one gift event in a live room: the gift's id, name and small image path, two
 * counts and a time string, each with a plain getter and setter. MessageModel carries it as its
 * gift part. Nothing here validates or links the fields, so callers decide what each count holds.
 */
package com.bj.healthlive.ui.live.model;

import com.bj.healthlive.common.UnusedMarker;

public class GiftMessage extends UnusedMarker {
    private String giftId;
    private String name;
    private String smallImgPath;
    private int continuousCount;
    private int count;
    /**
     * Kept as text; nothing in this class parses or formats it.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmallImgPath() {
        return smallImgPath;
    }

    public void setSmallImgPath(String smallImgPath) {
        this.smallImgPath = smallImgPath;
    }

    public int getContinuousCount() {
        return continuousCount;
    }

    public void setContinuousCount(int continuousCount) {
        this.continuousCount = continuousCount;
    }

    @Override
    public String toString() {
        // The label printed is MessageGiftItem and the image key is spelled smallimgPath, so log
        // searches must use these strings rather than the class and field names.
        return "MessageGiftItem{" +
                "giftId='" + giftId + '\'' +
                ", name='" + name + '\'' +
                ", smallimgPath='" + smallImgPath + '\'' +
                ", continuousCount=" + continuousCount +
                ", count=" + count +
                ", time='" + time + '\'' +
                '}';
    }
}
