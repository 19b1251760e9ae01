/*
 * Describes one message delivered in a live room. An int type code says which payload matters, and
 * the gift, sender, reward total, gift count, course id and live bean are all held side by side.
 * Setting the type neither clears nor requires any payload field, so callers must fill and read
 * the fields that go with the type they set.
 */
package com.bj.healthlive.ui.live.model;

import com.bj.healthlive.bean.ImLiveBean;

public class MessageModel {
    /**
     * LIVE_END is a marker value. The other six strings each equal the name of a field below, for
     * example GIFT_COUNT is "giftCount".
     */
    public static final String LIVE_END = "live_end";
    public static final String MESSAGE_TYPE="messageType";
    public static final String SENDER_INFO="senderInfo";
    public static final String GIFT_INFO="giftInfo";
    public static final String GIFT_COUNT="giftCount";
    public static final String REWARD_TOTAL="rewardTotal";
    public static final String COURSE_ID="courseId";

    /**
     * Values for messageType. An int field starts at 0, so a new model reads as TYPE_NONE until
     * setMessageType is called.
     */
    public static final int TYPE_TEXT=1;
    public static final int TYPE_GIFT=2;
    public static final int TYPE_USER=3;
    public static final int TYPE_REWARD=4;
    public static final int TYPE_NONE=0;

    /**
     * Has no constants of its own here, and toString prints it under the label paramInt.
     */
    private int code;
    private int giftCount;
    private int messageType;
    /**
     * Stored as a double, so a total with a fractional part keeps it.
     */
    private double rewardTotal;
    private String courseId;
    private ImLiveBean liveBean;
    private GiftMessage giftInfo;
    private UserMessage senderInfo;

    public ImLiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(ImLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setCourseId(String s) {
        this.courseId=s;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public GiftMessage getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftMessage giftInfo) {
        this.giftInfo = giftInfo;
    }

    public UserMessage getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(UserMessage senderInfo) {
        this.senderInfo = senderInfo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getRewardTotal() {
        return rewardTotal;
    }

    public void setRewardTotal(double rewardTotal) {
        this.rewardTotal = rewardTotal;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString, so a gift or sender shows in full
        // inside this text.
        return "MsgModel{" +
                "paramInt=" + code +
                ", giftCount=" + giftCount +
                ", messageType=" + messageType +
                ", rewardTotal=" + rewardTotal +
                ", courseId='" + courseId + '\'' +
                ", liveBean=" + liveBean +
                ", giftInfo=" + giftInfo +
                ", senderInfo=" + senderInfo +
                '}';
    }
}
