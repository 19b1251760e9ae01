/*
 * Fully mutable record of a gift with its id, name and image path, a user id, name and avatar, a
 * time String and two counts, all filled through setters.
 */
package com.bj.healthlive.bean;

public class GiftBeanAnimationBean {
    /**
     * continuousCount and count are independent ints; nothing here keeps them consistent, so every
     * update must set each one as needed.
     */
    private int continuousCount;
    private int count;
    private String giftId;
    private String name;
    private String smallimgPath;
    private String userId;
    /**
     * user_name keeps its underscore, and getUser_name and setUser_name follow it; a rename must
     * change the field and both accessors together.
     */
    private String user_name;
    private String user_avatar;
    private String time;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
