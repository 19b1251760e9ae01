/*
 * Groups a list of CourseListBean entries under a title, menuType and lineState; the list and
 * title can be replaced, the other two are read-only.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class CourseResultBean {
    private ArrayList<CourseListBean> courseList;
    /**
     * lineState is a String here but an int in CourseListBean, so matching them needs
     * Integer.parseInt, which throws on null or non-numeric text.
     */
    private String lineState;
    private String menuType;
    private String title;

    public ArrayList<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(ArrayList<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public String getLineState() {
        return lineState;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
