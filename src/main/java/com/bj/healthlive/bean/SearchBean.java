/*
 * Holds a success flag, an error message and a result with two lists of ResultSortBean, one under
 * defaultSearch and one under hotSearch. Both lists share the entry type, so the same fields
 * (name, id, check) apply to each. Either list reads as null when unset.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class SearchBean {
    private boolean success;
    private String errorMessage;
    private HotAndHistorySearch resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public HotAndHistorySearch getResultObject() {
        return resultObject;
    }

    public static class HotAndHistorySearch {
        private ArrayList<ResultSortBean> defaultSearch;
        private ArrayList<ResultSortBean> hotSearch;

        public ArrayList<ResultSortBean> getDefaultSearch() {
            return defaultSearch;
        }

        public ArrayList<ResultSortBean> getHotSearch() {
            return hotSearch;
        }
    }
}
