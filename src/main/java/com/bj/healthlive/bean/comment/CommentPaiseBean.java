/*
 * Holds a success flag, a string code, a string error message, and a result with a single int
 * praiseSum, which reads as 0 when unset.
 */
package com.bj.healthlive.bean.comment;

public class CommentPaiseBean {
    private boolean success;
    private String code;
    private String errorMessage;
    private ResultObjectBean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultObjectBean getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private int praiseSum;

        public int getPraiseSum() {
            return praiseSum;
        }
    }
}
