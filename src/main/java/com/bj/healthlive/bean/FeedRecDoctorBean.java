/*
 * Pairs an int type code with a list of RecommendBean.DoctorInfo entries. The list is stored as
 * passed, not copied.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class FeedRecDoctorBean {

    private int mType;
    private ArrayList<RecommendBean.DoctorInfo> doctorList;

    /**
     * Leaves mType at 0 and doctorList null until the setters are called.
     */
    public FeedRecDoctorBean() {
    }

    public FeedRecDoctorBean(int mType, ArrayList<RecommendBean.DoctorInfo> doctorList) {
        this.mType = mType;
        this.doctorList = doctorList;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public ArrayList<RecommendBean.DoctorInfo> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(ArrayList<RecommendBean.DoctorInfo> doctorList) {
        this.doctorList = doctorList;
    }
}
