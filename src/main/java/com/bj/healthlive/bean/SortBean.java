/*
 * Holds a success flag, an error message and a list of lists of ResultSortBean. Reaching an entry
 * takes two indexes, as in getResultObject().get(0).get(1).
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class SortBean {
    private boolean success;
    private String errorMessage;
    private ArrayList<ArrayList<ResultSortBean>> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<ArrayList<ResultSortBean>> getResultObject() {
        return resultObject;
    }
}
