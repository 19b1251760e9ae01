/*
 * Response with success, errorMessage and a nested result whose only field is smallHeadPhoto,
 * reached through getResultObject().getSmallHeadPhoto().
 */
package com.bj.healthlive.bean.my;

public class MySaveInfoBean {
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

    public static class ResultObjectBean {
        private String smallHeadPhoto;

        public String getSmallHeadPhoto() {
            return smallHeadPhoto;
        }
    }
}
