/*
 * Holds a success flag and a list of person entries. Each entry has a doctor id, a user id, a
 * name, a small photo path and a type, all kept as strings. Only getters exist, and a list that
 * was never filled reads as null rather than empty, so check it before iterating.
 */
package com.bj.healthlive.bean;

import java.util.List;

public class MyAttentionAnchor {
    private boolean success;
    private List<ResultObjectBean> resultObject;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultObjectBean> getResultObject() {
        return resultObject;
    }

    public static class ResultObjectBean {
        private String doctorId;
        private String name;
        private String smallHeadPhoto;
        private String type;
        private String userId;

        public String getDoctorId() {
            return doctorId;
        }

        public String getName() {
            return name;
        }

        public String getSmallHeadPhoto() {
            return smallHeadPhoto;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
