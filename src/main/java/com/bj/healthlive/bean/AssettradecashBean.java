/*
 * Wraps a list of entries holding creation time, label, unit and value as Strings, the same shape
 * as AssetsettlementBean without a grade name.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class AssettradecashBean {
    private List<ResultObjectBean> resultObject;

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String createTime;
        private String label;
        private String unit;
        /**
         * value is text, so arithmetic needs parsing first, and Double.parseDouble throws on a
         * null value.
         */
        private String value;

        public String getCreateTime() {
            return createTime;
        }

        public String getLabel() {
            return label;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }
}
