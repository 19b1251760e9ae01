/*
 * Holds a success flag, an error message and a list of groups. Each group has a code, a display
 * text and its own list of PhysicianInfoBean entries. Reaching the entries means calling
 * getResultObject() and then getDoctors(), and either list reads as null when never filled.
 */
package com.bj.healthlive.bean;

import java.util.ArrayList;

public class PhysicianBean {
    private boolean success;
    private String errorMessage;
    private ArrayList<PhysicianType> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<PhysicianType> getResultObject() {
        return resultObject;
    }

    public static class PhysicianType {
        private String code;
        private ArrayList<PhysicianInfoBean> doctors;
        private String text;

        public String getCode() {
            return code;
        }

        public ArrayList<PhysicianInfoBean> getDoctors() {
            return doctors;
        }

        public String getText() {
            return text;
        }
    }
}
