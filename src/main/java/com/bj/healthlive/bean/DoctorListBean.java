/*
 * Holds a success flag and a list of PhysicianInfoBean entries, read through getResultObject,
 * which returns null if never filled.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class DoctorListBean {
    private boolean success;
    private ArrayList<PhysicianInfoBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<PhysicianInfoBean> getResultObject() {
        return resultObject;
    }
}
