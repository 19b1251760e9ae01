/*
 * Holds a list of ResultSortBean records and an int mType; only mType can be set, and the list is
 * read-only.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class InformationBean {
    private ArrayList<ResultSortBean> records;
    private int mType;

    public ArrayList<ResultSortBean> getRecords() {
        return records;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }
}
