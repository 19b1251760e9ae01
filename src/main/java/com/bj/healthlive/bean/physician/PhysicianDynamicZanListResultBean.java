/*
 * Response envelope whose payload is the bare list of like records.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianDynamicZanListResultBean {
    public boolean success;
    public List<PhysicianDynamicZanBean> resultObject;
    public String errorMessage;
    public String code;
}
