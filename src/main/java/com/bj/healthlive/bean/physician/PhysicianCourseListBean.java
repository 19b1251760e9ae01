/*
 * Extends the shared course-list record with one extra text value, teaching, which is read and
 * written through its accessor pair.
 */
package com.bj.healthlive.bean.physician;

import com.bj.healthlive.bean.CourseListBean;

public class PhysicianCourseListBean extends CourseListBean {
    private String teaching;

    public void setTeaching(String teaching) {
        this.teaching = teaching;
    }

    public String getTeaching() {
        return teaching;
    }
}
