/*
 * Holds a list of records, each with subject, gmtCreate, totalAmount and unit, all of them
 * Strings.
 */
package com.bj.healthlive.bean.my;

import java.util.List;

public class MyWalletBean {
    private List<ResultObjectBean> resultObject;

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String subject;
        private String gmtCreate;
        /**
         * A String, so any arithmetic on it needs parsing first, which can fail on non-numeric
         * text.
         */
        private String totalAmount;
        private String unit;

        public String getSubject() {
            return subject;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getUnit() {
            return unit;
        }
    }
}
