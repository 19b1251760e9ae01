/*
 * Holds a success flag, a code string, and a result with a price, an order id and an order number.
 * The price is a double, so exact money comparisons can be thrown off by rounding. orderId and
 * orderNo are two separate strings.
 */
package com.bj.healthlive.bean;

public class SubmitOrderBean {
    private boolean success;
    private String code;
    private ResultObject resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class ResultObject {
        private double currentPrice;
        private String orderId;
        private String orderNo;

        public double getCurrentPrice() {
            return currentPrice;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
