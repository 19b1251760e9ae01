package com.bj.healthlive.bean.physician;

public class PhysiciancheckAuthBean {
    private boolean success;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private boolean auth;
        private int type;

        public boolean isAuth() {
            return auth;
        }

        public int getType() {
            return type;
        }
    }
}
