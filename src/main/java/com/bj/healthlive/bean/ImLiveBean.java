/*
 * Carries one message's sender text, an int message type, reward total and reward info as strings,
 * and a long send time. Its toString prints all five fields.
 */
package com.bj.healthlive.bean;

public class ImLiveBean {

    private String senderInfo;
    private int messageType;
    private String rewardTotal;
    private String rewardInfo;
    /**
     * Reads 0 when never set; this class fixes no unit for it.
     */
    private long sendTime;

    public String getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(String senderInfo) {
        this.senderInfo = senderInfo;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getRewardTotal() {
        return rewardTotal;
    }

    public void setRewardTotal(String rewardTotal) {
        this.rewardTotal = rewardTotal;
    }

    public String getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(String rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a fresh bean prints
        // senderInfo='null', messageType=0 and sendTime=0.
        return "ImLiveBean{" +
                "senderInfo='" + senderInfo + '\'' +
                ", messageType=" + messageType +
                ", rewardTotal='" + rewardTotal + '\'' +
                ", rewardInfo='" + rewardInfo + '\'' +
                ", sendTime=" + sendTime +
                '}';
    }


}
