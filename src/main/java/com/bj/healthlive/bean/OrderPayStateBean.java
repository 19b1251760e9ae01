/*
 * Holds two booleans: a success flag, and a second flag read through isResultObject(), which is
 * false when unset.
 */
package com.bj.healthlive.bean;

public class OrderPayStateBean {
    private boolean success;
    private boolean resultObject;

    public boolean isSuccess() {
        return success;
    }

    public boolean isResultObject() {
        return resultObject;
    }
}
