/*
 * Holds a success flag and an order result giving the amount paid and a list of course lines. Each
 * line has a price, a grade name, a teacher name and an image path. Prices are doubles, so summing
 * or comparing amounts can show binary rounding error.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class OrderInfoBean {
    private boolean success;
    private ResultObject resultObject;

    public boolean isSuccess() {
        return success;
    }

    public ResultObject getResultObject() {
        return resultObject;
    }

    public static class OrderInfoCourse {
        private double currentPrice;
        private String gradeName;
        private String smallImgPath;
        private String teacherName;

        public double getCurrentPrice() {
            return currentPrice;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSmallImgPath() {
            return smallImgPath;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }

    public static class ResultObject {
        private double actualPay;
        /**
         * Typed as ArrayList rather than List, and reads as null when never filled.
         */
        private ArrayList<OrderInfoCourse> allCourse;

        public double getActualPay() {
            return actualPay;
        }

        public ArrayList<OrderInfoCourse> getAllCourse() {
            return allCourse;
        }
    }
}
