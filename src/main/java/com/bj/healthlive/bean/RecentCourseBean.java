/*
 * Holds one course entry: id, names, image path, city, start date and time strings, a price, and
 * several int codes (catena, type, itemType, line state and watch state). It implements
 * Serializable so an instance can be passed whole through Java serialization. It declares no
 * serialVersionUID, so the JVM derives one from the class shape, and changing the fields can stop
 * older serialized copies from reading back.
 */
package com.bj.healthlive.bean;

import java.io.Serializable;

public class RecentCourseBean implements Serializable {
    private int catena;
    private String city;
    private double currentPrice;
    private String gradeName;
    private String id;
    private int itemType;
    /**
     * A String here, unlike the int field of the same name in bean.base.CourseBean.
     */
    private String learndCount;
    private int lineState;
    private String name;
    private String smallImgPath;
    private String startDateStr;
    private String startTime;
    private int type;
    private int watchState;

    public int getCatena() {
        return catena;
    }

    /**
     * Only catena and itemType can be changed after the object is built.
     */
    public void setCatena(int catena) {
        this.catena = catena;
    }

    public String getCity() {
        return city;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLearndCount() {
        return learndCount;
    }

    public int getLineState() {
        return lineState;
    }

    public String getName() {
        return name;
    }

    public String getSmallImgPath() {
        return smallImgPath;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public int getWatchState() {
        return watchState;
    }
}
