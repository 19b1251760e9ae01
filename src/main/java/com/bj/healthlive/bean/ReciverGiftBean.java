/*
 * Describes one gift event: how many were given, which gift, and who sent it. The top class holds
 * the count and two nested records. GiftInfoBean carries the gift's id, name, image path, a count,
 * a continuous count and a time string. SenderInfoBean carries the sender's id, name and avatar.
 * Every field has a public getter and setter, and SendGiftBean reuses both nested types for its
 * send result.
 */
package com.bj.healthlive.bean;

/**
 * Gift chat message; MessageParser parses it with fastjson, which fills it through the setters.
 */
public class ReciverGiftBean {
    /**
     * Separate from GiftInfoBean.count and continuousCount. The three ints are independent, and
     * nothing here keeps them in step.
     */
    private int giftCount;
    private GiftInfoBean giftInfo;
    private SenderInfoBean senderInfo;

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    public SenderInfoBean getSenderInfo() {
        return senderInfo;
    }

    public void setSenderInfo(SenderInfoBean senderInfo) {
        this.senderInfo = senderInfo;
    }

    public static class GiftInfoBean {
        private String giftId;
        private String name;
        private String smallimgPath;
        /**
         * Both counts read as 0 when not filled.
         */
        private int continuousCount;
        private int count;
        /**
         * A plain string; no time format is enforced here.
         */
        private String time;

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

        public String getSmallimgPath() {
            return smallimgPath;
        }

        public void setSmallimgPath(String smallimgPath) {
            this.smallimgPath = smallimgPath;
        }

        public int getContinuousCount() {
            return continuousCount;
        }

        public void setContinuousCount(int continuousCount) {
            this.continuousCount = continuousCount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class SenderInfoBean {
        private String userId;
        private String userName;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
