/*
 * Mutable course entry with price, grade name, image paths, start date text, type, line and watch
 * state codes, learner count and note; most fields have both getter and setter, so instances can
 * be built field by field after the default constructor.
 */
package com.bj.healthlive.bean;

public class CourseListBean {
    private String city;
    /**
     * setCurrentPrice accepts any double, including negatives or NaN, with no check.
     */
    private double currentPrice;
    private String description;
    private String gradeName;
    private String headImg;
    private String id;
    /**
     * learndCount is an int, so it tops out at 2,147,483,647 and wraps to a negative number if
     * incremented past that.
     */
    private int learndCount;
    private int lineState;
    private String link;
    private String name;
    private String note;
    private String smallImgPath;
    /**
     * startDateStr is text with no parsing, separate from startTime; nothing keeps the two in
     * step.
     */
    private String startDateStr;
    /**
     * type, lineState and watchState are int codes whose meanings this class does not define;
     * their setters accept any int.
     */
    private int type;
    private int watchState;
    private String address;
    private String startTime;

    public String getCity() {
        return city;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLearndCount() {
        return learndCount;
    }

    public void setLearndCount(int learndCount) {
        this.learndCount = learndCount;
    }

    public int getLineState() {
        return lineState;
    }

    public void setLineState(int lineState) {
        this.lineState = lineState;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSmallImgPath() {
        return smallImgPath;
    }

    public void setSmallImgPath(String smallImgPath) {
        this.smallImgPath = smallImgPath;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWatchState() {
        return watchState;
    }

    public void setWatchState(int watchState) {
        this.watchState = watchState;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
