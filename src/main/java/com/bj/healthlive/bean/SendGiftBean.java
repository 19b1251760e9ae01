/*
 * Holds the result of sending a gift: a success flag, an error message, and a result combining a
 * balance string, a gift count, the gift and sender records from ReciverGiftBean, and a ranking
 * list. RankingBean rows have the same four string fields as RankingGiftBean.ResultObjectBean but
 * no setters. The two types are not interchangeable, so converting between them means copying
 * field by field.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class SendGiftBean {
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
        /**
         * A String, so arithmetic on the balance needs parsing first.
         */
        private String balanceTotal;
        private int giftCount;
        private ReciverGiftBean.GiftInfoBean giftInfo;
        private ReciverGiftBean.SenderInfoBean senderInfo;
        private List<RankingBean> ranking;

        public String getBalanceTotal() {
            return balanceTotal;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public ReciverGiftBean.GiftInfoBean getGiftInfo() {
            return giftInfo;
        }

        public ReciverGiftBean.SenderInfoBean getSenderInfo() {
            return senderInfo;
        }

        public List<RankingBean> getRanking() {
            return ranking;
        }

        public static class RankingBean {
            /**
             * Text here, but an int on the enclosing result object.
             */
            private String giftCount;
            private String name;
            private String smallHeadPhoto;
            private String userId;

            public String getGiftCount() {
                return giftCount;
            }

            public String getName() {
                return name;
            }

            public String getSmallHeadPhoto() {
                return smallHeadPhoto;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
