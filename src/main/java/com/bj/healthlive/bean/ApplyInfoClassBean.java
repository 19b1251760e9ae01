/*
 * Nests a success flag over a result that holds one applicant record with mobile, real name, an
 * int sex code and wechatNo.
 */
package com.bj.healthlive.bean;

public class ApplyInfoClassBean {
    private boolean success;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    /**
     * setSuccess is the only mutator; the nested result and applicant record can only be read.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private ApplyInfoBean applyInfo;

        /**
         * Callers reach the record through getResultObject().getApplyInfo(), and either step
         * returns null when that level was never filled.
         */
        public ApplyInfoBean getApplyInfo() {
            return applyInfo;
        }

        public static class ApplyInfoBean {
            private String mobile;
            private String realName;
            private int sex;
            private String wechatNo;

            public String getMobile() {
                return mobile;
            }

            public String getRealName() {
                return realName;
            }

            public int getSex() {
                return sex;
            }

            public String getWechatNo() {
                return wechatNo;
            }
        }
    }
}
