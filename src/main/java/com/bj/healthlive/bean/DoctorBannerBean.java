/*
 * Holds a success flag, an error message and a list of DoctorBannerListBean entries; the list may
 * be null, so check it before iterating.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class DoctorBannerBean {
    private boolean success;
    private String errorMessage;
    private ArrayList<DoctorBannerListBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<DoctorBannerListBean> getResultObject() {
        return resultObject;
    }
}
