/*
 * Holds one course entry: strings for id, names, image path, start time and course number, ints
 * for type, line state and live source type, and a collection flag. It shares its simple name with
 * bean.base.CourseBean but differs in fields and access, so imports must choose the right package.
 */
package com.bj.healthlive.bean.find;

public class CourseBean {
    private String id;
    private String gradeName;
    private String name;
    private String smallImgPath;
    private String startTime;
    private String courseNumber;
    private int type;
    private int lineState;
    private int liveSourceType;
    private boolean collection;

    public String getId() {
        return id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getName() {
        return name;
    }

    public String getSmallImgPath() {
        return smallImgPath;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public int getType() {
        return type;
    }

    public int getLineState() {
        return lineState;
    }

    public int getLiveSourceType() {
        return liveSourceType;
    }

    public boolean isCollection() {
        return collection;
    }
}
