/*
 * Response with success, errorMessage and a nested ResultObject listing a userId and three name
 * and unionId pairs, prefixed qq, wb and wx. Each pair is read separately, so a caller checks a
 * prefix's unionId or name to tell whether that pair is filled.
 */
package com.bj.healthlive.bean.my;

public class BindingInfoBean {
    private boolean success;
    private String errorMessage;
    private ResultObject resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObject getResultObject() {
        return resultObject;
    }

    /**
     * Read-only; any pair left unset reads null from both of its getters.
     */
    public static class ResultObject {
        private String userId;
        private String qqName;
        private String qqUnionId;
        private String wbName;
        private String wbUnionId;
        private String wxName;
        private String wxUnionId;

        public String getUserId() {
            return userId;
        }

        public String getQqName() {
            return qqName;
        }

        public String getQqUnionId() {
            return qqUnionId;
        }

        public String getWbName() {
            return wbName;
        }

        public String getWbUnionId() {
            return wbUnionId;
        }

        public String getWxName() {
            return wxName;
        }

        public String getWxUnionId() {
            return wxUnionId;
        }
    }
}
