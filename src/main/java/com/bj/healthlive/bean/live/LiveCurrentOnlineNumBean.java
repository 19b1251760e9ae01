/*
 * Carries success, code, errorMessage and an untyped Object resultObject, whose shape this class
 * leaves open.
 */
package com.bj.healthlive.bean.live;

public class LiveCurrentOnlineNumBean {
    private boolean success;
    private int code;
    private String errorMessage;
    private Object resultObject;
}
