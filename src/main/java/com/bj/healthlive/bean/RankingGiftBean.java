/*
 * Holds a success flag and a list of ranking rows, each with a user id, name, small photo path and
 * gift count. The count is kept as a String, so comparing counts as text orders "10" before "9"
 * unless they are parsed first. Every row field has a setter, so rows can be edited in place.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class RankingGiftBean {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String giftCount;
        private String name;
        private String smallHeadPhoto;
        private String userId;

        public String getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSmallHeadPhoto() {
            return smallHeadPhoto;
        }

        public void setSmallHeadPhoto(String smallHeadPhoto) {
            this.smallHeadPhoto = smallHeadPhoto;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
