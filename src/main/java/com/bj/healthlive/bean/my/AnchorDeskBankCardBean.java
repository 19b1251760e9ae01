/*
 * Holds a list of code and value pairs in resultObject, each pairing an int code with a String
 * value; this response has no success flag.
 */
package com.bj.healthlive.bean.my;

import java.util.List;

public class AnchorDeskBankCardBean {
    private List<ResultObjectBean> resultObject;

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private int code;
        private String value;

        public int getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
