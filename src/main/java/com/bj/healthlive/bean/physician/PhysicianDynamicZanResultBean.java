/*
 * Response envelope whose payload pairs a praise flag with the current list of like records.
 */
package com.bj.healthlive.bean.physician;

import java.util.List;

public class PhysicianDynamicZanResultBean {
    public boolean success;
    public PhysicianDynamicZanDataResultBean resultObject;
    public String errorMessage;
    public String code;

    /**
     * Static nested class, so it can be built without an enclosing response object.
     */
    public static class PhysicianDynamicZanDataResultBean {
        public boolean praise;
        public List<PhysicianDynamicZanBean> list;
    }
}
