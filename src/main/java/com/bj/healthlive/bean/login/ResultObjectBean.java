package com.bj.healthlive.bean.login;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in user, as returned in resultObject by the login calls and stored in Realm. The
 * stored record is identified by its id. type and unionId are only filled by third-party logins
 * that still need a mobile number.
 */
public class ResultObjectBean extends RealmObject {

    @PrimaryKey
    private String id;
    private String userId;
    private String loginName;
    private String name;
    private String mobile;
    private String ticket;
    private int status;
    private String smallHeadPhoto;
    private String pelvadorId;
    private String pelvadorName;
    private String pelvadorPass;
    private int userCenterId;
    private String password;
    private int type;
    private String unionId;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTicket() {
        return ticket;
    }

    public int getStatus() {
        return status;
    }

    public String getSmallHeadPhoto() {
        return smallHeadPhoto;
    }

    public void setSmallHeadPhoto(String smallHeadPhoto) {
        this.smallHeadPhoto = smallHeadPhoto;
    }

    public String getPelvadorId() {
        return pelvadorId;
    }

    public String getPelvadorName() {
        return pelvadorName;
    }

    public String getPelvadorPass() {
        return pelvadorPass;
    }

    public int getUserCenterId() {
        return userCenterId;
    }

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }

    public String getUnionId() {
        return unionId;
    }
}
