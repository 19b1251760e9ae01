package com.bj.healthlive.bean.physician;

public class PhysicianYuYueInfoBean {
    private boolean success;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String name;
        private String tel;
        private String dateText;
        private String question;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getDateText() {
            return dateText;
        }

        public String getQuestion() {
            return question;
        }
    }
}
