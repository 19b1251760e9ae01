/*
 * Holds a ranking response: success plus a list of entries, each with a display name, a small head
 * photo path and giftCount. Only getters exist, so values are read through this class but never
 * changed.
 */
package com.bj.healthlive.bean.live;

import java.util.List;

public class LiveRankingListBean {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    /**
     * One ranked entry; giftCount is an int and reads 0 when never set.
     */
    public static class ResultObjectBean {
        private String name;
        private String smallHeadPhoto;
        private int giftCount;

        public String getName() {
            return name;
        }

        public String getSmallHeadPhoto() {
            return smallHeadPhoto;
        }

        public int getGiftCount() {
            return giftCount;
        }
    }
}
