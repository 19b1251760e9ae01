/*
 * Response with success, errorMessage and its own nested result type. Inside this class the simple
 * name ResultObjectBean refers to that nested class, not to the package-level one.
 */
package com.bj.healthlive.bean.login;

public class UserResisterBean {
    private boolean success;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    /**
     * Nested result with just userId, ticket and loginName; unlike the package-level
     * ResultObjectBean it is a plain class, not a RealmObject.
     */
    public static class ResultObjectBean {
        private String userId;
        private String ticket;
        private String loginName;

        public String getUserId() {
            return userId;
        }

        public String getTicket() {
            return ticket;
        }

        public String getLoginName() {
            return loginName;
        }
    }
}
