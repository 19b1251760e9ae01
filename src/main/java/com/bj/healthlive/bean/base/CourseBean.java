/*
 * Holds course fields as public members with no accessors, so callers read and write them
 * directly.
 */
package com.bj.healthlive.bean.base;

public class CourseBean {
    public String id;
    public String name;
    public String gradeName;
    public String smallImgPath;
    public String city;
    public String startDateStr;
    public double currentPrice;
    public int type;
    public int lineState;
    public int watchState;
    public int learndCount;
}
