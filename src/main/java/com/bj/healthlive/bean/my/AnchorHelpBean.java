/*
 * Holds success and a list of entries, each pairing a value string with a description string.
 */
package com.bj.healthlive.bean.my;

import java.util.List;

public class AnchorHelpBean {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * One entry; both fields are null until assigned.
     */
    public static class ResultObjectBean {
        private String value;
        private String description;

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
    }
}
