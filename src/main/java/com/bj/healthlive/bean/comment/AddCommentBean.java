/*
 * Holds a success flag, a code, an error message and a string result. It also nests two more
 * types: Appybean, with a success flag and an int result, and CleanHistory, which has no members.
 */
package com.bj.healthlive.bean.comment;

public class AddCommentBean {
    private boolean success;
    private String code;
    private String errorMessage;
    private String resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResultObject() {
        return resultObject;
    }

    /**
     * success has a setter but resultObject does not, and the int reads as 0 when unset.
     */
    public static class Appybean {
        private boolean success;
        private int resultObject;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getResultObject() {
            return resultObject;
        }
    }

    public static class CleanHistory {
    }
}
