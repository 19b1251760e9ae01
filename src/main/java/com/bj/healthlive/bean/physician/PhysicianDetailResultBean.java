/*
 * Response envelope that pairs a success flag, an error message and a code with one
 * PhysicianDetailBean payload.
 */
package com.bj.healthlive.bean.physician;

public class PhysicianDetailResultBean {
    public boolean success;
    public PhysicianDetailBean resultObject;
    public String errorMessage;
    public String code;
}
