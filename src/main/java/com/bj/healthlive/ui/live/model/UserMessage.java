/*
 * Holds who sent a live-room message: an id, a display name and an avatar string. It has plain
 * accessors and a setUser call that fills all three at once.
 */
package com.bj.healthlive.ui.live.model;

import com.bj.healthlive.common.UnusedMarker;

public class UserMessage extends UnusedMarker {
    private String userId;
    private String userName;
    private String avatar;

    @Override
    public String toString() {
        return "MessageUser{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }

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

    /**
     * Goes through the three setters in order instead of writing the fields directly, so a
     * subclass that overrides a setter also takes effect here.
     */
    public void setUser(String user, String userName, String avatar) {
        setUserId(user);
        setUserName(userName);
        setAvatar(avatar);
    }
}
